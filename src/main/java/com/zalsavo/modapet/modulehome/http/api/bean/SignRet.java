/*
 * Holds the result of the sign endpoint, the ints today, day and nextCoin, and makes it Parcelable
 * with three plain int writes.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SignRet implements Parcelable {

    int today;
    int day;
    int nextCoin;

    protected SignRet(Parcel in) {
        // Order matters even though all three are ints. They are written as today, day, nextCoin,
        // so reading day first would give it the today value with no error.
        today = in.readInt();
        day = in.readInt();
        nextCoin = in.readInt();
    }

    /**
     * Android rebuilds instances through this CREATOR; newArray only allocates an array of nulls.
     */
    public static final Creator<SignRet> CREATOR = new Creator<SignRet>() {
        @Override
        public SignRet createFromParcel(Parcel in) {
            return new SignRet(in);
        }

        @Override
        public SignRet[] newArray(int size) {
            return new SignRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(today);
        dest.writeInt(day);
        dest.writeInt(nextCoin);
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getNextCoin() {
        return nextCoin;
    }

    public void setNextCoin(int nextCoin) {
        this.nextCoin = nextCoin;
    }
}

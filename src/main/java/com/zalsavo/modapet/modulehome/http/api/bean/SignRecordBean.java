/*
 * Holds one sign-in day as three ints, day, coin and sign. writeToParcel writes them in that order
 * and the constructor reads them back in the same order. A new field must be added at the same
 * position in both, or coin and sign would be read into the wrong slots.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the 7-day sign-in cycle. sign 1 means that day is signed.
 */
public class SignRecordBean implements Parcelable {

    int day;
    int coin;
    int sign;

    protected SignRecordBean(Parcel in) {
        day = in.readInt();
        coin = in.readInt();
        sign = in.readInt();
    }

    /**
     * CREATOR rebuilds a day record from a Parcel, for example when it is passed through a Bundle.
     */
    public static final Creator<SignRecordBean> CREATOR = new Creator<SignRecordBean>() {
        @Override
        public SignRecordBean createFromParcel(Parcel in) {
            return new SignRecordBean(in);
        }

        @Override
        public SignRecordBean[] newArray(int size) {
            return new SignRecordBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(coin);
        dest.writeInt(sign);
    }

    public int getDay() {
        return day;
    }

    public int getCoin() {
        return coin;
    }

    public int getSign() {
        return sign;
    }
}

/*
 * Holds the turntable chance count returned by turnTableChances as one int and makes it
 * Parcelable.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TurnChanceRet implements Parcelable {

    int chance;

    public int getChance() {
        return chance;
    }

    public void setChance(int chance) {
        this.chance = chance;
    }

    /**
     * Reads the single int that writeToParcel writes. It is the only constructor declared, so
     * other code obtains instances through CREATOR.
     */
    protected TurnChanceRet(Parcel in) {
        chance = in.readInt();
    }

    public static final Creator<TurnChanceRet> CREATOR = new Creator<TurnChanceRet>() {
        @Override
        public TurnChanceRet createFromParcel(Parcel in) {
            return new TurnChanceRet(in);
        }

        @Override
        public TurnChanceRet[] newArray(int size) {
            return new TurnChanceRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chance);
    }
}

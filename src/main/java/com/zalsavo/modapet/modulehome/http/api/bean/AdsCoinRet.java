/*
 * Carries one coin count through a Parcel. The constructor reads a single int and writeToParcel
 * writes a single int, so both must change together if a field is added.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Returned by luckCoin and gameLuckCoin: the coins just granted.
 */
public class AdsCoinRet implements Parcelable {

    int coin;

    /**
     * The constructor is protected, so app code gets instances through CREATOR rather than by
     * calling new.
     */
    protected AdsCoinRet(Parcel in) {
        coin = in.readInt();
    }

    public static final Creator<AdsCoinRet> CREATOR = new Creator<AdsCoinRet>() {
        @Override
        public AdsCoinRet createFromParcel(Parcel in) {
            return new AdsCoinRet(in);
        }

        @Override
        public AdsCoinRet[] newArray(int size) {
            return new AdsCoinRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coin);
    }

    public int getCoin() {
        return coin;
    }
}

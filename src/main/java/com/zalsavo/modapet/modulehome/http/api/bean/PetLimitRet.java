package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Returned by rewardLimitPet. Views only pass it on with its request code and read no field, so it
 * carries none.
 */
public class PetLimitRet implements Parcelable {

    protected PetLimitRet(Parcel in) {
    }

    public static final Creator<PetLimitRet> CREATOR = new Creator<PetLimitRet>() {
        @Override
        public PetLimitRet createFromParcel(Parcel in) {
            return new PetLimitRet(in);
        }

        @Override
        public PetLimitRet[] newArray(int size) {
            return new PetLimitRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

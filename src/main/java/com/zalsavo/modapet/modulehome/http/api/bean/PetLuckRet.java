package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import baselibrary.bean.PetBean;

import java.util.ArrayList;

/**
 * Response of getLuckPayPetList (the egg pool) and getLuckPayResult (the pets won; petId holds the
 * cfgId of the won pet and coin the coins won).
 */
public class PetLuckRet implements Parcelable {

    ArrayList<PetBean> luckPayPets;

    protected PetLuckRet(Parcel in) {
        luckPayPets = in.createTypedArrayList(PetBean.CREATOR);
    }

    public static final Creator<PetLuckRet> CREATOR = new Creator<PetLuckRet>() {
        @Override
        public PetLuckRet createFromParcel(Parcel in) {
            return new PetLuckRet(in);
        }

        @Override
        public PetLuckRet[] newArray(int size) {
            return new PetLuckRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(luckPayPets);
    }

    public ArrayList<PetBean> getLuckPayPets() {
        return luckPayPets;
    }

    public void setLuckPayPets(ArrayList<PetBean> luckPayPets) {
        this.luckPayPets = luckPayPets;
    }
}

/*
 * Wraps a list of PetBean for parceling. writeTypedList flattens each pet through its own
 * writeToParcel, and createTypedArrayList rebuilds each one with PetBean.CREATOR.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import baselibrary.bean.PetBean;

import java.util.ArrayList;

/**
 * Response of getHotPets and getNewPets: one page of pets.
 */
public class PetListRet implements Parcelable {

    ArrayList<PetBean> petList;

    protected PetListRet(Parcel in) {
        // A null list written by writeTypedList comes back as null, so getPetList can return null
        // as well as an empty list.
        petList = in.createTypedArrayList(PetBean.CREATOR);
    }

    public static final Creator<PetListRet> CREATOR = new Creator<PetListRet>() {
        @Override
        public PetListRet createFromParcel(Parcel in) {
            return new PetListRet(in);
        }

        @Override
        public PetListRet[] newArray(int size) {
            return new PetListRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(petList);
    }

    public ArrayList<PetBean> getPetList() {
        return petList;
    }
}

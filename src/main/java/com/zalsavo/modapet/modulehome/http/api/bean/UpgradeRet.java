/*
 * Carries a pet's config id, level and exp as three ints through a Parcel, written and read in
 * that order. Because all three are ints, reordering only one side would silently swap level and
 * exp.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Returned by upgradePetLv and updatePetExp: the pet's config id with its new level and exp.
 */
public class UpgradeRet implements Parcelable {

    int cfgId;
    int level;
    int exp;

    protected UpgradeRet(Parcel in) {
        cfgId = in.readInt();
        level = in.readInt();
        exp = in.readInt();
    }

    /**
     * CREATOR lets Bundle and Intent extras rebuild the result through the protected constructor.
     */
    public static final Creator<UpgradeRet> CREATOR = new Creator<UpgradeRet>() {
        @Override
        public UpgradeRet createFromParcel(Parcel in) {
            return new UpgradeRet(in);
        }

        @Override
        public UpgradeRet[] newArray(int size) {
            return new UpgradeRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cfgId);
        dest.writeInt(level);
        dest.writeInt(exp);
    }

    public int getCfgId() {
        return cfgId;
    }

    public int getLevel() {
        return level;
    }

    public int getExp() {
        return exp;
    }
}

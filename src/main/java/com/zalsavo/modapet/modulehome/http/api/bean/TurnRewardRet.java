/*
 * Holds the turntable result returned by turnTableConfig, the ints coin and petId, and makes it
 * Parcelable.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TurnRewardRet implements Parcelable {

    int coin;
    int petId;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    /**
     * Reads coin then petId, mirroring writeToParcel. Since both are ints, a mismatch would swap
     * the values rather than throw.
     */
    protected TurnRewardRet(Parcel in) {
        coin = in.readInt();
        petId = in.readInt();
    }

    public static final Creator<TurnRewardRet> CREATOR = new Creator<TurnRewardRet>() {
        @Override
        public TurnRewardRet createFromParcel(Parcel in) {
            return new TurnRewardRet(in);
        }

        @Override
        public TurnRewardRet[] newArray(int size) {
            return new TurnRewardRet[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coin);
        dest.writeInt(petId);

    }
}

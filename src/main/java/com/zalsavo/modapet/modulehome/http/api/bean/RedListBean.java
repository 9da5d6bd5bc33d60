/*
 * Holds one red packet's id, coin amount, taken status and claim flag as four ints, parceled in
 * the order id, coin, status, allow. The constructor must read them in that same order. Swapping
 * status and allow would mark packets wrongly without raising any error.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One timed red packet. allow 1 means it may be claimed now; status 0 means it has not been taken.
 */
public class RedListBean implements Parcelable {

    int id;
    int coin;
    int status;
    int allow;

    protected RedListBean(Parcel in) {
        id = in.readInt();
        coin = in.readInt();
        status = in.readInt();
        allow = in.readInt();
    }

    /**
     * CREATOR lets Bundle and Intent extras rebuild a packet through the protected constructor.
     */
    public static final Creator<RedListBean> CREATOR = new Creator<RedListBean>() {
        @Override
        public RedListBean createFromParcel(Parcel in) {
            return new RedListBean(in);
        }

        @Override
        public RedListBean[] newArray(int size) {
            return new RedListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(coin);
        dest.writeInt(status);
        dest.writeInt(allow);
    }

    public int getId() {
        return id;
    }

    public int getCoin() {
        return coin;
    }

    public int getStatus() {
        return status;
    }

    public int getAllow() {
        return allow;
    }
}

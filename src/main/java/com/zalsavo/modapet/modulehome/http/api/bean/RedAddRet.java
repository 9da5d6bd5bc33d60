/*
 * Wraps the single coin amount returned when a red packet log is added, and makes it Parcelable by
 * writing and reading that one int.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RedAddRet implements Parcelable {

    int coin;

    /**
     * The only constructor declared. Because it is protected, code outside this package and its
     * subclasses obtains instances through CREATOR.
     */
    protected RedAddRet(Parcel in) {
        coin = in.readInt();
    }

    public static final Creator<RedAddRet> CREATOR = new Creator<RedAddRet>() {
        @Override
        public RedAddRet createFromParcel(Parcel in) {
            return new RedAddRet(in);
        }

        @Override
        public RedAddRet[] newArray(int size) {
            return new RedAddRet[size];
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

    public void setCoin(int coin) {
        this.coin = coin;
    }
}

package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the coin log. coin is signed: positive when earned, negative when spent. type is the
 * description shown and createTime is in epoch ms.
 */
public class CoinLogBean implements Parcelable {

    int coin;
    String type;
    long createTime;

    protected CoinLogBean(Parcel in) {
        coin = in.readInt();
        type = in.readString();
        createTime = in.readLong();
    }

    public static final Creator<CoinLogBean> CREATOR = new Creator<CoinLogBean>() {
        @Override
        public CoinLogBean createFromParcel(Parcel in) {
            return new CoinLogBean(in);
        }

        @Override
        public CoinLogBean[] newArray(int size) {
            return new CoinLogBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(coin);
        dest.writeString(type);
        dest.writeLong(createTime);
    }

    public int getCoin() {
        return coin;
    }

    public String getType() {
        return type;
    }

    public long getCreateTime() {
        return createTime;
    }
}

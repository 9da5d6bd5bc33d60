/*
 * Holds one task as five ints, parceled in the order id, type, status, coin and coinReward.
 * coinReward is the only field with a setter. A value set through setCoinReward is what
 * getCoinReward returns and what the next writeToParcel sends, so a changed reward survives being
 * passed on in a Bundle.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One task of the task centre. type 2 is watching a video, 3 is inviting; status 2 or 3 means
 * done. coinReward 0 falls back to coin on screen.
 */
public class TaskBean implements Parcelable {

    int id;
    int type;
    int status;
    int coin;
    int coinReward;

    protected TaskBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        status = in.readInt();
        coin = in.readInt();
        coinReward = in.readInt();
    }

    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeInt(coin);
        dest.writeInt(coinReward);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getCoin() {
        return coin;
    }

    public int getCoinReward() {
        return coinReward;
    }

    /**
     * This changes only this instance. Other copies already rebuilt from a Parcel keep the old
     * value.
     */
    public void setCoinReward(int coinReward) {
        this.coinReward = coinReward;
    }
}

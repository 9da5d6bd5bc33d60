/*
 * Carries the single coin count granted by a task through a Parcel. The one int written by
 * writeToParcel is the only value the constructor reads.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Response of getTaskReward: the coins the task granted.
 */
public class TaskReardRet implements Parcelable {

    int coin;

    /**
     * Exactly one int is read here, matching the single writeInt below. Adding a field means
     * changing both.
     */
    protected TaskReardRet(Parcel in) {
        coin = in.readInt();
    }

    public static final Creator<TaskReardRet> CREATOR = new Creator<TaskReardRet>() {
        @Override
        public TaskReardRet createFromParcel(Parcel in) {
            return new TaskReardRet(in);
        }

        @Override
        public TaskReardRet[] newArray(int size) {
            return new TaskReardRet[size];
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

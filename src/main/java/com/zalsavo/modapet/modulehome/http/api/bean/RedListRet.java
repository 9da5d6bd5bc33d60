/*
 * Holds the red packet list result, a list of RedListBean and a long lastTime, and makes it
 * Parcelable.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RedListRet implements Parcelable {

    ArrayList<RedListBean> redpacketList;
    long lastTime;

    protected RedListRet(Parcel in) {
        redpacketList = in.createTypedArrayList(RedListBean.CREATOR);
        // lastTime is written with writeLong, so it must be read with readLong. Reading it as an
        // int would take just four of the eight bytes written.
        lastTime = in.readLong();
    }

    /**
     * Android rebuilds instances through this CREATOR, including arrays, which newArray allocates
     * filled with nulls.
     */
    public static final Creator<RedListRet> CREATOR = new Creator<RedListRet>() {
        @Override
        public RedListRet createFromParcel(Parcel in) {
            return new RedListRet(in);
        }

        @Override
        public RedListRet[] newArray(int size) {
            return new RedListRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(redpacketList);
        dest.writeLong(lastTime);
    }

    public ArrayList<RedListBean> getRedpacketList() {
        return redpacketList;
    }

    public void setRedpacketList(ArrayList<RedListBean> redpacketList) {
        this.redpacketList = redpacketList;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}

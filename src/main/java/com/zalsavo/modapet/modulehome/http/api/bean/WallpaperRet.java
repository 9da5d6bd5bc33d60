/*
 * Holds a list of WallpaperBean returned by both wallpaper endpoints and makes it Parcelable as
 * one typed list.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WallpaperRet implements Parcelable {

    ArrayList<WallpaperBean> list;

    public ArrayList<WallpaperBean> getList() {
        return list;
    }

    public void setList(ArrayList<WallpaperBean> list) {
        this.list = list;
    }

    protected WallpaperRet(Parcel in) {
        // createTypedArrayList rebuilds each entry through WallpaperBean.CREATOR and returns null
        // if a null list was written, so callers of getList should allow for null.
        list = in.createTypedArrayList(WallpaperBean.CREATOR);
    }

    public static final Creator<WallpaperRet> CREATOR = new Creator<WallpaperRet>() {
        @Override
        public WallpaperRet createFromParcel(Parcel in) {
            return new WallpaperRet(in);
        }

        @Override
        public WallpaperRet[] newArray(int size) {
            return new WallpaperRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}

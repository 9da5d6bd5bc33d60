/*
 * Carries one picture URL string through a Parcel. Because readString and writeString carry null
 * through unchanged, getWallpaper can return null.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper; wallpaper is the picture URL.
 */
public class WallpaperBean implements Parcelable {

    String wallpaper;

    /**
     * One string is read here, matching the single writeString in writeToParcel.
     */
    protected WallpaperBean(Parcel in) {
        wallpaper = in.readString();
    }

    public static final Creator<WallpaperBean> CREATOR = new Creator<WallpaperBean>() {
        @Override
        public WallpaperBean createFromParcel(Parcel in) {
            return new WallpaperBean(in);
        }

        @Override
        public WallpaperBean[] newArray(int size) {
            return new WallpaperBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wallpaper);
    }

    public String getWallpaper() {
        return wallpaper;
    }
}

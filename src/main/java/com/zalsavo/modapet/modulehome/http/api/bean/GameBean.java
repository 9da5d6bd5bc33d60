/*
 * Holds one game entry as a Parcelable. The constructor reads the eight fields in exactly the
 * order writeToParcel writes them: id, name, description, coin, icon, play URL, download URL and
 * screen. A field that is reordered or added on only one side shifts every later read. Because
 * ints and strings are mixed, that shows up as wrong values rather than as an error.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One game of the game list. screen 1 means the game plays in landscape.
 */
public class GameBean implements Parcelable {

    int id;
    String gameName;
    String gameDesc;
    int coin;
    String icon;
    String playUrl;
    String downloadUrl;
    int screen;

    /**
     * Any of the five strings may be null, because readString and writeString carry null through
     * unchanged.
     */
    protected GameBean(Parcel in) {
        id = in.readInt();
        gameName = in.readString();
        gameDesc = in.readString();
        coin = in.readInt();
        icon = in.readString();
        playUrl = in.readString();
        downloadUrl = in.readString();
        screen = in.readInt();
    }

    public static final Creator<GameBean> CREATOR = new Creator<GameBean>() {
        @Override
        public GameBean createFromParcel(Parcel in) {
            return new GameBean(in);
        }

        @Override
        public GameBean[] newArray(int size) {
            return new GameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(gameName);
        dest.writeString(gameDesc);
        dest.writeInt(coin);
        dest.writeString(icon);
        dest.writeString(playUrl);
        dest.writeString(downloadUrl);
        // screen is written last, so the constructor must keep reading it last.
        dest.writeInt(screen);
    }

    public int getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameDesc() {
        return gameDesc;
    }

    public int getCoin() {
        return coin;
    }

    public String getIcon() {
        return icon;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getScreen() {
        return screen;
    }
}

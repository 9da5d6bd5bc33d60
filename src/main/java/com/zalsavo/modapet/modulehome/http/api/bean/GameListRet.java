/*
 * Holds a list of GameBean entries together with an int totalCoin and makes the pair Parcelable.
 * Here the list is written first and the int second, the reverse of CoinLogRet, and the Parcel
 * constructor reads in that same order.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GameListRet implements Parcelable {

    ArrayList<GameBean> gameList;
    int totalCoin;

    protected GameListRet(Parcel in) {
        // Reads must mirror writeToParcel exactly. Reading totalCoin first would take the list's
        // size prefix, written by writeTypedList, as the coin value.
        gameList = in.createTypedArrayList(GameBean.CREATOR);
        totalCoin = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(gameList);
        dest.writeInt(totalCoin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameListRet> CREATOR = new Creator<GameListRet>() {
        @Override
        public GameListRet createFromParcel(Parcel in) {
            return new GameListRet(in);
        }

        @Override
        public GameListRet[] newArray(int size) {
            return new GameListRet[size];
        }
    };

    public ArrayList<GameBean> getGameList() {
        return gameList;
    }

    public void setGameList(ArrayList<GameBean> gameList) {
        this.gameList = gameList;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }
}

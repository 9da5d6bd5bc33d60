/*
 * Carries a coin log result, two int totals and a list of CoinLogBean entries, and lets it travel
 * between Android components as a Parcelable. A Parcel holds no field names, so the Parcel
 * constructor and writeToParcel must handle the fields in the same order: totalPay, totalGet, then
 * coinLogs.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CoinLogRet implements Parcelable {

    int totalPay;
    int totalGet;
    ArrayList<CoinLogBean> coinLogs;

    public int getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(int totalPay) {
        this.totalPay = totalPay;
    }

    public int getTotalGet() {
        return totalGet;
    }

    public void setTotalGet(int totalGet) {
        this.totalGet = totalGet;
    }

    public ArrayList<CoinLogBean> getCoinLogs() {
        return coinLogs;
    }

    public void setCoinLogs(ArrayList<CoinLogBean> coinLogs) {
        this.coinLogs = coinLogs;
    }

    protected CoinLogRet(Parcel in) {
        totalPay = in.readInt();
        totalGet = in.readInt();
        // createTypedArrayList returns null when a null list was written, so coinLogs may be null
        // after a round trip rather than empty.
        coinLogs = in.createTypedArrayList(CoinLogBean.CREATOR);
    }

    /**
     * Android looks up this public static field, by its exact name CREATOR, to rebuild instances
     * and arrays of them.
     */
    public static final Creator<CoinLogRet> CREATOR = new Creator<CoinLogRet>() {
        @Override
        public CoinLogRet createFromParcel(Parcel in) {
            return new CoinLogRet(in);
        }

        @Override
        public CoinLogRet[] newArray(int size) {
            return new CoinLogRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalPay);
        dest.writeInt(totalGet);
        dest.writeTypedList(coinLogs);
    }
}

/*
 * Holds a sign-in record result and makes it Parcelable: three ints, today, sign and day, plus a
 * list of SignRecordBean. The three ints go into the Parcel as bare values in the order today,
 * sign, day, and the constructor reads them back in that order.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SignRecordRet implements Parcelable {

    int today;
    int sign;
    int day;
    ArrayList<SignRecordBean> signList;

    protected SignRecordRet(Parcel in) {
        // Because the three fields share one type, swapping two reads would not fail. It would
        // silently put, for example, the sign value into today.
        today = in.readInt();
        sign = in.readInt();
        day = in.readInt();
        // Written last with writeTypedList, so it must be read last. A null list comes back as
        // null.
        signList = in.createTypedArrayList(SignRecordBean.CREATOR);
    }

    public static final Creator<SignRecordRet> CREATOR = new Creator<SignRecordRet>() {
        @Override
        public SignRecordRet createFromParcel(Parcel in) {
            return new SignRecordRet(in);
        }

        @Override
        public SignRecordRet[] newArray(int size) {
            return new SignRecordRet[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(today);
        dest.writeInt(sign);
        dest.writeInt(day);
        dest.writeTypedList(signList);
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public ArrayList<SignRecordBean> getSignList() {
        return signList;
    }

    public void setSignList(ArrayList<SignRecordBean> signList) {
        this.signList = signList;
    }
}

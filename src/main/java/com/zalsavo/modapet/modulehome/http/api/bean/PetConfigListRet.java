/*
 * Holds the pet configuration result and makes it Parcelable: a list of PetBean, version and
 * channel strings, an int filter and a list of Rule entries. It is the result type of both pet
 * config endpoints and of adFilter. Unlike the other result beans declared alongside it, it has a
 * public no-argument constructor, so code can create an empty instance and fill it through the
 * setters.
 */
package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import baselibrary.bean.PetBean;

import java.util.ArrayList;
import java.util.List;

public class PetConfigListRet implements Parcelable {

    /**
     * Declared as List but parceled with writeTypedList and rebuilt with createTypedArrayList, so
     * after unparceling it is an ArrayList or null.
     */
    List<PetBean> data;
    String version;
    String channel;
    int filter;
    ArrayList<Rule> adRule;

    public PetConfigListRet (){

    }

    /**
     * Reads follow writeToParcel's order: data, version, channel, filter, adRule. readString
     * returns null where a null string was written.
     */
    protected PetConfigListRet(Parcel in) {
        data = in.createTypedArrayList(PetBean.CREATOR);
        version = in.readString();
        channel = in.readString();
        filter = in.readInt();
        adRule = in.createTypedArrayList(Rule.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
        dest.writeString(version);
        dest.writeString(channel);
        dest.writeInt(filter);
        dest.writeTypedList(adRule);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PetConfigListRet> CREATOR = new Creator<PetConfigListRet>() {
        @Override
        public PetConfigListRet createFromParcel(Parcel in) {
            return new PetConfigListRet(in);
        }

        @Override
        public PetConfigListRet[] newArray(int size) {
            return new PetConfigListRet[size];
        }
    };

    public List<PetBean> getData() {
        return data;
    }

    public void setData(List<PetBean> data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getFilter() {
        return filter;
    }

    public void setFilter(int filter) {
        this.filter = filter;
    }

    public ArrayList<Rule> getAdRule() {
        return adRule;
    }

    public void setAdRule(ArrayList<Rule> adRule) {
        this.adRule = adRule;
    }
}

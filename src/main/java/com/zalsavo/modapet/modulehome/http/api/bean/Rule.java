package com.zalsavo.modapet.modulehome.http.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Ad rule for one position: ad is the configured network (1 TT, 2 GDT), rule how many calls go to
 * the other network before the configured one comes back, current the running call count and
 * currentAdv the network chosen for the latest call.
 */
public class Rule implements Parcelable {

    int position;
    int ad;
    int rule;
    int current;
    int currentAdv;

    protected Rule(Parcel in) {
        position = in.readInt();
        ad = in.readInt();
        rule = in.readInt();
        current = in.readInt();
        currentAdv = in.readInt();
    }

    public static final Creator<Rule> CREATOR = new Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel in) {
            return new Rule(in);
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(ad);
        dest.writeInt(rule);
        dest.writeInt(current);
        dest.writeInt(currentAdv);
    }

    public int getPosition() {
        return position;
    }

    public int getAd() {
        return ad;
    }

    public int getRule() {
        return rule;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setCurrentAdv(int currentAdv) {
        this.currentAdv = currentAdv;
    }
}

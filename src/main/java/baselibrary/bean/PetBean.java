package baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * One pet, either an entry of the pet config or a pet the user owns. JSON field = getter name
 * (filled by Gson from the server and by fastjson from the bundled config, which needs the
 * setters). coin is the coin price, or the coins won/paid in a result; limitTime is in seconds and
 * updateTime in epoch ms. loaded is kept on the device only: true once the pet's picture has been
 * shown (ToolsUtil.setAvatar with the bean).
 */
public class PetBean extends BaseObservable implements Parcelable {
    int cfgId;
    int petId;
    String name;
    String icon;
    int level;
    int exp;
    int coin;
    double price;
    int type;
    int accessType;
    int have;
    int limitId;
    int limitFree;
    long limitTime;
    long updateTime;
    boolean loaded;

    public PetBean() {
    }

    /**
     * Fields in the order writeToParcel writes them.
     */
    protected PetBean(Parcel in) {
        cfgId = in.readInt();
        petId = in.readInt();
        name = in.readString();
        icon = in.readString();
        level = in.readInt();
        exp = in.readInt();
        coin = in.readInt();
        price = in.readDouble();
        type = in.readInt();
        accessType = in.readInt();
        have = in.readInt();
        limitId = in.readInt();
        limitFree = in.readInt();
        limitTime = in.readLong();
        updateTime = in.readLong();
        loaded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cfgId);
        dest.writeInt(petId);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeInt(level);
        dest.writeInt(exp);
        dest.writeInt(coin);
        dest.writeDouble(price);
        dest.writeInt(type);
        dest.writeInt(accessType);
        dest.writeInt(have);
        dest.writeInt(limitId);
        dest.writeInt(limitFree);
        dest.writeLong(limitTime);
        dest.writeLong(updateTime);
        dest.writeByte((byte) (loaded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PetBean> CREATOR = new Creator<PetBean>() {
        @Override
        public PetBean createFromParcel(Parcel in) {
            return new PetBean(in);
        }

        @Override
        public PetBean[] newArray(int size) {
            return new PetBean[size];
        }
    };

    public int getCfgId() {
        return cfgId;
    }

    public void setCfgId(int cfgId) {
        this.cfgId = cfgId;
    }

    public int getPetId() {
        return petId;
    }

    public void setPetId(int petId) {
        this.petId = petId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAccessType() {
        return accessType;
    }

    /**
     * Callers pass both int and Integer (a payload); an Integer is unboxed.
     */
    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public int getLimitId() {
        return limitId;
    }

    public void setLimitId(int limitId) {
        this.limitId = limitId;
    }

    public int getLimitFree() {
        return limitFree;
    }

    public void setLimitFree(int limitFree) {
        this.limitFree = limitFree;
    }

    public long getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}

package baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * The logged-in user, as login/socialPlatformLogin and the token logins return it. petInfo holds
 * the pets the user owns (with level, exp and accessType); isNew is 1 while the new-user pet can
 * still be claimed.
 */
public class UserInfoBean extends BaseObservable implements Parcelable {
    int uid;
    String loginToken;
    String nickName;
    String avatar;
    int coin;
    int isNew;
    List<PetBean> petInfo;

    public UserInfoBean() {
    }

    protected UserInfoBean(Parcel in) {
        uid = in.readInt();
        loginToken = in.readString();
        nickName = in.readString();
        avatar = in.readString();
        coin = in.readInt();
        isNew = in.readInt();
        // Rebuilt as an ArrayList; a null list stays null.
        petInfo = in.createTypedArrayList(PetBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(loginToken);
        dest.writeString(nickName);
        dest.writeString(avatar);
        dest.writeInt(coin);
        dest.writeInt(isNew);
        dest.writeTypedList(petInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel in) {
            return new UserInfoBean(in);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };

    public int getUid() {
        return uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getIsNew() {
        return isNew;
    }

    public List<PetBean> getPetInfo() {
        return petInfo;
    }

    public void setPetInfo(List<PetBean> petInfo) {
        this.petInfo = petInfo;
    }
}

/*
 * Binds the dialog_sign layout: it turns a sign record into the state of seven day cells and
 * attaches the submit and close click listeners. A setter stores its variable, sets that
 * variable's dirty bit, notifies observers and requests a rebind. executeBindings later copies and
 * clears mDirtyFlags under the lock and updates only the views whose bits, or the invalidate-all
 * bit 0x20, were set. The constructor's call to invalidateAll ensures that the first pass updates
 * every bound view.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogSignBindingImpl extends DialogSignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 12 are found by id. Slots 0 to 9 (the root, the day cells, the close icon
        // and the submit button) are found by their tags, so thirteen slots are requested in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_v, 10);
        sViewsWithIds.put(R.id.sign_title_tv, 11);
        sViewsWithIds.put(R.id.btm_sep_v, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The casts follow the parent's parameter order, so slot 8 becomes submitBtn and slot 9
        // becomes signShutIv.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLView) bindings[10]
            , (android.view.View) bindings[12]
            , (com.zalsavo.librarywidget.SignItemView) bindings[1]
            , (com.zalsavo.librarywidget.SignItemView) bindings[2]
            , (com.zalsavo.librarywidget.SignItemView) bindings[3]
            , (com.zalsavo.librarywidget.SignItemView) bindings[4]
            , (com.zalsavo.librarywidget.SignItemView) bindings[5]
            , (com.zalsavo.librarywidget.SignItemView) bindings[6]
            , (com.zalsavo.librarywidget.SignItemView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (com.zalsavo.librarywidget.MqButton) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These views were located by tag, so their tags are cleared once mapped.
        this.mboundView0.setTag(null);
        this.signDay1Siv.setTag(null);
        this.signDay2Siv.setTag(null);
        this.signDay3Siv.setTag(null);
        this.signDay4Siv.setTag(null);
        this.signDay5Siv.setTag(null);
        this.signDay6Siv.setTag(null);
        this.signDay7Siv.setTag(null);
        this.signShutIv.setTag(null);
        this.submitBtn.setTag(null);
        // Stores this binding on the root so the binding can later be found from the view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x20 alone and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR drops any bits already pending, which is harmless
                // because 0x20 passes every mask tested in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable to its typed setter by BR id. An unknown id returns false, and a value
        // of the wrong type fails at the cast with ClassCastException.
        if (BR.submit == variableId) {
            setSubmit((android.view.View.OnClickListener) variable);
        }
        else if (BR.cancel == variableId) {
            setCancel((android.view.View.OnClickListener) variable);
        }
        else if (BR.close == variableId) {
            setClose((android.view.View.OnClickListener) variable);
        }
        else if (BR.userInfoBean == variableId) {
            setUserInfoBean((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.signRecordRet == variableId) {
            setSignRecordRet((com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
        this.mSubmit = Submit;
        synchronized(this) {
            // Bit 0x1 makes the next pass reattach the submit button's listener.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding. requestRebind then schedules
        // the pass instead of running it inline.
        notifyPropertyChanged(BR.submit);
        super.requestRebind();
    }
    @Override
    public void setCancel(@Nullable android.view.View.OnClickListener Cancel) {
        this.mCancel = Cancel;
    }
    @Override
    public void setClose(@Nullable android.view.View.OnClickListener Close) {
        this.mClose = Close;
        synchronized(this) {
            // Bit 0x4 makes the next pass reattach the close icon's listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.close);
        super.requestRebind();
    }
    @Override
    public void setUserInfoBean(@Nullable baselibrary.bean.UserInfoBean UserInfoBean) {
        this.mUserInfoBean = UserInfoBean;
    }
    @Override
    public void setSignRecordRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet SignRecordRet) {
        this.mSignRecordRet = SignRecordRet;
        synchronized(this) {
            // Bit 0x10 makes the next pass recompute all seven day cells from this record.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.signRecordRet);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and causes another pass, rather than having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These local copies read each variable once, so every view in this pass sees the same
        // values.
        android.view.View.OnClickListener mSubmit = this.mSubmit;
        android.view.View.OnClickListener mClose = this.mClose;
        com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet mSignRecordRet = this.mSignRecordRet;
        // These defaults remain whenever the record, its list or a day's entry is null: coin, day
        // and sign stay 0.
        int signDay1SivCoin = 0;
        int signDay1SivDay = 0;
        int signDay1SivSign = 0;
        boolean signDay1SivIsSign = false;
        boolean signDay1SivIsToday = false;
        int signDay2SivCoin = 0;
        int signDay2SivDay = 0;
        int signDay2SivSign = 0;
        boolean signDay2SivIsSign = false;
        boolean signDay2SivIsToday = false;
        int signDay3SivCoin = 0;
        int signDay3SivDay = 0;
        int signDay3SivSign = 0;
        boolean signDay3SivIsSign = false;
        boolean signDay3SivIsToday = false;
        int signDay4SivCoin = 0;
        int signDay4SivDay = 0;
        int signDay4SivSign = 0;
        boolean signDay4SivIsSign = false;
        boolean signDay4SivIsToday = false;
        int signDay5SivCoin = 0;
        int signDay5SivDay = 0;
        int signDay5SivSign = 0;
        boolean signDay5SivIsSign = false;
        boolean signDay5SivIsToday = false;
        int signDay6SivCoin = 0;
        int signDay6SivDay = 0;
        int signDay6SivSign = 0;
        boolean signDay6SivIsSign = false;
        boolean signDay6SivIsToday = false;
        int signDay7SivCoin = 0;
        int signDay7SivDay = 0;
        int signDay7SivSign = 0;
        boolean signDay7SivIsSign = false;
        boolean signDay7SivIsToday = false;
        int currDay = 0;
        java.util.ArrayList<com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean> signList = null;
        com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean signDay1Bean = null;
        com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean signDay2Bean = null;
        com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean signDay3Bean = null;
        com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean signDay4Bean = null;
        com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean signDay5Bean = null;
        com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean signDay6Bean = null;
        com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean signDay7Bean = null;

        // The mask 0x30 covers signRecordRet and invalidate all, and either one recomputes every
        // day from the current record.
        if ((dirtyFlags & 0x30L) != 0) {



                // A null record leaves signList null and currDay at 0.
                if (mSignRecordRet != null) {
                    // read mSignRecordRet.signList
                    signList = mSignRecordRet.getSignList();
                    // read mSignRecordRet.day
                    currDay = mSignRecordRet.getDay();
                }


                // list entries 0..6 belong to sign days 1..7
                if (signList != null) {
                    // getFromList returns null for an index past the end of the list. For example,
                    // a four-entry list fills days 1 to 4 and leaves days 5 to 7 at their
                    // defaults.
                    signDay3Bean = getFromList(signList, 2);
                    signDay6Bean = getFromList(signList, 5);
                    signDay2Bean = getFromList(signList, 1);
                    signDay5Bean = getFromList(signList, 4);
                    signDay1Bean = getFromList(signList, 0);
                    signDay4Bean = getFromList(signList, 3);
                    signDay7Bean = getFromList(signList, 6);
                }


                // Each non-null entry supplies its coin, sign and day. The days are independent,
                // so the order of these blocks does not matter.
                if (signDay3Bean != null) {
                    signDay3SivCoin = signDay3Bean.getCoin();
                    signDay3SivSign = signDay3Bean.getSign();
                    signDay3SivDay = signDay3Bean.getDay();
                }
                if (signDay6Bean != null) {
                    signDay6SivDay = signDay6Bean.getDay();
                    signDay6SivCoin = signDay6Bean.getCoin();
                    signDay6SivSign = signDay6Bean.getSign();
                }
                if (signDay2Bean != null) {
                    signDay2SivCoin = signDay2Bean.getCoin();
                    signDay2SivDay = signDay2Bean.getDay();
                    signDay2SivSign = signDay2Bean.getSign();
                }
                if (signDay5Bean != null) {
                    signDay5SivCoin = signDay5Bean.getCoin();
                    signDay5SivDay = signDay5Bean.getDay();
                    signDay5SivSign = signDay5Bean.getSign();
                }
                if (signDay1Bean != null) {
                    signDay1SivCoin = signDay1Bean.getCoin();
                    signDay1SivDay = signDay1Bean.getDay();
                    signDay1SivSign = signDay1Bean.getSign();
                }
                if (signDay4Bean != null) {
                    signDay4SivCoin = signDay4Bean.getCoin();
                    signDay4SivDay = signDay4Bean.getDay();
                    signDay4SivSign = signDay4Bean.getSign();
                }
                if (signDay7Bean != null) {
                    signDay7SivCoin = signDay7Bean.getCoin();
                    signDay7SivDay = signDay7Bean.getDay();
                    signDay7SivSign = signDay7Bean.getSign();
                }


            // a day is signed when its sign value is 1, and is today when its day matches the record's day
            signDay3SivIsSign = (signDay3SivSign) == (1);
            signDay3SivIsToday = (signDay3SivDay) == (currDay);
            signDay6SivIsToday = (signDay6SivDay) == (currDay);
            signDay6SivIsSign = (signDay6SivSign) == (1);
            signDay2SivIsToday = (signDay2SivDay) == (currDay);
            signDay2SivIsSign = (signDay2SivSign) == (1);
            signDay5SivIsToday = (signDay5SivDay) == (currDay);
            signDay5SivIsSign = (signDay5SivSign) == (1);
            signDay1SivIsToday = (signDay1SivDay) == (currDay);
            signDay1SivIsSign = (signDay1SivSign) == (1);
            signDay4SivIsToday = (signDay4SivDay) == (currDay);
            signDay4SivIsSign = (signDay4SivSign) == (1);
            signDay7SivIsToday = (signDay7SivDay) == (currDay);
            signDay7SivIsSign = (signDay7SivSign) == (1);
        }
        // This is the same mask as above, so the cells are redrawn exactly when their values were
        // recomputed.
        if ((dirtyFlags & 0x30L) != 0) {

            // The fourth argument is the fixed position 1 to 7, not the entry's day value. The
            // entry's day only decides isToday, and the coin is passed through unchanged.
            com.zalsavo.librarywidget.SignItemView.setSignDay(this.signDay1Siv, signDay1SivIsSign, signDay1SivIsToday, 1, signDay1SivCoin);
            com.zalsavo.librarywidget.SignItemView.setSignDay(this.signDay2Siv, signDay2SivIsSign, signDay2SivIsToday, 2, signDay2SivCoin);
            com.zalsavo.librarywidget.SignItemView.setSignDay(this.signDay3Siv, signDay3SivIsSign, signDay3SivIsToday, 3, signDay3SivCoin);
            com.zalsavo.librarywidget.SignItemView.setSignDay(this.signDay4Siv, signDay4SivIsSign, signDay4SivIsToday, 4, signDay4SivCoin);
            com.zalsavo.librarywidget.SignItemView.setSignDay(this.signDay5Siv, signDay5SivIsSign, signDay5SivIsToday, 5, signDay5SivCoin);
            com.zalsavo.librarywidget.SignItemView.setSignDay(this.signDay6Siv, signDay6SivIsSign, signDay6SivIsToday, 6, signDay6SivCoin);
            com.zalsavo.librarywidget.SignItemView.setSignDay(this.signDay7Siv, signDay7SivIsSign, signDay7SivIsToday, 7, signDay7SivCoin);
        }
        // The mask 0x24 covers close and invalidate all. For example, setClose alone leaves the
        // flags at 0x4, which passes this test but neither 0x30 nor 0x21, so only the close icon
        // is updated.
        if ((dirtyFlags & 0x24L) != 0) {

            // A null mClose leaves the icon with no click listener.
            this.signShutIv.setOnClickListener(mClose);
        }
        // The mask 0x21 covers submit and invalidate all.
        if ((dirtyFlags & 0x21L) != 0) {

            this.submitBtn.setOnClickListener(mSubmit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submit
        flag 2 (0x4L): close
        flag 4 (0x10L): signRecordRet
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}

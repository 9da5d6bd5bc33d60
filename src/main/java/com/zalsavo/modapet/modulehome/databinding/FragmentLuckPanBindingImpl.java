/*
 * Binds the luck-pan fragment layout, which has a coordinator root, a frame at slot 1 hosting five
 * included dialog and ad layouts, and ten id-tagged views such as the toolbar, the rotating pan
 * and the bottom sheet. The public constructor maps the inflated tree into a 17-slot array. The
 * private constructor hands those slots to the parent, clears the tags of the two container views
 * and invalidates everything. Included bindings report changes through onFieldChange, which sets
 * one bit per child in mDirtyFlags. executeBindings clears that mask and runs each child's pending
 * work, and the three variable setters only store their values.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentLuckPanBindingImpl extends FragmentLuckPanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count: 0 is the root, 1 is the include host, 2 to 6 are the
        // included bindings and 7 to 16 are the id-tagged views. It must match the count passed to
        // mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Declares that the five layouts are included inside the view at slot 1. The three arrays
        // line up by position, so dialog_use_pet_lay lands in slot 2 and ads_lay_dialog in slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay", "ads_lay_dialog"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay,
                com.zalsavo.modapet.modulehome.R.layout.ads_lay_dialog});
        // Maps each view id that has no binding expression to its slot so mapBindings can place
        // the view it finds; for example, R.id.go goes into slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.luck_banner, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.luckpan_root, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.luckpan_layout, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.luck_pan_lay, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.go, 12);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.lucky_times, 13);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.lucky_scroll, 14);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 15);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The frame at slot 1 holds the included layouts and has no entry in sViewsWithIds, so it
     * reaches this class only through this field.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Walks the inflated tree once, fills a 17-slot array from the two tables above, and passes
     * the array to the private constructor.
     */
    public FragmentLuckPanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view or binding type in the order the parent constructor takes its
     * parameters. The 5 is the number of local fields, one for each included binding watched by
     * onFieldChange. After the tags are cleared and setRootTag marks the root, invalidateAll
     * replaces the all-ones initial value of mDirtyFlags with 0x100 and schedules the first pass.
     */
    @SuppressLint("RestrictedApi")
    private FragmentLuckPanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.chmein.librarylukypan.RotatePan) bindings[11]
            , (com.chmein.librarylukypan.LuckPanLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[13]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[15]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x100, a bit above the five per-child bits 0x1 to 0x10, so the mask is nonzero. It then
     * invalidates every included binding so each rebinds in full, and requests a rebind. The lock
     * is the same one the onChange methods and executeBindings hold when they touch mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        adsLay.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this mask is nonzero or any included binding still has work. The child
     * checks run outside the lock and stop at the first child that is pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareAdvLay.hasPendingBindings()) {
            return true;
        }
        if (shareLay.hasPendingBindings()) {
            return true;
        }
        if (payLay.hasPendingBindings()) {
            return true;
        }
        if (loginLay.hasPendingBindings()) {
            return true;
        }
        if (adsLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id: userInfo, turnChanceRet and turnRewardRet go to their typed setters
     * and return true. Any other id returns false and changes nothing. A null value passes the
     * cast, while an object of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.turnChanceRet == variableId) {
            setTurnChanceRet((com.zalsavo.modapet.modulehome.http.api.bean.TurnChanceRet) variable);
        }
        else if (BR.turnRewardRet == variableId) {
            setTurnRewardRet((com.zalsavo.modapet.modulehome.http.api.bean.TurnRewardRet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the three setters only stores its value. No dirty bit is set and no rebind is
     * requested, so the views are not touched by this call.
     */
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        this.mUserInfo = UserInfo;
    }
    public void setTurnChanceRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.TurnChanceRet TurnChanceRet) {
        this.mTurnChanceRet = TurnChanceRet;
    }
    public void setTurnRewardRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.TurnRewardRet TurnRewardRet) {
        this.mTurnRewardRet = TurnRewardRet;
    }

    /**
     * Passes the owner to the parent and then to all five included bindings, so each child follows
     * the same lifecycle as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
        adsLay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId follows the order in which the children are watched: 0 shareAdvLay, 1 adsLay, 2
     * shareLay, 3 loginLay, 4 payLay. An unknown id returns false, meaning no change was recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareAdvLay((com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) object, fieldId);
            case 1 :
                return onChangeAdsLay((com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) object, fieldId);
            case 2 :
                return onChangeShareLay((com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) object, fieldId);
            case 3 :
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
            case 4 :
                return onChangePayLay((com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, a whole-object change, and any narrower field id returns false. This
     * child sets bit 0x1, and its siblings below set 0x2, 0x4, 0x8 and 0x10 in the same way. A
     * true result lets the base class schedule a rebind.
     */
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdsLay(com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding AdsLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask before running the children, so a change that arrives while they execute
     * sets its bit again instead of being wiped. Each included binding then runs its own pending
     * bindings in a fixed order. This method reads none of the three stored variables.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(shareAdvLay);
        executeBindingsOn(shareLay);
        executeBindingsOn(payLay);
        executeBindingsOn(loginLay);
        executeBindingsOn(adsLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the fragment_mine layout, which has a coordinator root, a frame at slot 1 hosting four
 * included dialog layouts, and six id-tagged views including the refresh container, the list and
 * the bottom sheet. The public constructor maps the tree into a 12-slot array, and the private one
 * passes the slots to FragmentMineBinding, clears container tags and invalidates. Included
 * bindings report whole-object changes through onFieldChange, which sets a bit per child.
 * executeBindings clears the bits and runs each child in turn, and the five variable setters only
 * store values.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 is the root, 1 is the include host, 2 to 5 are the included bindings and 6
        // to 11 are the views with ids. The count must match the one passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The arrays line up by position, so dialog_use_pet_lay fills slot 2 and
        // dialog_register_lay fills slot 5, all inside the view at slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay"},
            new int[] {2, 3, 4, 5},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay});
        // Each id maps to its slot; for example, R.id.data_list fills slot 7 and
        // R.id.bottom_sheet_layout fills slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.swipe_refresh, 6);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.loaderView, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The frame at slot 1 that holds the included layouts; it has no id entry, so only this field
     * reaches it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Walks the inflated tree once and passes the filled 12-slot array on.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the arguments matches the parameters of FragmentMineBinding's constructor, not
     * the slot order. bottomSheetLayout comes from slot 11, dataList from slot 7 and swipeRefresh
     * from slot 6. The 4 is one local field per included binding. Once invalidateAll runs, the
     * all-ones initial mask becomes 0x200.
     */
    @SuppressLint("RestrictedApi")
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[10]
            , (com.liaoinstan.springview.widget.SpringView) bindings[6]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x200 sits above the four per-child bits 0x1 to 0x8 and only makes the mask nonzero. Each
     * included binding is invalidated too, then a rebind is requested. The lock is shared with the
     * onChange methods and executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this mask is nonzero or any of the four children still has work, stopping
     * at the first pending child. The child checks run outside the lock.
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
        return false;
    }

    /**
     * Dispatches on the BR id to five typed setters. inviteTask and videoTask both take a TaskBean
     * but land in separate fields. Any other id returns false, and a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.signRecordRet == variableId) {
            setSignRecordRet((com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.inviteTask == variableId) {
            setInviteTask((com.zalsavo.modapet.modulehome.http.api.bean.TaskBean) variable);
        }
        else if (BR.hotListRet == variableId) {
            setHotListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetListRet) variable);
        }
        else if (BR.videoTask == variableId) {
            setVideoTask((com.zalsavo.modapet.modulehome.http.api.bean.TaskBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the five setters only stores its value. No dirty bit is set and no rebind is
     * requested here.
     */
    public void setSignRecordRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet SignRecordRet) {
        this.mSignRecordRet = SignRecordRet;
    }
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        this.mUserInfo = UserInfo;
    }
    public void setInviteTask(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.TaskBean InviteTask) {
        this.mInviteTask = InviteTask;
    }
    public void setHotListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet HotListRet) {
        this.mHotListRet = HotListRet;
    }
    public void setVideoTask(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.TaskBean VideoTask) {
        this.mVideoTask = VideoTask;
    }

    /**
     * Passes the owner to the parent, then to all four included bindings.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The id order here is 0 shareAdvLay, 1 shareLay, 2 loginLay, 3 payLay, which differs from the
     * luck-pan binding. The bit values below follow this order. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareAdvLay((com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) object, fieldId);
            case 1 :
                return onChangeShareLay((com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) object, fieldId);
            case 2 :
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
            case 3 :
                return onChangePayLay((com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change counts and sets bit 0x1. The siblings set 0x2 for shareLay, 0x4 for
     * loginLay and 0x8 for payLay. A true result lets the base class schedule a rebind.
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
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask first so changes arriving during the child passes are kept for a later pass.
     * It then runs each included binding's pending work in a fixed order, without reading the
     * stored variables.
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

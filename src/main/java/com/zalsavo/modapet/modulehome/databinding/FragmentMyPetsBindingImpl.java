/*
 * Connects a view tree rooted in a CoordinatorLayout to five included dialog layouts and five
 * views found by id, and holds one UserInfoBean variable. The public constructor has mapBindings
 * fill a 12-slot array, and the private constructor hands those slots to the superclass. A change
 * in a child binding reaches onFieldChange, which sets a bit in mDirtyFlags. invalidateAll sets
 * every child dirty and asks for a rebind, and executeBindings clears the flags and then runs the
 * five children in a fixed order.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentMyPetsBindingImpl extends FragmentMyPetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 12 slots to match the count passed to mapBindings. Slot 1, the FrameLayout,
        // contains the five included layouts, and they fill slots 2 to 6 in array order, so
        // dialog_use_pet_lay lands in slot 2 and ads_lay_dialog in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay", "ads_lay_dialog"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay, com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay, com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay,
                com.zalsavo.modapet.modulehome.R.layout.ads_lay_dialog});
        // Views found by id take slots 7 to 11; slot 0 is the root. The private constructor reads
        // these exact indexes, so moving an id here means changing its cast index there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.swipe_refresh, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentMyPetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMyPetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count and matches the five cases in onFieldChange. Arguments
        // follow the superclass constructor's parameter order, not slot order, which is why
        // bindings[6] (the ads layout) comes first.
        super(bindingComponent, root, 5
            , (com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[10]
            , (com.liaoinstan.springview.widget.SpringView) bindings[7]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root and the FrameLayout are located by their tags while bindings are mapped, and
        // those tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Runs last, after all fields are set, because invalidateAll touches every child binding
        // and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits above the bits 0x1 to 0x10 that the child-change handlers set, so it
                // marks a full invalidation rather than a single child change. Assigning it also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x40L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        adsLay.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so nothing in
        // this class reacts to the new value.
        this.mUserInfo = UserInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all five children, so their lifecycle-aware observers follow
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
        adsLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are registered in a different order from the constructor's
        // arguments: 0 is shareLay, 1 loginLay, 2 shareAdvLay, 3 adsLay, 4 payLay. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShareLay((com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) object, fieldId);
            case 1 :
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
            case 2 :
                return onChangeShareAdvLay((com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) object, fieldId);
            case 3 :
                return onChangeAdsLay((com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) object, fieldId);
            case 4 :
                return onChangePayLay((com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        // Only a whole-binding change (BR._all) marks this child dirty. Any specific field id
        // returns false and leaves the flags alone. The same pattern in the handlers below sets
        // bits 0x2, 0x4, 0x8 and 0x10 for local ids 1 to 4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdsLay(com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding AdsLay, int fieldId) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run. A change that arrives
            // while a child is executing therefore sets a fresh bit and is kept.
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

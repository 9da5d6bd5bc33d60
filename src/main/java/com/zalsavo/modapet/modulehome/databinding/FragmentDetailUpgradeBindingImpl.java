/*
 * Concrete binding for the detail-upgrade layout. Two static tables let mapBindings fill a
 * 17-entry array of views, and the constructor picks each field from that array by slot. Four
 * included dialog bindings sit under the FrameLayout in slot 2, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass work on to them in one fixed
 * order. A whole-object change reported by an include sets one bit in mDirtyFlags through
 * onFieldChange. executeBindings clears the flags and runs only the children's pending bindings,
 * and neither layout variable is read.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentDetailUpgradeBindingImpl extends FragmentDetailUpgradeBinding  {

    /**
     * Include table for 17 slots. Under slot 2 the names, slots and layout ids line up by
     * position: use in 4, share in 5, pay in 6 and register in 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay"},
            new int[] {4, 5, 6, 7},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay, com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay, com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay});
        // Maps view resource ids to slots 3 and 8 to 16. Slots 0, 1 and 2 are the root and two
        // FrameLayouts, which have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.guide_coin, 3);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.scroll_view, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.guess_data, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 12);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.upgrade_btn, 13);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.submit_btn, 14);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.progress_bar, 15);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 16);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot-1 FrameLayout, which is held privately. It appears in neither table, so it is placed by
     * its tag alone.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Slot-2 FrameLayout that holds the four included layouts.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentDetailUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 17-element array that the private constructor reads by slot; the
        // count matches the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDetailUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 observable slots, one per include, matching cases 0 to 3 in onFieldChange. For
        // example, loginLay is bindings[7] and shareAdvLay is bindings[4], as the include table
        // lists them.
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[3]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[7]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[6]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[5]
            , (baselibrary.ui.widget.MaskView) bindings[11]
            , (com.zalsavo.librarywidget.MqButton) bindings[14]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[12]
            , (com.zalsavo.librarywidget.MqButton) bindings[13]
            );
        // Tags on the root and both containers are cleared once mapping has used them.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on root, so a later bind on that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 6, the whole-binding bit in the flag mapping; each include is then
                // invalidated directly.
                mDirtyFlags = 0x40L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        // Children are invalidated before the rebind is scheduled, so their work is already
        // pending when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock and releases it before asking the children.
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
        // Reached only when this binding and all four includes have nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two ids are recognised, BR.userInfo and BR.petListRet; any other id returns false.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.petListRet == variableId) {
            setPetListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        // Stores the value only. executeBindings does not read it, so no bit is set and no rebind
        // is requested.
        this.mUserInfo = UserInfo;
    }
    public void setPetListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet PetListRet) {
        // Same as setUserInfo: the reference is kept for getPetListRet only.
        this.mPetListRet = PetListRet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent gets the owner first, then the four includes, so the whole tree shares one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map as 0 shareAdvLay, 1 shareLay, 2 loginLay, 3 payLay, which differs from the
        // constructor order and matches dirty bits 0 to 3.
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
        // Any other slot id reports no change.
        return false;
    }
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        // Only BR._all counts; a single-property change on the child returns false and marks
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in bit 0 so other pending bits survive.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 for shareLay.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 for loginLay, although loginLay comes last in every fan-out list.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 for payLay, leaving bits 4 and 5 for the two variables and bit 6 for
                    // full invalidation.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during their
            // pass sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same order as invalidateAll.
        executeBindingsOn(shareAdvLay);
        executeBindingsOn(shareLay);
        executeBindingsOn(payLay);
        executeBindingsOn(loginLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareAdvLay
        flag 1 (0x2L): shareLay
        flag 2 (0x4L): loginLay
        flag 3 (0x8L): payLay
        flag 4 (0x10L): userInfo
        flag 5 (0x20L): petListRet
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Concrete binding for the coin-list layout. Two static tables let mapBindings place the views of
 * the inflated tree into an 18-entry array. The constructor picks each field from that array by
 * slot. Five included dialog bindings sit under the FrameLayout in slot 1, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass work on to them in the same
 * fixed order. A whole-object change reported by an included binding becomes one bit in
 * mDirtyFlags through onFieldChange. executeBindings clears those bits and then runs the
 * children's pending bindings, binding no expressions of its own.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentCoinListBindingImpl extends FragmentCoinListBinding  {

    /**
     * Include table sized for 18 slots. Under the slot-1 container, the names, slots and layout
     * ids line up by position: dialog_use_pet_lay in slot 2, share in 3, pay in 4, register in 5
     * and ads in 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay", "ads_lay_dialog"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay, com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay, com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay,
                com.zalsavo.modapet.modulehome.R.layout.ads_lay_dialog});
        // Maps each view resource id to its slot, 7 to 17, for views that have ids but no binding
        // expressions. Slot 0 is the CoordinatorLayout root and slot 1 is the include container,
        // so neither appears here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.swipe_refresh, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.coin_top_bg, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.total_receive, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.total_consume, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.detail_title_tv, 12);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 13);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.submit_btn, 14);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.loaderView, 15);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 16);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot-1 FrameLayout that holds all five included layouts. It stays private because no public
     * field exposes it.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the tree under root and returns the 18-element array that the private
     * constructor indexes by slot. The count must match the size of the include table.
     */
    public FragmentCoinListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCoinListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 observable slots, one per include, matching cases 0 to 4 in onFieldChange. The
        // array indices follow the include table: adsLay is bindings[6] and loginLay is
        // bindings[5], for example.
        super(bindingComponent, root, 5
            , (com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (com.noober.background.view.BLView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[16]
            , (com.zalsavo.librarywidget.MqButton) bindings[14]
            , (com.liaoinstan.springview.widget.SpringView) bindings[8]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the root's and container's tags once mapping has read them, so no marker tags are
        // left on those views.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root, so binding the same view again finds this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so the children are bound even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, which the flag mapping below labels null and which stands for
                // invalidating the whole binding. The per-child bits stay clear because each child
                // is invalidated directly below.
                mDirtyFlags = 0x40L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        adsLay.invalidateAll();
        // Children are invalidated before requestRebind, so their flags are already set when the
        // scheduled executeBindings reaches them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock; the lock is released before
            // any child is queried.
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
        // Reached only when this binding's flags are zero and none of the five children has
        // anything pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Recognises BR.userInfo only and returns false for any other id, so the caller can tell
        // the value was not applied.
        boolean variableSet = true;
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        // Stores the reference for getUserInfo. executeBindings never reads it, so this sets no
        // dirty bit and requests no rebind.
        this.mUserInfo = UserInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The parent is set first, then each include, so the whole tree observes under the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
        adsLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order here is 0 shareAdvLay, 1 adsLay, 2 shareLay, 3 loginLay, 4 payLay. This
        // differs from the constructor and the fan-out order, and it matches dirty bits 0 to 4 in
        // the flag mapping.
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
        // An id outside 0 to 4 reports no change.
        return false;
    }
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        // Only BR._all, a change to the whole child, counts. A single-property change returns
        // false and leaves this binding clean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in bit 0 so that bits already pending are kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdsLay(com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding AdsLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 for adsLay, even though adsLay is fifth in every fan-out list.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 2 for shareLay, as in the flag mapping.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 3 for loginLay.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 4 for payLay. That leaves bit 5 for userInfo and bit 6 for full
                    // invalidation.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the children run, so a change arriving during their pass
            // sets a fresh bit for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        // Each included binding's pending work is executed in the same order that invalidateAll
        // used.
        executeBindingsOn(shareAdvLay);
        executeBindingsOn(shareLay);
        executeBindingsOn(payLay);
        executeBindingsOn(loginLay);
        executeBindingsOn(adsLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareAdvLay
        flag 1 (0x2L): adsLay
        flag 2 (0x4L): shareLay
        flag 3 (0x8L): loginLay
        flag 4 (0x10L): payLay
        flag 5 (0x20L): userInfo
        flag 6 (0x40L): null
    flag mapping end*/
}

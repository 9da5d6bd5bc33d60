/*
 * Builds the egg page binding from a nine-slot array that mapBindings fills with the root, the
 * FrameLayout in slot 1, the included sign-in sheet's binding in slot 2 and the six id views. It
 * then keeps the include in step with this binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on loginLay as well as on this object. A change
 * reported by the include through onFieldChange sets bit 0x1, and invalidating sets bit 0x2. The
 * three variable setters only store their values and set no bit.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

/**
 * Slot 1 is the FrameLayout inside the sheet holding the loginLay include (slot 2); slots 3 to 8
 * are id views. The variables drive no view; only the include is kept bound.
 */
public class FragmentEggBindingImpl extends FragmentEggBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine entries, one per slot. The include is described here so mapBindings builds a child
        // binding for it instead of storing a plain view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include tagged dialog_register_lay inside slot 1 is built with that layout and
        // stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_register_lay"},
            new int[] {2},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.toolbar, 3);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.submit_btn, 5);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 6);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.egg_ani_svga, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentEggBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the FrameLayout, the include, and the six id views at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEggBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, which is the contained loginLay; its changes come back through
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[7]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[2]
            , (baselibrary.ui.widget.MaskView) bindings[6]
            , (com.zalsavo.librarywidget.MqButton) bindings[5]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes the next pass redo the sheet, not just this page.
        loginLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, since it is executed from this
        // binding's pass.
        if (loginLay.hasPendingBindings()) {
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
        else if (BR.petLuckRet == variableId) {
            setPetLuckRet((com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet) variable);
        }
        else if (BR.petLuckPayRet == variableId) {
            setPetLuckPayRet((com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        // Only stored: no dirty bit is set and no rebind is requested, so nothing on screen
        // follows this value.
        this.mUserInfo = UserInfo;
    }

    @Override
    public void setPetLuckRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet PetLuckRet) {
        this.mPetLuckRet = PetLuckRet;
    }

    @Override
    public void setPetLuckPayRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet PetLuckPayRet) {
        this.mPetLuckPayRet = PetLuckPayRet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes with the same lifecycle as the page.
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include registered in the base constructor; any other id is
                // not watched.
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        // Only a change to the whole include (BR._all) marks this binding dirty; a single property
        // id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the include's own pending bindings run as part of this
        // pass.
        executeBindingsOn(loginLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

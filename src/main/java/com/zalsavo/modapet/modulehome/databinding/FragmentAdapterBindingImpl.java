/*
 * Concrete binding for fragment_adapter whose only runtime work is keeping its four included
 * dialog bindings in step. mapBindings fills 13 slots: the root CoordinatorLayout in 0, a
 * FrameLayout in 1 that hosts the includes, the includes in 2 to 5, and id-listed views in 6 to
 * 12. The includes are observed as local fields 0 to 3, and a whole-binding change in one of them
 * sets dirty bit 0x1, 0x2, 0x4 or 0x8. invalidateAll sets 0x40. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each fan out to all four includes, so callers only deal
 * with this parent.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class FragmentAdapterBindingImpl extends FragmentAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total; the includes below are placed inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Within the view at slot 1, the four layouts go to slots 2, 3, 4 and 5 in the order
        // listed, matching the casts in the private constructor.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.dialog_use_pet_lay, R.layout.dialog_share_pet_lay,
                R.layout.dialog_pay_pet_lay, R.layout.dialog_register_lay});
        // Plain views found by id and their slots, 6 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pet_img_bg_iv, 6);
        sViewsWithIds.put(R.id.detail_swipe, 7);
        sViewsWithIds.put(R.id.data_list, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.submit_btn, 10);
        sViewsWithIds.put(R.id.sheet_root, 11);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 12);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves one observed field per include; onFieldChange numbers them
        // 0 shareAdvLay, 1 shareLay, 2 loginLay, 3 payLay.
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.liaoinstan.springview.widget.SpringView) bindings[7]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[11]
            , (com.zalsavo.librarywidget.MqButton) bindings[10]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tags that let mapBindings find these two containers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Dirties this binding and every include so the first pass binds them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the all bit 0x40 before passing the invalidation to each
                // include.
                mDirtyFlags = 0x40L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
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
        // Pending work in any include counts as pending here, because executeBindings runs the
        // includes' bindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids; a value of the wrong type fails the cast.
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

    @Override
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        // Only stores the value: no bit is set, no observer notified and no rebind requested, so
        // on its own it changes no view.
        this.mUserInfo = UserInfo;
    }
    @Override
    public void setPetListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet PetListRet) {
        this.mPetListRet = PetListRet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to each include so their lifecycle-aware bindings follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 3 fall through and report no change.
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
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        // Only a change of the whole included binding (BR._all) marks it dirty and returns true to
        // ask for a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareLay(com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding ShareLay, int fieldId) {
        // Same rule as for shareAdvLay, recorded in bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        // Marks loginLay, local field 2, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayLay(com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding PayLay, int fieldId) {
        // Marks payLay, local field 3, with bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the mask without reading it, since this layout has no expressions of its own to
        // evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings now, so all four are up to date when this pass
        // returns.
        executeBindingsOn(shareAdvLay);
        executeBindingsOn(shareLay);
        executeBindingsOn(payLay);
        executeBindingsOn(loginLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

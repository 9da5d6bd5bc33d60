/*
 * Connects a view tree rooted in a CoordinatorLayout to five included dialog layouts and eleven
 * views found by id, and holds five data variables. The public constructor has mapBindings fill an
 * 18-slot array, and the private constructor passes the typed slots to the superclass. Child
 * changes come through onFieldChange and set one bit each in mDirtyFlags. invalidateAll marks
 * everything dirty and cascades to the children, and executeBindings clears the flags and runs
 * each child. The setters only store their values.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;

public class FragmentPetListBindingImpl extends FragmentPetListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots in all. Slot 0 is the root, slot 1 the FrameLayout that holds the includes,
        // slots 2 to 6 the five included layouts in array order, and slots 7 to 17 the views found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay", "ads_lay_dialog"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay, com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay,
                com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay, com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay,
                com.zalsavo.modapet.modulehome.R.layout.ads_lay_dialog});
        // Each id maps to the slot the private constructor reads. For example, guide_1 sits at 12,
        // so bindings[12] is cast to ImageView and becomes guide1, and bottom_sheet_layout at 17
        // becomes the NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.mengxiang, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.swipe_refresh, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.data_list, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.loaderView, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.sheet_root, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.guide_1, 12);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.guide_tip, 13);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.random_red, 14);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.random_red_tv, 15);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.random_gp, 16);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.bottom_sheet_layout, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentPetListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root once and places each tagged or id-listed view into
        // its slot of an 18-element array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPetListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. The second
        // argument is bindings[17], and the last is bindings[8], the SpringView.
        super(bindingComponent, root, 5
            , (com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.noober.background.view.BLTextView) bindings[15]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[11]
            , (com.liaoinstan.springview.widget.SpringView) bindings[8]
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
        // Must come after every field is assigned, because invalidateAll calls into all five
        // children and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is separate from the bits 0x1 to 0x10 that child changes set, so it stands
                // for a full invalidation. It also replaces the all-ones starting value.
                mDirtyFlags = 0x400L;
        }
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        adsLay.invalidateAll();
        // Asks for executeBindings to run. The children's rebind requests are routed through this
        // binding because they are linked as contained bindings.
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
        if (BR.newListRet == variableId) {
            setNewListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetListRet) variable);
        }
        else if (BR.signRecordRet == variableId) {
            setSignRecordRet((com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet) variable);
        }
        else if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else if (BR.hotListRet == variableId) {
            setHotListRet((com.zalsavo.modapet.modulehome.http.api.bean.PetListRet) variable);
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
    public void setNewListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet NewListRet) {
        this.mNewListRet = NewListRet;
    }

    @Override
    public void setSignRecordRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet SignRecordRet) {
        this.mSignRecordRet = SignRecordRet;
    }

    @Override
    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        this.mUserInfo = UserInfo;
    }

    @Override
    public void setHotListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetListRet HotListRet) {
        this.mHotListRet = HotListRet;
    }

    @Override
    public void setPetListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet PetListRet) {
        this.mPetListRet = PetListRet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
        adsLay.setLifecycleOwner(lifecycleOwner);
    }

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
    private boolean onChangeShareAdvLay(com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding ShareAdvLay, int fieldId) {
        // Only BR._all marks this child dirty. A specific field id returns false and changes
        // nothing. The handlers below do the same for bits 0x2, 0x4, 0x8 and 0x10.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the children run. A change raised during a
            // child's pass then sets a new bit rather than being wiped.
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

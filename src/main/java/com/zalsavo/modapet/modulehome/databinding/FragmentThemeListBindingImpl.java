/*
 * Concrete binding for fragment_theme_list: it maps the inflated view tree into a slot array,
 * hands the typed slots to the abstract parent and then drives the four included dialog bindings.
 * A single long of dirty bits records pending work. invalidateAll sets one bit, a whole change of
 * any child sets that child's bit, and executeBindings clears them all before running the children
 * in a fixed order. The two variables are only stored, so setting them marks nothing dirty, and a
 * rebind here amounts to rebinding the included dialogs. Every read or write of the flags holds
 * this object's lock.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class FragmentThemeListBindingImpl extends FragmentThemeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: 0 is the root, 1 the container of the includes, 2 to 5 the included
        // bindings and 6 to 10 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The four include tags sit inside slot 1. The name, slot and layout arrays are parallel,
        // so dialog_use_pet_lay goes to slot 2 and dialog_register_lay to slot 5. Reordering one
        // array without the others would cast the wrong binding in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_use_pet_lay", "dialog_share_pet_lay", "dialog_pay_pet_lay", "dialog_register_lay"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.dialog_use_pet_lay,
                R.layout.dialog_share_pet_lay,
                R.layout.dialog_pay_pet_lay,
                R.layout.dialog_register_lay});
        // Views with an id but no binding expression, each given a fixed slot after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_swipe, 6);
        sViewsWithIds.put(R.id.data_list, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.sheet_root, 9);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentThemeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 11 entries from the include and id
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentThemeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per included dialog, matching cases 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.liaoinstan.springview.widget.SpringView) bindings[6]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[5]
            , (com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding) bindings[2]
            , (com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding) bindings[3]
            , (baselibrary.ui.widget.MaskView) bindings[9]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag the layout used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns the same
        // binding.
        setRootTag(root);
        // The field initializer has already set every flag bit; this narrows it to the
        // invalidate-all bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits above the four child bits 0x1 to 0x8, so a full invalidation stays
                // distinct from a single dialog change.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated too, so the first executeBindings also refreshes every dialog.
        shareAdvLay.invalidateAll();
        shareLay.invalidateAll();
        payLay.invalidateAll();
        loginLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock; only when this binding is clean are the
            // children asked, in the same order as invalidateAll.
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
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. A value of the wrong type fails in the cast,
        // and an unknown id returns false without changing anything.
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
        // Only stores the value: no dirty bit is set and no rebind is requested, so the views do
        // not change when it is set.
        this.mUserInfo = UserInfo;
    }

    public void setPetListRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet PetListRet) {
        this.mPetListRet = PetListRet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included dialogs observe lifecycle-aware data with the
        // same owner as this binding.
        shareAdvLay.setLifecycleOwner(lifecycleOwner);
        shareLay.setLifecycleOwner(lifecycleOwner);
        payLay.setLifecycleOwner(lifecycleOwner);
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId stands for one included dialog, as the casts show: 0 shareAdvLay, 1
        // shareLay, 2 loginLay, 3 payLay. This numbering differs from the order used in
        // invalidateAll, so each case must call its matching handler.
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
        // Only a whole change of the child (BR._all) sets its bit. Returning true tells the caller
        // a rebind is needed, while any other field id returns false and leaves this binding
        // clean.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change arriving while they
            // execute sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, as part of this pass, in a fixed order: use,
        // share, pay, then register.
        executeBindingsOn(shareAdvLay);
        executeBindingsOn(shareLay);
        executeBindingsOn(payLay);
        executeBindingsOn(loginLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

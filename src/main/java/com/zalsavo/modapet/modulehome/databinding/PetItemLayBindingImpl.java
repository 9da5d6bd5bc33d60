/*
 * Binds the pet item layout. The static tables place the included waiting layout in slot 1 and
 * sixteen views with ids in slots 2 to 17, and mapBindings fills an 18-slot array from the root
 * view in one pass. The private constructor hands those slots to the parent's fields. One 64-bit
 * dirty mask tracks pending work: invalidateAll and change callbacks from the included binding set
 * bits, and executeBindings clears the mask and runs the included binding. The petItem variable is
 * only stored.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import baselibrary.bean.PetBean;

import com.zalsavo.modapet.modulehome.BR;

public class PetItemLayBindingImpl extends PetItemLayBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size is the total slot count: the root in slot 0, the include in slot 1, and the 16
        // entries of sViewsWithIds in slots 2 to 17.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Index 0 places the include under the root FrameLayout. The tag name identifies the
        // include, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"pet_wating_lay"},
            new int[] {1},
            new int[] {com.zalsavo.modapet.modulehome.R.layout.pet_wating_lay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.normal_lay, 2);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_root_bg_iv, 3);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_bg_iv, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_img_iv, 5);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_using_v, 6);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_using_tv, 7);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_using_gp, 8);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_countdown_tv, 9);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_free_iv, 10);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_name_tv, 11);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_status_tv, 12);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_action_tv, 13);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_coin_iv, 14);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_coin_tv, 15);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_coin_gp, 16);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.progress_bar, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PetItemLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 18-entry array indexed by the two tables, and the private
        // constructor below consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PetItemLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Only waitingLay is observed, as local field id 0 in
        // onFieldChange. The casts must follow the parent constructor's parameter order, and each
        // slot index comes from sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.noober.background.view.BLConstraintLayout) bindings[2]
            , (com.zalsavo.librarywidget.MqButton) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.zalsavo.librarywidget.MqCountDownTv) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.noober.background.view.BLTextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLView) bindings[6]
            , (android.widget.ProgressBar) bindings[17]
            , (com.zalsavo.modapet.modulehome.databinding.PetWatingLayBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the view tag that mapBindings read to place this view in slot 0.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses a bit distinct from the 0x1 bit that waitingLay changes set. Any non-zero
                // mask makes hasPendingBindings return true.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so both bindings rebind on the next pass.
        waitingLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts, even when this binding's own mask is 0.
        if (waitingLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.petItem is accepted, and every other id returns false. A non-null value of
        // another type fails the cast with ClassCastException.
        if (BR.petItem == variableId) {
            setPetItem((PetBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPetItem(@Nullable PetBean PetItem) {
        // Stores the bean only. It sets no dirty bit and requests no rebind.
        this.mPetItem = PetItem;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        waitingLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the waitingLay binding registered through the count of 1 passed
                // in the constructor.
                return onChangeWaitingLay((com.zalsavo.modapet.modulehome.databinding.PetWatingLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWaitingLay(com.zalsavo.modapet.modulehome.databinding.PetWatingLayBinding WaitingLay, int fieldId) {
        // Only BR._all marks this binding dirty. Any other field id returns false and triggers
        // nothing.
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
            // The mask is cleared under the lock before any work. A change that arrives during the
            // pass therefore sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass.
        executeBindingsOn(waitingLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

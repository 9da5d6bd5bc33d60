/*
 * Builds the pet-unlock sheet binding by collecting the root and six id views into a seven-slot
 * array. It then passes them to the base constructor in that constructor's parameter order. No
 * expressions are bound, so the dirty flag only marks whether a pass is pending, and
 * executeBindings clears it.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

/**
 * Slot 0 is the root (field root); slots 1 to 6 are found by id. Nothing is bound.
 */
public class DialogUsePetLayBindingImpl extends DialogUsePetLayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here decide which cast in the private constructor each view meets, so
        // change both together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.shut_iv, 1);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_img_iv, 2);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.title_tv, 3);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.share_weixin_fl, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.share_qzone_fl, 5);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.shipin_fl, 6);
    }

    public DialogUsePetLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogUsePetLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base parameters, not the slot numbers. Slot 2 goes first as
        // petImgIv, and slot 0 goes second as root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // this is needed because the parameter root shadows the field; here both name the same top
        // view.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with 0x1 and schedules the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

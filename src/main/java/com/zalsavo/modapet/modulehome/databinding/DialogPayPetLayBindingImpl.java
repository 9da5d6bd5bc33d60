/*
 * Fills the parent's six view fields from mapBindings and keeps a single pending bit.
 * invalidateAll writes 0x1, hasPendingBindings reports any set bit, and executeBindings only
 * clears it, since no view takes data. The constructor clears the root's marker tag, stores the
 * binding on the root and then schedules that empty first pass.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

/**
 * Slot 0 is the root (field root); slots 1 to 5 are found by id. Nothing is bound.
 */
public class DialogPayPetLayBindingImpl extends DialogPayPetLayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the bindings[] index the constructor casts, for example title_tv to 2
        // for titleTv. Changing one side alone breaks the cast order.
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_img_iv, 1);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.title_tv, 2);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.amount_tv, 3);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.pet_use_tv, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.shut_iv, 5);
    }

    public DialogPayPetLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPayPetLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.zalsavo.librarywidget.MqButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root is cleared, as the other five were located by id.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with one bit, so hasPendingBindings stays true
                // until the first pass.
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
        // A local field count of 0 was passed to the parent, so there is never a field to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

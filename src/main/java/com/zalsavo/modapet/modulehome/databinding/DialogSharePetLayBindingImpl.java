/*
 * Wraps the views of a dialog layout that has no bindable variables, so binding here only tracks
 * whether a pass is pending. The constructor maps twelve view slots from the root, passes them to
 * the parent and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings all
 * read or write mDirtyFlags under this object's lock, and a pass only clears that field.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;

public class DialogSharePetLayBindingImpl extends DialogSharePetLayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root and needs no id,
        // which is why twelve slots are requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_v, 1);
        sViewsWithIds.put(R.id.top_v, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.qq_iv, 4);
        sViewsWithIds.put(R.id.qq_tv, 5);
        sViewsWithIds.put(R.id.qzone_iv, 6);
        sViewsWithIds.put(R.id.qzone_tv, 7);
        sViewsWithIds.put(R.id.weixin_iv, 8);
        sViewsWithIds.put(R.id.weixin_tv, 9);
        sViewsWithIds.put(R.id.circle_iv, 10);
        sViewsWithIds.put(R.id.circle_tv, 11);
    }

    public DialogSharePetLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills each slot of the array from
        // sViewsWithIds before the private constructor casts the entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogSharePetLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields to track. The casts follow the parent
        // constructor's parameter order, not slot order, so any change to the id table must be
        // mirrored in these indices.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root was found through its tag rather than an id, so its tag is cleared once its
        // slot is mapped.
        root.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first pass.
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
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}

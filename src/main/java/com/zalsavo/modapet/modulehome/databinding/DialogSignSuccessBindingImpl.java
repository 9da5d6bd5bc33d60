/*
 * Binds the dialog_sign_success layout by attaching two click listeners to their buttons. Each
 * setter stores its listener, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings then copies and clears mDirtyFlags under the lock and resets only the buttons
 * whose own bit or the invalidate-all bit 0x4 is set. The constructor's call to invalidateAll
 * makes the first pass attach both listeners.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogSignSuccessBindingImpl extends DialogSignSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are found by id. Slots 0 to 2 (the root and the two buttons) are found by
        // their tags, so seven slots are requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_title_tv, 3);
        sViewsWithIds.put(R.id.sign_pet_iv, 4);
        sViewsWithIds.put(R.id.sign_content_tv, 5);
        sViewsWithIds.put(R.id.btm_sep_v, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSignSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSignSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The casts follow the parent's parameter
        // order, so slot 1 becomes submitBtn and slot 2 becomes submitDoubleBtn.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.zalsavo.librarywidget.MqButton) bindings[1]
            , (com.zalsavo.librarywidget.MqButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These three views were located by tag, so their tags are cleared once mapped.
        this.mboundView0.setTag(null);
        this.submitBtn.setTag(null);
        this.submitDoubleBtn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first pass,
        // which attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // An unrecognised id returns false, and a value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.submitDouble == variableId) {
            setSubmitDouble((android.view.View.OnClickListener) variable);
        }
        else if (BR.submit == variableId) {
            setSubmit((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmitDouble(@Nullable android.view.View.OnClickListener SubmitDouble) {
        this.mSubmitDouble = SubmitDouble;
        synchronized(this) {
            // Bit 0x1 makes the next pass reattach the listener on submitDoubleBtn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.submitDouble);
        super.requestRebind();
    }
    @Override
    public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
        this.mSubmit = Submit;
        synchronized(this) {
            // Bit 0x2 makes the next pass reattach the listener on submitBtn.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.submit);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs mid-pass sets
        // a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mSubmitDouble = this.mSubmitDouble;
        android.view.View.OnClickListener mSubmit = this.mSubmit;
        // The mask 0x6 covers submit and invalidate all. For example, after setSubmit alone the
        // flags are 0x2, which passes this test but not 0x5, so only submitBtn is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            this.submitBtn.setOnClickListener(mSubmit);
        }
        // The mask 0x5 covers submitDouble and invalidate all. A null listener leaves the button
        // with no click listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.submitDoubleBtn.setOnClickListener(mSubmitDouble);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): submitDouble
        flag 1 (0x2L): submit
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}

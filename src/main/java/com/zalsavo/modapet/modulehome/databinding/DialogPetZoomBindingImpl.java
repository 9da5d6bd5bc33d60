/*
 * Resolves seven slots of the layout into the parent's fields and keeps three click listeners
 * applied to the three tagged views. Setters OR one bit into mDirtyFlags and request a rebind, and
 * invalidateAll writes 0x8. executeBindings clears the flags under the lock and reapplies a
 * listener only when its bit, or 0x8, is set. The seek bars and ads frame are located by id and
 * never touched by the pass.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

/**
 * Dirty bits: 0x1 submit, 0x2 shut, 0x4 cancel, 0x8 rebind everything.
 */
public class DialogPetZoomBindingImpl extends DialogPetZoomBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 come from these ids instead of marker tags, so the constructor clears no
        // tag on the seek bars or adsLay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.seekbar1_isb, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.seekbar2_isb, 5);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.ads_lay, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPetZoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, tagged views at 1 to 3, and views found by id at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPetZoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[4]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[5]
            , (com.zalsavo.librarywidget.MqButton) bindings[2]
            , (android.view.View) bindings[3]
            , (com.zalsavo.librarywidget.MqButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's marker tag; the three parent fields below get the same step.
        this.mboundView0.setTag(null);
        this.submitTv.setTag(null);
        this.shutTv.setTag(null);
        this.shutV.setTag(null);
        setRootTag(root);
        // Runs last, since the first pass it schedules writes onto the fields set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings uses, so this one bit reapplies all three
                // listeners.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false and leaves state alone; a value that is not a listener fails
        // the cast.
        if (BR.submit == variableId) {
            setSubmit((android.view.View.OnClickListener) variable);
        }
        else if (BR.shut == variableId) {
            setShut((android.view.View.OnClickListener) variable);
        }
        else if (BR.cancel == variableId) {
            setCancel((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
        this.mSubmit = Submit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.submit);
        super.requestRebind();
    }

    @Override
    public void setShut(@Nullable android.view.View.OnClickListener Shut) {
        this.mShut = Shut;
        synchronized(this) {
            // Bit 0x2 appears, along with the all bit, only in mask 0xa, so only shutTv is
            // affected.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shut);
        super.requestRebind();
    }

    @Override
    public void setCancel(@Nullable android.view.View.OnClickListener Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers learn of BR.cancel now; shutV changes only when the scheduled pass runs.
        notifyPropertyChanged(BR.cancel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means a setter that runs during the pass is kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener submit = mSubmit;
        android.view.View.OnClickListener shut = mShut;
        android.view.View.OnClickListener cancel = mCancel;
        // Example: setCancel alone leaves 0x4; 0x4 & 0x9 is 0, so submitTv keeps its listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.submitTv.setOnClickListener(submit);
        }
        // 0x4 & 0xa is also 0, so shutTv is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.shutTv.setOnClickListener(shut);
        }
        // 0x4 & 0xc is 0x4, so only shutV receives the new cancel listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.shutV.setOnClickListener(cancel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

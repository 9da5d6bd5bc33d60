/*
 * Applies the close and submit listeners of dialog_ads_coin_reward to its icon and button. Each
 * setter stores the value, sets its own dirty bit under the object lock, notifies property
 * observers and schedules a rebind. executeBindings later takes and clears the bits in one locked
 * step. It calls setOnClickListener only on views whose bit, or the full-rebind bit, is set.
 * Because the constructor calls invalidateAll, the first pass applies both listeners, even when
 * they are null.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

/**
 * Dirty bits: 0x1 close changed, 0x2 submit changed, 0x4 rebind everything.
 */
public class DialogAdsCoinRewardBindingImpl extends DialogAdsCoinRewardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.zalsavo.librarywidget.MqButton mboundView2;

    public DialogAdsCoinRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 the root, 1 the close icon, 2 the submit button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAdsCoinRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's binding tag is cleared once mapBindings has found it, freeing the tag
        // for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zalsavo.librarywidget.MqButton) bindings[2];
        this.mboundView2.setTag(null);
        // Records this binding on root so later bind calls on the same view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4; a close or submit bit already set is
                // dropped, but 0x4 alone still reapplies both listeners.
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
        // An unknown id returns false so the caller knows nothing was taken; a value of the wrong
        // type fails the cast with ClassCastException.
        if (BR.close == variableId) {
            setClose((android.view.View.OnClickListener) variable);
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
    public void setClose(@Nullable android.view.View.OnClickListener Close) {
        this.mClose = Close;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the close property are told now; the icon itself gets the listener only
        // when the scheduled rebind runs.
        notifyPropertyChanged(BR.close);
        super.requestRebind();
    }

    @Override
    public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
        this.mSubmit = Submit;
        synchronized(this) {
            // A bit that is already set stays set, so several setSubmit calls before a pass cost
            // one apply with the latest value.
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
        synchronized(this) {
            // Taking and clearing in one locked step means a setter that runs during the pass sets
            // a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a value changed in between is applied now
        // and again on the pass its bit schedules.
        android.view.View.OnClickListener close = mClose;
        android.view.View.OnClickListener submit = mSubmit;
        // 0x5 is the close bit or the full-rebind bit. Example: after only setSubmit, flags are
        // 0x2; 0x2 & 0x5 is 0, so the icon is left alone, while 0x2 & 0x6 is 0x2, so the button is
        // updated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(close);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(submit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for dialog_upgrade_need_love that records which click listener changed in a bit
 * mask and reapplies only those listeners. mapBindings fills eight slots from the inflated tree:
 * slot 0 is the root ConstraintLayout, slots 1 and 2 are the cancel and submit buttons, and slots
 * 3 to 7 come from sViewsWithIds. Each setter sets its bit under the object lock and requests a
 * rebind. executeBindings then takes and clears the mask and sets listeners for the bits it found:
 * 0x1 means submit, 0x2 cancel, 0x4 everything.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogUpgradeNeedLoveBindingImpl extends DialogUpgradeNeedLoveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids and the binding slot each view lands in; the two buttons are not listed because
        // they are reached through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_v, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.btm_sep_v, 6);
        sViewsWithIds.put(R.id.ads_lay, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogUpgradeNeedLoveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogUpgradeNeedLoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.noober.background.view.BLView) bindings[3]
            , (android.view.View) bindings[6]
            , (com.zalsavo.librarywidget.MqButton) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.zalsavo.librarywidget.MqButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tags that marked these views for mapBindings now that the views are held in
        // fields.
        this.cancelTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass of executeBindings sets both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the all bit 0x4, which both tests in executeBindings
                // match.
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
        // An unknown id returns false, so a caller setting variables generically can tell this
        // layout lacks it; a value of the wrong type fails the cast.
        if (BR.submit == variableId) {
            setSubmit((android.view.View.OnClickListener) variable);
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
            // Bit 0x1 is tested only by the submit mask 0x5; for example, flags 0x1 & 0x6 = 0, so
            // the cancel button is left untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.submit);
        super.requestRebind();
    }
    @Override
    public void setCancel(@Nullable android.view.View.OnClickListener Cancel) {
        this.mCancel = Cancel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cancel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never anything to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a concurrent setter's bit either lands in this
        // pass or stays set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener submit = mSubmit;
        android.view.View.OnClickListener cancel = mCancel;
        // Mask 0x6 is cancel's bit plus the all bit; after setCancel alone, 0x2 & 0x6 = 0x2
        // reapplies cancel while 0x2 & 0x5 = 0 skips submit.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cancelTv.setOnClickListener(cancel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.submitTv.setOnClickListener(submit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

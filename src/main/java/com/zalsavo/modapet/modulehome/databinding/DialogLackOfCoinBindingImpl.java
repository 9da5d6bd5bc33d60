/*
 * Resolves the layout into six slots and keeps three click listeners in step with three views:
 * choice1 on choice1Btn, choice2 on the MqButton in slot 2 and close on the ImageView in slot 3.
 * Setters OR one bit into mDirtyFlags and request a rebind, and invalidateAll writes the all bit
 * 0x8. executeBindings clears the flags under the lock and reapplies each listener whose bit, or
 * 0x8, is set. The text view and frame layout are resolved for the parent's fields but never
 * bound.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

/**
 * Dirty bits: 0x1 choice1, 0x2 choice2, 0x4 close, 0x8 rebind everything.
 */
public class DialogLackOfCoinBindingImpl extends DialogLackOfCoinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 and 5 are found by id rather than by marker tag, which is why the constructor
        // clears no tag on contentTv or adsLay.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.content_tv, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.ads_lay, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.zalsavo.librarywidget.MqButton mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public DialogLackOfCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 come from tags, 4 and 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogLackOfCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.zalsavo.librarywidget.MqButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zalsavo.librarywidget.MqButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // choice1Btn is declared in the parent but bound here, so its marker tag is cleared too.
        this.choice1Btn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings uses, so this bit alone makes all three
                // listeners apply.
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
        // Unknown ids return false with no change to state.
        if (BR.choice1 == variableId) {
            setChoice1((android.view.View.OnClickListener) variable);
        }
        else if (BR.choice2 == variableId) {
            setChoice2((android.view.View.OnClickListener) variable);
        }
        else if (BR.close == variableId) {
            setClose((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChoice1(@Nullable android.view.View.OnClickListener Choice1) {
        this.mChoice1 = Choice1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers get BR.choice1 at once; choice1Btn changes only when the scheduled pass runs.
        notifyPropertyChanged(BR.choice1);
        super.requestRebind();
    }

    @Override
    public void setChoice2(@Nullable android.view.View.OnClickListener Choice2) {
        this.mChoice2 = Choice2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.choice2);
        super.requestRebind();
    }

    @Override
    public void setClose(@Nullable android.view.View.OnClickListener Close) {
        this.mClose = Close;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.close);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs mid-pass is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener choice1 = mChoice1;
        android.view.View.OnClickListener choice2 = mChoice2;
        android.view.View.OnClickListener close = mClose;
        // Example: setClose then setChoice2 before a pass leaves 0x6. 0x6 & 0x9 is 0, so
        // choice1Btn is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            this.choice1Btn.setOnClickListener(choice1);
        }
        // 0x6 & 0xa is 0x2, so the slot-2 button gets choice2.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView2.setOnClickListener(choice2);
        }
        // 0x6 & 0xc is 0x4, so the image gets close.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setOnClickListener(close);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

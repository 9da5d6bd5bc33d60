/*
 * Concrete binding for dialog_pay_tip that tracks changes in a bit set and writes the choice1 and
 * choice2 listeners onto their buttons. Each of those two setters stores its listener, sets its
 * own bit, notifies observers and requests a rebind. executeBindings then takes and clears the
 * bits under a lock, touching only the buttons whose own bit or the invalidate-all bit is set. The
 * constructor maps the nine views once and calls invalidateAll to force a complete first pass.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogPayTipBindingImpl extends DialogPayTipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 8 are found by view id. Slot 0 is the root, and slots 1 and 2 (the two choice
        // buttons) are not listed here.
        sViewsWithIds.put(R.id.bg_v, 3);
        sViewsWithIds.put(R.id.pet_bg, 4);
        sViewsWithIds.put(R.id.pet_iv, 5);
        sViewsWithIds.put(R.id.title_tv, 6);
        sViewsWithIds.put(R.id.content_tv, 7);
        sViewsWithIds.put(R.id.btm_sep_v, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPayTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots, indexes 0 to 8, match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPayTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLView) bindings[3]
            , (android.view.View) bindings[8]
            , (com.zalsavo.librarywidget.MqButton) bindings[1]
            , (com.zalsavo.librarywidget.MqButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared once the views are mapped. setRootTag then ties this binding to root so
        // bind can look it up.
        this.choice1Btn.setTag(null);
        this.choice2Btn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is choice2, 0x2 is choice1 and 0x8 is everything. Assigning 0x8 alone
                // folds in any pending individual bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays non-zero from the first setter call until executeBindings swaps the flags
            // out.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than these three return false. A value that is not a View.OnClickListener
        // fails the cast.
        if (BR.choice2 == variableId) {
            setChoice2((android.view.View.OnClickListener) variable);
        }
        else if (BR.choice1 == variableId) {
            setChoice1((android.view.View.OnClickListener) variable);
        }
        else if (BR.close == variableId) {
            setClose((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChoice2(@Nullable android.view.View.OnClickListener Choice2) {
        this.mChoice2 = Choice2;
        synchronized(this) {
            // OR keeps bits from setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.choice2);
        super.requestRebind();
    }
    public void setChoice1(@Nullable android.view.View.OnClickListener Choice1) {
        this.mChoice1 = Choice1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.choice1);
        super.requestRebind();
    }
    public void setClose(@Nullable android.view.View.OnClickListener Close) {
        this.mClose = Close;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the setters' lock, so a concurrent setter sets its bit
            // after the clear and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener choice2 = mChoice2;
        android.view.View.OnClickListener choice1 = mChoice1;
        // 0x9 is choice2's 0x1 plus the 0x8 all-bit, and 0xa is choice1's 0x2 plus 0x8. Example:
        // after setChoice1 only, flags of 0x2 give 0x2 & 0xa = 0x2, which updates choice1Btn, and
        // 0x2 & 0x9 = 0, which skips choice2Btn.
        long dirtyFlagsMasked = dirtyFlags & 0x9L;
        if ((dirtyFlags & 0xaL) != 0) {
            this.choice1Btn.setOnClickListener(choice1);
        }
        if (dirtyFlagsMasked != 0) {
            this.choice2Btn.setOnClickListener(choice2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for dialog_coin_success that tracks pending work in a bit set and pushes the
 * two stored listeners onto their buttons. Each setter stores a listener, sets its dirty bit,
 * notifies observers and requests a rebind. executeBindings later takes and clears the bits under
 * a lock, then updates only the buttons whose own bit, or the invalidate-all bit, is set.
 * Construction maps the view tree once, caches the view references in the base fields and forces a
 * full first pass through invalidateAll.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class DialogCoinSuccessBindingImpl extends DialogCoinSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 6 are found by view id. Slot 0 is the root, and slots 1 and 2 (the two
        // buttons) are not listed here.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_title_tv, 3);
        sViewsWithIds.put(R.id.sign_pet_iv, 4);
        sViewsWithIds.put(R.id.sign_content_tv, 5);
        sViewsWithIds.put(R.id.btm_sep_v, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCoinSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, indexes 0 to 6, which matches the highest index
        // used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCoinSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.zalsavo.librarywidget.MqButton) bindings[1]
            , (com.zalsavo.librarywidget.MqButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and the two buttons are cleared once the views are mapped. setRootTag
        // then links this binding to root so a later bind can find it.
        this.mboundView0.setTag(null);
        this.submitBtn.setTag(null);
        this.submitDoubleBtn.setTag(null);
        setRootTag(root);
        // The dirty field was set to all ones by its initializer after super returned.
        // invalidateAll replaces that with 0x4 so that the first executeBindings sets both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is submitDouble, 0x2 is submit and 0x4 is everything. Assigning
                // 0x4 alone drops the individual bits, since 0x4 covers both buttons.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from a setter call until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, so callers can tell the variable is not part
        // of this layout. A value of the wrong type fails the cast with ClassCastException.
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

    public void setSubmitDouble(@Nullable android.view.View.OnClickListener SubmitDouble) {
        this.mSubmitDouble = SubmitDouble;
        synchronized(this) {
            // ORing keeps bits from earlier setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.submitDouble);
        super.requestRebind();
    }
    public void setSubmit(@Nullable android.view.View.OnClickListener Submit) {
        this.mSubmit = Submit;
        synchronized(this) {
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
            // Flags are copied and zeroed under the same lock the setters use. A setter racing
            // with this pass therefore sets its bit after the clear and gets another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener submitDouble = mSubmitDouble;
        android.view.View.OnClickListener submit = mSubmit;
        // Example: after setSubmit alone the flags are 0x2, so 0x2 & 6 updates submitBtn, while
        // 0x2 & 5 is 0 and submitDoubleBtn is left alone. After invalidateAll, 0x4 passes both
        // masks.
        long dirtyFlagsMasked = dirtyFlags & 5L;
        if ((dirtyFlags & 6L) != 0) {
            this.submitBtn.setOnClickListener(submit);
        }
        if (dirtyFlagsMasked != 0) {
            this.submitDoubleBtn.setOnClickListener(submitDouble);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

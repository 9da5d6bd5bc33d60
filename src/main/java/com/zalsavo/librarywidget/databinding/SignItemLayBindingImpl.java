/*
 * Implements the sign item binding with a bitmask of dirty flags. Each setter stores its string,
 * marks its bit and asks for a rebind, and executeBindings later copies only the marked strings
 * into the two text views. The constructor maps the layout's views into a four-slot array and
 * hands them to the parent. It then calls invalidateAll, so the first pass writes both texts.
 */
package com.zalsavo.librarywidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.BR;
import com.zalsavo.librarywidget.R;

public class SignItemLayBindingImpl extends SignItemLayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_stone_iv, 3);
    }
    // views
    @NonNull
    private final com.noober.background.view.BLFrameLayout mboundView0;

    public SignItemLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SignItemLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (com.noober.background.view.BLFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signCountTv.setTag(null);
        this.signDayTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is tested alongside each variable's own bit in executeBindings, so
                // setting it alone refreshes both texts.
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
        if (BR.sign_day_coin == variableId) {
            setSignDayCoin((String) variable);
        }
        else if (BR.sign_day_number == variableId) {
            setSignDayNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSignDayCoin(@Nullable String SignDayCoin) {
        this.mSignDayCoin = SignDayCoin;
        synchronized(this) {
            // Locked because executeBindings reads and clears the mask under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sign_day_coin);
        super.requestRebind();
    }
    @Override
    public void setSignDayNumber(@Nullable String SignDayNumber) {
        this.mSignDayNumber = SignDayNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sign_day_number);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the mask in one locked step, so a setter called during binding marks a
        // fresh bit for the next pass. Example: after only setSignDayCoin the mask is 0x1, which
        // matches 0x5 but not 0x6, so only the count text is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String signDayCoin = mSignDayCoin;
        java.lang.String signDayNumber = mSignDayNumber;
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signCountTv, signDayCoin);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signDayTv, signDayNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sign_day_coin
        flag 1 (0x2L): sign_day_number
        flag 2 (0x4L): null
    flag mapping end*/
}

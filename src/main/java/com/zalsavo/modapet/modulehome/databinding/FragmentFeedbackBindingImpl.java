/*
 * Concrete binding for the feedback layout. A static table maps 13 view slots, and the constructor
 * casts each slot into the parent's fields. A dirty-flag long decides whether work is pending. The
 * only observed child is the included register layout in slot 2: its whole-binding changes set bit
 * 0x1, and each rebind clears the flags and then runs the child's bindings. The userInfo variable
 * is stored, but no binding step here reads it.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the number of slots mapBindings fills: the root (0), the FrameLayout holding the
        // include (1), the included binding (2) and ten views with ids (3 to 12).
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside slot 1, and its binding, inflated from dialog_register_lay, is
        // placed in slot 2, which the constructor casts to DialogRegisterLayBinding for loginLay.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_register_lay"},
            new int[] {2},
            new int[] {R.layout.dialog_register_lay});
        // Each id maps to the array slot the constructor reads back; for example
        // R.id.bottom_sheet_layout goes to slot 12 and becomes bottomSheetLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.edit_bg, 4);
        sViewsWithIds.put(R.id.up_content, 5);
        sViewsWithIds.put(R.id.title2_tv, 6);
        sViewsWithIds.put(R.id.edit2_bg, 7);
        sViewsWithIds.put(R.id.up_contact_content, 8);
        sViewsWithIds.put(R.id.submit_btn, 9);
        sViewsWithIds.put(R.id.sheet_root, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;


    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 13-element array that the
        // private constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the count of observed local fields and matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.noober.background.view.BLView) bindings[7]
            , (com.noober.background.view.BLView) bindings[4]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[2]
            , (baselibrary.ui.widget.MaskView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (baselibrary.ui.widget.ScrollableEdittext) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The two container views have no ids, so mapping finds them by tag; the tag is cleared
        // once they are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so later bind calls on that view can find it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replaces it with 0x4
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending. 0x4 is not the child's bit, 0x1.
            mDirtyFlags = 0x4L;
        }
        // The child is reset as well, so its own views rebind on the next pass.
        loginLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, and the child is asked only when they
            // are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without changing state, so callers that set variables
        // generically learn this layout lacks it; a value that is not a UserInfoBean throws
        // ClassCastException.
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        
        
        // Only stores the reference that getUserInfo returns; it sets no dirty bit and requests no
        // rebind.
        this.mUserInfo = UserInfo;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows this screen's
        // lifecycle.
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the loginLay child registered through setContainedBinding;
                // unknown ids fall through to false.
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty, and returning true tells
        // the base class to schedule a rebind; narrower field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child runs, so a change raised while the child executes
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginLay);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this value before any
     * rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginLay
    flag mapping end*/
}

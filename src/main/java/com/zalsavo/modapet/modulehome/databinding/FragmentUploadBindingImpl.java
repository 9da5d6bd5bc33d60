/*
 * Concrete binding for fragment_upload: it maps the view tree into twelve slots, passes the typed
 * slots to the abstract parent and drives the one included register dialog. A long of dirty bits
 * tracks pending work. invalidateAll sets 0x4, a whole change of the dialog sets 0x1, and
 * executeBindings clears the flags and then runs the dialog's bindings. The user info variable is
 * only stored, so this binding's own pass does nothing beyond the dialog.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.BR;
import com.zalsavo.modapet.modulehome.R;

public class FragmentUploadBindingImpl extends FragmentUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 the root, 1 the container of the include, 2 the register dialog binding
        // and 3 to 11 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slot 1 holds a single include. Its name, slot and layout arrays must stay aligned, so
        // dialog_register_lay lands in slot 2, where the constructor casts it.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_register_lay"},
            new int[] {2},
            new int[] {R.layout.dialog_register_lay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_bg, 3);
        sViewsWithIds.put(R.id.upload_icon, 4);
        sViewsWithIds.put(R.id.title2_tv, 5);
        sViewsWithIds.put(R.id.title3_tv, 6);
        sViewsWithIds.put(R.id.tip_tv, 7);
        sViewsWithIds.put(R.id.submit_btn, 8);
        sViewsWithIds.put(R.id.sheet_root, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the register dialog, handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) bindings[2]
            , (baselibrary.ui.widget.MaskView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.zalsavo.librarywidget.MqToolBar) bindings[10]
            , (com.noober.background.view.BLView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags the layout used to locate these two views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidate-all bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is kept apart from 0x1, the bit for a change of the register dialog.
                mDirtyFlags = 0x4L;
        }
        loginLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, under the lock, then the dialog; either being dirty
            // means a rebind is pending.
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
        // An unknown id returns false and sets nothing; a value of the wrong type throws in the
        // cast.
        if (BR.userInfo == variableId) {
            setUserInfo((baselibrary.bean.UserInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserInfo(@Nullable baselibrary.bean.UserInfoBean UserInfo) {
        // Stores only; no dirty bit is set and no rebind is requested.
        this.mUserInfo = UserInfo;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The dialog gets the same owner, so its lifecycle-aware data follows the same lifecycle
        // as this binding.
        loginLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLay((com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginLay(com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding LoginLay, int fieldId) {
        // Only BR._all, a whole invalidation of the dialog, sets bit 0x1 and reports that a rebind
        // is needed; any other field id is ignored.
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
            // Clearing before running the dialog means a change arriving during execution sets its
            // bit again and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginLay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

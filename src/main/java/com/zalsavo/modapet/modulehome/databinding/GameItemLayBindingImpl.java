/*
 * Creates the game item binding from an inflated view tree. The public constructor has mapBindings
 * fill an eight-slot array through the id table in the static block, and the private constructor
 * casts those slots into the fields of GameItemLayBinding. No variables or expressions are bound,
 * so the other methods only keep one dirty flag: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it once requestRebind has run the pass.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsavo.modapet.modulehome.BR;

/**
 * Concrete binding over GameItemLayBinding. Slot 0 is the root; slots 1 to 7 are found by id.
 * Nothing is bound.
 */
public class GameItemLayBindingImpl extends GameItemLayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must stay below the 8 passed to mapBindings in the constructor; a
        // view added as slot 8 would need that count raised, or the array would be too short for
        // it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.game_bg, 1);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.game_icon_iv, 2);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.game_name_tv, 3);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.game_desc_tv, 4);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.coin_icon_iv, 5);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.game_coin_tv, 6);
        sViewsWithIds.put(com.zalsavo.modapet.modulehome.R.id.game_action_tv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GameItemLayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameItemLayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views reach the base constructor out of slot order: the first argument is slot 5
        // (coin_icon_iv) and the second is slot 7 (game_action_tv). Each cast must match the
        // widget the layout puts at that id, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.zalsavo.librarywidget.MqButton) bindings[7]
            , (com.noober.background.view.BLImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout's tag on the root is cleared, then setRootTag records this binding on the
        // root view. invalidateAll comes last, so the first pass is queued only after every field
        // is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

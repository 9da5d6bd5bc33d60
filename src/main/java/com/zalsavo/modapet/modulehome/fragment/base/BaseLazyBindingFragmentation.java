package com.zalsavo.modapet.modulehome.fragment.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Binding page that builds its views and loads its data only when first shown. Pages use either
 * hook pair: newLazyInitView / newLazyLoadData, or onLazyInitView (calling super first) /
 * lazyLoadData. The data load runs after onLazyInitView has returned, so it finds the views that
 * an onLazyInitView override built.
 */
public abstract class BaseLazyBindingFragmentation extends BaseBindingFragmentation {
    private boolean loadPending;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        newLazyInitView(savedInstanceState);
        loadPending = true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (loadPending) {
            loadPending = false;
            lazyLoadData();
        }
    }

    protected void newLazyInitView(Bundle savedInstanceState) {
    }

    protected void lazyLoadData() {
        newLazyLoadData();
    }

    protected void newLazyLoadData() {
    }

    @Override
    public void onLoadRetry() {
        lazyLoadData();
    }
}

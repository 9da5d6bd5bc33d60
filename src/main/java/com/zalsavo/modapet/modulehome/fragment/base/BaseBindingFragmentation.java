package com.zalsavo.modapet.modulehome.fragment.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Page whose layout is a data-binding layout. binding holds it from initOthers on; each page casts
 * it to its own binding class.
 */
public abstract class BaseBindingFragmentation extends BaseFragmentation {

    protected ViewDataBinding binding;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}

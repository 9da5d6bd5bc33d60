/*
 * Lists plain strings as rows of setting_item_lay, writing each string into the title view. Rows
 * are inflated through data binding when the layout has one, with the binding kept on the root
 * view, and no vlayout LayoutHelper is supplied.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.zalsavo.modapet.modulehome.R;

public class SettingItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SettingItemAdapter() {
        super(R.layout.setting_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Falls back to the base inflation when DataBindingUtil returns null.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title_tv, item);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }
}

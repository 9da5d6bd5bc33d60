/*
 * Binds pets into rows of my_pets_item_lay using the name, icon and price stored on each item
 * itself, with no lookup in the pet configuration. Rows are inflated through data binding, and
 * partial refreshes only defer to the base class.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.zalsavo.modapet.modulehome.R;
import com.sugar.sugarlibrary.util.Constant;

import java.util.List;

public class MyPetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {
    public MyPetItemAdapter() {
        super(R.layout.my_pets_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Falls back to plain inflation when DataBindingUtil returns null for a layout without a
        // binding.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetBean item) {
        //付费宠物显示价格
        if (item.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN) {
            // Only paid pets, those with PetItemAdapter.STATUS_PAY_OPEN, get their price written.
            // Any other access type leaves the price text as the row last had it.
            helper.setText(R.id.pet_coin_tv, String.valueOf(item.getCoin()));
        }
        helper.setText(R.id.pet_name_tv, item.getName());
        // An empty or null icon gives an empty URL rather than the prefix alone.
        String url = TextUtils.isEmpty(item.getIcon()) ? "" : Constant.ICON_PREFIXX + item.getIcon();
        ToolsUtil.setAvatar(mContext, helper.getView(R.id.pet_img_iv), url, 0);

    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PetBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }
}

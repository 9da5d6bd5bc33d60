/*
 * Binds coin history entries to rows. The sign of the coin value picks the earned or spent label,
 * the "+" prefix and the colour. The entry's type and formatted creation time fill the other two
 * texts.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.CoinLogBean;

public class CoinLogItemAdapter extends BaseQuickAdapter<CoinLogBean, BaseViewHolder> {

    public CoinLogItemAdapter() {
        super(com.zalsavo.modapet.modulehome.R.layout.coin_log_item_lay);
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Falls back to plain inflation when the layout has no data binding; otherwise the binding
        // is stored on the root view under a tag.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (dataBinding == null) {
            return super.getItemView(layoutResId, parent);
        } else {
            View view = dataBinding.getRoot();
            view.setTag(R.id.BaseQuickAdapter_databinding_support, dataBinding);
            return view;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinLogBean item) {
        // Only positive values count as earned; zero is shown as spending.
        holder.setText(R.id.coin_inout_tv, item.getCoin() > 0 ? "萌币赚取" : "萌币消费");
        holder.setText(R.id.coin_type_tv, item.getType());
        holder.setText(R.id.date_tv, ToolsUtil.getDateStr(item.getCreateTime()));
        // Negative values already carry their own minus sign, so only positive ones get a prefix.
        // For example, 50 gives "+50" in green, -30 gives "-30" in red, and 0 gives "0" in red.
        String str = "";
        if (item.getCoin() > 0) {
            str = "+";
        }
        holder.setText(R.id.amount_tv, str + item.getCoin());
        holder.setTextColor(R.id.amount_tv, Color.parseColor(item.getCoin() > 0 ? "#30CBB1" : "#FA5570"));

    }


}

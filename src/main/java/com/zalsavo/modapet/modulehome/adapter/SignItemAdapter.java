/*
 * Shows a run of sign-in days, one reward cell per SignRecordBean, and highlights the cell whose
 * day equals the value given to setToday.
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
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordBean;

public class SignItemAdapter extends BaseQuickAdapter<SignRecordBean, BaseViewHolder> {
    public SignItemAdapter() {
        super(R.layout.mine_sign_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * The current day number. It is 0 until setToday is called, so before then only a record with
     * day 0 is treated as today. Rows that are already bound change only when they are bound
     * again.
     */
    private int today = 0;

    @Override
    protected void convert(BaseViewHolder helper, SignRecordBean item) {
        // Today's cell gets the today label and coin_icon. Any other cell, for example day 3,
        // reads "第3天" and uses tom_coin_icon.
        helper.setText(R.id.mine_earn_today_coin_tv, item.getDay() == today ? "今日" : String.format("第%s天", item.getDay()));
        // A coin value of 10 shows as "+10".
        helper.setText(R.id.mine_earn_coin_tv, String.format("+%d", item.getCoin()));
        helper.setImageResource(R.id.mine_earn_coin_iv, item.getDay() == today ? R.mipmap.coin_icon : R.mipmap.tom_coin_icon);
        // The done mark shows only when sign is 1.
        helper.setGone(R.id.mine_earn_complete_iv, item.getSign() == 1);
    }

    public void setToday(int today) {
        this.today = today;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

}

/*
 * Binds coin purchase packages to list rows. getItemView inflates each row through data binding
 * when the layout supports it. convert fills the old price with a strikethrough, the current price
 * and the coin amount, adds a shadow and sets a bonus badge chosen by row position.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.CoinBean;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.modapet.modulehome.R;

public class CoinItemAdapter extends BaseQuickAdapter<CoinBean, BaseViewHolder> {

    public CoinItemAdapter() {
        // Rows use coin_item_lay; this adapter supplies no vlayout LayoutHelper.
        super(R.layout.coin_item_lay);
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // DataBindingUtil.inflate returns null for a layout that is not a binding layout, so the
        // plain inflation in super is the fallback.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (dataBinding == null) {
            return super.getItemView(layoutResId, parent);
        } else {
            View view = dataBinding.getRoot();
            // Keeps the binding on the root view under a fixed tag key so it can be looked up from
            // the view later.
            view.setTag(R.id.BaseQuickAdapter_databinding_support, dataBinding);
            return view;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, CoinBean bean) {
        //原价加删除线
        SpanUtils.with(holder.getView(R.id.fake_amount_tv)).append("￥").append(String.valueOf(bean.getFakeAmount())).setStrikethrough().create();
        // For example, an amount of 6 and a coin count of 600 give "￥6" and "600萌币".
        holder.setText(R.id.amount_tv, "￥" + bean.getAmount());
        holder.setText(R.id.coin_tv, bean.getCoin() + "萌币");

        ShadowUtils.apply(holder.getView(R.id.root_view), new ShadowUtils.Config().
                setShadowColor(ColorUtils.string2Int("#E6E9EB")).
                setShadowSize(DisplayLess.$dp2px(1)).
                setShadowRadius(DisplayLess.$dp2px(12)));

        // The badge depends on the row index, not on the bean: rows 1 to 3 get fixed bonus texts
        // and colours. Row 0 and any row past 3 leave coin_handsel as the layout or an earlier
        // bind left it.
        switch (holder.getAdapterPosition()) {
            case 0:
                break;
            case 1:
                holder.setText(R.id.coin_handsel, "赠送2000");
                setButtonDrable(holder.getView(R.id.coin_handsel), "#55DCFA", "#3F97FF", 4);
                break;
            case 2:
                holder.setText(R.id.coin_handsel, "赠送5000");
                setButtonDrable(holder.getView(R.id.coin_handsel), "#55DCFA", "#3F97FF", 4);
                break;
            case 3:
                holder.setText(R.id.coin_handsel, "赠送20000");
                setButtonDrable(holder.getView(R.id.coin_handsel), "#FAA455", "#FF3658", 4);
                break;
        }
    }


}

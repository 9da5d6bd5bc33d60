/*
 * Shows configured pets as cards in pet_adapter_item_lay, looking up name, price and icon in
 * PetDataSource by each item's cfgId. Selection is drawn only through partial refreshes: an
 * Integer payload of 1 gives the card an outlined background, and any other Integer gives it a
 * plain one. currentSelect lets the caller track which row that is.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.noober.background.drawable.DrawableCreator;
import com.sugar.sugarlibrary.util.Constant;

import java.util.List;

public class PetAdapterItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {
    public PetAdapterItemAdapter() {
        super(R.layout.pet_adapter_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Falls back to the base inflation when the layout has no data binding, and otherwise
        // keeps the binding on the root view.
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
        // Each item's cfgId must exist in the configuration, since the result is used without a
        // null check. A full bind never sets the card background, so the card keeps whatever the
        // last payload drew.
        PetBean cfgPetBean = PetDataSource.getInstance().findPetById(item.getCfgId());
        helper.setText(R.id.pet_name_tv, cfgPetBean.getName());

        helper.setText(R.id.pet_coin_tv, String.valueOf(cfgPetBean.getCoin()));
        ((TextView) helper.getView(R.id.pet_coin_tv)).getPaint().setStrikeThruText(cfgPetBean.getCoin() > 0);
        String url = TextUtils.isEmpty(cfgPetBean.getIcon()) ? "" : Constant.ICON_PREFIXX + cfgPetBean.getIcon();
        ToolsUtil.setAvatar(mContext, helper.getView(R.id.pet_img_iv), url, 0);
        // The price group is shown on every row, free pets included.
        helper.setGone(R.id.pet_coin_gp, true);
    }

    /**
     * Held for the caller, and nothing in this adapter reads it. -1 while nothing is selected.
     */
    int currentSelect = -1;

    public int getCurrentSelect() {
        return currentSelect;
    }

    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PetBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Nothing changes unless the first payload is an Integer.
        if (payloads.get(0) instanceof Integer) {
            if ((int) payloads.get(0) == 1) {
                // Selected: white fill, 8 dp corners and a 2 dp #FF8C66 stroke.
                Drawable colorDrawable = new DrawableCreator.Builder()
                        .setCornersRadius(DisplayLess.$dp2px(8))
                        .setStrokeColor(Color.parseColor("#FF8C66"))
                        .setStrokeWidth(DisplayLess.$dp2px(2))
                        .setSolidColor(Color.parseColor("#FFFFFF"))
                        .build();
                helper.itemView.setBackground(colorDrawable);
            } else {
                // Unselected: the same white rounded card with no stroke, which also clears a
                // stroke left by an earlier selection.
                Drawable colorDrawable = new DrawableCreator.Builder()
                        .setCornersRadius(DisplayLess.$dp2px(8))
                        .setSolidColor(Color.parseColor("#FFFFFF"))
                        .build();
                helper.itemView.setBackground(colorDrawable);
            }

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }
}

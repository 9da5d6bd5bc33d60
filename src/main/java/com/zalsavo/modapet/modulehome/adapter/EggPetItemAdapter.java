/*
 * Binds pets to egg rows. convert looks up each pet's configuration in PetDataSource by the item's
 * petId. It fills the name and icon, and shows the coin price only for access type 1. Rows whose
 * configuration is not found keep whatever the view already shows. The rows register no click
 * listeners, and partial updates get only the base class behaviour.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.sugar.sugarlibrary.util.Constant;

import java.util.List;

public class EggPetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {

    public EggPetItemAdapter() {
        // Rows use egg_pet_item_lay; no vlayout LayoutHelper is supplied.
        super(R.layout.egg_pet_item_lay);
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Data binding inflation with a fallback to plain inflation for layouts that are not
        // binding layouts; the binding is kept in the root view's tag.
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
    protected void convert(BaseViewHolder holder, PetBean item) {
        // This lookup is keyed by petId, while the other pet adapters here look up by cfgId.
        PetBean petConfig = PetDataSource.getInstance().findPetById(item.getPetId());
        if (petConfig == null) {
            return;
        }
        // Access type 1 is the pay-to-open type; only then are the price group shown and its text
        // filled.
        holder.setGone(R.id.pet_coin_gp, petConfig.getAccessType() == 1);
        if (petConfig.getAccessType() == 1) {
            holder.setText(R.id.pet_coin_tv, String.valueOf(petConfig.getCoin()));
        }
        holder.setText(R.id.pet_name_tv, petConfig.getName());
        // An empty icon name gives an empty avatar string; otherwise ICON_PREFIXX is put in front
        // of the icon name.
        String avatar = TextUtils.isEmpty(petConfig.getIcon()) ? "" : Constant.ICON_PREFIXX + petConfig.getIcon();
        ToolsUtil.setAvatar(mContext, holder.getView(R.id.pet_img_iv), avatar, 0);

    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, PetBean item, List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
    }


}

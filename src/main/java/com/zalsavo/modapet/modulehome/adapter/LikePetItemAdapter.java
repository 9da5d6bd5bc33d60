/*
 * Binds pets to "play the same" rows. convert looks up each pet's configuration in PetDataSource
 * by cfgId, then shows its name and icon and the free marker when limitFree is 1. Partial updates
 * get only the base class behaviour.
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
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.sugar.sugarlibrary.util.Constant;

import java.util.List;

/**
 * desc 此宠物的爱好的宠物（玩同款）
 */
public class LikePetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {
    private int HAVE = 1;

    public LikePetItemAdapter() {
        // Starts with null data, so items come from later calls to the base adapter.
        super(R.layout.like_pet_item_lay, null);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Data binding inflation with a fallback to plain inflation when the layout is not a
        // binding layout; the binding is kept in the root view's tag.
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
        PetBean petConfig = PetDataSource.getInstance().findPetById(item.getCfgId());
        // The click listener and the tag value 0 are set before the null check, so rows with no
        // known configuration stay clickable.
        holder.addOnClickListener(R.id.pet_action_tv);
        holder.setTag(R.id.pet_action_tv, R.id.talkClickView, 0);
        if (petConfig == null) {
            return;
        }
        holder.setGone(R.id.pet_free_iv, petConfig.getLimitFree() == 1);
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

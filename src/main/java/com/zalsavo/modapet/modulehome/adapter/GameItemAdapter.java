/*
 * Binds games to rows with a name, a description, a coin reward, an icon and an action button. The
 * button is styled as play when the game has a play URL. Otherwise it is styled as download when
 * the game has a download URL. Clicks on the button go through the base adapter's child-click
 * mechanism, with the button's own id stored as the tag.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.blankj.utilcode.util.ColorUtils;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.GameBean;

import java.util.List;

public class GameItemAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    public GameItemAdapter() {
        // Rows use game_item_lay; no vlayout LayoutHelper is supplied.
        super(R.layout.game_item_lay);
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Falls back to plain inflation when the layout has no data binding; otherwise the binding
        // is attached to the root view under a tag.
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
    protected void convert(BaseViewHolder holder, GameBean bean) {
        holder.setText(R.id.game_name_tv, bean.getGameName());
        holder.setText(R.id.game_desc_tv, bean.getGameDesc());
        // The reward is shown with a leading plus, for example a coin of 20 gives "+20".
        holder.setText(R.id.game_coin_tv, "+" + bean.getCoin());
        holder.addOnClickListener(R.id.game_action_tv);
        // Unlike the pet adapters, which store 0, this tag value is the button's own id.
        holder.setTag(R.id.game_action_tv, R.id.talkClickView, R.id.game_action_tv);
        ToolsUtil.setAvatar(mContext, holder.getView(R.id.game_icon_iv), bean.getIcon(), 0);
        MqButton button = holder.getView(R.id.game_action_tv);
        // A play URL wins over a download URL. If both are empty the button is not restyled, so it
        // keeps the layout defaults or the style from an earlier bind.
        if(!TextUtils.isEmpty(bean.getPlayUrl())){
            button.setMqButton_mqb_label("玩游戏");
            button.setMqButton_mqb_type(6);
            button.setMqButton_mqb_icon_size(DisplayLess.$dp2px(16));
            button.setMqButton_mqb_icon(R.drawable.game_icon_play);
            button.setMqButton_mqb_color(ColorUtils.string2Int("#FA5570"));
            button.setRes();
        }else if(!TextUtils.isEmpty(bean.getDownloadUrl())){
            button.setMqButton_mqb_label("下载");
            button.setMqButton_mqb_type(6);
            button.setMqButton_mqb_icon_size(DisplayLess.$dp2px(16));
            button.setMqButton_mqb_icon(R.drawable.game_icon_download);
            button.setMqButton_mqb_color(ColorUtils.string2Int("#4DC3FF"));
            button.setRes();
        }
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, GameBean item, List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);
        // Looks only at the first payload, so at least one is expected.
        if (payloads.get(0) instanceof Integer) {
            int gameId = (int) payloads.get(0);
        }
    }


}

/*
 * Binds pets to upgrade rows whose action button reflects each pet's access type. convert looks up
 * the pet's configuration in PetDataSource by cfgId and sets the name, icon, price group,
 * ownership mark and button from it. convertPayloads handles partial updates: an Integer payload
 * is a new access type that restyles the button and toggles the price group and status text. A
 * String payload is a download percentage that drives the progress bar. setBtnStatus is shared by
 * both paths and reports whether the pet is not in use.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.PetBean;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.sugar.sugarlibrary.util.Constant;

import java.util.List;

public class DetailUpgradeItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {

    public DetailUpgradeItemAdapter() {
        super(R.layout.pet_item_lay);
    }

    /**
     * Supplied from outside via setLayoutHelper and returned unchanged by onCreateLayoutHelper; it
     * is null until set.
     */
    LayoutHelper layoutHelper;

    public void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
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
        // The boolean passed to setGone chooses shown (true) or gone (false). Every full bind
        // hides the waiting layout and shows the normal one.
        holder.setGone(R.id.waiting_lay, false);
        holder.setGone(R.id.normal_lay, true);
        // The click listener and the tag value 0 under the talkClickView key are set before the
        // null check, so rows with no known configuration still respond to clicks.
        holder.addOnClickListener(R.id.pet_action_tv);
        holder.setTag(R.id.pet_action_tv, R.id.talkClickView, 0);
        if (petConfig == null) {
            return;
        }
        // Type 1 is STATUS_PAY_OPEN. Its price text is only filled in here, and pet_coin_gp is
        // shown for that type alone, as convertPayloads does.
        if (petConfig.getAccessType() == STATUS_PAY_OPEN) {
            holder.setText(R.id.pet_coin_tv, String.valueOf(petConfig.getCoin()));
        }
        MqButton button = holder.getView(R.id.pet_action_tv);
        setBtnStatus(button, petConfig);//设置按钮状态
        holder.setGone(R.id.pet_coin_gp, petConfig.getAccessType() == STATUS_PAY_OPEN);
        holder.setText(R.id.pet_name_tv, petConfig.getName());
        String avatar = TextUtils.isEmpty(petConfig.getIcon()) ? "" : Constant.ICON_PREFIXX + petConfig.getIcon();
        ToolsUtil.setAvatar(mContext, holder.getView(R.id.pet_img_iv), avatar, 0);
        // The ownership mark is shown when the configuration's have flag equals HAVE (1).
        holder.setGone(R.id.pet_status_tv, petConfig.getHave() == HAVE);

    }

    /**
     * Access type codes used by setBtnStatus and by the payload path.
     */
    public static final int STATUS_FREE_OPEN = 0;//免费开启
    public static final int STATUS_PAY_OPEN = 1;//付费开启
    public static final int STATUS_USING = 2;//使用中
    public static final int STATUS_DOWNLOADING = 3;//下载中
    public static final int STATUS_USE = 4;//使用
    public static final int STATUS_LIMIT_OPEN = 5;//限时开启

    private static final int HAVE = 1;//拥有

    /**
     * 设置按钮不同状态下不同显示
     */
    private boolean setBtnStatus(MqButton button, PetBean bean) {
        boolean notInUse = true;
        button.setMqButton_mqb_border_width(0);
        button.setMqButton_mqb_border_color(0);
        switch (bean.getAccessType()) {
            case STATUS_FREE_OPEN:
                button.setMqButton_mqb_type(1);
                button.setMqButton_mqb_label("免费开启");
                break;
            case STATUS_PAY_OPEN:
                button.setMqButton_mqb_type(0);
                // When the pet has a coin price the label is empty, since the price shows in
                // pet_coin_gp; at zero or below it reads "立即开启".
                button.setMqButton_mqb_label(bean.getCoin() > 0 ? "" : "立即开启");
                break;
            case STATUS_DOWNLOADING:
                button.setMqButton_mqb_type(5);
                button.setMqButton_mqb_label("正在下载");
                break;
            case STATUS_LIMIT_OPEN:
                button.setMqButton_mqb_type(1);
                button.setMqButton_mqb_label("限时开启");
                break;
            case STATUS_USE:
                button.setMqButton_mqb_type(1);
                button.setMqButton_mqb_label("使用");
                break;
            case STATUS_USING:
                button.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));//设置边框
                button.setMqButton_mqb_border_color(Color.parseColor("#FF8C66"));
                button.setMqButton_mqb_type(5);
                button.setMqButton_mqb_label("修改状态");
                // This case runs on into default, which does nothing more.
                notInUse = false;
            default:

                break;
        }
        button.setRes();
        return notInUse;
    }

    @Override
    protected void convertPayloads(BaseViewHolder holder, PetBean item, List<Object> payloads) {
        super.convertPayloads(holder, item, payloads);

        // Reads only the first payload, so at least one is expected. The new access type is
        // written into the item. convert reads the access type from PetDataSource rather than from
        // item, so a later full bind shows the configuration's value.
        if (payloads.get(0) instanceof Integer) {
            item.setAccessType((Integer) payloads.get(0));
            boolean notInUse = setBtnStatus(holder.getView(R.id.pet_action_tv), item);//设置按钮状态

            holder.getView(R.id.progress_bar).setVisibility(View.GONE);
            // The price group is shown only for pay-open rows. notInUse is false only when the
            // row is in use.
            holder.setGone(R.id.pet_coin_gp, item.getAccessType() == STATUS_PAY_OPEN && notInUse);
            // The status text is shown for STATUS_USE and STATUS_USING.
            holder.setGone(R.id.pet_status_tv, item.getAccessType() == STATUS_USE || item.getAccessType() == STATUS_USING);
        }
        if (payloads.get(0) instanceof String) {
            // The string must parse as an integer, or Integer.valueOf throws. For example, "57"
            // shows the bar at 57, and "100" or more hides it.
            int progress = Integer.valueOf((String) payloads.get(0));
            if (progress >= 100) {
                holder.getView(R.id.progress_bar).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.progress_bar).setVisibility(View.VISIBLE);
                ((ProgressBar) holder.getView(R.id.progress_bar)).setProgress(progress);
            }

        }
    }


}

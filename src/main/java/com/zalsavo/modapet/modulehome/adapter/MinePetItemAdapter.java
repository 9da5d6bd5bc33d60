/*
 * Fills rows of pet_item_lay, the layout PetItemAdapter also uses, for a list of the user's pets.
 * Rows are inflated through data binding, and then convert fills every view. convertPayloads
 * handles partial refreshes: a numeric String reports download progress, and the bar hides once it
 * reaches 100. The button routine keys on the STATUS_ constants, so an access-type payload changes
 * the label only when it is one of them.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

/**
 * Adapter for the user's own pets. Name and icon come from the configured pet looked up by cfgId;
 * the button state comes from the list item, which an Integer payload updates.
 */
public class MinePetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {
    //免费开启
    public static final int STATUS_FREE_OPEN = 0;
    //付费开启
    public static final int STATUS_PAY_OPEN = 1;
    //当前使用中
    public static final int STATUS_USING = 2;

    //下载中
    public static final int STATUS_DOWNLOADING = 3;
    //使用
    public static final int STATUS_USE = 4;
    public MinePetItemAdapter() {
        super(R.layout.pet_item_lay, null);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates through data binding. DataBindingUtil returns null for a layout without a
        // binding, and then the base class inflates it plainly.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        // Keeps the binding on the root view so it can be fetched from the row later.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetBean item) {
        // Every item's cfgId must match a configured pet, because the result is dereferenced below
        // without a check.
        PetBean cfgPetBean = PetDataSource.getInstance().findPetById(item.getCfgId()); //从配置中拿
        helper.addOnClickListener(R.id.pet_action_tv);
        helper.setTag(R.id.pet_action_tv, R.id.talkClickView, 0);
        int accessType = cfgPetBean.getAccessType();
        setBtnStatus(helper.getView(R.id.pet_action_tv), item);
        helper.setText(R.id.pet_name_tv, cfgPetBean.getName());
        // An empty or null icon yields an empty URL instead of the bare prefix. A non-empty icon
        // is appended to ICON_PREFIXX.
        String url = TextUtils.isEmpty(cfgPetBean.getIcon()) ? "" : Constant.ICON_PREFIXX + cfgPetBean.getIcon();
        ToolsUtil.setAvatar(mContext, helper.getView(R.id.pet_img_iv), url, 0);
        // The status text and free badge are always hidden in this list.
        helper.setGone(R.id.pet_status_tv, false);
        helper.setGone(R.id.pet_free_iv, false);
    }

    private void setBtnStatus(MqButton btn, PetBean item) {
        // The border is reset first because rows are recycled. Only STATUS_USING draws the 1 dp
        // border, and without the reset it would carry over to a row with another status.
        btn.setMqButton_mqb_border_width(0);
        btn.setMqButton_mqb_border_color(Color.TRANSPARENT);
        // An access type outside these five constants changes neither the type nor the label, so
        // the button keeps what it showed before. Its border is still cleared.
        switch (item.getAccessType()) {
            case STATUS_DOWNLOADING:
                btn.setMqButton_mqb_type(5);
                btn.setMqButton_mqb_label("正在下载");
                break;
            case STATUS_FREE_OPEN:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("免费开启");
                break;
            // A paid pet gets the same type and label as STATUS_USE.
            case STATUS_PAY_OPEN:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("使用");
                break;
            case STATUS_USING:
                btn.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));
                btn.setMqButton_mqb_border_color(Color.parseColor("#FF8C66"));
                btn.setMqButton_mqb_type(5);
                btn.setMqButton_mqb_label("修改状态");
                break;
            case STATUS_USE:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("使用");
                break;
        }
        btn.setRes();
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PetBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Only the first payload is read. An Integer is taken as the new access type and written
        // into the item, so later full binds of this row use it too. The progress bar is hidden.
        if (payloads.get(0) instanceof Integer) {
            item.setAccessType((Integer) payloads.get(0));
            setBtnStatus(helper.getView(R.id.pet_action_tv), item);
            helper.getView(R.id.progress_bar).setVisibility(View.GONE);
        }
        if (payloads.get(0) instanceof String) {
            // A String payload must be a decimal percentage, and a non-numeric one throws
            // NumberFormatException. "45" shows the bar at 45, while "100" or more hides it.
            int percent = Integer.valueOf((String) payloads.get(0));
            if (percent >= 100) {
                helper.getView(R.id.progress_bar).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.progress_bar).setVisibility(View.VISIBLE);
                ((ProgressBar)helper.getView(R.id.progress_bar)).setProgress(percent);
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

}

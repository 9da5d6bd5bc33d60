/*
 * Binds the pet store list from the pet configuration. Each list item supplies only a cfgId, and
 * PetDataSource supplies the name, price, icon, ownership and timed-free data; a cfgId of 0 marks
 * a placeholder row. Full binds derive the button from the configured access type through
 * setBtnStatus. Integer and String payloads later patch the button and download progress bar on
 * the list item alone. The caller sets the vlayout LayoutHelper and toggles the scrolling flag
 * that pauses Glide.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.graphics.Color;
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
import com.bumptech.glide.Glide;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqCountDownTv;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.util.PetDataSource;

import java.util.List;

public class PetItemAdapter extends BaseQuickAdapter<PetBean, BaseViewHolder> {
    public PetItemAdapter() {
        super(R.layout.pet_item_lay);
    }
    /**
     * Returned as is by onCreateLayoutHelper, and null until setLayoutHelper is called.
     */
    LayoutHelper layoutHelper;
    public void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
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

    //免费开启
    public static final int STATUS_FREE_OPEN = 0;
    //付费开启
    public static final int STATUS_PAY_OPEN = 1;
    //当前使用中
    public static final int STATUS_USING = 2;

    //下载中
    public static final int STATUS_DOWNLOADING = 3;

    public static final int STATUS_USE = 4;
    //限时开启
    public static final int STATUS_LIMIT_OPEN = 5;

    /**
     * The getHave value that marks an owned pet, which makes the status text visible.
     */
    private static final int HAVE = 1;

    @Override
    protected void convert(BaseViewHolder helper, PetBean item) {
        // cfgId 0 is a placeholder row: only the waiting layout is shown, and the rest of the bind
        // is skipped. A real row shows only the normal layout, also in a view a placeholder used.
        if (item.getCfgId() == 0) {
            helper.setGone(R.id.waiting_lay, true);
            helper.setGone(R.id.normal_lay, false);
            return;
        }
        helper.setGone(R.id.waiting_lay, false);
        helper.setGone(R.id.normal_lay, true);

        PetBean cfgPetBean = PetDataSource.getInstance().findPetById(item.getCfgId()); //从配置中拿

        // The click listener and tag are attached before the null check, so the button is
        // clickable even when the configured pet is missing. With no config, the remaining views
        // keep their previous content.
        helper.addOnClickListener(R.id.pet_action_tv);
        helper.setTag(R.id.pet_action_tv, R.id.talkClickView, 0);
        if (cfgPetBean == null) {
            return;
        }
        //付费宠物显示价格
        if (cfgPetBean.getAccessType() == PetItemAdapter.STATUS_PAY_OPEN) {
            // The price text is written from the configured type before the override below. A
            // priced pet that is relabelled STATUS_LIMIT_OPEN keeps this text, but its price group
            // is then hidden.
            helper.setText(R.id.pet_coin_tv, String.valueOf(cfgPetBean.getCoin()));
        }
        if (cfgPetBean.getLimitFree() == 0) {
            // When limitFree is 0, the configured bean's access type is replaced with
            // STATUS_LIMIT_OPEN before setBtnStatus runs, so the button shows the timed-open
            // label. The free badge is shown here, and rows with any other limitFree leave the
            // badge untouched.
            cfgPetBean.setAccessType(STATUS_LIMIT_OPEN);
            helper.setGone(R.id.pet_free_iv, cfgPetBean.getLimitFree() == 0);
        }
        if (cfgPetBean.getLimitFree() == 1) {
            //设置限时
            int leftTime = (int) (cfgPetBean.getUpdateTime() + cfgPetBean.getLimitTime() * 1000 - System.currentTimeMillis());
            // An expired offer starts no countdown. The countdown is given the row's adapter
            // position.
            if (leftTime > 0) {
                MqCountDownTv mqCountDownTv = helper.getView(R.id.pet_countdown_tv);
                mqCountDownTv.startCountdown(leftTime, helper.getAdapterPosition());
            }
        }

        setBtnStatus(helper.getView(R.id.pet_action_tv), cfgPetBean);
        // The price shows on the button whose label setBtnStatus left empty: a paid pet's.
        helper.setGone(R.id.pet_coin_gp, cfgPetBean.getAccessType() == STATUS_PAY_OPEN && cfgPetBean.getCoin() > 0);
        helper.setText(R.id.pet_name_tv, cfgPetBean.getName());
        // Glide requests are paused only while the caller reports scrolling and this pet's image
        // is not yet loaded; any other bind resumes them. Pause and resume act on every request of
        // this context's RequestManager, not just this row.
        if (isScrolling && !cfgPetBean.isLoaded()) {
            Glide.with(mContext).pauseRequests();
        }else{
            Glide.with(mContext).resumeRequests();
        }
        ToolsUtil.setAvatar(mContext, helper.getView(R.id.pet_img_iv), cfgPetBean, 0);
        // The status text shows only for owned pets.
        helper.setGone(R.id.pet_status_tv, cfgPetBean.getHave() == HAVE);
    }

    /**
     * Set by the caller through setScrolling and read in convert.
     */
    private boolean isScrolling = false;

    public boolean isScrolling() {
        return isScrolling;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    //当前使用中时返回false
    private boolean setBtnStatus(MqButton btn, PetBean item) {
        // The border is cleared first so the STATUS_USING outline does not carry over when the
        // view is reused for another status.
        btn.setMqButton_mqb_border_width(0);
        btn.setMqButton_mqb_border_color(Color.TRANSPARENT);
        // Types outside these constants leave the type and label untouched, though the border is
        // still cleared.
        switch (item.getAccessType()) {
            case STATUS_DOWNLOADING:
                btn.setMqButton_mqb_type(5);
                btn.setMqButton_mqb_label("正在下载");
                break;
            case STATUS_FREE_OPEN:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("免费开启");
                break;
            case STATUS_PAY_OPEN:
                btn.setMqButton_mqb_type(0);
                // A priced paid pet gets an empty label, which leaves room for the price group. A
                // paid pet with coin 0 gets an open-now label instead.
                btn.setMqButton_mqb_label(item.getCoin() > 0 ? "" : "立即开启");
                break;
            case STATUS_LIMIT_OPEN:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("限时开启");
                break;
            case STATUS_USING:
                btn.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));
                btn.setMqButton_mqb_border_color(Color.parseColor("#FF8C66"));
                btn.setMqButton_mqb_type(5);
                btn.setMqButton_mqb_label("修改状态");
                // Applies the style itself because it returns before the shared setRes below.
                btn.setRes();
                return false;
            case STATUS_USE:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("使用");
                break;
        }
        btn.setRes();
        return true;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, PetBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Only the first payload is read. An Integer is written into the list item, not the
        // configured bean that a full bind reads, so a later full bind redraws from the
        // configuration again.
        if (payloads.get(0) instanceof Integer) {
            item.setAccessType((Integer) payloads.get(0));
            boolean use = setBtnStatus(helper.getView(R.id.pet_action_tv), item);
            helper.getView(R.id.progress_bar).setVisibility(View.GONE);
            // The price group follows the new type. Unlike convert, the coin amount is not checked
            // here, and use is false only for STATUS_USING.
            helper.setGone(R.id.pet_coin_gp, item.getAccessType() == STATUS_PAY_OPEN && use);
            // The status text shows when the pet is in use or usable, in place of the ownership
            // test that convert applies.
            helper.setGone(R.id.pet_status_tv, item.getAccessType() == STATUS_USE || item.getAccessType() == STATUS_USING);
        }
        if (payloads.get(0) instanceof String) {
            // A non-numeric string throws NumberFormatException. "30" shows the bar at 30, and
            // anything from 100 up hides it.
            int percent = Integer.valueOf((String) payloads.get(0));
            if (percent >= 100) {
                helper.getView(R.id.progress_bar).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.progress_bar).setVisibility(View.VISIBLE);
                ((ProgressBar) helper.getView(R.id.progress_bar)).setProgress(percent);
            }
        }
    }

}

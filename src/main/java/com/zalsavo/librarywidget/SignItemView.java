/*
 * A sign-in day tile that reads its starting day number, reward count and flags from the SignView
 * attributes, then inflates sign_item_lay through data binding and keeps the binding. The static
 * setSignDay later pushes one day's state into that binding. From the day number and the enabled
 * and signed flags, it picks the tile background, the text colours, the count label and the coin
 * image.
 */
package com.zalsavo.librarywidget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.widget.BaseView;

import com.blankj.utilcode.util.StringUtils;
import com.zalsavo.librarywidget.databinding.SignItemLayBinding;

public class SignItemView extends BaseView {
    /**
     * These defaults hold until init reads attributes; setSignDay later overwrites only the
     * number, count and enable fields.
     */
    private int sign_day_number = 1;
    private int sign_reward_count = 0;
    private boolean sign_day_enable = true;
    private boolean skipped_day = true;
    private boolean today = true;
    /**
     * Assigned only in init, and setSignDay dereferences it, so calling setSignDay before init has
     * run throws NullPointerException.
     */
    private SignItemLayBinding dataBinding;

    public SignItemView(Context context) {
        super(context);
    }

    public SignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        // The reads sit inside try so the recycle call in finally runs even if one of them throws.
        // A missing sign_reward_count attribute yields 1 here, not the field's initial 0.
        try {
            sign_day_number = ta.getInt(R.styleable.SignView_sign_day_number, 1);
            sign_reward_count = ta.getInt(R.styleable.SignView_sign_reward_count, 1);
            sign_day_enable = ta.getBoolean(R.styleable.SignView_sign_day_enable, true);
            skipped_day = ta.getBoolean(R.styleable.SignView_sign_skipped_day, true);
            today = ta.getBoolean(R.styleable.SignView_sign_today, true);
        } finally {
            ta.recycle();
        }
        // attachToRoot is true, so the layout's root becomes a child of this view.
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sign_item_lay;
    }

    @Override
    protected int[] getStyleAttr() {
        return R.styleable.SignView;
    }

    /**
     * Works on the tile passed in rather than this. The count text is set first and then replaced
     * if isSigned. Example: dayNumber 7, enabled and signed gives the large-reward background, the
     * signed label in grey, and the coin_much image.
     */
    public static void setSignDay(SignItemView signItemView, boolean isSigned, boolean isEnable, int dayNumber, int count) {
        signItemView.sign_day_enable = isEnable;
        signItemView.sign_day_number = dayNumber;
        signItemView.sign_reward_count = count;
        signItemView.dataBinding.setSignDayNumber(StringUtils.getString(R.string.sign_day, dayNumber));
        signItemView.dataBinding.setSignDayCoin(String.valueOf(count));
        // Only this branch sets a background, so a disabled tile keeps the background it already
        // had and only gets muted text colours.
        if (isEnable) {
            if (dayNumber == 2 || dayNumber == 5) {
                //大奖
                signItemView.dataBinding.getRoot().setBackgroundResource(R.mipmap.sign_bg);
            } else if (dayNumber == 7) {
                signItemView.dataBinding.getRoot().setBackgroundResource(R.mipmap.sign_large_reward);
            } else {
                //小奖
                signItemView.dataBinding.getRoot().setBackgroundResource(R.mipmap.pet_bg_mini);
            }
            signItemView.dataBinding.signDayTv.setTextColor(Color.parseColor("#B8FFFFFF"));
            signItemView.dataBinding.signCountTv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            signItemView.dataBinding.signDayTv.setTextColor(Color.parseColor("#9AA0A3"));
            signItemView.dataBinding.signCountTv.setTextColor(Color.parseColor("#303233"));
        }
        // Runs after both colour branches, so its count colour wins over either of them.
        if (isSigned) {
            signItemView.dataBinding.setSignDayCoin("已领取");
            signItemView.dataBinding.signCountTv.setTextColor(Color.parseColor("#C6CACC"));
        }
        // Days 2, 5 and 7 show coin_much, and days 1, 3, 4 and 6 show coin_less; any other number
        // leaves the image unchanged.
        switch (dayNumber) {
            case 1:
                signItemView.dataBinding.signStoneIv.setImageResource(R.mipmap.coin_less);
                break;
            case 2:
                signItemView.dataBinding.signStoneIv.setImageResource(R.mipmap.coin_much);
                break;
            case 3:
                signItemView.dataBinding.signStoneIv.setImageResource(R.mipmap.coin_less);
                break;
            case 4:
                signItemView.dataBinding.signStoneIv.setImageResource(R.mipmap.coin_less);
                break;
            case 5:
                signItemView.dataBinding.signStoneIv.setImageResource(R.mipmap.coin_much);
                break;
            case 6:
                signItemView.dataBinding.signStoneIv.setImageResource(R.mipmap.coin_less);
                break;
            case 7:
                signItemView.dataBinding.signStoneIv.setImageResource(R.mipmap.coin_much);
                break;
        }
    }
}

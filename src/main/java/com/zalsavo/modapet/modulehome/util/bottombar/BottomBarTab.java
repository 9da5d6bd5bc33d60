/*
 * Builds a bottom navigation tab in code: a Lottie icon above a small title, with an unread badge
 * layered over the frame and hidden until needed. Selection drives the icon: selecting plays the
 * animation forward, while deselecting plays it backward at speed -1 in REVERSE mode. An update
 * listener pauses the icon once reverse play reaches frame 0. setTabPosition(0) selects the first
 * tab. The badge text doubles as the stored count, which getUnreadCount parses back.
 */
package com.zalsavo.modapet.modulehome.util.bottombar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.zalsavo.modapet.modulehome.R;
import com.sugar.sugarlibrary.base.config.AppConfig;

public class BottomBarTab extends FrameLayout {
    private Context mContext;
    private LottieAnimationView mIcon;
    private TextView mTvTitle;
    private TextView mTvUnreadCount;

    /**
     * Stays -1 until setTabPosition assigns a position.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int animId, CharSequence title) {
        this(context, null, animId, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int animId, CharSequence title) {
        this(context, attrs, 0, animId, title);
    }

    public BottomBarTab(Context context, AttributeSet attrs, int defStyleAttr, int animId, CharSequence title) {
        super(context, attrs, defStyleAttr);
        init(context, animId, title);
    }

    private void init(Context context, int animId, CharSequence title) {
        mContext = context;
        // Reads the theme's borderless selectable background for touch feedback; the TypedArray is
        // recycled right after.
        TypedArray ta = context.obtainStyledAttributes(new int[]{
                R.attr.selectableItemBackgroundBorderless});
        setBackgroundDrawable(ta.getDrawable(0));
        ta.recycle();

        LinearLayout containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        containerLayout.setLayoutParams(layoutParams);

        mIcon = new LottieAnimationView(context);
        // 28dp converted to pixels, for example 84 px at density 3.0.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        mIcon.setLayoutParams(iconParams);
        // Zero repeats, so each playAnimation runs the icon once.
        mIcon.setRepeatCount(0);
        // The composition loads asynchronously from a raw resource through the application
        // context; the icon stays empty until the listener sets it.
        LottieCompositionFactory.fromRawRes(AppConfig.INSTANCE.getApplication(), animId)
                .addListener(composition -> mIcon.setComposition(composition));
        // 反向播放回到第一帧时停住
        mIcon.addAnimatorUpdateListener(animation -> {
            // The repeat-mode check keeps forward play, which starts at frame 0, from being paused
            // at once.
            if (mIcon.getFrame() == 0 && mIcon.getRepeatMode() == ValueAnimator.REVERSE) {
                mIcon.pauseAnimation();
            }
        });
        // Starts in RESTART so nothing pauses before the first selection change.
        mIcon.setRepeatMode(ValueAnimator.RESTART);
        containerLayout.addView(mIcon);

        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int textTopMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        titleParams.topMargin = textTopMargin;
        mTvTitle.setTextSize(10f);
        mTvTitle.setLayoutParams(titleParams);
        containerLayout.addView(mTvTitle);

        addView(containerLayout);

        int offset = dip2px(context, 12);

        int marginRight = dip2px(context, 5);

        mTvUnreadCount = new TextView(context);
        mTvUnreadCount.setTextColor(Color.WHITE);
        mTvUnreadCount.setGravity(Gravity.CENTER);
        mTvUnreadCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        // An 18dp square badge, centered and then shifted 17dp right and 14dp up by its margins,
        // so it sits toward the icon's upper right.
        LayoutParams params = new LayoutParams(dip2px(context, 18), dip2px(context, 18));
        params.gravity = Gravity.CENTER;
        params.leftMargin = dip2px(context, 17);
        params.bottomMargin = dip2px(context, 14);

        mTvUnreadCount.setLayoutParams(params);
        // Hidden until setUnreadCount gets a positive value.
        mTvUnreadCount.setVisibility(GONE);

        addView(mTvUnreadCount);
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            mTvTitle.setTextColor(Color.parseColor("#000000"));
            mIcon.setRepeatMode(ValueAnimator.RESTART);
            mIcon.setSpeed(1f);
            mIcon.playAnimation();
        } else {
            mTvTitle.setTextColor(Color.parseColor("#9AA0A3"));
            mIcon.setRepeatMode(ValueAnimator.REVERSE);
            // Negative speed makes Lottie run backward toward frame 0, where the listener pauses
            // it.
            mIcon.setSpeed(-1f);
            mIcon.playAnimation();
        }
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
        // Only position 0 is selected here; other tabs stay unselected until setSelected is
        // called.
        if (position == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    public void setUnreadCount(int unreadCount) {
        if (unreadCount <= 0) {
            // Text is set to "0" so getUnreadCount still reads 0 while the badge is hidden.
            mTvUnreadCount.setText(String.valueOf(0));
            mTvUnreadCount.setVisibility(View.GONE);
        } else {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            if (unreadCount > 99) {
                // Counts above 99 are capped for display, so 150 shows as "99+".
                mTvUnreadCount.setText("99+");
            } else {
                mTvUnreadCount.setText(String.valueOf(unreadCount));
            }
        }
    }

    public int getUnreadCount() {
        // Empty text, as before any setUnreadCount call, counts as 0.
        if (TextUtils.isEmpty(mTvUnreadCount.getText())) {
            return 0;
        } else {
            if (mTvUnreadCount.getText().toString().equals("99+")) {
                // The capped text reads back as 99, so a stored 150 returns 99.
                return 99;
            }
            try {
                int count = Integer.valueOf(mTvUnreadCount.getText().toString());
                return count;
            } catch (Exception ex) {
                // Text that fails to parse reads as 0.
                return 0;
            }
        }
    }


    private int dip2px(Context context, float dipValue) {
        // The int cast truncates the float result, so 5dp at density 1.5 gives 7.5, which becomes
        // 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }
}

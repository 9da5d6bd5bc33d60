package com.zalsavo.modapet.modulehome.util.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarTab items of equal width. Tapping a tab selects it and tells the listener;
 * tapping the selected tab again only reports a reselect.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * Appends a tab. Its position is its index, and the first tab starts selected.
     */
    public BottomBar addItem(final BottomBarTab tab) {
        tab.setOnClickListener(v -> {
            int pos = tab.getTabPosition();
            if (mCurrentPosition == pos) {
                if (mListener != null) {
                    mListener.onTabReselected(pos);
                }
                return;
            }
            int pre = mCurrentPosition;
            mCurrentPosition = pos;
            tab.setSelected(true);
            mTabs.get(pre).setSelected(false);
            if (mListener != null) {
                mListener.onTabSelected(pos, pre);
                mListener.onTabUnselected(pre);
            }
        });
        tab.setTabPosition(mTabs.size());
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mTabs.add(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    /**
     * Selects the tab at position as if it were tapped.
     */
    public void setCurrentItem(int position) {
        if (position >= 0 && position < mTabs.size()) {
            mTabs.get(position).performClick();
        }
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}

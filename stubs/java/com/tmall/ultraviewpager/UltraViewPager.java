// Stand-in for the unserved UltraViewPager library (com.tmall.ultraviewpager): a RelativeLayout holding a ViewPager,
// with page width as a share of the pager (multi-screen), height from the item ratio, endless looping and auto-scroll.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends RelativeLayout {
    /**
     * This stub only offers horizontal scrolling, and setScrollMode ignores its argument, while
     * UltraViewPager also supports vertical scrolling.
     */
    public enum ScrollMode {HORIZONTAL}

    /** Copies of the pages an endless pager offers on each side of the start. */
    private static final int LOOP_COPIES = 400;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LoopAdapter loopAdapter;
    private float multiScreen = 1f;
    private double itemRatio = Double.NaN;
    private boolean infiniteLoop;
    private int autoScrollInterval;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            if (loopAdapter != null && loopAdapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < loopAdapter.getCount() ? next : 0, true);
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setClipChildren(false);
        setClipChildren(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Pages scroll horizontally, the only mode. */
    public void setScrollMode(ScrollMode scrollMode) {
    }

    /** Each page takes this share of the pager's width, so the next page shows beside it. */
    public void setMultiScreen(float ratio) {
        multiScreen = ratio;
        if (loopAdapter != null) loopAdapter.notifyDataSetChanged();
    }

    /** Height = page width x ratio. */
    public void setItemRatio(double ratio) {
        itemRatio = ratio;
        requestLayout();
    }

    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        moveToLoopStart();
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
            moveToLoopStart();
        }
    }

    /** Moves to the next page every intervalInMillis while the pager is on screen. */
    public void setAutoScroll(int intervalInMillis) {
        autoScrollInterval = intervalInMillis;
        handler.removeCallbacks(autoScroll);
        if (intervalInMillis > 0 && isAttachedToWindow()) handler.postDelayed(autoScroll, intervalInMillis);
    }

    private void moveToLoopStart() {
        if (loopAdapter == null) return;
        int real = loopAdapter.adapter.getCount();
        viewPager.setCurrentItem(infiniteLoop && real > 0 ? real * (LOOP_COPIES / 2) : 0, false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            handler.removeCallbacks(autoScroll);
            handler.postDelayed(autoScroll, autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!Double.isNaN(itemRatio) && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * multiScreen * itemRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Wraps the app's adapter: repeats its pages when looping and gives every page the multi-screen width. */
    private final class LoopAdapter extends PagerAdapter {
        final PagerAdapter adapter;

        LoopAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int real(int position) {
            int count = adapter.getCount();
            return count == 0 ? 0 : position % count;
        }

        @Override
        public int getCount() {
            int count = adapter.getCount();
            return infiniteLoop ? count * LOOP_COPIES : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, real(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, real(position), object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public float getPageWidth(int position) {
            return multiScreen;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

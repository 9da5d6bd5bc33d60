// Stand-in for the unserved vlayout library (com.alibaba.android.vlayout): a grid section of spanCount columns.
package com.alibaba.android.vlayout.layout;

public class GridLayoutHelper extends MarginLayoutHelper {
    private final int mSpanCount;
    private int mHGap;
    private int mVGap;
    private boolean mIsAutoExpand = true;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    /** Space between columns and between rows. */
    public void setGap(int gap) {
        mHGap = gap;
        mVGap = gap;
    }

    /** When true (the default) the cells of a short last row share the whole row. */
    public void setAutoExpand(boolean isAutoExpand) {
        mIsAutoExpand = isAutoExpand;
    }

    @Override
    public int getColumns() {
        return mSpanCount;
    }

    @Override
    public boolean isAutoExpand() {
        return mIsAutoExpand;
    }

    @Override
    public int getHGap() {
        return mHGap;
    }

    @Override
    public int getVGap() {
        return mVGap;
    }
}

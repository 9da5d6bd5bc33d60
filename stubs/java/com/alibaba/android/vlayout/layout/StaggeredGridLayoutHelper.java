// Stand-in for the unserved vlayout library (com.alibaba.android.vlayout): a section of `lane` columns. Items fill the
// lanes row by row; a row is as tall as its tallest item (the app's items in such sections have one fixed height).
package com.alibaba.android.vlayout.layout;

public class StaggeredGridLayoutHelper extends MarginLayoutHelper {
    private final int mLane;
    private int mHGap;
    private int mVGap;

    public StaggeredGridLayoutHelper(int lane) {
        mLane = Math.max(1, lane);
    }

    /** Space between lanes and between items of a lane. */
    public void setGap(int gap) {
        mHGap = gap;
        mVGap = gap;
    }

    @Override
    public int getColumns() {
        return mLane;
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

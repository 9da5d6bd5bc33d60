// Stand-in for the unserved vlayout library (com.alibaba.android.vlayout): a section with side margins.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public abstract class MarginLayoutHelper extends LayoutHelper {
    /**
     * Only side margins are kept, while vlayout also offers top and bottom margins.
     */
    protected int mMarginLeft;
    protected int mMarginRight;

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    @Override
    public int getMarginLeft() {
        return mMarginLeft;
    }

    @Override
    public int getMarginRight() {
        return mMarginRight;
    }
}

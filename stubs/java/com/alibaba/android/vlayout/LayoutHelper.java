// Stand-in for the unserved vlayout library (com.alibaba.android.vlayout): how one section of a VirtualLayoutManager
// lays out its items. The stand-in sections are column layouts on a shared span grid (see VirtualLayoutManager).
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    /** Columns of this section; 1 for a single-column list. */
    public abstract int getColumns();

    /** Whether the cells of a short last row are widened to fill it. */
    public boolean isAutoExpand() {
        return false;
    }

    public int getMarginLeft() {
        return 0;
    }

    public int getMarginRight() {
        return 0;
    }

    public int getHGap() {
        return 0;
    }

    public int getVGap() {
        return 0;
    }
}

// Stand-in for the unserved vlayout library (com.alibaba.android.vlayout): a single-column section.
package com.alibaba.android.vlayout.layout;

public class LinearLayoutHelper extends MarginLayoutHelper {
    @Override
    public int getColumns() {
        return 1;
    }
}

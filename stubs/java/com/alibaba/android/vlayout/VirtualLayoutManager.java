// Stand-in for the unserved vlayout library (com.alibaba.android.vlayout): one vertical list made of sections, each
// laid out by its LayoutHelper. Built on the androidx GridLayoutManager: the span count is a common multiple of every
// section's column count, a span lookup gives each item its column width, and an item decoration adds the sections'
// margins and gaps.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends GridLayoutManager {
    private List<LayoutHelper> helpers = new ArrayList<>();
    DelegateAdapter delegate;

    private final RecyclerView.ItemDecoration spacing = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            DelegateAdapter.Section section = delegate == null || position == RecyclerView.NO_POSITION ? null : delegate.sectionAt(position);
            if (section == null || section.helper == null) return;
            LayoutHelper helper = section.helper;
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            float total = getSpanCount();
            float l = helper.getMarginLeft();
            float r = helper.getMarginRight();
            float g = helper.getHGap();
            // Cells are equal slices of the width; shifting each by these amounts gives equal-width columns
            // between the side margins, with g between neighbours.
            int start = lp.getSpanIndex();
            int end = start + lp.getSpanSize();
            outRect.left = Math.round(l + start * (g - l - r) / total);
            outRect.right = Math.round(g - l - end * (g - l - r) / total);
            outRect.top = section.localPosition >= helper.getColumns() ? helper.getVGap() : 0;
        }
    };

    public VirtualLayoutManager(Context context) {
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeOf(position);
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> layoutHelpers) {
        helpers = new ArrayList<>(layoutHelpers);
        int spans = 1;
        for (LayoutHelper helper : helpers) {
            if (helper == null) continue;
            int columns = helper.getColumns();
            spans = lcm(spans, columns);
            // A short last row shares the width among its remaining cells, so it needs those divisions too.
            for (int i = 1; helper.isAutoExpand() && i < columns; i++) spans = lcm(spans, i);
        }
        if (spans != getSpanCount()) setSpanCount(spans);
        requestLayout();
    }

    private int spanSizeOf(int position) {
        int total = getSpanCount();
        DelegateAdapter.Section section = delegate == null ? null : delegate.sectionAt(position);
        if (section == null || section.helper == null) return total;
        int columns = Math.min(section.helper.getColumns(), total);
        int rest = section.count % columns;
        if (section.helper.isAutoExpand() && rest != 0 && section.localPosition >= section.count - rest) {
            return total / rest;
        }
        return total / columns;
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(spacing);
        view.addItemDecoration(spacing);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(spacing);
    }
}

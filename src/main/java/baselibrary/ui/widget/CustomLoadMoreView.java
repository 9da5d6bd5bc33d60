/*
 * Gives the LoadMoreView base the row layout and the ids of its loading and load-end views; the
 * ids match CustomHonizonLoadMoreView's, and only the layout differs.
 */
package baselibrary.ui.widget;

import baselibrary.utils.recycleViewAdapter.LoadMoreView;

import com.baselibrary.R;

/**
 * Load-more row of the vertical lists (coin log, wallpapers).
 */
public class CustomLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

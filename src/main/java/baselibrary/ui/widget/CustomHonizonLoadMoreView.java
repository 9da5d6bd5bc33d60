package baselibrary.ui.widget;

import baselibrary.utils.recycleViewAdapter.LoadMoreView;

import com.baselibrary.R;

/**
 * Load-more cell of the horizontal pet and wallpaper strips (and of the home grid): a narrow
 * column at the end of the items.
 */
public class CustomHonizonLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.custom_honizon_load_more_view;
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

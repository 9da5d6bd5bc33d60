package com.zalsavo.modapet.modulehome.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import baselibrary.utils.ToolsUtil;
import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.WallpaperBean;

/**
 * Wallpaper thumbnails, as grid cells (ThemeListFragment, with its vlayout helper) or as a
 * horizontal row (the home wallpaper header). Sizes are in dp: a grid cell fills its column and
 * is itemHeight tall; a row item is itemWidth x itemHeight with margin before it.
 */
public class ThemeItemAdapter extends BaseQuickAdapter<WallpaperBean, BaseViewHolder> {
    private final boolean isGrid;
    private final LayoutHelper layoutHelper;
    private final int itemHeight;
    private final int itemWidth;
    private final int margin;

    public ThemeItemAdapter(boolean isGrid, LayoutHelper layoutHelper, int itemHeight, int itemWidth, int margin) {
        super(R.layout.theme_album_item_lay);
        this.isGrid = isGrid;
        this.layoutHelper = layoutHelper;
        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.margin = margin;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = super.getItemView(layoutResId, parent);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                isGrid ? ViewGroup.LayoutParams.MATCH_PARENT : DisplayLess.$dp2px(itemWidth),
                DisplayLess.$dp2px(itemHeight));
        params.leftMargin = DisplayLess.$dp2px(margin);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, WallpaperBean item) {
        ToolsUtil.setAvatar(mContext, helper.getView(R.id.theme_item_thumb), item.getWallpaper(), 0);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
}

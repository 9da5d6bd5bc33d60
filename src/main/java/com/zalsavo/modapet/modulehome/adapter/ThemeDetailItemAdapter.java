/*
 * Shows wallpaper thumbnails by loading each WallpaperBean's URL with Glide through a local
 * setAvatar. That method skips reloading an ImageView already tagged with the same URL. Each
 * successful load fades the image in and stores the drawable in currentDrawable, which getDrawable
 * hands to the caller.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.utils.recycleViewAdapter.BaseQuickAdapter;
import baselibrary.utils.recycleViewAdapter.BaseViewHolder;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.WallpaperBean;

public class ThemeDetailItemAdapter extends BaseQuickAdapter<WallpaperBean, BaseViewHolder> {
    public ThemeDetailItemAdapter() {
        super(R.layout.theme_album_item_lay);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }

    /**
     * Holds the drawable of whichever row finished loading last, so it follows load completion
     * order rather than any chosen position. It is null before the first load succeeds.
     */
    private Drawable currentDrawable;

    @Override
    protected void convert(BaseViewHolder helper, WallpaperBean item) {
        // A null wallpaper becomes an empty string, so setAvatar never receives null from here.
        String url = TextUtils.isEmpty(item.getWallpaper()) ? "" : item.getWallpaper();
        ImageView imageView = helper.getView(R.id.theme_item_thumb);
        setAvatar(mContext, imageView, url, 0);
    }

    public Drawable getDrawable() {
        return currentDrawable;
    }

    private void setAvatar(Context context, ImageView imageView, String url, int defaultResId) {
        // Skips the load when the view's tag already holds this exact URL, so rebinding an
        // unchanged row neither reloads the image nor replays the fade.
        if (url != null && (imageView.getTag(com.baselibrary.R.id.avatarUrl) instanceof String) && url.equals(imageView.getTag(com.baselibrary.R.id.avatarUrl))) {
            return;
        }
        // The tag is written before the request starts, so the skip also applies while a load is
        // in flight or after it failed.
        imageView.setTag(com.baselibrary.R.id.avatarUrl, url);

        // A defaultResId of 0 selects the shared default background as both the placeholder and
        // the error image.
        RequestOptions options = RequestOptions.placeholderOf(defaultResId == 0 ? com.baselibrary.R.drawable.defalt_img_background : defaultResId)
                .error(defaultResId == 0 ? com.baselibrary.R.drawable.defalt_img_background : defaultResId);

        Glide.with(context).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide show the error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                currentDrawable = resource;
                crossFade(imageView);
                // Returning false leaves Glide to set the resource into the view, and the fade
                // runs as it appears.
                return false;
            }
        }).into(imageView);
    }

    private void crossFade(ImageView imageView) {
        // Clears any fade still running from an earlier load before starting a 300 ms alpha
        // animation from 0 to 1.
        imageView.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        imageView.startAnimation(alphaAnimation);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }
}

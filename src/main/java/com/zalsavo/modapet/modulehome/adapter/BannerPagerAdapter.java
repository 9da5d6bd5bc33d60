/*
 * Shows a swipeable banner of fixed drawables and reports which page was tapped. instantiateItem
 * inflates one image page per position, adds it to the container and returns the view itself as
 * the page key; isViewFromObject and destroyItem depend on that. getCount sets how many positions
 * the pager asks for. A click is passed to the listener installed through setListener.
 */
package com.zalsavo.modapet.modulehome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import baselibrary.utils.ToolsUtil;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.util.Constant;

public class BannerPagerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
        // With hideAds set, the pager never asks for position 2, so the third banner is not shown.
        return Constant.hideAds ? 2  : 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with no parent and then added by hand at the end, because the pager
        // expects instantiateItem to attach the page.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_img, null);
        ImageView imageView = itemView.findViewById(R.id.img_iv);
        int res = R.drawable.home_banner1;
        switch (position) {
            case 0:
            default:
                res = R.drawable.home_banner1;
                break;
            case 1:
                res = R.drawable.pet_egg_banner;
                break;
            case 2:
                res = R.drawable.tumanman_soldhot_banner;
                break;
        }
        // Only the local drawable is supplied here, with an empty string in the other argument.
        ToolsUtil.setAvatar(container.getContext(), imageView, "", res);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }

    /**
     * Stays null until setListener is called; taps before then are ignored.
     */
    IBannerClick listener;

    public void setListener(IBannerClick listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface IBannerClick {
        void onClick(int position);
    }
}

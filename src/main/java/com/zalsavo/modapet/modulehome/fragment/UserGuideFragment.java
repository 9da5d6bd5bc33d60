/*
 * Guide page with no data of its own: its button and the back press both clear
 * Constants.isGuideMode, and the button then pops this page off the stack.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;

import baselibrary.bean.UserInfoBean;
import baselibrary.utils.constants.Constants;

import com.gyf.immersionbar.ImmersionBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.FragmentUserGuideBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseBindingFragmentation;

/**
 * Last page of the new-user guide, opened in place of the pet detail. "开始体验" or back ends the
 * guide and returns to the page below.
 */
public class UserGuideFragment extends BaseBindingFragmentation {

    public static UserGuideFragment newInstance(Bundle bundle) {
        UserGuideFragment fragment = new UserGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_guide;
    }

    @Override
    protected void initOthers() {
        ((FragmentUserGuideBinding) binding).submitBtn.setOnClickListener(v -> {
            // back() is called only to clear the guide flag; its return value is ignored, and pop
            // then removes the page.
            back();
            pop();
        });
    }

    @Override
    public boolean back() {
        // Returning true lets the back press leave the page, so leaving by either route ends guide
        // mode.
        Constants.isGuideMode = false;
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.5f).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
    }

    /**
     * Nothing here depends on the user, so user changes are ignored.
     */
    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
    }

    @Override
    protected String getFragmentName() {
        return "新手引导";
    }
}

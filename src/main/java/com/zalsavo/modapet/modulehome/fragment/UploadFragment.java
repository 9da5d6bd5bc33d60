/*
 * Page for uploading an animation work, whose only server traffic is login through LoginPresenter.
 * The layout's bound user is read from the shared user view model at setup and replaced on each
 * user change. Tapping submit with no user held opens the login bottom sheet, and a successful
 * login result reaching bindData is passed to handleLogin.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.view.View;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.ToolsUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.FragmentUploadBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;

import java.util.HashMap;

/**
 * desc   :  设置  -  上传动画作品. No server call exists for an upload and the page has no file
 * chooser, so submit asks a signed-in user to choose a work (a guest gets the login sheet).
 */
@CreatePresenter(presenter = LoginPresenter.class)
public class UploadFragment extends BaseNeedLoginFragment implements LoginContract.IView {
    /**
     * Set in initOthers by casting the inherited binding; every later view access in this class
     * goes through it.
     */
    FragmentUploadBinding fragmentBinding;

    @PresenterVariable
    LoginPresenter loginPresenter;

    public static UploadFragment newInstance(Bundle bundle) {
        UploadFragment fragment = new UploadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upload;
    }

    @Override
    protected void initOthers() {
        fragmentBinding = (FragmentUploadBinding) binding;
        // The value is null when no one is signed in, and submit relies on that null to choose
        // between the login sheet and the toast.
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
        fragmentBinding.setUserInfo(userInfoBean);
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        // The parameter shadows the inherited userInfoBean field; submit checks the field, not
        // this argument.
        fragmentBinding.setUserInfo(userInfoBean);
    }

    @Override
    public void initImmersionBar() {
        // Transparent bars with dark status icons; onResume and newLazyInitView call this again so
        // the bars are restored after another page changes them.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.5f)
                .barColor(R.color.imbar_transparent)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
    }

    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        fragmentBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
                // The navigation arrow leaves through the activity's normal back handling.
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {

            }
        });
        fragmentBinding.submitBtn.setOnClickListener(v -> submit());
        fragmentBinding.sheetRoot.setOnClickListener(v -> hidePanel());
        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);
        setLoginClickListener(fragmentBinding.loginLay.loginQq, fragmentBinding.loginLay.loginWeixin,
                fragmentBinding.loginLay.loginProtocol, fragmentBinding.loginLay.loginProtocolChk);
    }

    private void submit() {
        // Guest case: both the sheet root and the login layout are made visible before expanding,
        // because hidePanel sets the login layout to GONE.
        if (userInfoBean == null) {
            fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
            fragmentBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        ToastUtils.show("请选择要上传的作品");
    }

    @Override
    public void bindError(Throwable throwable, int code) {
        // Errors other than HttpException show a fixed connection message; an HttpException with a
        // null or empty message shows no toast.
        String error = throwable instanceof HttpException ? ((HttpException) throwable).getErrorMsg() : "连接服务器失败";
        if (error != null && !error.isEmpty()) {
            ToastUtils.show(error);
        }
    }

    @Override
    public void bindData(Object data, int code) {
        // Only the two login codes are handled and any other code is ignored; data is cast to
        // UserInfoBean, so results with these codes must carry one.
        if (code == LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM || code == LoginPresenter.CODE_LOGIN_BY_TOKEN) {
            handleLogin((UserInfoBean) data);
        }
    }

    @Override
    protected void doLogin(HashMap<String, Object> params) {
        // ToolsUtil turns the parameter map into a request body before the presenter call.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(params), true);
    }

    @Override
    protected void hidePanel() {
        fragmentBinding.loginLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    protected String getFragmentName() {
        // Returned as the name in the page-shown log line.
        return "上传作品";
    }
}

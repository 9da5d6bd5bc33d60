/*
 * Shows a feedback form that only logged-in users can fully use, with login offered in a bottom
 * sheet. The layout is bound to the current user from the shared view model. A throttled submit
 * click checks the two text fields, then shows a local success toast and clears them. loginOrReg
 * opens the login sheet, and the social login buttons in it lead to doLogin. doLogin calls
 * LoginPresenter, whose results come back through bindData to the base class's handleLogin. Every
 * listener and callback reads fragmentBinding, which initOthers assigns from the base class's
 * binding.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.ToolsUtil;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.SettingItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentFeedbackBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class FeedbackFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {

    FragmentFeedbackBinding fragmentBinding;

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;

    private SettingItemAdapter adapter;

    private void initView() {

    }

    private void loadList() {


    }

    @Override
    protected String getFragmentName() {
        return "用户反馈";
    }

    // The argument is stored under the key "parcelable", which is the key that init checks for.
    public static FeedbackFragment newInstance(Parcelable parcelable) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putParcelable("parcelable", parcelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("parcelable")) {
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initOthers() {
        // The cast only holds while getLayoutId returns fragment_feedback, whose generated binding
        // is FragmentFeedbackBinding.
        fragmentBinding = (FragmentFeedbackBinding) binding;
        // The layout and the base-class userInfoBean field both take the view model's current
        // value, which is null when no user is logged in.
        fragmentBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        // The nickname is read first, so this callback expects a non-null user.
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentBinding.setUserInfo(userInfoBean);
        // The layout is rebound before data is reloaded, so the reload sees the new user.
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.5f)
                .barColor(R.color.imbar_transparent)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume so the transparent, light-text status bar holds when this
        // fragment comes back into view.
        initImmersionBar();

    }

    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        initView();
        initListener();
        setUserVisibleHint(true);
    }

    private void initListener() {
        fragmentBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                KeyboardUtils.hideSoftInput(_mActivity);
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {

            }
        });
        // throttleFirst keeps only the first tap in each one-second window, so a double tap
        // submits once. AutoDispose ends the subscription at ON_DESTROY.
        RxView.clicks(fragmentBinding.submitBtn).throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FeedbackFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> submit());
        // Tapping the sheet root outside the sheet closes the login panel through the same
        // throttled path.
        RxView.clicks(fragmentBinding.sheetRoot).throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(FeedbackFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);
        setLoginClickListener(fragmentBinding.loginLay.loginQq,
                fragmentBinding.loginLay.loginWeixin,
                fragmentBinding.loginLay.loginProtocol,
                fragmentBinding.loginLay.loginProtocolChk);
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void submit() {
        // The fields are checked in order and the first empty one stops submission. With both
        // fields empty, only the prompt to describe the problem appears.
        if (TextUtils.isEmpty(fragmentBinding.upContent.getText())) {
            ToastUtils.show("请填写您遇到的问题");
            return;
        }
        if (TextUtils.isEmpty(fragmentBinding.upContactContent.getText())) {
            ToastUtils.show("请填写您的QQ");
            return;
        }
        // Success is shown without any presenter call, and then both fields are cleared for the
        // next entry.
        ToastUtils.show("提交成功");
        fragmentBinding.upContent.setText("");
        fragmentBinding.upContactContent.setText("");
    }


    public void loginOrReg() {
        fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        // The sheet is expanded only after its root and login layout have been made visible.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    @Override
    public void bindError(Throwable e, int method) {
        KLog.v("bindError" + method + e);
        // This default text is used for any error that is not an HttpException. An HttpException
        // with an empty message shows no toast at all.
        String error = "连接服务器失败";
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            error = httpException.getErrorMsg();
        }
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error);
        }
    }

    @Override
    public void bindData(Object data, int method) {
        // Only the two login result codes are handled here, and for them data is cast to
        // UserInfoBean. Any other code is ignored.
        if (method == LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM || method == LoginPresenter.CODE_LOGIN_BY_TOKEN) {
            handleLogin((UserInfoBean) data);
        }

    }


    @Override
    protected void doLogin(HashMap<String, Object> map) {
        // The login map is turned into a request body before it is sent to the presenter.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(map), true);
    }

    @Override
    protected void hidePanel() {
        // The login layout is hidden along with the sheet, so loginOrReg has to make the root
        // and the login layout visible again.
        fragmentBinding.loginLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }
}

/*
 * Shows a settings screen with two fixed entries whose taps open the feedback or upload screens,
 * but only once a user is logged in. The current user is read from the shared user view model in
 * initOthers and refreshed through onUserChange, which rebinds the layout and reruns the lazy data
 * load. With no user, a tap opens the bottom-sheet login panel. doLogin forwards login parameters
 * to the login presenter, and a successful social or token login comes back through bindData to
 * handleLogin. Taps on the sheet root close the panel again.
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
import baselibrary.utils.WrapContentLinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.SettingItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentSettingBinding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *desc   :  首页  -  设置页
 */
@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class SettingFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {

    // Typed view of the inherited binding, assigned in initOthers and used by every view method
    // below.
    FragmentSettingBinding fragmentBinding;

    @PresenterVariable
    PetPresenter petPresenter;
    // Only this presenter is called here, through doLogin; its results come back through bindData
    // and bindError.
    @PresenterVariable
    LoginPresenter loginPresenter;

    // Holds the two entry labels; an item's position alone decides where a tap navigates.
    private SettingItemAdapter adapter;

    // Stores the given Parcelable in the arguments bundle under the "parcelable" key.
    public static SettingFragment newInstance(Parcelable parcelable) {
        SettingFragment fragment = new SettingFragment();
        Bundle bd = new Bundle();
        bd.putParcelable("parcelable", parcelable);
        fragment.setArguments(bd);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if(getArguments() != null) {
            getArguments().containsKey("parcelable");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initOthers() {
        fragmentBinding = (FragmentSettingBinding) binding;
        // The current user may be null when nobody is logged in; the same value is cached in
        // userInfoBean, which gotoDetail uses as its login check.
        fragmentBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean t) {
        // getNickName is called on t directly, so a user change must deliver a non-null bean.
        KLog.v("onUserChange-" + t.getNickName());
        fragmentBinding.setUserInfo(t);
        // Reruns the lazy load so anything tied to the user is reloaded after the login state
        // changes.
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {
        // Draws content under transparent system bars with dark status-bar icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.5f)
                .barColor(R.color.imbar_transparent)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so this screen's bar style comes back after returning from a
        // fragment started over it.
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
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {

            }
        });

        // throttleFirst drops repeat taps within one second, and AutoDispose ends the subscription
        // at ON_DESTROY so the stream stops using the binding after that.
        RxView.clicks(fragmentBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object -> {
                    hidePanel();
                });

        // Hands the sheet layout and its root to the base class; loginOrReg and hidePanel then
        // drive the inherited behavior to open and close it.
        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);
        // Passes the two social login buttons, the protocol text and the protocol checkbox to the
        // base class's login click handling.
        setLoginClickListener(fragmentBinding.loginLay.loginQq, fragmentBinding.loginLay.loginWeixin,
                fragmentBinding.loginLay.loginProtocol,fragmentBinding.loginLay.loginProtocolChk);
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void initView() {
        adapter = new SettingItemAdapter();
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        fragmentBinding.dataList.setLayoutManager(layoutManager);
        fragmentBinding.dataList.setAdapter(adapter);
        // i is the adapter position, which gotoDetail maps to a destination.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            gotoDetail(i);
        });
        initAdapterData();
    }

    private void initAdapterData() {
        // The insertion order fixes the positions gotoDetail switches on: index 0 opens feedback,
        // index 1 opens upload. Inserting an entry shifts every case.
        List<String> list = new ArrayList<>();
        list.add("问题反馈");
        list.add("上传动画作品");
        adapter.setNewData(list);
    }

    private void gotoDetail(int i) {
        // Without a cached user, any tap opens the login sheet instead of navigating; positions
        // other than 0 and 1 do nothing.
        if(userInfoBean == null) {
            loginOrReg();
            return;
        }

        switch (i) {
            case 0:
                gotoFeedback();
                break;

            case 1:
                gotoUpload();
                break;

        }
    }

    private void gotoUpload() {
        // Pushes the upload screen on top of this one with an empty argument bundle.
        start(UploadFragment.newInstance(new Bundle()));
    }

    private void gotoFeedback() {
        start(FeedbackFragment.newInstance(new Bundle()));
    }

    private void loadList() {

    }

    public void loginOrReg() {
        // The root and the login layout are both made visible before the sheet expands, because
        // hidePanel sets the login layout to GONE.
        fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void bindError(Throwable throwable, int flag) {
        KLog.v("bindError" + flag + throwable);
        // This default message is shown for failures that are not an HttpException. An
        // HttpException's own message replaces it, and if that message is empty no toast is shown.
        String error = "连接服务器失败";
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            error = exception.getErrorMsg();
        }
        if(!TextUtils.isEmpty(error))
            ToastUtils.show(error);
    }

    @Override
    public void bindData(Object t, int flag) {
        // Only the two login result codes are handled. t is cast to UserInfoBean, so both codes
        // must carry that type.
        if(flag == LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM || flag == LoginPresenter.CODE_LOGIN_BY_TOKEN) {
            handleLogin((UserInfoBean) t);
        }
    }

    @Override
    protected void doLogin(HashMap<String, Object> param) {
        // The parameter map is turned into a request body before it is sent to the login
        // presenter.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(param), true);
    }

    @Override
    protected void hidePanel() {
        // Only the login layout is hidden here, because it is the only panel content this screen
        // shows.
        fragmentBinding.loginLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    protected String getFragmentName() {
        // Name this screen reports to the base class.
        return "设置";
    }
}

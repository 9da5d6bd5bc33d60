/*
 * Shows the signed-in user's coin balance and a fixed list of coin packs, starts a payment when a
 * pack is tapped, and refreshes the user after the payment callback. initOthers must cache
 * userInfoBean first, because the coin refresh, the payment and the later login all read it; the
 * list and listeners are built lazily in newLazyInitView. Payment results reach the main-looper
 * handler from getSafeHandler, which waits and then asks LoginPresenter for a token login whose
 * result comes back in bindData or bindError. Balance changes also arrive as LiveDataBus events
 * and are pushed into the shared user view model.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import baselibrary.bean.CoinBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.empiregame.myapplication.sdk.PaymentCallbackInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.CoinItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentRechargeBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.PayUtils;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(presenter = LoginPresenter.class)
public class RechargeFragment extends BaseNeedLoginFragment implements LoginContract.IView {

    /**
     * Created on first use by getSafeHandler and reused for every later payment, so all payment
     * callbacks go to this one handler.
     */
    private Handler handler;

    /**
     * Page id used in LiveDataBus payloads and dialogs; coin refresh events are applied only when
     * their page id equals it.
     */
    private static final int PAGE_RECHARGE = 1;
    /**
     * Request code for the coin record screen, matched again in onFragmentResult.
     */
    private static final int REQUEST_CODE_RECORD = 1076;

    FragmentRechargeBinding fragmentRechargeBinding;

    CoinItemAdapter adapter;

    @PresenterVariable
    LoginPresenter loginPresenter;

    public static RechargeFragment newInstance(Bundle args) {
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initOthers() {
        // The binding and the cached user come from the base class and the shared view model;
        // later steps read both, so this must run before the lazy view setup.
        fragmentRechargeBinding = (FragmentRechargeBinding) binding;
        fragmentRechargeBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    /**
     * Rebinds the layout to the new user and reruns the lazy load, so the page reflects whoever is
     * signed in now.
     */
    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        //重新设置新的用户数据
        fragmentRechargeBinding.setUserInfo(userInfoBean);

        //加载网络数据需要
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.5f)
                .barColor(R.color.imbar_transparent).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
    }

    /**
     * Runs when the fragment is first shown: the status bar is styled, the views are built,
     * listeners are attached, and the fragment is then marked visible to the user.
     */
    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        initView();
        initListener();
        setUserVisibleHint(true);
    }

    private void initListener() {

        //页面点击监听
        fragmentRechargeBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onPopCLick() {
                gotoCoinRecord();
            }

            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }
        });

        //广告完成事件，处理广告
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, adsAction -> {
            if (adsAction instanceof Integer) {
                if ((int) adsAction == 9) {

                    DialogPannel.getInstance().showAdsCoinOpenedDialog(getFragmentManager(), PAGE_RECHARGE, 0);
                }
            }
        });

        //成功进行刷新
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, obj -> {
            // The payload holds the page id under key 0 and the coins to add under key 1; a
            // balance of 100 with a key-1 value of 50 becomes 150, and postValue sends the updated
            // bean to every observer of the user view model.
            if (obj instanceof SparseIntArray) {
                SparseIntArray data = (SparseIntArray) obj;
                if (data.get(0) == PAGE_RECHARGE) {
                    int coinCount = userInfoBean.getCoin();
                    coinCount += data.get(1);
                    userInfoBean.setCoin(coinCount);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
            }
        });

    }

    /**
     * Opens the coin record screen for a result, so that its RESULT_OK can close this page as
     * well.
     */
    private void gotoCoinRecord() {

        startForResult(CoinLogFragment.newInstance(new Bundle()), REQUEST_CODE_RECORD);

    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void loadList() {

    }

    private void initView() {

        // The balance text is set only when a user was cached; with none, the view keeps its
        // layout default.
        if (userInfoBean != null) {
            fragmentRechargeBinding.rechargeCoinTv.setText(String.valueOf(userInfoBean.getCoin()));
        }

        adapter = new CoinItemAdapter();

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);

        // Inflated without a parent and then added as the list header, so it scrolls with the
        // packs.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.recharge_header, null, false);

        //赠送
        headerView.findViewById(R.id.coin_handsel).setVisibility(View.VISIBLE);

        adapter.addHeaderView(headerView);

        fragmentRechargeBinding.dataList.setLayoutManager(linearLayoutManager);

        fragmentRechargeBinding.dataList.setAdapter(adapter);

        // The three packs are fixed in code, not fetched; loadMoreComplete ends the adapter's
        // loading state because no further pages follow.
        List<CoinBean> coinBeans = new ArrayList<>();
        coinBeans.add(new CoinBean(5, 10, 5000));

        coinBeans.add(new CoinBean(8, 18, 10000));

        coinBeans.add(new CoinBean(16, 25, 22000));

        adapter.setNewData(coinBeans);
        adapter.loadMoreComplete();

        // A tap passes the adapter position to payment, which looks the pack up again.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            payment(position);
        });

    }

    private void payment(int position) {
        // Returns without paying when the position holds no pack.
        if (adapter.getItem(position) == null) {
            return;
        }
        CoinBean coinBean = adapter.getItem(position);

        // Sends the pack amount and the cached user's uid, nickname and bean to PayUtils, along
        // with the lazily created handler that receives the result.
        PayUtils.instance().startPay(getSafeHandler(), AppConfig.INSTANCE.getApplication(), coinBean.getAmount(), 0, userInfoBean.getUid(), 1, userInfoBean.getNickName(), userInfoBean);

        KLog.v("gotoDetail");
    }

    /**
     * Server errors show their own message, and any other throwable shows a fixed
     * connection-failure text; an empty server message shows no toast.
     */
    @Override
    public void bindError(Throwable t, int indexCode) {

        KLog.v("bindError" + indexCode + t);

        String errorMsg;

        if (t instanceof HttpException) {
            errorMsg = ((HttpException) t).getErrorMsg();
        } else {
            errorMsg = "连接服务器失败";
        }

        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.show(errorMsg);
        }
    }

    /**
     * Handles only the token-login result, which follows the refresh scheduled in getSafeHandler:
     * it updates the user through handleLogin and then opens the invite dialog. Other index codes
     * are ignored.
     */
    @Override
    public void bindData(Object data, int indexCode) {

        if (indexCode == LoginPresenter.CODE_LOGIN_BY_TOKEN) {
            handleLogin((UserInfoBean) data);

            DialogPannel.getInstance().showInvitePartnerDialog(getFragmentManager());
        }

    }

    @Override
    protected void hidePanel() {

    }

    /**
     * Turns the login fields into a request body for the presenter; the outcome also arrives in
     * bindData or bindError.
     */
    @Override
    protected void doLogin(HashMap<String, Object> data) {
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(data), true);
    }

    @Override
    protected String getFragmentName() {
        return "充值";
    }

    //处理充值回调事件
    private Handler getSafeHandler() {
        // One handler bound to the main looper, so the payment result and the UI work it triggers
        // run on the UI thread, whatever thread sends the message.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);

                    // Only messages whose what is 30 count as payment results, and their obj is
                    // cast to PaymentCallbackInfo without a type check.
                    if (msg.what == 30) {
                        KLog.v("pay 充值结束");

                        PaymentCallbackInfo info = (PaymentCallbackInfo) msg.obj;

                        // A status of -10 is only logged; any other status is taken as a finished
                        // payment and starts the refresh.
                        if (info.statusCode == -10) {
                            KLog.v(info.statusCode + " " + info.desc);
                        } else {
                            //充值完成
                            hidePanel();
                            showDialogLoading("正在获取支付结果");
                            //执行延迟获取最新的用户，更新用户信息
                            MainHandler.getHandler().postDelayed(() -> {
                                // After 3000 ms (2000 + 1000) the loading dialog closes and a
                                // token login runs with the cached token, uid and push
                                // registration id, so the updated user comes back through
                                // bindData.
                                hideDialogLoading();
                                loginPresenter.tokenLoginWithPushId(userInfoBean.getLoginToken(), userInfoBean.getUid(), JPushInterface.getRegistrationID(AppConfig.INSTANCE.getApplication()), true);
                            }, 2000 + 1000);
                        }
                    }
                }
            };
        }
        return handler;

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // When the coin record screen returns RESULT_OK, this page is popped too; any other
        // request code or result leaves it open.
        if (requestCode == REQUEST_CODE_RECORD && resultCode == RESULT_OK) {
            pop();
        }
    }


}

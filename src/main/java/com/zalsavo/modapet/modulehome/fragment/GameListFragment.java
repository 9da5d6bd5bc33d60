/*
 * Lists games and the user's coin total, both loaded through PetPresenter, and launches a game in
 * WebViewActivity when a logged-in user taps a game's action button. If no user is logged in, that
 * tap opens the login bottom sheet instead. Login results from LoginPresenter go to handleLogin. A
 * game that returns RESULT_OK triggers a token login, which refreshes the user. Coin rewards
 * posted on the "LIVE_REFRESH_COIN" bus key add to the user's coins, republish the user and then
 * post "LIVE_GAME_ACTION_GOON". onUserChange reloads the list only once onLazyInitView has created
 * the adapter.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.adapter.GameItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentGameListBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.GameBean;
import com.zalsavo.modapet.modulehome.http.api.bean.GameListRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class GameListFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {
    // A coin message is credited here only when its key 0 entry equals this value.
    private static final int PAGE_GAME_LIST = 4;
    public static final int PAGE_GAME = 5;

    FragmentGameListBinding fragmentGameListBinding;

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;

    GameItemAdapter adapter;
    // Holds the game most recently started by playGame. It is set before the web activity is
    // launched.
    private GameBean currentGame;

    private void initView() {
        adapter = new GameItemAdapter();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        fragmentGameListBinding.dataList.setLayoutManager(linearLayoutManager);
        fragmentGameListBinding.dataList.setAdapter(adapter);

        // The header and footer are inflated with a null parent, so the root layout parameters in
        // their XML files are not applied.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.pet_gamelist_header_lay, null, false);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.empty_footer, null, false);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);

        adapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            // Child clicks whose view has no Integer tag under talkClickView are ignored. The tag
            // holds the id of the action that was clicked.
            if (!(view1.getTag(R.id.talkClickView) instanceof Integer)) {
                return;
            }
            int action = (int) view1.getTag(R.id.talkClickView);
            if (action == R.id.game_action_tv) {
                // Login state is read from the user bound to the layout, not from the userInfoBean
                // field.
                if (fragmentGameListBinding.getUserInfo() == null) {
                    loginOrReg();
                    return;
                }
                GameBean bean = adapter.getItem(position);
                // Returns if the adapter has no item at the clicked position.
                if (bean == null) return;
                KLog.v("playGame" + bean.getPlayUrl());
                // Both URLs are checked separately. A game that has both calls playGame and
                // downloadGame, and a game that has neither does nothing.
                if (!TextUtils.isEmpty(bean.getPlayUrl())) {
                    playGame(position, bean);
                }
                if (!TextUtils.isEmpty(bean.getDownloadUrl())) {
                    downloadGame(position, bean);
                }
            }
        });
    }

    private void refreshView(int totalCoin) {
        fragmentGameListBinding.coinTv.setText(String.valueOf(totalCoin));
    }

    private void playGame(int position, GameBean bean) {
        this.currentGame = bean;
        KLog.v("playGame" + bean.getGameName() + "--getScreen=" + bean.getScreen());
        // The web activity receives the play URL, the game's screen value, a full-screen flag and
        // the game id as extras.
        Intent i = new Intent(getActivity(), WebViewActivity.class);
        i.putExtra("NAVIGATE_URL", bean.getPlayUrl());
        i.putExtra("ORIENTATION", bean.getScreen());
        i.putExtra("FULL_SCREEN", true);
        i.putExtra("GAME_ID", bean.getId());
        // The request is started from the host activity with request code 106, the same value
        // onActivityResult checks.
        _mActivity.startActivityForResult(i, 106);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.v("onActivityResult-" + requestCode + resultCode);
        if (requestCode == 106) {
            // A refresh happens only on RESULT_OK with a logged-in user. The token login sends the
            // push registration id, and its result comes back to bindData as CODE_LOGIN_BY_TOKEN.
            if (resultCode == Activity.RESULT_OK && userInfoBean != null) {
                loginPresenter.tokenLoginWithPushId(userInfoBean.getLoginToken(), userInfoBean.getUid(), JPushInterface.getRegistrationID(AppConfig.INSTANCE.getApplication()), true);
            }
        }
    }

    private void downloadGame(int position, GameBean bean) {

    }

    public void loginOrReg() {
        fragmentGameListBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentGameListBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    @Override
    public void bindError(Throwable e, int method) {
        KLog.v("bindError" + method + e);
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
        if (method == LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM || method == LoginPresenter.CODE_LOGIN_BY_TOKEN) {
            handleLogin((UserInfoBean) data);
        } else if (method == PetPresenter.CODE_GAME_LIST) {
            // The rows are replaced only when the adapter exists and the list is non-null, but the
            // coin total is always shown. For example, a reply with a null list and a total of 30
            // keeps the old rows and shows 30.
            if (data instanceof GameListRet) {
                GameListRet bean = (GameListRet) data;
                if (adapter != null) {
                    if (bean.getGameList() != null) {
                        adapter.setNewData(bean.getGameList());
                    }
                }
                refreshView(bean.getTotalCoin());
            }
        }
    }


    @Override
    protected void doLogin(HashMap<String, Object> map) {
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(map), true);
    }

    @Override
    protected void hidePanel() {
        fragmentGameListBinding.loginLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public static GameListFragment newInstance(Parcelable parcelable) {
        GameListFragment fragment = new GameListFragment();
        Bundle args = new Bundle();
        args.putParcelable("parcelable", parcelable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected void initOthers() {
        fragmentGameListBinding = (FragmentGameListBinding) binding;
        fragmentGameListBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentGameListBinding.setUserInfo(userInfoBean);
        // The adapter is created in onLazyInitView. Until then, a user change only rebinds the
        // layout and triggers no load.
        if (adapter != null) {
            lazyLoadData();
        }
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
        initImmersionBar();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initImmersionBar();
        initView();
        initListener();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        loadList();
    }

    private void initListener() {
        fragmentGameListBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {
                //去赚取萌币
                showEarnCoin();
            }
        });
        // Tapping the sheet root closes the login panel. throttleFirst drops repeat taps within
        // one second, and AutoDispose stops the subscription at ON_DESTROY.
        RxView.clicks(fragmentGameListBinding.sheetRoot).throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GameListFragment.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        // Links the base class's sheet handling to this layout's bottom sheet and its root.
        setSheetBehaviorListener(fragmentGameListBinding.bottomSheetLayout, fragmentGameListBinding.sheetRoot);
        setLoginClickListener(fragmentGameListBinding.loginLay.loginQq,
                fragmentGameListBinding.loginLay.loginWeixin,
                fragmentGameListBinding.loginLay.loginProtocol,
                fragmentGameListBinding.loginLay.loginProtocolChk);
        // The observer is bound to this fragment's lifecycle. The message is a SparseIntArray with
        // a page id at key 0 and the coins earned at key 1. For example, with a balance of 50, the
        // message {0:4, 1:10} sets the coins to 60, posts the user, shows a toast and then posts
        // the signal that lets the game continue. userInfoBean must be non-null when such a
        // message arrives.
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, o -> {
            KLog.v("刷新金币");
            if (o instanceof SparseIntArray) {
                SparseIntArray sparseIntArray = (SparseIntArray) o;
                if (sparseIntArray.get(0) == PAGE_GAME_LIST) {
                    int totalCoin = userInfoBean.getCoin();
                    totalCoin = totalCoin + sparseIntArray.get(1);
                    userInfoBean.setCoin(totalCoin);
                    // Posting the changed user through the view model passes the new balance to
                    // that LiveData's observers.
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                    ToastUtils.show("获得萌币" + sparseIntArray.get(1));
                    //通知游戏可以继续
                    LiveDataBus.get().with("LIVE_GAME_ACTION_GOON").postValue(1);
                }
            }
        });
    }

    private void showEarnCoin() {
        // Uses getFragmentManager to show the shared earn-coins dialog.
        DialogPannel.getInstance().showEarnCoinDialog(getFragmentManager());
    }

    private void loadList() {
        // Falls back to uid 0 when no user is logged in. The request is sent with the fixed
        // arguments 1, 1 and 100.
        int uid = userInfoBean != null ? userInfoBean.getUid() : 0;
        petPresenter.getGameListByTypeAndUid(uid, 1, 1, 100);
    }

    @Override
    protected String getFragmentName() {
        return "游戏列表";
    }
}

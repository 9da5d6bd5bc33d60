/*
 * Runs a lucky-wheel screen for a logged-in user: it loads the remaining daily spins, asks the
 * server for a spin result, credits the reward locally, then spins the wheel to the matching slot.
 * A click on luckyScroll goes to rotation, which may first play a rewarded video; the ad-complete
 * bus event or a direct call posts true to refreshLiveData, whose observer calls openPan and so
 * turnTableConfig. bindData then updates the shared userInfoBean, disables the button, rotates the
 * wheel and reloads chances. endAnimation reports the reward and re-enables the button.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.chmein.librarylukypan.LuckPanLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.FragmentLuckPanBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.TurnChanceRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TurnRewardRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@CreatePresenter(
        presenter = {
                PetPresenter.class,
                LoginPresenter.class
        }
)
public class LuckPanFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView, LuckPanLayout.AnimationEndListener {

    // Operation type, read from key 0 of a LIVE_REFRESH_COIN message, that this screen applies to
    // the coin balance.
    private static final int PAGE_GAME_LIST = 4;

    @PresenterVariable
    PetPresenter petPresenter;

    @PresenterVariable
    LoginPresenter loginPresenter;

    // Created in initView just before showBottomAds uses it, so it is null until lazy init has
    // run.
    AddProxy addProxy;
    FragmentLuckPanBinding fragmentBinding;

    // One-shot spin trigger: the observer resets it to false after requesting a spin, so a later
    // delivery of the stored value does not request another.
    MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();

    // The parcelable is stored in the arguments under the key "parcelable".
    public static LuckPanFragment newInstance(Parcelable parcelable) {
        LuckPanFragment fragment = new LuckPanFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", parcelable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_luck_pan;
    }

    // userInfoBean is cached from the view model here and may still be null before login, which is
    // why loadList and openPan check it.
    @Override
    protected void initOthers() {
        fragmentBinding = (FragmentLuckPanBinding) binding;
        fragmentBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    // A different user has different chances, so the binding is refreshed and the chance count
    // reloaded.
    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        KLog.v("onUserChange" + "-" + userInfoBean.getNickName());
        fragmentBinding.setUserInfo(userInfoBean);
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

    // Reapplies the transparent status bar on every resume, not only on the first lazy init.
    @Override
    public void onResume() {
        super.onResume();
        initImmersionBar();
    }

    // Listeners are wired before initView, and initView creates addProxy before showBottomAds
    // needs it.
    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        initListener();
        initView();
        setUserVisibleHint(true);
    }

    private void initListener() {
        fragmentBinding.luckpanLayout.setAnimationEndListener(this);

        fragmentBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {

            }
        });
        // Only the first click in each second is taken, and the subscription is disposed at
        // ON_DESTROY; false means no ad has been watched for this spin.
        RxView.clicks(fragmentBinding.luckyScroll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> rotation(false));

        // Tapping the sheet backdrop closes the login panel.
        RxView.clicks(fragmentBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);
        setLoginClickListener(fragmentBinding.loginLay.loginQq, fragmentBinding.loginLay.loginWeixin, fragmentBinding.loginLay.loginProtocol, fragmentBinding.loginLay.loginProtocolChk);
        // The message holds the operation type at key 0 and a coin delta at key 1; for example
        // {0:4, 1:-50} with a balance of 200 posts 150 and then sends 1 on LIVE_GAME_ACTION_GOON.
        // This path does not check userInfoBean for null.
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, value -> {
            if (value instanceof SparseIntArray) {
                SparseIntArray sparseIntArray = (SparseIntArray) value;
                int operType = sparseIntArray.get(0);
                if (operType == PAGE_GAME_LIST) {
                    int coinChange = sparseIntArray.get(1);
                    int coinTotal = userInfoBean.getCoin() + coinChange;
                    userInfoBean.setCoin(coinTotal);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                    LiveDataBus.get().with("LIVE_GAME_ACTION_GOON").postValue(1);
                }
            }
        });

        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, value -> {
            KLog.v("LIVE_WORLD_ADS_COMPLETE" + value);
            // Only the completion of this page's ad starts a spin, and it passes true so rotation
            // skips the ad check.
            if (value instanceof Integer && ((int) value == AdvManager.ADV_PAGE_LUCK_PAN)) {
                rotation(true);//观看完广告要马上执行转起来的动作
            }
        });
        refreshLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                openPan();
                refreshLiveData.postValue(false);
            }
        });
    }


    // With ads hidden, zero or fewer chances ends in a toast. With ads shown and no ad watched
    // yet, zero chances plays a video, and its completion event calls back with true. If chances
    // have not loaded yet (turnChanceRet is null), neither check blocks and a spin is requested.
    private void rotation(boolean askResult) {
        if (Constant.hideAds && fragmentBinding.getTurnChanceRet() != null && fragmentBinding.getTurnChanceRet().getChance() <= 0) {
            ToastUtils.show("今天已经没有抽奖机会了");
            return;
        }
        if (!Constant.hideAds && !askResult) {//没有抽奖机会时先看广告
            if (fragmentBinding.getTurnChanceRet() != null && fragmentBinding.getTurnChanceRet().getChance() <= 0) {
                AdvManager.getInstance().showVideoAdv(getActivity(), AdvManager.ADV_PAGE_LUCK_PAN);
                return;
            }
        }
        refreshLiveData.postValue(true);
    }


    // Loads a banner of height 90 into adsRootLay and expands the bottom sheet so it shows.
    private void showBottomAds() {
        if(!Constant.hideAds) {
            fragmentBinding.adsLay.getRoot().setVisibility(View.VISIBLE);
            addProxy.init(AdsTT.getInstance());
            addProxy.loadBannerAd(_mActivity, fragmentBinding.adsLay.adsRootLay, 90);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    // Requests the remaining spin count; the reply arrives in bindData as CODE_TURN_CHANCE.
    private void loadList() {
        if (userInfoBean != null) {
            petPresenter.turnTableChances(userInfoBean.getUid());
        }
    }

    // Requests a spin result; the reply arrives in bindData as CODE_TURN_CONFIG.
    private void openPan() {
        if (userInfoBean != null) {
            petPresenter.turnTableConfig(userInfoBean.getUid());
        }
    }

    private void initView() {
        addProxy = new AddProxy();
        showBottomAds();
    }

    // Shows the backdrop and login layout and expands the sheet; hidePanel undoes this.
    public void loginOrReg() {
        fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // Uses the generic connection message unless the error is an HttpException, whose own message
    // replaces it; an empty message shows no toast.
    @Override
    public void bindError(Throwable ex, int mark) {
        KLog.v("bindError" + mark + ex);
        String showError = "连接服务器失败";
        if (ex instanceof HttpException) {
            HttpException httpException = (HttpException) ex;
            showError = httpException.getErrorMsg();
        }
        if (!TextUtils.isEmpty(showError)) ToastUtils.show(showError);
    }

    @Override
    public void bindData(Object ret, int mark) {
        switch (mark) {
            case LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM:
            case LoginPresenter.CODE_LOGIN_BY_TOKEN:
                handleLogin((UserInfoBean) ret);
                break;
            // The count is drawn in red between brown text, and the button text switches to "get
            // chances" when the count is exactly zero.
            case PetPresenter.CODE_TURN_CHANCE:
                if (ret instanceof TurnChanceRet) {
                    TurnChanceRet turnChanceRet = (TurnChanceRet) ret;
                    fragmentBinding.setTurnChanceRet(turnChanceRet);
                    SpanUtils.with(fragmentBinding.luckyTimes).append("今日剩余 ").setForegroundColor(Color.parseColor("#643C00")).append(String.valueOf(turnChanceRet.getChance())).setForegroundColor(Color.parseColor("#FF0606")).append(" 次抽奖机会").setForegroundColor(Color.parseColor("#643C00")).create();
                    if (turnChanceRet.getChance() == 0) fragmentBinding.luckyScroll.setText("获取抽奖机会");
                    else fragmentBinding.luckyScroll.setText("开始抽奖");
                }
                break;
            case PetPresenter.CODE_TURN_CONFIG:
                if (ret instanceof TurnRewardRet) {
                    TurnRewardRet turnRewardRet = (TurnRewardRet) ret;
                    fragmentBinding.setTurnRewardRet(turnRewardRet);
                    // The slot index comes from the reward: coins 10, 100, 500 and 10000 map to
                    // slots 0 to 3, and any other coin amount stays at 0. A coin reward wins over
                    // a pet, and pet ids 100100 and 100120 map to slots 4 and 5, with any other
                    // pet at 0.
                    int location = 0;
                    if (turnRewardRet.getCoin() != 0) {
                        int coinTotal = userInfoBean.getCoin() + turnRewardRet.getCoin();
                        switch (turnRewardRet.getCoin()) {
                            case 10:
                                location = 0;
                                break;
                            case 100:
                                location = 1;
                                break;
                            case 500:
                                location = 2;
                                break;
                            case 10000:
                                location = 3;
                                break;
                        }
                        userInfoBean.setCoin(coinTotal);//优先发币
                    } else if (turnRewardRet.getPetId() != 0) {
                        // The looked-up pet is used without a null check and is marked with access
                        // type 4 before it joins the user's pet list.
                        PetBean rewardPetBean = PetDataSource.getInstance().findPetById(turnRewardRet.getPetId());
                        rewardPetBean.setAccessType(4);
                        location = 0;
                        if (turnRewardRet.getPetId() == 100100) location = 4;
                        if (turnRewardRet.getPetId() == 100120) location = 5;
                        List<PetBean> userPets = userInfoBean.getPetInfo();
                        userPets.add(rewardPetBean);
                        userInfoBean.setPetInfo(userPets);
                    }
                    // Posting now refreshes balance and pets for observers before the wheel stops;
                    // the reward is already applied locally.
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);//要更新币和宠物数据
                    // The button stays disabled until endAnimation turns it back on.
                    fragmentBinding.luckyScroll.setEnabled(false);//防止转的过程中再点
                    fragmentBinding.luckpanLayout.rotate(location, 100);
                    // Reloading the chance count updates the label and the count used by
                    // rotation's checks.
                    loadList();//重新更新转盘剩余
                }
                break;
        }
    }

    @Override
    protected void doLogin(HashMap<String, Object> params) {
        // Sends the collected login fields as a request body; the result comes back under
        // CODE_LOGIN_BY_SOCIAL_PLATFORM.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(params), true);
    }

    @Override
    protected void hidePanel() {
        fragmentBinding.loginLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    // The reward shown comes from the stored TurnRewardRet, not from position; coins open a dialog
    // and a pet shows a toast with its name.
    @Override
    public void endAnimation(int position) {
        KLog.a("endAnimation" + position);
        TurnRewardRet turnRewardRet = fragmentBinding.getTurnRewardRet();
        if(turnRewardRet.getCoin() != 0){
            DialogPannel.getInstance().showCoinDialog(getFragmentManager(), userInfoBean,turnRewardRet.getCoin() ,1);
        }else if(turnRewardRet.getPetId() != 0){
            String petName = PetDataSource.getInstance().findPetById(turnRewardRet.getPetId()).getName();
            ToastUtils.show("获得奖励,萌宠："+petName);
        }
        fragmentBinding.luckyScroll.setEnabled(true);
    }

    // Title used by the base fragment for this screen.
    @Override
    protected String getFragmentName() {
        return "大转盘";
    }
}

/*
 * Shows a path of red packets placed at fixed dp offsets inside a ConstraintLayout, lets the user
 * claim an allowed packet, and counts down to when the next claim opens. The lazy load asks the
 * pet presenter for the packet list, and bindData posts it to redlistLiveData, whose observer
 * rebuilds the packet views in initRed and schedules the countdown. A tap on an allowed packet
 * stores currentItem, then either plays a video ad, whose completion arrives on the LiveDataBus,
 * or sets refreshLiveData at once when ads are hidden. The refreshLiveData observer calls getRed,
 * which sends the claim or opens the login sheet. A successful claim shows a coin dialog, adds the
 * coins to the cached user and reloads the list.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.blankj.utilcode.util.TimeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.FragmentRedEnvBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.RedAddRet;
import com.zalsavo.modapet.modulehome.http.api.bean.RedListBean;
import com.zalsavo.modapet.modulehome.http.api.bean.RedListRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Login results from LoginPresenter and packet results from PetPresenter share bindData and are
 * told apart by type code.
 */
@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class TimedRedEnvFragment extends BaseNeedLoginFragment
        implements PetContract.IView, LoginContract.IView {

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;
    FragmentRedEnvBinding fragmentBinding;
    AddProxy addProxy;
    // View ids of the placed packets, filled by initRed in list order; entry i pairs with row i of
    // positions.
    int[] ids = new int[18];
    // {start, top} offsets in dp inside redRoot, indexed by a packet's place in the server list;
    // initRed adds 60 + 49 = 109 dp to each top. Earlier rows sit lower, so the path starts near
    // the bottom.
    int[][] positions = {
            {20, 575},
            {75, 632},
            {139, 666},
            {208, 632},
            {270, 600},
            {198, 564},
            {136, 483},
            {43, 451},
            {47, 368},
            {140, 415},
            {211, 449},
            {261, 418},
            {223, 224},
            {160, 303},
            {93, 260},
            {227, 142},
            {92, 115},
            {173, 32}
    };

    public static TimedRedEnvFragment newInstance(Bundle args) {
        TimedRedEnvFragment fragment = new TimedRedEnvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    // Compared with index 0 of the SparseIntArray sent on LIVE_REFRESH_COIN, so only coin updates
    // tagged for this screen are applied.
    private static final int PAGE_RED_PKG = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_env;
    }


    @Override
    protected void initOthers() {
        addProxy = new AddProxy();
        fragmentBinding = (FragmentRedEnvBinding) binding;
        fragmentBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        // A null cached user makes getRed open the login sheet and makes loadRedList send uid 0.
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        // Only the header binding changes; the packet list is not requested again.
        fragmentBinding.setUserInfo(userInfoBean);
    }

    @Override
    public void initImmersionBar() {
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
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown would otherwise tick on the released views and reload the list.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initImmersionBar();
        initListener();
        initView();
    }


    private void initListener() {
        //底部面板相关================
        RxView.clicks(fragmentBinding.sheetRoot).throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        //底部面板相关================
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            if (o instanceof Integer) {
                if ((int) o == AdvManager.PAGE_TIMED_RED) {
                    refreshLiveData.postValue(true);
                }
            }
        });
        // The value is reset to false after a claim because LiveData replays its last value to a
        // new observer; without the reset, a recreated view would claim again.
        refreshLiveData.observe(this, aBoolean -> {
            if (aBoolean) {
                // currentItem was set by the packet's tap handler before the ad or direct post, so
                // it is the packet being claimed.
                getRed(currentItem.getId());
                refreshLiveData.postValue(false);
            }

        });
        // Same reset pattern: the list goes back to null after building, so a new observer does
        // not rebuild from a stale response.
        redlistLiveData.observe(this, result -> {
            if (result != null) {
                initRed(result);
                redlistLiveData.postValue(null);
            }

        });
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, o -> {
            if (o instanceof SparseIntArray) {
                SparseIntArray array = (SparseIntArray) o;
                if (array.get(0) == PAGE_RED_PKG) {//刷新coin
                    // Example: a cached coin count of 100 and an update of 20 at index 1 give 120,
                    // posted to the shared user view model.
                    int money = userInfoBean.getCoin() + array.get(1);
                    userInfoBean.setCoin(money);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
            }
        });
        RxView.clicks(fragmentBinding.sheetRoot).throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        // The base class wires the bottom sheet and login buttons; loginOrReg later expands this
        // sheet through the inherited behavior field.
        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);
        setLoginClickListener(fragmentBinding.loginLay.loginQq, fragmentBinding.loginLay.loginWeixin
                , fragmentBinding.loginLay.loginProtocol, fragmentBinding.loginLay.loginProtocolChk);
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        loadList();
    }

    private void loadList() {
        loadRedList();
    }

    private void loadRedList() {
        // uid 0 is sent when no user is cached.
        int uid = userInfoBean != null ? userInfoBean.getUid() : 0;
        petPresenter.redpacketList(uid);
    }

    private void initView() {
        showBottomAds();
        // Scrolls to the bottom, where the first packets of the path are placed.
        fragmentBinding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void bindError(Throwable error, int type) {
        KLog.v("bindError" + type + error);
        String msg;
        if (error instanceof HttpException) {
            msg = ((HttpException) error).getErrorMsg();
        } else {
            msg = "连接服务器失败";
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void bindData(Object data, int type) {
        // The list is not built here; it is posted to redlistLiveData, whose observer calls
        // initRed.
        if (type == PetPresenter.CODE_RED_LIST) {
            if (data instanceof RedListRet) {
                RedListRet ret = (RedListRet) data;
                redlistLiveData.postValue(ret);
            }

        } else if (type == LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM || type == LoginPresenter.CODE_LOGIN_BY_TOKEN) {
            // Social-platform and token logins both go to the inherited handleLogin.
            handleLogin((UserInfoBean) data);

        } else if (type == PetPresenter.CODE_RED_ADD) {
            if (data instanceof RedAddRet) {
                RedAddRet addRet = (RedAddRet) data;
                // After the dialog, the claimed coins are added to the cached count and posted,
                // and the list is reloaded, which redraws the packets and restarts the countdown
                // from the new lastTime.
                DialogPannel.getInstance().showCoinDialog(getFragmentManager(), userInfoBean,
                        addRet.getCoin(), 3);
                int money = userInfoBean.getCoin() + addRet.getCoin();
                userInfoBean.setCoin(money);
                userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                loadList();
            }
        }
    }

    private void showBottomAds() {
        // The banner loads only when ads are not globally hidden; otherwise the ad container keeps
        // its layout visibility.
        if (!Constant.hideAds) {
            fragmentBinding.adsLay.getRoot().setVisibility(View.VISIBLE);
            addProxy.init(AdsTT.getInstance());
            addProxy.loadBannerAd(_mActivity, fragmentBinding.adsLay.adsRootLay, 90);
        }
    }

    private void adv() {
        // Completion is reported later on LIVE_WORLD_ADS_COMPLETE with PAGE_TIMED_RED, and the
        // observer in initListener picks it up.
        AdvManager.getInstance().showVideoAdv(_mActivity, AdvManager.PAGE_TIMED_RED);
    }

    // Both fields act as one-shot signals: their observers act on true or a non-null list, then
    // post a reset.
    MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    MutableLiveData<RedListRet> redlistLiveData = new MutableLiveData<>();

    // Packet picked by the last allowed tap; the refreshLiveData observer reads its id when the
    // claim is made.
    private RedListBean currentItem;

    private void initRed(RedListRet result) {
        // The countdown is scheduled 2 s after the rebuild starts, using the server's lastTime.
        MainHandler.getHandler().postDelayed(() -> {
            initTimeNext(result.getLastTime());
        }, 2000);
        // Old packet views are removed first, so each list response replaces the path instead of
        // adding to it.
        fragmentBinding.redRoot.removeAllViews();
        long now = System.currentTimeMillis();
        long lastTime = result.getLastTime();
        // The next claim opens 10 minutes after lastTime, the same rule initTimeNext applies.
        lastTime += 10 * 60 * 1000;

        boolean isLate = lastTime < now ? false : (lastTime == now ? false : true);

        fragmentBinding.redRoot.post(() -> {
            for (RedListBean redListBean : result.getRedpacketList()) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_red_view, null, false);
                // ConstraintSet connects views by id, so each inflated view needs a generated one.
                view.setId(View.generateViewId());
                TextView coinTv = view.findViewById(R.id.coin_tv);
                ImageView redIv = view.findViewById(R.id.red_iv);
                LottieAnimationView redLav = view.findViewById(R.id.red_lav);
                coinTv.setText(String.valueOf(redListBean.getCoin()));

                // allow == 1 shows the waiting animation and makes the packet claimable; any other
                // value shows a static image, and status 0 picks the not-claimed image and keeps
                // the coin text visible.
                if (redListBean.getAllow() == 1) {//可领取
                    redLav.setVisibility(View.VISIBLE);
                    LottieCompositionFactory.fromRawRes(AppConfig.INSTANCE.getApplication(), R.raw.red_waiting)
                            .addListener(redLav::setComposition);
                } else {
                    redIv.setVisibility(View.VISIBLE);
                    coinTv.setVisibility(redListBean.getStatus() == 0 ? View.VISIBLE : View.GONE);
                    redIv.setImageResource(redListBean.getStatus() == 0 ? R.mipmap.red_geted_not_icon : R.mipmap.red_geted_icon);
                }
                view.setOnClickListener(v -> {
                    if (redListBean.getAllow() == 1) {//领取
                        // While the countdown panel is visible a tap only shows a toast; claiming
                        // is possible after onFinish hides it, or when initTimeNext finds the time
                        // already passed.
                        if (fragmentBinding.redNextLay.getVisibility() == View.VISIBLE) {
                            ToastUtils.show("还没到领取时间");
                        } else {
                            currentItem = redListBean;
                            if (Constant.hideAds) {
                                refreshLiveData.postValue(true);
                            } else {
                                adv();
                            }
                        }
                    }

                });
                fragmentBinding.redRoot.addView(view);
            }
            //设置布局
            List<int[]> positionList = Arrays.asList(positions);

            int index = 0;
            for (RedListBean bean : result.getRedpacketList()) {
                int id = fragmentBinding.redRoot.getChildAt(index).getId();
                ids[index] = id;
                // A fresh ConstraintSet is cloned from the current layout for each packet, so
                // applying it keeps the constraints of packets already placed.
                ConstraintSet set = new ConstraintSet();
                set.clone(fragmentBinding.redRoot);
                set.connect(id, ConstraintSet.START,
                        R.id.red_root,
                        ConstraintSet.START,
                        DisplayLess.$dp2px(positionList.get(index)[0]));
                set.connect(id, ConstraintSet.TOP,
                        R.id.red_root,
                        ConstraintSet.TOP,
                        DisplayLess.$dp2px(positionList.get(index)[1] + 60 + 49));
                set.applyTo(fragmentBinding.redRoot);
                index++;
            }

        });


    }

    // Cancelled in onDestroyView and before a new countdown is created.
    private CountDownTimer timer;

    // Counts down to lastTime plus 10 minutes in 1 s ticks, in place of a countdown still running.
    // If that moment has already passed, the panel is hidden and claims are allowed.
    private void initTimeNext(long lastTime) {
        long now = System.currentTimeMillis();
        lastTime += 10 * 60 * 1000;
        boolean isAfter = lastTime > now ? true : false;
        KLog.a("initTimeNext--" + isAfter);
        if (isAfter) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new CountDownTimer(lastTime - now, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Remaining milliseconds are formatted as mm:ss in GMT, so no time-zone offset
                    // is added; for example, 125000 ms shows 02:05.
                    DateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String time = TimeUtils.millis2String(millisUntilFinished, dateFormat);
                    fragmentBinding.redTimeRemain.setText(time);
                    // The panel scales in only on the first tick that finds it hidden; later ticks
                    // only update the text.
                    if (fragmentBinding.redNextLay.getVisibility() == View.GONE) {
                        fragmentBinding.redNextLay.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.home_scale_normal_in);
                        fragmentBinding.redNextLay.startAnimation(animation);
                    }
                }

                public void onFinish() {
                    // The panel scales out and is set to GONE after 300 ms; the reload then
                    // rebuilds the packets and may start a new countdown.
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.home_scale_normal_out);
                    fragmentBinding.redNextLay.startAnimation(animation);
                    fragmentBinding.redNextLay.postDelayed(() -> {
                        fragmentBinding.redNextLay.setVisibility(View.GONE);
                    }, 300);
                    loadList();
                }
            };
            timer.start();
        } else {
            fragmentBinding.redNextLay.setVisibility(View.GONE);
        }

    }

    private void getRed(int pid) {
        // Without a cached user no claim is sent; the login sheet opens instead.
        if (userInfoBean == null) {
            loginOrReg();
        } else {
            petPresenter.addRedpacketLog(userInfoBean.getUid(), pid);
        }
    }

    public void loginOrReg() {
        fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void doLogin(HashMap<String, Object> params) {
        // Login params are turned into a request body, and the result returns to bindData as
        // CODE_LOGIN_BY_SOCIAL_PLATFORM.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(params), true);
    }

    @Override
    protected String getFragmentName() {
        return "定时红包";
    }

    // Empty here, so backdrop taps on the sheet have no effect on this screen.
    @Override
    protected void hidePanel() {

    }
}

/*
 * Drives the home pet list screen: it loads the pet catalogue, fills one vertical list built from
 * three parts (header views, a three-column paged grid and a footer), and opens bottom sheets for
 * login, sharing, ads and coin purchase. Loading runs as a chain. loadList reads the asset config,
 * then hot pets, hot wallpapers, new pets, the server config and the sign record are requested one
 * after another. Each later step is started from bindData, or from bindError when the step before
 * it failed, but only while the page counters are still at their first pages. The page counters
 * live in a static field and in the HomeHeaderPannel instance, which also holds the header views
 * and the selected pet records. Pet actions, ad completions, trial pets, experience changes and
 * pay requests arrive over LiveDataBus keys and are passed on to the presenters, PetDataSource and
 * the desktop pet panel.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.widget.CustomHonizonLoadMoreView;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.DisplayLess;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.adapter.PetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentPetListBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DetailUpgradePetPannel;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.pannel.HomeHeaderPannel;
import com.zalsavo.modapet.modulehome.pannel.PetPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PetAction;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class PetListFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView, PetResManager.IPetSkinDownloadManager {

    // Request types sent to the presenter: TYPE_ADS goes with getPet after a home-list ad
    // finishes, and TYPE_PAY_COIN goes with buyPetByCoin in payment.
    public static final int TYPE_ADS = 0;
    public static final int TYPE_PAY = 2;
    public static final int TYPE_SHARE = 3;
    public static final int TYPE_PAY_COIN = 4;
    // Version reported when no config is bound yet. It is also the version given to the config
    // read from assets, so loadPetConfig sends it to the server after an asset load.
    private static final String DEFAULT_CONFIG_VERSION = "1.0.0";
    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;
    PetItemAdapter adapter;
    PetItemAdapter adapter3;
    // Zero-based page index of the new-pets grid. It is static, so every instance in the process
    // shares it. bindData and bindError read it as the first-page test, and it is only incremented
    // by dealNewData after a full page.
    private static int NUM_PAGER = 0;
    // Set back to 0 by share just before it goes into the invite link.
    private int currentPetId;
    // Ten-minute cooldown for the random coin button. initRandomRed cancels any running timer
    // before starting a new one, and onDestroy cancels it.
    private CountDownTimer countDownTimer;
    AddProxy addProxy;
    FragmentPetListBinding fragmentPetListBinding;

    public View bannerHeader;
    public View gameHeader;
    public View hadHeader;
    public View hotHeader;
    public View newHeader;
    public View upHeader;
    public View wallpaperHeader;
    public View footer;

    // Pet to buy when payment runs, whether from the pay sheet button or from a LIVE_PET_PAY value
    // of 1. payment does nothing while it is null.
    public PetBean currentPayItem;
    // Trial pet received from LIVE_TRY_PET. A finished share claims it through rewardLimitPet, and
    // hidePanel clears it only after 500 ms.
    private PetBean limitPet;
    // Pet chosen with access type 5. When no trial pet is pending, a finished share shows the
    // current pet on the desktop as long as this field is non-null.
    private PetBean limitPetTemp;
    // Set when the list starts settling and Glide requests are paused, so that reaching idle
    // resumes only requests this listener paused.
    private boolean isScrolling = false;

    // The arguments are an empty bundle, and nothing in this class reads them.
    public static PetListFragment newInstance() {
        PetListFragment fragment = new PetListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pet_list;
    }

    @Override
    protected void initOthers() {
        // The base class keeps the inflated layout in binding. It is cast once here, and the other
        // methods use this typed reference.
        fragmentPetListBinding = ((FragmentPetListBinding) binding);
        addProxy = new AddProxy();
        // Keeps the bound user in step with the view model. The lambda reads the current value
        // again instead of using its argument, and null values are ignored, so the binding keeps
        // the last user it had.
        userInfoViewModel.userInfoBeanMld.observe(this, userInfoBean -> {
            if (userInfoBean != null) {
                userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
                fragmentPetListBinding.setUserInfo(userInfoBean);
            }
        });
        // Sets the field and the binding right away, so code that runs before the first observer
        // delivery already sees the current user. That user is null when logged out.
        this.userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
        fragmentPetListBinding.setUserInfo(userInfoBean);
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        // The binding is updated first. Then, only for a user who owns at least one pet, the
        // owned-pet data is rebuilt before the headers that read it are refreshed.
        fragmentPetListBinding.setUserInfo(userInfoBean);
        if (null != this.userInfoBean && this.userInfoBean.getPetInfo() != null && this.userInfoBean.getPetInfo().size() > 0)
            KLog.a("loadList--json_version---" + fragmentPetListBinding.getPetListRet().getData().size());
        if (this.userInfoBean != null && this.userInfoBean.getPetInfo() != null && this.userInfoBean.getPetInfo().size() > 0) {
            PetDataSource.getInstance().initMineDataSource(this.userInfoBean);
            // initHeader3 runs only when a non-zero last-used pet id is stored. The upgrade header
            // is refreshed in either case.
            if (MMKVConfig.getInt(Constant.lastPet) != 0)
                HomeHeaderPannel.getInstance().initHeader3();
            HomeHeaderPannel.getInstance().refreshUpgradePet();
        }
        // The sign record is fetched only while none is bound, and never in guide mode.
        if (fragmentPetListBinding.getSignRecordRet() == null && !Constants.isGuideMode) {
            getSignRecord();
        }
    }

    @Override
    public void initImmersionBar() {
        // Transparent bars over the content with dark status icons. This runs on every resume and
        // on the first lazy init.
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
        setUserVisibleHint(true);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initImmersionBar();
        initView();
        initListener();
        KLog.v("onLazyInitView");
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        KLog.v("lazyLoadData");
        // Starts the loading chain from the asset config.
        loadList(false, true);
    }

    @SuppressLint("CheckResult")
    private void initListener() {
        fragmentPetListBinding.swipeRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // Pull-to-load sets both header page counters and the grid page back to their
                // first pages, then restarts the chain from the hot list.
                HomeHeaderPannel.getInstance().NUM_PAGER=0;
                HomeHeaderPannel.getInstance().NUM_PAGER2=1;
                NUM_PAGER=0;
                loadHotList();
            }
        });
        fragmentPetListBinding.dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging and idle clear the adapter's scrolling flag and resume any paused Glide
                // requests. Settling sets the flag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.setScrolling(false);
                    if (Glide.with(mContext).isPaused()) {
                        Glide.with(mContext).resumeRequests();
                    }
                } else {
                    adapter.setScrolling(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Each button's click stream keeps only the first click in any one-second window, and is
        // disposed when the fragment reaches ON_DESTROY.
        RxView.clicks(fragmentPetListBinding.randomRed)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> randomRed());
        RxView.clicks(fragmentPetListBinding.payLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        RxView.clicks(fragmentPetListBinding.shareAdvLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        RxView.clicks(fragmentPetListBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        RxView.clicks(fragmentPetListBinding.payLay.petUseTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> payment());
        RxView.clicks(fragmentPetListBinding.shareAdvLay.shareWeixinFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        RxView.clicks(fragmentPetListBinding.shareAdvLay.shareQzoneFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> share(SHARE_MEDIA.QZONE));
        RxView.clicks(fragmentPetListBinding.shareAdvLay.shipinFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> adv());
        RxView.clicks(fragmentPetListBinding.mengxiang)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> gotoInvite());
        // The icons in the plain share sheet call share directly, with no throttling, unlike the
        // Rx streams above.
        fragmentPetListBinding.shareLay.circleIv.setOnClickListener(view -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        fragmentPetListBinding.shareLay.qqIv.setOnClickListener(view -> share(SHARE_MEDIA.QQ));
        fragmentPetListBinding.shareLay.weixinIv.setOnClickListener(view -> share(SHARE_MEDIA.WEIXIN));
        fragmentPetListBinding.shareLay.qzoneIv.setOnClickListener(view -> share(SHARE_MEDIA.QZONE));
        // Closing the ads sheet hides only its own layout, then hides the sheet.
        fragmentPetListBinding.adsLay.adsShutLay.setOnClickListener(view -> {
            fragmentPetListBinding.adsLay.getRoot().setVisibility(View.GONE);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
        // A refresh here only ends the spring animation right away, because no reload is started.
        fragmentPetListBinding.swipeRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                fragmentPetListBinding.swipeRefresh.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {

            }
        });
        // Connects the bottom-sheet layout and its root through the base class before any sheet is
        // shown.
        setSheetBehaviorListener(fragmentPetListBinding.bottomSheetLayout, fragmentPetListBinding.sheetRoot);
        setLoginClickListener(fragmentPetListBinding.loginLay.loginQq, fragmentPetListBinding.loginLay.loginWeixin, fragmentPetListBinding.loginLay.loginProtocol, fragmentPetListBinding.loginLay.loginProtocolChk);
        // An ad completion for PAGE_HOME_LIST, the page that adv shows, asks the server for the
        // current pet with TYPE_ADS. A completion for any other page only closes the sheets.
        // Values that are not Integers are ignored.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            if (o instanceof Integer) {
                if ((Integer) o == AdvManager.PAGE_HOME_LIST) {
                    // Reads the current pet that usePet case 0 set. Both it and userInfoBean must
                    // be non-null here.
                    petPresenter.getPet(userInfoBean.getUid(), TYPE_ADS, PetDataSource.getInstance().getCurrentPet().getCfgId());
                } else {
                    hidePanel();
                }
            }
        });
        // LiveData hands its last value to new observers, so the key is set back to null after the
        // action is handled. The instanceof test then skips that null.
        LiveDataBus.get().with("LIVE_PET_ACTION").observe(this, o -> {
            if (o instanceof PetAction) {
                KLog.a("LIVE_PET_ACTION--" + o + "---" + PetDataSource.getInstance().getCurrentPet());
                PetAction petAction = (PetAction) o;
                // Type 4 is also posted by the purchase result. It closes the zoom dialog and the
                // desktop pet before the header buttons are refreshed.
                if(petAction.getType()==4){
                    shutPet();
                }
                // Passes the coin of the current pet to the button state, or 0 when no pet is
                // selected.
                HomeHeaderPannel.getInstance().refreshBtnStatus(petAction.getCfgId(), petAction.getType(), PetDataSource.getInstance().getCurrentPet() != null ? PetDataSource.getInstance().getCurrentPet().getCoin() : 0L);
                LiveDataBus.get().with("LIVE_PET_ACTION").postValue(null);
            }
        });
        // A trial pet opens the share sheet, and the finished share then claims it.
        LiveDataBus.get().with("LIVE_TRY_PET").observe(this, o -> {
            if (o instanceof PetBean) {
                limitPet = ((PetBean) o);
                shareMore();
            }
        });
        // Registered only while the key has no observer, so a list built again adds no second
        // handler that would apply every update twice.
        if (!LiveDataBus.get().with("LIVE_UPGRADE_EXP").hasObservers())
            LiveDataBus.get().with("LIVE_UPGRADE_EXP").observe(this, o -> {
                // Copies the new experience onto any cached header pet with the same cfgId: the
                // last pet and both upgrade slots. Then the detail level views are redrawn.
                if (o instanceof PetBean) {
                    PetBean pet = ((PetBean) o);
                    if (HomeHeaderPannel.getInstance().lastPet != null && HomeHeaderPannel.getInstance().lastPet.getCfgId() == pet.getCfgId()) {
                        HomeHeaderPannel.getInstance().lastPet.setExp(pet.getExp());
                    }
                    if (HomeHeaderPannel.getInstance().upgradePetBean1 != null && HomeHeaderPannel.getInstance().upgradePetBean1.getCfgId() == pet.getCfgId()) {
                        HomeHeaderPannel.getInstance().upgradePetBean1.setExp(pet.getExp());
                    }
                    if (HomeHeaderPannel.getInstance().upgradePetBean2 != null && HomeHeaderPannel.getInstance().upgradePetBean2.getCfgId() == pet.getCfgId()) {
                        HomeHeaderPannel.getInstance().upgradePetBean2.setExp(pet.getExp());
                    }
                    DetailUpgradePetPannel.getInstance().initLevelProgressView();
                    DetailUpgradePetPannel.getInstance().initLevelView();
                }
            });
        // A value of 1 starts payment for currentPayItem. Other values are ignored.
        LiveDataBus.get().with("LIVE_PET_PAY").observe(this, o -> {
            if (o instanceof Integer && ((int) o) == 1) {
                payment();
            }
        });
    }

    // A logged-out user gets the login sheet instead of a coin request.
    private void randomRed() {
        if (userInfoBean == null) {
            loginOrReg();
        } else {
            petPresenter.luckCoin(userInfoBean.getUid());
        }
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void initRandomRed() {
        // The button stays disabled while the countdown runs, and onFinish enables it again.
        if (this.countDownTimer != null) this.countDownTimer.cancel();
        this.fragmentPetListBinding.randomRed.setEnabled(false);
        // 600_000 ms with 1000 ms ticks gives ten minutes of label updates, one per second.
        this.countDownTimer = new CountDownTimer(600_000, 1000) {
            public void onTick(long millisUntilFinished) {
                @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("mm:ss", Locale.getDefault());
                // GMT formatting makes the remaining milliseconds read as a plain duration, so
                // 599_000 ms shows 09:59. In a zone with a half-hour offset the minutes would be
                // shifted by 30.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                String hms = TimeUtils.millis2String(millisUntilFinished, formatter);
                fragmentPetListBinding.randomRedTv.setText(hms);
            }

            // The button is enabled again and shows its finished text.
            public void onFinish() {
                fragmentPetListBinding.randomRed.setEnabled(true);
                fragmentPetListBinding.randomRedTv.setText("可领取");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // The countdown is released with the list, so it no longer ticks into its views.
        if (this.countDownTimer != null) this.countDownTimer.cancel();
        super.onDestroy();
    }

    private void adv() {
        // The proxy is pointed at AdsTT before every show. The completion comes back as
        // LIVE_WORLD_ADS_COMPLETE with PAGE_HOME_LIST.
        addProxy.init(AdsTT.getInstance());
        addProxy.showAds(getActivity(), AdvManager.PAGE_HOME_LIST);
    }

    // Closes the zoom dialog only when the fragment manager is attached and DialogPannel reports
    // the dialog showing under its tag. The desktop pet is closed in every case.
    private void shutPet() {
        if (getFragmentManager() != null && DialogPannel.getInstance().isShowing(getFragmentManager(), "zoomPet")) {
            DialogFragment dialogFragment = ((DialogFragment) getFragmentManager().findFragmentByTag("zoomPet"));
            if (dialogFragment != null)
                dialogFragment.dismiss();
        }
        closeDesktop();
    }

    // Opens the share sheet; its buttons then call share.
    private void shareMore() {
        fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentPetListBinding.shareLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // One callback serves every share. The loading dialog opened in onStart is closed again in
    // each outcome.
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showDialogLoading("请求中...");
            KLog.d("share_media=" + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            hideDialogLoading();
            KLog.d("share_media=" + share_media);
            // hidePanel runs first but clears limitPet only after 500 ms, so the trial pet is
            // still set for the check below. A pending trial pet takes priority over limitPetTemp.
            hidePanel();
            if (limitPet != null) {
                petPresenter.rewardLimitPet(userInfoBean.getUid(), limitPet.getLimitId());
            } else if (limitPetTemp != null) {
                showDesktopPet();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            hideDialogLoading();
            KLog.e("share_media=" + share_media + " | " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            hideDialogLoading();
            KLog.d("share_media=" + share_media);
        }
    };

    public void share(SHARE_MEDIA share_media) {
        // Because the id is set to 0 first, the link always carries petId 0.
        currentPetId = 0;
        UMWeb web = new UMWeb("http://www.host.example/invite/index.html?petId=" + currentPetId);
        web.setDescription(getResources().getString(R.string.share_desc));
        web.setTitle(getResources().getString(R.string.share_title));
        web.setThumb(new UMImage(mContext, com.zalsavo.modapet.modulehome.R.mipmap.app_ic_launcher));
        // Title and description come from string resources and the thumbnail from the launcher
        // icon. Results go to mUMShareListener.
        new ShareAction(_mActivity).setPlatform(share_media).withMedia(web).setCallback(mUMShareListener).share();
    }

    private void payment() {
        if (currentPayItem != null) {
            // Needs userInfoBean to be set. The purchase result comes back through bindData.
            KLog.v("payment--" + currentPayItem.getPrice() + "--" + currentPayItem.getCfgId() + "--" + userInfoBean.getUid() + "--" + userInfoBean.getNickName());
            petPresenter.buyPetByCoin(userInfoBean.getUid(), currentPayItem.getCfgId(), TYPE_PAY_COIN);
        }
    }

    public void showDesktopPet() {
        // Shows the current pet from PetDataSource, so the caller sets it first, as doUse does.
        int petId = PetDataSource.getInstance().getCurrentPet().getPetId();
        int cfgId = PetDataSource.getInstance().getCurrentPet().getCfgId();
        int level = PetDataSource.getInstance().getCurrentPet().getLevel();
        // This fragment is registered as the download listener before the check, so that when
        // resources are missing, onFinished can show the pet after a download.
        PetResManager.getInstance().setDownloadListener(this);
        // The pet is shown only when resources for its level exist.
        if (PetResManager.getInstance().checkExist(mContext, petId, level, true)) {
            PetPannel.getInstance().showHideDesktopPet(getFragmentManager(), DialogPannel.getInstance(), petId, cfgId, 0, _mActivity, true);
        }
    }

    private void closeDesktop() {
        PetPannel.getInstance().closeDesktopPet();
    }

    private void initView() {
        // The page counters outlive this list (static and singleton): a list built again in the
        // same process starts from the first pages, so its request chain runs again.
        HomeHeaderPannel.getInstance().NUM_PAGER = 0;
        HomeHeaderPannel.getInstance().NUM_PAGER2 = 1;
        NUM_PAGER = 0;
        HomeHeaderPannel.getInstance().init(this, fragmentPetListBinding, mContext);
        initAdapter();
        initRandomRed();
    }

    // Sends the version of the bound config, or 1.0.0 when none is bound, together with the
    // channel and the push registration id. The reply arrives as CODE_GET_PET_LIST.
    private void loadPetConfig() {
        String v = DEFAULT_CONFIG_VERSION;
        if (fragmentPetListBinding.getPetListRet() != null)
            v = fragmentPetListBinding.getPetListRet().getVersion();
        petPresenter.petConfigWithPushId(v, ToolsUtil.getChannelInfo(), JPushInterface.getRegistrationID(AppConfig.INSTANCE.getApplication()));
    }

    // The offset is page times page size. With a page size of 12, NUM_PAGER 2 asks for items 24 to
    // 35.
    public void loadHotList() {
        petPresenter.getHotPets(HomeHeaderPannel.getInstance().NUM_PAGER * HomeHeaderPannel.getInstance().PAGER_SIZE, HomeHeaderPannel.getInstance().PAGER_SIZE);
    }

    private void loadNewList() {
        // Same offset rule, using this class's static page index. The grid's load-more listener
        // also calls this.
        petPresenter.getNewPets(NUM_PAGER * HomeHeaderPannel.getInstance().PAGER_SIZE, HomeHeaderPannel.getInstance().PAGER_SIZE);
    }

    // When ads are hidden, the wallpaper request is skipped and the chain moves on to new pets,
    // but only while NUM_PAGER2 is at its first page (1). Otherwise the uid is 0 for a logged-out
    // user, and the page number is sent as it is, not as an offset.
    public void loadHotWallpaperList() {
        if(Constant.hideAds){
            if(HomeHeaderPannel.getInstance().NUM_PAGER2==1)
                loadNewList();
        }else {
            int uID = 0;
            if (userInfoBean != null) uID = userInfoBean.getUid();
            petPresenter.getHotWallpaper(uID, HomeHeaderPannel.getInstance().NUM_PAGER2, HomeHeaderPannel.getInstance().PAGER_SIZE);
        }
    }

    private void loadList(boolean isCache, boolean refresh) {
        // The config is read on a single background thread, and onSuccess updates data and views
        // from the result.
        ThreadUtils.executeBySingle(new ThreadUtils.Task<PetConfigListRet>() {
            @Override
            public PetConfigListRet doInBackground() throws Throwable {
                // readFromCache returns null, so the asset config is the one used here.
                PetConfigListRet petConfigListRet = readFromCache();
                KLog.a("readFromCache" + petConfigListRet);
                if (petConfigListRet == null)
                    petConfigListRet = loadDefaultConfig();
                return petConfigListRet;
            }

            @Override
            public void onSuccess(PetConfigListRet result) {
                // The version only goes to the log. A null result leaves the bound config
                // unchanged.
                String version = DEFAULT_CONFIG_VERSION;
                if (result != null) {
                    version = result.getVersion();
                    KLog.a("loadList--json_version-" + version + "--" + result.getData().size());
                    // PetDataSource is rebuilt before findOwnPetById below, which searches the
                    // owned pets it holds.
                    PetDataSource.getInstance().initDataSource(result.getData(), userInfoBean);
                    fragmentPetListBinding.setPetListRet(result);
                }
                KLog.v("loadList-cache" + (TextUtils.isEmpty(version) ? DEFAULT_CONFIG_VERSION : version));
                // The stored last-used cfgId is looked up among the owned pets, and initHeader3
                // runs only when it is found.
                int lastCfgId = MMKVConfig.getInt(Constant.lastPet);
                PetBean last = PetDataSource.getInstance().findOwnPetById(lastCfgId);
                KLog.a("last=" + last + "lastCfgId=" + lastCfgId);
                if (last != null) {
                    KLog.a("last=" + last.getName());
                    HomeHeaderPannel.getInstance().initHeader3();
                }
                HomeHeaderPannel.getInstance().refreshUpgradePet();
                // Next step of the chain: the hot-list result in bindData starts the wallpaper
                // request.
                loadHotList();
                if (userInfoBean == null) {
                    gotoAdapter();
                }
            }

            @Override
            public void onCancel() {
                KLog.v("loadList-cache onCancel");
            }

            @Override
            public void onFail(Throwable t) {
                KLog.v("loadList-cache onFail");
            }
        });
    }

    private PetConfigListRet loadDefaultConfig() {
        // Parses the bundled JSON array into pets and wraps it with the default version, so
        // loadPetConfig later reports 1.0.0.
        List<PetBean> list = com.alibaba.fastjson.JSON.parseArray(ResourceUtils.readAssets2String("petListPlugins.json"), PetBean.class);
        PetConfigListRet petConfigListRet = new PetConfigListRet();
        petConfigListRet.setData(list);
        petConfigListRet.setVersion(DEFAULT_CONFIG_VERSION);
        return petConfigListRet;
    }

    // A DelegateAdapter joins three sub-adapters into one vertical list. adapter1 holds only
    // header views, adapter is the three-column paged grid, and adapter3 holds only the end
    // footer.
    private void initAdapter() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        List<LayoutHelper> adapters = new LinkedList<>();

        PetItemAdapter adapter1 = new PetItemAdapter();
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        adapter1.setLayoutHelper(linearLayoutHelper1);
        adapters.add(linearLayoutHelper1);
        //中间
        adapter = new PetItemAdapter();
        // The grid starts in the loading state. Its load-more listener fetches the next new-pets
        // page, and dealNewData then ends or completes the loading.
        adapter.setLoadMoreView(new CustomHonizonLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.notifyLoadMoreToLoading();
        adapter.setOnLoadMoreListener(this::loadNewList, fragmentPetListBinding.dataList);
        // Three columns with a 4 dp gap and 8 dp side margins.
        GridLayoutHelper gridLayoutHelper3 = new GridLayoutHelper(3);
        adapter.setLayoutHelper(gridLayoutHelper3);
        gridLayoutHelper3.setGap(DisplayLess.$dp2px(4));
        gridLayoutHelper3.setMarginLeft(DisplayLess.$dp2px(8));
        gridLayoutHelper3.setMarginRight(DisplayLess.$dp2px(8));
        gridLayoutHelper3.setAutoExpand(false);
        adapters.add(gridLayoutHelper3);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Item clicks open the detail page. The position is moved down by one before the
            // lookup, so position 1 maps to item 0.
            gotoDetail(position, adapter);
        });
        // The child button looks the pet up again by cfgId in PetDataSource, with the same shift
        // of one, before HomeHeaderPannel uses it.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> HomeHeaderPannel.getInstance().usePet(PetDataSource.getInstance().findPetById(adapter.getItem(position - 1).getCfgId())));

        adapter3 = new PetItemAdapter();
        LinearLayoutHelper linearLayoutHelper3 = new LinearLayoutHelper();
        adapter3.setLayoutHelper(linearLayoutHelper3);
        adapters.add(linearLayoutHelper3);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        delegateAdapter.addAdapter(adapter1);
        delegateAdapter.addAdapter(adapter);
        delegateAdapter.addAdapter(adapter3);
        fragmentPetListBinding.dataList.setLayoutManager(layoutManager);
        fragmentPetListBinding.dataList.setAdapter(delegateAdapter);
        // Headers are inflated without a parent and given to adapter1 in display order.
        bannerHeader = LayoutInflater.from(mContext).inflate(R.layout.pet_banner_header_lay, null, false);
        gameHeader = LayoutInflater.from(mContext).inflate(R.layout.pet_game_header_lay, null, false);
        hadHeader = LayoutInflater.from(mContext).inflate(R.layout.pet_had_header_lay, null, false);
        hotHeader = LayoutInflater.from(mContext).inflate(R.layout.pet_list_header_lay, null, false);
        upHeader = LayoutInflater.from(mContext).inflate(R.layout.pet_upgrade_header_lay, null, false);
        wallpaperHeader = LayoutInflater.from(mContext).inflate(R.layout.wallpaper_hot_header_lay, null, false);

        // The new-pets header reuses the hot-list header layout with a different title.
        newHeader = LayoutInflater.from(mContext).inflate(R.layout.pet_list_header_lay, null, false);
        footer = LayoutInflater.from(mContext).inflate(R.layout.empty_footer, null, false);
        TextView header_tv = newHeader.findViewById(R.id.header_tv);
        header_tv.setText(R.string.quanxin);
        adapter1.addHeaderView(bannerHeader);
        adapter1.addHeaderView(gameHeader);
        adapter1.addHeaderView(hadHeader);
        adapter1.addHeaderView(hotHeader);
        adapter1.addHeaderView(upHeader);
        // When ads are hidden, the wallpaper header and its initHeader6 are both left out.
        if(!Constant.hideAds){
            adapter1.addHeaderView(wallpaperHeader);
        }
        adapter1.addHeaderView(newHeader);
        // The header initialisers run only after all header views exist and are attached.
        HomeHeaderPannel.getInstance().initHeader1();
        HomeHeaderPannel.getInstance().initHeader2();
        HomeHeaderPannel.getInstance().initHeader3();
        HomeHeaderPannel.getInstance().initHeader4();
        HomeHeaderPannel.getInstance().initHeader5();
        if(!Constant.hideAds){
            HomeHeaderPannel.getInstance().initHeader6();
        }
        hideIf();
        // Second scroll listener: it pauses application-wide Glide requests while the list
        // settles, and at idle resumes them only if it paused them.
        fragmentPetListBinding.dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        //滑动状态请停止加载图片操作
                        isScrolling = true;
                        Glide.with(AppConfig.INSTANCE.getApplication()).pauseRequests();
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        //停止状态请开启加载图片操作
                        if (isScrolling) {
                            Glide.with(AppConfig.INSTANCE.getApplication()).resumeRequests();
                        }
                        isScrolling = false;
                        break;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void gotoInvite() {
        // Opens the invite page in WebViewActivity with the uid stored in shared preferences, or 0
        // when none is stored.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("NAVIGATE_URL", "http://www.host.example/partner/index.html?uid=" + SharedPreferenceLess.$get("uId_int", 0));
        _mActivity.startActivity(intent);
    }

    public void gotoHelper() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("NAVIGATE_URL", "http://www.host.example/helper");
        _mActivity.startActivity(intent);
    }

    public void gotoDetail(int position, PetItemAdapter adapter) {
        // An item's position in the adapter is one ahead of its data index.
        gotoDetail(adapter.getItem(position - 1));
    }

    public void gotoDetail(PetBean item) {

        // Login comes first. Items that are null or have cfgId 0 are ignored, and navigation
        // happens only inside a RootFragment parent.
        if (userInfoBean == null) {
            loginOrReg();
            return;
        }
        if (item == null || item.getCfgId() == 0)
            return;
        if (getParentFragment() instanceof RootFragment) {
            // Passes the pet, the bound hot list as guess-like data, and whether PetDataSource
            // counts the pet as upgradeable. The detail page is started for a result with request
            // code 999.
            Bundle bundle = new Bundle();
            bundle.putParcelable("currentItem", item);
            bundle.putParcelable("guessLike", fragmentPetListBinding.getHotListRet());
            bundle.putBoolean("upgradeAble", PetDataSource.getInstance().isUpgradePet(item.getCfgId()));
            ((RootFragment) getParentFragment()).startForResult(DetailWithUpgradeFragment.newInstance(bundle), 999);
        }
    }

    private void gotoAdapter() {
        if (getParentFragment() instanceof RootFragment) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("guessLike", fragmentPetListBinding.getHotListRet());
            ((RootFragment) getParentFragment()).start(AdapterPetFragment.newInstance(bundle));
        }
    }

    public void gotoWallpaperDetail(int item) {
        if (getParentFragment() instanceof RootFragment) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentItem", item);
            // Passes the tapped index, the current wallpaper page, and the loaded wallpapers
            // copied into a new list, with ads turned off.
            bundle.putInt("currentPage", HomeHeaderPannel.getInstance().NUM_PAGER2);
            bundle.putParcelableArrayList("allItems", new ArrayList(HomeHeaderPannel.getInstance().hotWallpaperAdapter.getData()));
            bundle.putBoolean("showAds", false);
            ((RootFragment) getParentFragment()).start(ThemeDetailFragment.newInstance(bundle));
        }
    }

    public void gotoWallpaperList() {
        if (getParentFragment() instanceof RootFragment) {
            Bundle bundle = new Bundle();
            ((RootFragment) getParentFragment()).start(ThemeListFragment.newInstance(bundle));
        }
    }


    public void gotoMyOwnPet() {
        // Login comes first. The last-used pet is passed only when HomeHeaderPannel has one.
        if (userInfoBean == null) {
            loginOrReg();
            return;
        }
        if (getParentFragment() instanceof RootFragment) {
            Bundle bundle = new Bundle();
            if (HomeHeaderPannel.getInstance().lastPet != null)
                bundle.putParcelable("lastPet", HomeHeaderPannel.getInstance().lastPet);
            bundle.putParcelable("guessLike", fragmentPetListBinding.getHotListRet());
            ((RootFragment) getParentFragment()).start(MyPetsFragment.newInstance(bundle));
        }


    }

    public void usePet(PetBean item) {
        // A pet whose resources exist while a download is running is refused with a toast. Any
        // other pet goes on.
        if (PetResManager.getInstance().checkExist(mContext, item.getPetId(), 1, false)) {
            if (PetResManager.getInstance().isDownloading()){
                ToastUtils.show("请等待宠物下载完成");
                return;
            }
        }
        // The icon URL gets the shared prefix, or stays empty when the pet has no icon. Only case
        // 0 uses it.
        String iconUrl = TextUtils.isEmpty(item.getIcon()) ? "" : com.sugar.sugarlibrary.util.Constant.ICON_PREFIXX + item.getIcon();
        KLog.v("usePet--" + item.getAccessType() + "--" + item.getPetId());
        // The access type picks the flow: 0 opens the share-and-ad sheet, 5 the share sheet, 2 the
        // zoom dialog, 4 uses the pet at once, and 1 checks coins. Any other value does nothing.
        switch (item.getAccessType()) {
            case 0:
                // The video reward (1017) and showDesktopPet take the current pet, so this one
                // becomes it.
                PetDataSource.getInstance().setCurrentPet(item);
                // The access type is 0 here, so the share-ad layout is always shown and the pay
                // layout always hidden. Its ad button is hidden when ads are off.
                fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentPetListBinding.shareAdvLay.shipinFl.setVisibility(Constant.hideAds?View.GONE:View.VISIBLE);
                fragmentPetListBinding.shareAdvLay.getRoot().setVisibility(item.getAccessType() == 1 ? View.GONE : View.VISIBLE);
                fragmentPetListBinding.payLay.getRoot().setVisibility(item.getAccessType() == 0 ? View.GONE : View.VISIBLE);
                ToolsUtil.setAvatar(mContext, fragmentPetListBinding.shareAdvLay.petImgIv, iconUrl, 0);
                fragmentPetListBinding.shareAdvLay.titleTv.setText(item.getName());
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 5:
                // Kept so that a finished share shows this pet on the desktop (see onResult), which
                // shows the current pet.
                limitPetTemp = item;
                PetDataSource.getInstance().setCurrentPet(item);
                fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentPetListBinding.shareLay.getRoot().setVisibility(View.VISIBLE);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 2:
                // Opens the zoom dialog. The pet is not made current on this path.
                DialogPannel.getInstance().showPetZoomDialog(getFragmentManager(), 0);
                break;
            case 4:
                doUse(item);
                break;
            case 1:
                // Needs a logged-in user. Too few coins shows the shortfall dialog with the
                // balance. Otherwise the pay tip dialog gets the coin count of the user held by
                // the binding.
                if (userInfoBean.getCoin() < item.getCoin()) {
                    DialogPannel.getInstance().showLackOfDialog(getFragmentManager(), userInfoBean.getCoin());
                } else {
                    DialogPannel.getInstance().showPayTipDialog(getFragmentManager(), item, fragmentPetListBinding.getUserInfo().getCoin(), 1);
                }
                break;
            default:
                break;
        }
    }

    private void doUse(PetBean item) {
        // Switching to a different cfgId closes the old desktop pet first. With no current pet,
        // nothing is closed.
        if (PetDataSource.getInstance().getCurrentPet() != null&&item.getCfgId() != PetDataSource.getInstance().getCurrentPet().getCfgId()) {
            closeDesktop();
        }
        PetDataSource.getInstance().setCurrentPet(item);
        showDesktopPet();
    }

    @Override
    protected void doLogin(HashMap<String, Object> hashMap) {
        // The social-login map is sent as a request body. The reply arrives as
        // CODE_LOGIN_BY_SOCIAL_PLATFORM in bindData.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(hashMap), true);
    }

    @Override
    protected void hidePanel() {
        // Hides every sheet layout, so the next opener starts from an empty sheet.
        fragmentPetListBinding.loginLay.getRoot().setVisibility(View.GONE);
        fragmentPetListBinding.shareLay.getRoot().setVisibility(View.GONE);
        fragmentPetListBinding.shareAdvLay.getRoot().setVisibility(View.GONE);
        fragmentPetListBinding.payLay.getRoot().setVisibility(View.GONE);
        fragmentPetListBinding.adsLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The delayed clear keeps limitPet readable for the share callback, which calls hidePanel
        // just before its check.
        MainHandler.getHandler().postDelayed(() -> limitPet = null, 500);
    }

    public void loginOrReg() {
        // Shows the login layout in the expanded sheet. Its buttons were wired in initListener.
        fragmentPetListBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentPetListBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void bindError(Throwable t, int type) {
        // A failed chain step still starts the next one while the counters are at their first
        // pages, so one failed request does not stop the later sections from loading. Errors that
        // are not HttpException get a fixed message, and an empty message shows no toast.
        KLog.v("bindError" + type + t);
        String msg;
        if (t instanceof HttpException) {
            msg = ((HttpException) t).getErrorMsg();
        } else {
            msg = "连接服务器失败";
        }
        switch (type) {
            case PetPresenter.CODE_PET_HOT_LIST:
                if(HomeHeaderPannel.getInstance().NUM_PAGER==0){
                    loadHotWallpaperList();
                }
                break;
            case PetPresenter.CODE_WALLPAPER_HOT:
                if(HomeHeaderPannel.getInstance().NUM_PAGER2==1){
                    loadNewList();
                }
                break;
            case PetPresenter.CODE_PET_NEW_LIST:
                if(NUM_PAGER==0)
                    loadPetConfig();
                break;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void bindData(Object o, int type) {
        // Each list code first starts the next chain step when on the first page, then passes the
        // data on.
        switch (type) {
            case PetPresenter.CODE_PET_HOT_LIST:
                // Only a PetListRet on the first hot page moves the chain on and is kept as
                // guess-like data. dealHotData gets every result.
                if(o instanceof PetListRet && HomeHeaderPannel.getInstance().NUM_PAGER==0){
                    loadHotWallpaperList();
                    fragmentPetListBinding.setHotListRet((PetListRet) o);
                }
                HomeHeaderPannel.getInstance().dealHotData(o);
                break;
            case PetPresenter.CODE_WALLPAPER_HOT:
                if(HomeHeaderPannel.getInstance().NUM_PAGER2==1){
                    loadNewList();
                }
                HomeHeaderPannel.getInstance().dealHotWallpaperData(o);
                break;
            case PetPresenter.CODE_PET_NEW_LIST:
                // This test runs before dealNewData, which raises NUM_PAGER after a full page. In
                // the reverse order, a full first page would skip the config request.
                if(NUM_PAGER==0)
                    loadPetConfig();
                dealNewData(o);
                break;

            case LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM://登录回调
                handleLogin((UserInfoBean) o);
                break;
            case PetPresenter.CODE_GET_PET_LIST:
                // The config is bound and cached, then the sign record is requested, which ends
                // the chain.
                dealConfigData(o);
                getSignRecord();
                break;
            case PetPresenter.CODE_SIGN_RECORD:
                if (o instanceof SignRecordRet) {
                    signRecord((SignRecordRet) o);
                }
                break;
            case PetPresenter.CODE_COIN_ADS:
                // Adds the reward to the balance: 300 coins plus a reward of 20 gives 320. Then
                // the user is posted to the view model, the reward dialog shown and the button
                // cooldown started again.
                if (o instanceof AdsCoinRet) {
                    AdsCoinRet ad = ((AdsCoinRet) o);
                    int c = userInfoBean.getCoin();
                    c += ad.getCoin();
                    userInfoBean.setCoin(c);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                    DialogPannel.getInstance().showCoinDialog(getFragmentManager(), userInfoBean, ad.getCoin(), 2);
                    initRandomRed();
                }
                break;
            case 2026:
                // Shows the toast_success_lay view as a long toast in the centre.
                com.blankj.utilcode.util.ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                        .show(com.blankj.utilcode.util.ViewUtils.layoutId2View(R.layout.toast_success_lay));
                if (o instanceof PetBean) {
                    PetBean p = (PetBean) o;
                    // Subtracts the pet's price from the balance and casts the result to int: 500
                    // minus 120 leaves 380. The pet is added to the owned list, which is created
                    // when missing. Type 4 on LIVE_PET_ACTION then closes any zoom dialog and
                    // desktop pet.
                    int co = (int) (userInfoBean.getCoin() - p.getCoin());
                    userInfoBean.setCoin(co);
                    List<PetBean> petBeans = userInfoBean.getPetInfo();
                    if (petBeans == null) {
                        petBeans = new ArrayList<>();
                    }
                    KLog.a("petInfo===="+petBeans.size());
                    petBeans.add(p);
                    userInfoBean.setPetInfo(petBeans);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                    LiveDataBus.get().with("LIVE_PET_ACTION").postValue(new PetAction(p.getCfgId(), 4));
                }
                // falls through: the bought pet is handled like a limited one
            case 2022:
                if (o instanceof PetBean) {
                    PetBean p = (PetBean) o;
                    // Type 0 hides the sheets and shows the current pet. Type 4 only hides them.
                    // Any other type leaves the sheets open.
                    if (p.getType() == 0) {
                        hidePanel();
                        showDesktopPet();
                    } else if (p.getType() == 4) {
                        hidePanel();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void getSignRecord() {

        // A logged-out user gets no request. The result arrives as CODE_SIGN_RECORD.
        if (userInfoBean != null)
            petPresenter.getSignRecord(userInfoBean.getUid());
    }

    private void dealNewData(Object o) {
        PetListRet result = (PetListRet) o;
        // A null list means there is nothing more to load: the footer is added and load more ends.
        if (result.getPetList() == null) {
            adapter3.addFooterView(footer);
            adapter.loadMoreEnd();
            return;
        }
        int size = result.getPetList().size();
        // A short page is the last one. On the first page an empty result adds nothing, and in
        // either case the footer is added and load more ends. With a page size of 12, 5 items end
        // the list and 12 items move on to the next page.
        if (size < HomeHeaderPannel.getInstance().PAGER_SIZE) {
            if (NUM_PAGER == 0) {
                if (result.getPetList().size() > 0) {
                    fragmentPetListBinding.dataList.post(() -> {
                        adapter.addData(result.getPetList());
                    });

                }
            } else {
                fragmentPetListBinding.dataList.post(() -> {
                    adapter.addData(result.getPetList());
                });
            }

            adapter3.addFooterView(footer);
            adapter.loadMoreEnd();
        } else {
            // The add is posted to the list's message queue, so it runs after the current
            // callback. NUM_PAGER is raised at once, so the next load-more asks for the next
            // offset.
            fragmentPetListBinding.dataList.post(() -> {
                adapter.addData(result.getPetList());
                adapter.loadMoreComplete();
            });
            NUM_PAGER += 1;
        }
    }

    private void dealConfigData(Object o) {
        if (o instanceof PetConfigListRet) {
            PetConfigListRet result = (PetConfigListRet) o;
            // A result without data is dropped, and the bound config is kept.
            if (result.getData() == null) return;
            String version = result.getVersion();
            fragmentPetListBinding.setPetListRet(result);
            // The only caller passes the result's own version, so the comparison in the task holds
            // whenever the version is set. The cache is then written again and, with refresh on,
            // the lists and headers are redrawn.
            updateToCacheIfNeed(result, version, true);
        }
    }

    private void updateToCacheIfNeed(PetConfigListRet result, String version, boolean refresh) {
        // Runs on the cached thread pool. onSuccess receives whether the versions matched.
        ThreadUtils.executeByCached(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                boolean isSameVersion = version.equals(result.getVersion());
                // A different version with a readable cache skips the write. Since readFromCache
                // returns null, the cache is replaced in practice.
                if (!isSameVersion && readFromCache() != null) {
                    KLog.v("updateToCacheIfNeed need not update");
                } else {
                    // Both the read and the write first point the static cache helper at the
                    // petConfig cache, so they use the same store. The old entry is removed before
                    // the new one is put.
                    CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("petConfig"));
                    CacheDiskStaticUtils.remove("petConfig");
                    CacheDiskStaticUtils.put("petConfig", result);
                }
                return isSameVersion;
            }

            @Override
            public void onSuccess(Boolean result) {
                // Only a matching version with refresh set redraws the grid, the hot header list
                // and the headers that read owned pets.
                if (result && refresh) {
                    if (adapter != null) adapter.notifyDataSetChanged();
                    if (HomeHeaderPannel.getInstance().hotPetAdapter != null)
                        HomeHeaderPannel.getInstance().hotPetAdapter.notifyDataSetChanged();
                    HomeHeaderPannel.getInstance().initHeader3();
                    HomeHeaderPannel.getInstance().refreshUpgradePet();
                }
            }

            @Override
            public void onFail(Throwable t) {
                KLog.v("updateToCacheIfNeed fail");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private PetConfigListRet readFromCache() {
        // Reads the parcelable entry that updateToCacheIfNeed writes.
        CacheDiskStaticUtils.setDefaultCacheDiskUtils(CacheDiskUtils.getInstance("petConfig"));
        PetConfigListRet petConfigListRet = CacheDiskStaticUtils.getParcelable("petConfig", PetConfigListRet.CREATOR);
        if (petConfigListRet != null && petConfigListRet.getData() != null)
            KLog.v("readFromCache" + petConfigListRet.getVersion() + petConfigListRet.getData().size());
        // the cached config is only logged, never used
        return null;
    }

    private void signRecord(SignRecordRet result) {
        fragmentPetListBinding.setSignRecordRet(result);
        // The sign dialog is shown only when the record's sign value is 0.
        if (result.getSign() == 0) {
            DialogPannel.getInstance().showSignDialog(getFragmentManager(), result, userInfoBean);
        }
    }

    private void hideIf() {
        if (Constant.hideAds) {
            ToolsUtil.getChannelInfo().equals("02");
        }
        if (Constant.hideAds) {
            ToolsUtil.getChannelInfo().equals("02");
        }
    }

    @Override
    protected String getFragmentName() {
        return "首页";
    }

    @Override
    public void onFinished(boolean success, boolean update) {
        KLog.v("onFinished");
        hideDialogLoading();
        if (update && AppUtils.isAppForeground()) {
            showDesktopPet();
        }
    }

    @Override
    public void onStarted() {
        KLog.v("onStarted");
        showDialogLoading("资源下载中");
    }

    @Override
    public void onProgress(int progress) {

    }
}

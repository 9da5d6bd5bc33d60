/*
 * Shows the detail screen for one pet, with an action button whose label follows the pet's access
 * type, a bottom sheet that swaps between login, share, ad and pay panels, and, for upgradeable
 * pets, a level and upgrade section. The pet, the guess-you-like list and the upgradeAble flag
 * come from the arguments in init, or from a new bundle in onNewBundle. newLazyInitView then wires
 * the listeners and builds the list headers, and the DetailUpgradePetPannel and DetailGuidePannel
 * singletons fill those headers after the list is posted. Presenter results come back through
 * bindData and bindError, keyed by request flag, while LiveDataBus keys carry events from ads,
 * panels and other screens. Many of these paths change currentItem and userInfoBean, so
 * fragmentDetailBinding and currentItem must be set before any listener fires.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.loadsir.HttpResult;
import baselibrary.utils.mmkv.MMKVConfig;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.DetailUpgradeItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentDetailUpgradeBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.UpgradeRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DetailGuidePannel;
import com.zalsavo.modapet.modulehome.pannel.DetailUpgradePetPannel;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.PetAction;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class}
)
public class DetailWithUpgradeFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {
    // Request code checked in onFragmentResult; results carrying any other code are passed only to
    // the superclass.
    public static final int REQUEST_FROM_DETAIL = 999;
    // LIVE_REFRESH_COIN events are applied here only when index 0 of their SparseIntArray equals
    // this value.
    private static final int PAGE_DETAIL = 3;
    // Reward source passed as the second argument of getPet: TYPE_ADS after a finished ad and
    // TYPE_SHARE after a finished share; TYPE_PAY is the LIVE_PET_PAY value that triggers
    // payment().
    public static final int TYPE_ADS = 1;
    public static final int TYPE_PAY = 2;
    public static final int TYPE_SHARE = 3;
    @PresenterVariable
    LoginPresenter loginPresenter;

    @PresenterVariable
    PetPresenter petPresenter;
    // Header views are inflated anew on every initHeadView run; upgradeAble decides whether
    // header1 to header3 or header4 join the list.
    public View header0;
    public View header1;
    public View header1_1;
    public View header2;
    public View header3;
    public View header4;
    DetailUpgradeItemAdapter adapter;
    AddProxy addProxy;
    FragmentDetailUpgradeBinding fragmentDetailBinding;
    // The pet on show, taken from PetDataSource.findPetById using the cfgId of the parcelled bean
    // rather than the parcelled copy itself; handleBtnStatus and the result handlers write access
    // type, level and exp into it.
    public PetBean currentItem;
    public int flag = 0;
    public boolean isPreView = false;
    // Read from the arguments, default false; selects the upgrade header set over the
    // guess-you-like header and shows upgradeBtn.
    private boolean upgradeAble = false;
    // Used only when upgradeAble is false, handed to initGuessView for header4.
    private PetListRet guessLike;

    // In guide mode it shows a toast and returns false, leaving the panel singleton alive.
    // Otherwise it destroys DetailUpgradePetPannel before the normal back handling, so the next
    // detail screen starts with a fresh panel.
    @Override
    public boolean back() {
        if (Constants.isGuideMode) {
            ToastUtils.show("请完成新手向导");
            return false;
        } else {
            DetailUpgradePetPannel.getInstance().destroy();
            return super.back();
        }
    }

    public static DetailWithUpgradeFragment newInstance(Bundle bundle) {
        DetailWithUpgradeFragment fragment = new DetailWithUpgradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        if (getArguments() != null) {
            if (getArguments().containsKey("currentItem")) {
                PetBean petBean = getArguments().getParcelable("currentItem");
                if (petBean != null) {
                    currentItem = PetDataSource.getInstance().findPetById(petBean.getCfgId());
                }
                KLog.a("gotoDetail---" + petBean.getLevel() + "---" + currentItem.getLevel());
                guessLike = getArguments().getParcelable("guessLike");
                KLog.a("guessLike--" + guessLike + "currentItem=" + currentItem);
                upgradeAble = getArguments().getBoolean("upgradeAble", false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_upgrade;
    }

    @Override
    protected void initOthers() {
        fragmentDetailBinding = (FragmentDetailUpgradeBinding) binding;
        addProxy = new AddProxy();
        fragmentDetailBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentDetailBinding.setUserInfo(userInfoBean);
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
        initImmersionBar();
    }

    @Override
    public void onNewBundle(Bundle newBundle) {
        super.onNewBundle(newBundle);
        // back() first destroys the panel singleton that still references the previous pet. In
        // guide mode it returns early and the panel is not destroyed before re-initialising.
        back();
        // Without a "currentItem" key the previous pet, guessLike and upgradeAble are kept, but
        // the view setup still reruns.
        if (newBundle != null && newBundle.containsKey("currentItem")) {
            PetBean petBean = newBundle.getParcelable("currentItem");
            if (petBean != null) {
                currentItem = PetDataSource.getInstance().findPetById(petBean.getCfgId());
            }
            guessLike = newBundle.getParcelable("guessLike");
            KLog.a("guessLike--" + guessLike + "currentItem_" + currentItem.getAccessType());
            upgradeAble = newBundle.getBoolean("upgradeAble", false);
        }
        newLazyInitView(newBundle);
    }

    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        initListener();
        initView();
        setUserVisibleHint(true);
    }

    private void initListener() {
        fragmentDetailBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onPopCLick() {
                if (userInfoBean == null) {
                    // A null user opens the login sheet; the share sheet needs a user because
                    // share rewards are requested with the uid.
                    loginOrReg();
                } else {
                    shareMore();
                }
            }

            @Override
            public void onNavCLick() {
                back();
                _mActivity.onBackPressed();
            }
        });
        fragmentDetailBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Past 350dp of scroll the toolbar gets a white background, an orange multiply filter
            // over its icons and a dark status-bar font. At or below that point it goes back to
            // transparent with light text, so a scrollY one pixel under the threshold still uses
            // the transparent style.
            if (scrollY > DisplayLess.$dp2px(350)) {
                PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(Color.parseColor("#FF8C66"), PorterDuff.Mode.MULTIPLY);
                fragmentDetailBinding.toolbar.setFilter(colorFilter);
                fragmentDetailBinding.toolbar.setBackgroundColor(0xFFFFFFFF);
                ImmersionBar.with(this)
                        .statusBarDarkFont(true, 0.5f)
                        .barColor(R.color.imbar_transparent)
                        .init();
            } else {
                fragmentDetailBinding.toolbar.clearFilter();
                fragmentDetailBinding.toolbar.setBackgroundColor(Color.TRANSPARENT);
                ImmersionBar.with(this)
                        .statusBarDarkFont(false, 0.5f)
                        .barColor(R.color.imbar_transparent)
                        .init();
            }
        });
        // throttleFirst(1000 ms) drops any tap within a second of an accepted one, so a double tap
        // does not repeat a request. AutoDispose ends each subscription at ON_DESTROY.
        RxView.clicks(fragmentDetailBinding.payLay.shutIv)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> hidePanel());
        RxView.clicks(fragmentDetailBinding.shareAdvLay.shutIv)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> hidePanel());
        RxView.clicks(fragmentDetailBinding.sheetRoot)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> hidePanel());
        RxView.clicks(fragmentDetailBinding.payLay.petUseTv)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> payment());
        RxView.clicks(fragmentDetailBinding.shareAdvLay.shareWeixinFl)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        RxView.clicks(fragmentDetailBinding.shareAdvLay.shareQzoneFl)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> share(SHARE_MEDIA.QZONE));
        RxView.clicks(fragmentDetailBinding.shareAdvLay.shipinFl)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> adv());
        RxView.clicks(fragmentDetailBinding.upgradeBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> upgrade());
        RxView.clicks(fragmentDetailBinding.submitBtn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> dealPetAction());
        setSheetBehaviorListener(fragmentDetailBinding.bottomSheetLayout, fragmentDetailBinding.sheetRoot);
        setLoginClickListener(fragmentDetailBinding.loginLay.loginQq, fragmentDetailBinding.loginLay.loginWeixin, fragmentDetailBinding.loginLay.loginProtocol, fragmentDetailBinding.loginLay.loginProtocolChk);
        // These share icons use plain click listeners, so they have no one-second throttle.
        fragmentDetailBinding.shareLay.circleIv.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        fragmentDetailBinding.shareLay.qqIv.setOnClickListener(v -> share(SHARE_MEDIA.QQ));
        fragmentDetailBinding.shareLay.weixinIv.setOnClickListener(v -> share(SHARE_MEDIA.WEIXIN));
        fragmentDetailBinding.shareLay.qzoneIv.setOnClickListener(v -> share(SHARE_MEDIA.QZONE));
        // A new bundle runs this again, so the bus observers of the previous run are dropped first.
        for (String key : new String[]{"LIVE_WORLD_ADS_COMPLETE", "LIVE_PET_ACTION", "LIVE_TAB_SELECT", "LIVE_UPGRADE_EXP",
                "LIVE_REFRESH_COIN", "LIVE_PET_UPGRADE_SUCCESS", "LIVE_PET_PAY", "LIVE_GUIDE_ACTION"}) {
            LiveDataBus.get().with(key).removeObservers(this);
        }
        // An Integer of 1020, the same number adv() passes to showAds, asks the server for the ad
        // reward; any other Integer only closes the sheet.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            if (o instanceof Integer) {
                if ((Integer) o == 1020) {
                    petPresenter.getPet(userInfoBean.getUid(), TYPE_ADS, currentItem.getCfgId());
                } else {
                    hidePanel();
                }
            }
        });
        // Only actions for the pet on show change the button. Type 4 also dismisses the zoomPet
        // dialog and closes the desktop pet. Posting null afterwards clears the stored value so
        // the same action is not delivered again, and the null fails the instanceof check.
        LiveDataBus.get().with("LIVE_PET_ACTION").observe(this, o -> {
            if (o instanceof PetAction) {
                KLog.a("LIVE_PET_ACTION--" + o + "---" + PetDataSource.getInstance().getCurrentPet());
                PetAction action = (PetAction) o;
                if (action.getCfgId() == currentItem.getCfgId()) {
                    if (action.getType() == 4) {
                        shutPet();
                    }
                    handleBtnStatus(action.getType());
                }
                LiveDataBus.get().with("LIVE_PET_ACTION").postValue(null);
            }
        });
        // Any Integer on this key leaves the detail screen, whatever tab it names.
        LiveDataBus.get().with("LIVE_TAB_SELECT").observe(this, o -> {
            if (o instanceof Integer) {
                _mActivity.onBackPressed();
            }
        });
        // Copies the new exp into currentItem and redraws the level and progress views for the
        // matching pet, then clears the stored value with null.
        LiveDataBus.get().with("LIVE_UPGRADE_EXP").observe(this, o -> {
            if (o instanceof PetBean) {
                PetBean bean = (PetBean) o;
                if (bean.getCfgId() == currentItem.getCfgId()) {
                    currentItem.setExp(bean.getExp());
                    DetailUpgradePetPannel.getInstance().initLevelProgressView();
                    DetailUpgradePetPannel.getInstance().initLevelView();
                }
                LiveDataBus.get().with("LIVE_UPGRADE_EXP").postValue(null);
            }
        });
        // Index 0 names the page and index 1 the coin delta, and SparseIntArray.get returns 0 for
        // a missing key. For example, {0:3, 1:50} with 120 coins gives 170, which is posted to
        // userInfoBeanMld; a page other than 3 is ignored.
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, o -> {
            if (o instanceof SparseIntArray) {
                SparseIntArray array = (SparseIntArray) o;
                if (array.get(0) == PAGE_DETAIL) {
                    int coin = userInfoBean.getCoin() + array.get(1);
                    KLog.v("LIVE_REFRESH_COIN--" + coin);
                    userInfoBean.setCoin(coin);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
            }
        });
        // Any value, null included, makes the panel use the pet again.
        LiveDataBus.get().with("LIVE_PET_UPGRADE_SUCCESS").observe(this, o -> {
            KLog.a("宠物升级成功");
            DetailUpgradePetPannel.getInstance().usePet(true);
        });
        // A value of 2 starts payment, and the 0 posted afterwards no longer matches, so a
        // repeated delivery cannot pay twice.
        LiveDataBus.get().with("LIVE_PET_PAY").observe(this, o -> {
            if (o instanceof Integer) {
                if ((Integer) o == TYPE_PAY) {
                    payment();
                    LiveDataBus.get().with("LIVE_PET_PAY").postValue(0);
                }
            }
        });
        LiveDataBus.get().with("LIVE_GUIDE_ACTION").observe(this, o -> {
            // The cast expects an int. The guide is skipped for cfgId 100150; action 1 opens the
            // coin reward dialog and action 2 moves to UserGuideFragment, each then resetting the
            // key to 0.
            int action = (int) o;
            if (currentItem.getCfgId() == 100150) {
                return;
            }
            if (action == 1) {
                DialogPannel.getInstance().showCoinRewardDialog(getFragmentManager());
                LiveDataBus.get().with("LIVE_GUIDE_ACTION").postValue(0);
            } else if (action == 2) {
                gotoUserSkill();
                LiveDataBus.get().with("LIVE_GUIDE_ACTION").postValue(0);
            }
        });
    }

    // Closes the enlarged pet dialog if its tag is showing, sets the button to type 4 and removes
    // the pet from the desktop.
    private void shutPet() {
        if (getFragmentManager() != null) {
            if (DialogPannel.getInstance().isShowing(getFragmentManager(), "zoomPet")) {
                DialogFragment fragment = (DialogFragment) getFragmentManager().findFragmentByTag("zoomPet");
                if (fragment != null) {
                    fragment.dismiss();
                }
            }
        }
        handleBtnStatus(4);
        DetailUpgradePetPannel.getInstance().closeDesktop();
    }


    // The sheet title depends on whether the pet has a coin price above zero.
    private void shareMore() {
        fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentDetailBinding.shareLay.getRoot().setVisibility(View.VISIBLE);
        fragmentDetailBinding.shareLay.titleTv.setText(currentItem.getCoin() > 0 ? "分享给朋友" : "分享给朋友就可以使用啦");
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // Checks the user bound into the layout rather than the userInfoBean field; initOthers and
    // onUserChange keep both in step.
    private void dealPetAction() {
        if (fragmentDetailBinding.getUserInfo() == null) {
            loginOrReg();
        } else {
            DetailUpgradePetPannel.getInstance().usePet(true);
        }
    }

    // The ad is shown with code 1020, the number the LIVE_WORLD_ADS_COMPLETE observer treats as a
    // finished ad.
    private void adv() {
        addProxy.init(AdsTT.getInstance());
        addProxy.showAds(getActivity(), 1020);
    }

    // Builds a web link carrying the pet's petId, with the string resources for title and
    // description and the launcher icon as thumbnail. The outcome goes to mUMShareListener, and a
    // null currentItem skips the share.
    public void share(SHARE_MEDIA share_media) {
        if (currentItem == null) {
            return;
        }
        UMWeb web = new UMWeb("http://www.share.example/invite/index.html?petId=" + currentItem.getPetId());
        web.setDescription(getResources().getString(R.string.share_desc));
        web.setTitle(getResources().getString(R.string.share_title));
        UMImage image = new UMImage(mContext, R.mipmap.app_ic_launcher);
        web.setThumb(image);
        new ShareAction(_mActivity).setPlatform(share_media).withMedia(web).setCallback(mUMShareListener).share();
    }

    private void payment() {
        // Buys the pet on show with the user's uid, its cfgId and a fixed 4; the result comes back
        // through bindData.
        if (currentItem != null) {
            KLog.v("payment--" + currentItem.getPrice() + "--" + currentItem.getCfgId() + "--" + userInfoBean.getUid() + "--" + userInfoBean.getNickName());
            petPresenter.buyPetByCoin(userInfoBean.getUid(), currentItem.getCfgId(), 4);
        }
    }

    // onStart shows the loading dialog and the other three callbacks hide it; only onResult closes
    // the sheet and asks for the share reward.
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showDialogLoading("请求中...");
            KLog.d("share_media=" + share_media);
        }

        @Override
        public void onResult(final SHARE_MEDIA share_media) {
            hideDialogLoading();
            KLog.d("share_media=" + share_media);
            hidePanel();
            petPresenter.getPet(userInfoBean.getUid(), TYPE_SHARE, currentItem.getCfgId());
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

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void loadList() {
    }

    private void upgrade() {
        // Without a user the login sheet opens. Otherwise the upgrade request's success lands in
        // bindData under CODE_UPGRADE_LEVEL, and an HTTP 400 error opens the lack dialog in
        // bindError.
        if (userInfoBean == null) {
            loginOrReg();
        } else {
            petPresenter.upgradePetLv(userInfoBean.getUid(), currentItem.getCfgId());
        }
    }

    private void initView() {
        // Clears the list's child views before a new adapter is attached, since this runs again
        // for every new bundle.
        fragmentDetailBinding.dataList.removeAllViews();
        //判断该宠物是否是当前使用宠物
        PetBean currentPet = PetDataSource.getInstance().getCurrentPet();
        // An owned pet that is not the current pet is shown as type 4 ("使用"), as it is when no pet
        // is current. For example, with current cfgId 10 and owned cfgId 12 on show, the button
        // says "使用". Viewing the current pet keeps the access type it arrived with.
        PetBean ownPet = PetDataSource.getInstance().findOwnPetById(currentItem.getCfgId());
        if (currentPet != null && currentPet.getCfgId() != currentItem.getCfgId()) {
            if (ownPet != null) {
                currentItem.setAccessType(4);
            }
        }
        if (currentPet == null) {
            if (ownPet != null) {
                currentItem.setAccessType(4);
            }
        }
        KLog.a("currentItem--" + currentItem.getAccessType() + "name=" + currentItem.getName());
        handleBtnStatus(currentItem.getAccessType());
        //下载回调
        PetResManager.getInstance().setDownloadListener(DetailUpgradePetPannel.getInstance());
        //安装回调
        PetResManager.getInstance().setListener(DetailUpgradePetPannel.getInstance());
        // A new adapter is built on each run, so headers from a previous pet are not reused.
        adapter = new DetailUpgradeItemAdapter();
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        fragmentDetailBinding.dataList.setLayoutManager(linearLayoutManager);
        fragmentDetailBinding.dataList.setAdapter(adapter);
        if (upgradeAble) {
            fragmentDetailBinding.upgradeBtn.setVisibility(View.VISIBLE);
        }
        initHeadView();
        setSheetBehaviorListener(fragmentDetailBinding.bottomSheetLayout, fragmentDetailBinding.sheetRoot);
        setLoginClickListener(fragmentDetailBinding.loginLay.loginQq, fragmentDetailBinding.loginLay.loginWeixin, fragmentDetailBinding.loginLay.loginProtocol, fragmentDetailBinding.loginLay.loginProtocolChk);
    }


    private void initHeadView() {
        // Inflated with no parent; the adapter attaches them as header views.
        header0 = LayoutInflater.from(mContext).inflate(R.layout.detail_item_top, null);
        header1 = LayoutInflater.from(mContext).inflate(R.layout.detail_item_upgrade, null);
        header1_1 = LayoutInflater.from(mContext).inflate(R.layout.detail_item_upgrading, null);
        header2 = LayoutInflater.from(mContext).inflate(R.layout.detail_item_upgrade_intruduce, null);
        header3 = LayoutInflater.from(mContext).inflate(R.layout.detail_item_upgrade_skill, null);
        header4 = LayoutInflater.from(mContext).inflate(R.layout.detail_guess_u_like, null);
        //列表设置信息
        adapter.addHeaderView(header0);
        if (upgradeAble) {
            adapter.addHeaderView(header1);
            adapter.addHeaderView(header1_1);
            adapter.addHeaderView(header2);
            adapter.addHeaderView(header3);
        } else {
            adapter.addHeaderView(header4);
        }
        // Panel setup is posted to the list so it runs after the headers are added. The guide
        // check runs last, after the top, level or guess views are filled.
        fragmentDetailBinding.dataList.post(() -> {
            DetailUpgradePetPannel.getInstance().initTopView(this, fragmentDetailBinding, mContext, currentItem, header0);
            if (upgradeAble) {
                DetailUpgradePetPannel.getInstance().initLevelView();
                DetailUpgradePetPannel.getInstance().initLevelProgressView();
                DetailUpgradePetPannel.getInstance().initPetPreview();
            } else {
                DetailUpgradePetPannel.getInstance().initGuessView(header4, guessLike);
            }
            DetailGuidePannel.getInstance().guideIf(this, fragmentDetailBinding, mContext);
        });
    }

    public void gotoDetail(PetBean bean) {
        // Opening the same pet again does nothing. The current arguments bundle is reused, so
        // guessLike carries over while currentItem and upgradeAble are replaced. SINGLETASK sends
        // an existing instance the new bundle through onNewBundle.
        if (bean.getCfgId() == currentItem.getCfgId()) {
            return;
        }
        Bundle newBundle = getArguments();
        if (newBundle == null) {
            newBundle = new Bundle();
        }
        newBundle.putParcelable("currentItem", bean);
        newBundle.putBoolean("upgradeAble", PetDataSource.getInstance().isUpgradePet(bean.getCfgId()));
        start(DetailWithUpgradeFragment.newInstance(newBundle), SupportFragment.SINGLETASK);
    }

    private void gotoUserSkill() {
        // startWithPop replaces this screen with the guide, passing the same arguments.
        Bundle newBundle = getArguments();
        if (newBundle == null) {
            newBundle = new Bundle();
        }
        UserGuideFragment fragment = UserGuideFragment.newInstance(newBundle);
        startWithPop(fragment);
    }


    @Override
    protected void hidePanel() {
        fragmentDetailBinding.loginLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.shareLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.shareAdvLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.payLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void loginOrReg() {
        fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentDetailBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void bindData(Object data, int requestFlag) {
        // Login results update the user; the other flags handle upgrade and ownership results.
        if (requestFlag == LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM || requestFlag == LoginPresenter.CODE_LOGIN_BY_TOKEN) {
            handleLogin(((UserInfoBean) data));
        } else if (requestFlag == PetPresenter.CODE_UPGRADE_LEVEL) {
            if (data instanceof UpgradeRet) {
                UpgradeRet upgrade = ((UpgradeRet) data);
                // The new level goes into the owned-pet copy and into currentItem, which also
                // takes the new exp, before both level views are redrawn and the success dialog
                // opens.
                PetDataSource.getInstance().findOwnPetById(upgrade.getCfgId()).setLevel(upgrade.getLevel());
                currentItem.setLevel(upgrade.getLevel());
                currentItem.setExp(upgrade.getExp());
                DetailUpgradePetPannel.getInstance().initLevelView();
                DetailUpgradePetPannel.getInstance().initLevelProgressView();
                DialogPannel.getInstance().showUpgradeSuccessDialog(getFragmentManager());
            }
        } else if (requestFlag == 2022 || requestFlag == 2026) {
            if (requestFlag == 2026) {
                com.blankj.utilcode.util.ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true)
                        .show(com.blankj.utilcode.util.ViewUtils.layoutId2View(R.layout.toast_success_lay));
                if (data instanceof PetBean) {
                    PetBean bean = ((PetBean) data);
                    String token = MMKVConfig.getString("token_string");
                    int uId = MMKVConfig.getInt("uId_int");
                    KLog.v("requestPerMissions");
                    loginPresenter.tokenLoginWithPushId(token, uId, JPushInterface.getRegistrationID(AppConfig.INSTANCE.getApplication()), true);
                    PetAction action = new PetAction(bean.getCfgId(), 4);
                    LiveDataBus.get().with("LIVE_PET_ACTION").postValue(action);
                }
            }
            // 2026 continues with the same ownership update as 2022
            if (data instanceof PetBean) {
                PetBean bean = ((PetBean) data);
                PetBean newPet = PetDataSource.getInstance().findPetById(bean.getCfgId());
                // Type 1 makes the new pet current, closes the previous desktop pet and shows this
                // one, leaving the button at type 2 ("修改状态"). Type 4 only closes the sheet, and
                // any other type sets the button to 4 without closing it.
                if (bean.getType() == 1) {
                    currentItem = newPet;
                    PetDataSource.getInstance().setCurrentPet(newPet);
                    DetailUpgradePetPannel.getInstance().closeLastPet();
                    hidePanel();
                    DetailUpgradePetPannel.getInstance().showDesktopPet(true);
                    handleBtnStatus(2);
                } else {
                    if (bean.getType() == 4) {
                        hidePanel();
                    }
                    handleBtnStatus(4);
                }
                // A pet not yet owned is appended to the user's list, while an owned one takes the
                // returned access type. Posting the user then refreshes every observer of
                // userInfoBeanMld.
                List<PetBean> beans = userInfoBean.getPetInfo();
                if (beans == null) {
                    beans = new ArrayList<>();
                }
                PetBean petBean = PetDataSource.getInstance().findOwnPetById(bean.getCfgId());
                if (PetDataSource.getInstance().findOwnPetById(bean.getCfgId()) == null) {
                    beans.add(newPet);
                } else {
                    petBean.setAccessType(bean.getAccessType());
                }
                userInfoBean.setPetInfo(beans);
                userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
            }
        }
    }

    @Override
    public void bindError(Throwable throwable, int requestFlag) {
        KLog.v("bindError" + requestFlag + throwable);
        int code = 0;
        String msg = "连接服务器失败";
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            msg = exception.getErrorMsg();
            code = exception.getErrorCode();
        }
        if (requestFlag == PetPresenter.CODE_GET_PET_LIST) {
            // When the pet list request fails, the bundled petListPlugins.json asset is parsed on
            // an IO thread. On success the adapter is filled and the load state is shown as a 200
            // result with the item count.
            ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    //子线程(工作线程,执行异步任务)
                    List<PetBean> petListRet = JSON.parseArray(ResourceUtils.readAssets2String("petListPlugins.json"), PetBean.class);
                    PetConfigListRet petConfigListRet = new PetConfigListRet();
                    petConfigListRet.setData(petListRet);
                    fragmentDetailBinding.setPetListRet(petConfigListRet);
                    return true;
                }

                @Override
                public void onSuccess(Object result) {
                    adapter.setNewData(fragmentDetailBinding.getPetListRet().getData());
                    adapter.loadMoreComplete();
                    loadService.showWithConvertor(new HttpResult(
                            200,
                            fragmentDetailBinding.getPetListRet().getData().size(), ""));
                    KLog.v("onSuccess--");
                }

                @Override
                public void onCancel() {
                    KLog.v("onCancel--");
                }

                @Override
                public void onFail(Throwable t) {
                    KLog.v("onFail--");
                    t.fillInStackTrace();
                }
            });
        } else if (requestFlag == PetPresenter.CODE_UPGRADE_LEVEL) {
            // An upgrade failure with code 400 opens the lack dialog and blanks the message, so no
            // toast follows; all other non-empty messages are shown as toasts.
            if (code == 400) {
                DialogPannel.getInstance().showUpgradeLackOfDialog(getFragmentManager());
                msg = "";
            }
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    protected void doLogin(HashMap<String, Object> params) {
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(params), true);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // If the pet view carries a petDuration tag, its skin status is reset after that many
        // milliseconds, using the pet's id and level.
        if (requestCode == REQUEST_FROM_DETAIL) {
            if (DetailUpgradePetPannel.getInstance().getPetView().getTag(R.id.petDuration) != null) {
                MainHandler.getHandler().postDelayed(
                        () -> PetResManager.getInstance()
                                .setPetSkinStatus(mContext,
                                        DetailUpgradePetPannel.getInstance().getPetView(),
                                        currentItem.getPetId(),
                                        currentItem.getLevel(),
                                        11, false),
                        (Integer) DetailUpgradePetPannel.getInstance().getPetView().getTag(R.id.petDuration));
            }
            if (data != null && data.containsKey("currentItem")) {
                PetBean petBean = data.getParcelable("currentItem");
                if (petBean != null) {
                    // A returned pet in access type 2 that differs from the one on show is passed
                    // up as this fragment's result, and the button here also shows type 2.
                    if (petBean.getAccessType() == 2
                            && petBean.getCfgId() != currentItem.getCfgId()) {
                        setFragmentResult(RESULT_OK, data);
                        handleBtnStatus(2);
                    }
                }
            }
        }
    }

    // Writes the type into currentItem before restyling, so later reads of the access type agree
    // with the button.
    public void handleBtnStatus(int type) {
        currentItem.setAccessType(type);
        setBtnStatus(fragmentDetailBinding.submitBtn, currentItem);
    }

    private boolean setBtnStatus(MqButton btn, PetBean item) {
        // The border is cleared first so that only type 2 ends with a border. Unknown types keep
        // the previous button type and label but still call setRes; the method returns false only
        // for type 2.
        btn.setMqButton_mqb_border_width(0);
        btn.setMqButton_mqb_border_color(0);
        switch (item.getAccessType()) {
            case 0:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("免费开启");
                break;
            case 1:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("立即开启");
                break;
            case 2:
                btn.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));
                btn.setMqButton_mqb_border_color(Color.parseColor("#FF8C66"));
                btn.setMqButton_mqb_type(5);
                btn.setMqButton_mqb_label("修改状态");
                btn.setRes();//设置资源
                return false;
            case 3:
                btn.setMqButton_mqb_type(5);
                btn.setMqButton_mqb_label("正在下载");
                break;
            case 4:
                btn.setMqButton_mqb_type(1);
                btn.setMqButton_mqb_label("使用");
                break;
            default:
                break;
        }
        btn.setRes();//设置资源
        return true;
    }

    // Makes the pet on show the current pet, closes the previous desktop pet and shows this one
    // with the given alpha flag.
    public void doUse(boolean alpha) {
        PetDataSource.getInstance().setCurrentPet(currentItem);
        DetailUpgradePetPannel.getInstance().closeLastPet();
        DetailUpgradePetPannel.getInstance().showDesktopPet(alpha);
    }

    @Override
    protected String getFragmentName() {
        return "宠物详情";
    }
}

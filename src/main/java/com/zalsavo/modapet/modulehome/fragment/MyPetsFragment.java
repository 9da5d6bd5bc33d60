/*
 * Shows the signed-in user's pets in a three-column grid, with an optional header card for the pet
 * passed in under "lastPet". That card's button label and click action depend on the pet's access
 * type. A click either opens a bottom sheet (share/ad, pay or share panel), opens a zoom dialog,
 * or makes the pet current and shows it on the desktop through PetResManager and PetPannel.
 * Event-bus messages keep the coin total and the header button in step with actions taken
 * elsewhere. lastPet, header0 and PetDataSource's current pet are the shared state that
 * refreshBtnStatus reads, and the view setup relies on initOthers having already set
 * fragmentBinding and userInfoBean.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.mmkv.MMKVConfig;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.MyPetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentMyPetsBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.pannel.PetPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.PetAction;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.util.Constant;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {LoginPresenter.class, PetPresenter.class})
public class MyPetsFragment extends BaseNeedLoginFragment implements LoginContract.IView, PetContract.IView, PetResManager.IPetSkinDownloadManager {
    // The bundle is kept as the fragment's arguments, so init can read "lastPet" from it and
    // gotoDetail later reuses the same bundle object.
    public static MyPetsFragment newInstance(Bundle args) {

        MyPetsFragment fragment = new MyPetsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // lastPet is set only when the key is present; otherwise it stays null, the header card is
        // hidden and the pet-action observer returns early.
        if (getArguments() != null && getArguments().containsKey("lastPet")) {
            lastPet = getArguments().getParcelable("lastPet");
        }
    }

    // Grid adapter; it holds the two header views followed by the user's pet list.
    MyPetItemAdapter adapter;
    // Created in initOthers and re-initialised with the ad source on every adv() call.
    AddProxy addProxy;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_pets;
    }

    // Page tag sent with the ads-coin dialog and checked in the LIVE_REFRESH_COIN observer, so
    // only coin updates tagged for this page are applied here.
    private static final int PAGE_RECHARGE = 1;
    @PresenterVariable
    LoginPresenter loginPresenter;
    @PresenterVariable
    PetPresenter petPresenter;
    FragmentMyPetsBinding fragmentBinding;
    // Last-used card; refreshBtnStatus looks up its button and text on every call, so it must be
    // inflated (in initView) before any refresh runs.
    View header0;
    // Its accessType is rewritten locally by this fragment to drive both the header button label
    // and the branch usePet takes.
    private PetBean lastPet;

    @Override
    protected void initOthers() {
        // The base class inflates the layout; the cast gives typed access to the included panels
        // (payLay, shareAdvLay, shareLay, loginLay).
        fragmentBinding = (FragmentMyPetsBinding) binding;
        addProxy = new AddProxy();
        fragmentBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentBinding.setUserInfo(userInfoBean);
    }

    @Override
    public void initImmersionBar() {
        // Transparent bars with dark status-bar icons; onResume calls this again so the settings
        // are restored when the user comes back to this screen.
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

        // initView must run before initListener because the pet-action observer calls
        // refreshBtnStatus, which reads views inside header0.
        initView();
        //初始化点击监听器
        initListener();
        //执行加载数据操作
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
        // Each click stream ignores repeat taps within one second and is disposed automatically at
        // ON_DESTROY, so no manual unsubscribe is needed.
        RxView.clicks(fragmentBinding.payLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        RxView.clicks(fragmentBinding.shareAdvLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        RxView.clicks(fragmentBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> hidePanel());
        // The two share buttons start a share to the matching platform; the outcome is handled in
        // mUMShareListener.
        RxView.clicks(fragmentBinding.shareAdvLay.shareWeixinFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        RxView.clicks(fragmentBinding.shareAdvLay.shareQzoneFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> share(SHARE_MEDIA.QZONE));
        // The video option shows an ad instead of sharing; usePet hides it when hideAds is set.
        RxView.clicks(fragmentBinding.shareAdvLay.shipinFl)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(unit -> adv());

        // Hands the bottom sheet and its backdrop, then the login controls, to base-class helpers
        // that wire their behaviour.
        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);
        setLoginClickListener(fragmentBinding.loginLay.loginQq, fragmentBinding.loginLay.loginWeixin, fragmentBinding.loginLay.loginProtocol, fragmentBinding.loginLay.loginProtocolChk);

        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE")
                .observe(this, value -> {
                    if (value instanceof Integer) {
                        Integer key = (Integer) value;
                        // Only key 9 opens the dialog; it passes PAGE_RECHARGE so the coin refresh
                        // it triggers is matched by the observer below.
                        if (key == 9) { //第二次观看广告--金币开通
                            DialogPannel.getInstance().showAdsCoinOpenedDialog(getFragmentManager(), PAGE_RECHARGE, 0);

                        }
                    }
                });
        LiveDataBus.get().with("LIVE_REFRESH_COIN")
                .observe(this, value -> {
                    if (value instanceof SparseIntArray) {
                        SparseIntArray sparseIntArray = (SparseIntArray) value;
                        // Index 0 carries the page tag and index 1 the coin increment; for example
                        // {0: 1, 1: 50} with a balance of 120 gives 170, posted back to the shared
                        // user LiveData.
                        if (sparseIntArray.get(0) == PAGE_RECHARGE) {
                            int coinAdd = sparseIntArray.get(1);
                            int newCoin = userInfoBean.getCoin() + coinAdd;
                            userInfoBean.setCoin(newCoin);
                            userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                        }
                    }
                });
        // Keeps the header button in step with pet actions raised elsewhere, comparing lastPet
        // with the current pet by cfgId.
        LiveDataBus.get().with("LIVE_PET_ACTION")
                .observe(this, value -> {
                    if (value instanceof PetAction) {
                        KLog.a("LIVE_PET_ACTION--" + value + "---" + PetDataSource.getInstance().getCurrentPet());
                        PetAction action = (PetAction) value;
                        // With no current pet the comparison uses 0, so lastPet is reset to type 4
                        // unless its own cfgId is 0.
                        int cfgIdCurrent = 0;
                        int action_type = action.getType();
                        PetBean currentPet = PetDataSource.getInstance().getCurrentPet();
                        if (action_type == 4) { //强制重置状态,即当前点击的不是在穿着的戴上
                            // Type 4 closes the zoom dialog and the desktop pet before the state
                            // update below.
                            shutPet();
                        }
                        if (currentPet != null) {
                            cfgIdCurrent = currentPet.getCfgId();
                        }
                        if (lastPet == null) {
                            return;
                        }
                        // For example, current cfgId 12, lastPet cfgId 12 and action type 3 sets
                        // accessType to 3, but refreshBtnStatus then overrides it with 2 because
                        // the ids still match.
                        if (lastPet.getCfgId() == cfgIdCurrent) { //当前使用的是上次穿戴的,此时刷新状态
                            lastPet.setAccessType(action_type);
                        } else { // 1.当前cfgId和lastPet不一致
                            lastPet.setAccessType(4);  //恢复为普通状态
                        }
                        refreshBtnStatus();

                    }
                });
    }


    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        // Runs after the view setup done in newLazyInitView.
        loadList();
    }

    private void initView() {
        adapter = new MyPetItemAdapter();
        // Three columns; the header views are added separately through the adapter rather than as
        // grid cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        //初始化上次使用
        header0 = LayoutInflater.from(mContext)
                .inflate(R.layout.last_used_pet_header, null, false);
        //初始化充值页面
        View view = LayoutInflater.from(mContext).inflate(R.layout.recharge_header, null, false);
        TextView titleTv = view.findViewById(R.id.title_tv);
        titleTv.setPadding(0, 0, 0, DisplayLess.$dp2px(4));
        // Falls back to 0 when there is no user or no pet list, so the title then reads zero pets.
        int size = (userInfoBean != null && userInfoBean.getPetInfo() != null) ? userInfoBean.getPetInfo().size() : 0;
        titleTv.setText(String.format("已拥有 %d 只萌宠", size));
        fragmentBinding.dataList.setLayoutManager(gridLayoutManager);
        fragmentBinding.dataList.setAdapter(adapter);
        //初始化头部
        if (userInfoBean != null && userInfoBean.getPetInfo() != null) {
            if (lastPet != null) {
                // Starts as type 4 ("use"); refreshBtnStatus switches it to 2 if this pet is
                // already the current one.
                lastPet.setAccessType(4);
                ImageView petAvatarIv = header0.findViewById(R.id.pet_avatar_iv);
                TextView petNameTv = header0.findViewById(R.id.pet_name_tv);
                TextView petDescTv = header0.findViewById(R.id.pet_desc_tv);
                MqButton submitBtn = header0.findViewById(R.id.submit_btn);
                submitBtn.setOnClickListener(v -> usePet());
                // An empty icon gives an empty URI rather than the bare prefix.
                String imageUri = TextUtils.isEmpty(lastPet.getIcon()) ? "" : Constant.ICON_PREFIXX + lastPet.getIcon();
                ToolsUtil.setAvatar(mContext, petAvatarIv, imageUri, 0);
                petNameTv.setText(lastPet.getName());
                refreshBtnStatus();
            } else {
                // The hidden header is still added below, so the adapter always holds two headers
                // whenever a pet list exists.
                header0.setVisibility(View.GONE);
            }
            adapter.addHeaderView(header0);
            adapter.addHeaderView(view);
            adapter.setNewData(userInfoBean.getPetInfo());
            // The lambda's adapter parameter shadows the field, so this.adapter is passed to
            // gotoDetail explicitly.
            adapter.setOnItemClickListener((adapter, view1, position) -> {
                gotoDetail(position, this.adapter);
            });
        }
    }


    private void adv() {
        // The ad source is re-applied on each click before the ad for this page is shown.
        addProxy.init(AdsTT.getInstance());
        addProxy.showAds(getActivity(), AdvManager.PAGE_MY_PETS);
    }

    public void share(SHARE_MEDIA shareMedia) {
        // The share link, title, description and thumbnail are the same for every platform; only
        // shareMedia changes.
        UMWeb web = new UMWeb("http://www.app.example/invite/index.html?petId=0");
        web.setDescription(getResources().getString(R.string.share_desc));
        web.setTitle(getResources().getString(R.string.share_title));//标题
        web.setThumb(new UMImage(mContext, R.mipmap.app_ic_launcher));  //缩略图
        new ShareAction(_mActivity)
                .setPlatform(shareMedia)
                .withMedia(web).setCallback(mUMShareListener)
                .share();
    }


    // Every outcome hides the loading dialog opened in onStart; only a successful share asks the
    // server for the pet.
    UMShareListener mUMShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            showDialogLoading("请求中...");
            KLog.d("share_media=" + shareMedia);

        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            hideDialogLoading();
            KLog.d("share_media=" + shareMedia);
            hidePanel();
            // Requests lastPet by its cfgId; bindData handles a CODE_PET_GET result and shows the
            // desktop pet when the returned type is 0.
            petPresenter.getPet(userInfoBean.getUid(), 3, lastPet.getCfgId());
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            hideDialogLoading();
            KLog.e("share_media=" + shareMedia + " | " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            hideDialogLoading();
            KLog.d("share_media=" + shareMedia);
        }
    };

    @Override
    protected String getFragmentName() {
        return "我的宠物";
    }

    @Override
    protected void hidePanel() {

    }

    @Override
    public void onProgress(int progress) {

    }

    // Always clears the loading dialog from onStarted, but shows the pet only when the finished
    // job asks for it and the app is in the foreground.
    @Override
    public void onFinished(boolean isSuccess, boolean justShowPet) {
        KLog.v("onFinished");
        hideDialogLoading();
        if (justShowPet && AppUtils.isAppForeground()) {
            showDesktopPet();
        }
    }

    // Needs a non-null current pet. This fragment is registered as download listener before the
    // check, so if the resources are missing nothing is shown here and onFinished later calls back
    // into this method.
    public void showDesktopPet() {
        int petId = PetDataSource.getInstance().getCurrentPet().getPetId();
        int cfgId = PetDataSource.getInstance().getCurrentPet().getCfgId();
        // The pet's level is passed to the resource check as its state.
        int state = PetDataSource.getInstance().getCurrentPet().getLevel();
        PetResManager.getInstance().setDownloadListener(this);
        if (PetResManager.getInstance().checkExist(mContext, petId, state, true)) {
            PetPannel.getInstance().showHideDesktopPet(getFragmentManager(), DialogPannel.getInstance(), petId, cfgId, 0, _mActivity, true);
        }
    }

    @Override
    public void onStarted() {
        KLog.v("onStarted");
        showDialogLoading("资源下载中");
    }

    // Dismisses the zoom dialog only when the fragment manager exists and reports it showing, then
    // always closes the desktop pet.
    private void shutPet() {
        if (getFragmentManager() != null && DialogPannel.getInstance().isShowing(getFragmentManager(), "zoomPet")) {
            DialogFragment dialog_fragment = (DialogFragment) getFragmentManager().findFragmentByTag("zoomPet");
            if (dialog_fragment != null) {
                dialog_fragment.dismiss();
            }
        }
        closeDesktop();
    }

    private void closeDesktop() {
        PetPannel.getInstance().closeDesktopPet();
    }

    // Labels the header "in use" and forces accessType 2 when lastPet matches the current pet by
    // cfgId; otherwise it is labelled "last used" and keeps its stored type.
    private void refreshBtnStatus() {
        MqButton submitBtn = header0.findViewById(R.id.submit_btn);
        TextView petDescTv = header0.findViewById(R.id.pet_desc_tv);
        if (lastPet == null) {
            return;
        }
        PetBean currentPet = PetDataSource.getInstance().getCurrentPet();
        // A null current pet counts as a mismatch, so the button keeps lastPet's own type.
        if (currentPet == null || currentPet.getCfgId() != this.lastPet.getCfgId()) {
            petDescTv.setText("上次使用");
            setBtnStatus(submitBtn, this.lastPet.getAccessType(), this.lastPet.getCoin());
        } else {
            lastPet.setAccessType(2); //上次使用的宠物正在使用中
            petDescTv.setText("正在使用");
            setBtnStatus(submitBtn, this.lastPet.getAccessType(), this.lastPet.getCoin());
        }
    }

    // Maps an access type to a button style and label; types outside 0–5 keep the previous type
    // and label. Returns false only for type 2.
    private boolean setBtnStatus(MqButton submitBtn, int accessType, long amount) {
        // The border is cleared first so that only type 2, which calls setBorder, ends up with
        // one.
        submitBtn.setMqButton_mqb_border_width(0);
        submitBtn.setMqButton_mqb_border_color(0);
        KLog.a("setBtnStatus-" + accessType);
        switch (accessType) {
            case 0: //免费
                submitBtn.setMqButton_mqb_type(1);
                submitBtn.setMqButton_mqb_label("免费开启");
                break;
            case 1:  //付费
                submitBtn.setMqButton_mqb_type(0);
                submitBtn.setMqButton_mqb_label("立即开启");
                break;
            case 2:  // 使用(正在使用)
                setBorder(submitBtn, Color.parseColor("#FF8C66"));
                submitBtn.setMqButton_mqb_type(5);
                submitBtn.setMqButton_mqb_label("修改状态");
                break;
            case 3:  // 正在下载
                submitBtn.setMqButton_mqb_type(5);
                submitBtn.setMqButton_mqb_label("正在下载");
                break;
            case 4:  // 使用
                submitBtn.setMqButton_mqb_type(1);
                submitBtn.setMqButton_mqb_label("使用");
                break;
            case 5:  // 分享
                submitBtn.setMqButton_mqb_type(1);
                submitBtn.setMqButton_mqb_label("限时开启");
                break;
        }
        // Applied after all the setters above so the button takes the new type, label and border
        // together.
        submitBtn.setRes();
        return accessType != 2;
    }

    private void setBorder(MqButton submitBtn, int colorInt) {
        // A 1dp border in the given color.
        submitBtn.setMqButton_mqb_border_width(DisplayLess.$dp2px(1));
        submitBtn.setMqButton_mqb_border_color(colorInt);
    }

    // Dispatches on lastPet's access type; it is refused while a download is running and
    // checkExist(…, 1, false) holds for this pet.
    public void usePet() {
        if (PetResManager.getInstance().checkExist(mContext, lastPet.getPetId(), 1, false) && PetResManager.getInstance().isDownloading()) {
            ToastUtils.show("请等待宠物下载完成");
            return;
        }
        // Same empty-icon rule as in initView.
        String imageUri = TextUtils.isEmpty(lastPet.getIcon()) ? "" : Constant.ICON_PREFIXX + lastPet.getIcon();
        KLog.v("usePet--" + lastPet.getAccessType());
        switch (lastPet.getAccessType()) {
            case 0: //免费
                fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
                // For type 0 this shows the share/ad panel and hides the pay panel.
                fragmentBinding.shareAdvLay.root.setVisibility(lastPet.getAccessType() == 1 ? View.GONE : View.VISIBLE);
                fragmentBinding.payLay.root.setVisibility(lastPet.getAccessType() == 0 ? View.GONE : View.VISIBLE);
                // The video option is hidden when ads are turned off.
                fragmentBinding.shareAdvLay.shipinFl.setVisibility(com.zalsavo.modapet.modulehome.util.Constant.hideAds ? View.GONE : View.VISIBLE);
                ToolsUtil.setAvatar(mContext, fragmentBinding.shareAdvLay.petImgIv, imageUri, 0);
                fragmentBinding.shareAdvLay.titleTv.setText(lastPet.getName());
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 1:  //付费
                // Example: a balance of 30 with a price of 50 shows the shortfall dialog with 30
                // and opens no panel.
                if (userInfoBean.getCoin() < lastPet.getCoin()) {
                    DialogPannel.getInstance().showLackOfDialog(getFragmentManager(), userInfoBean.getCoin());
                    return;
                }
                fragmentBinding.payLay.amountTv.setText(String.valueOf(lastPet.getCoin()));
                fragmentBinding.payLay.titleTv.setText(lastPet.getName());
                fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
                // For type 1 this hides the share/ad panel and shows the pay panel.
                fragmentBinding.shareAdvLay.root.setVisibility(lastPet.getAccessType() == 1 ? View.GONE : View.VISIBLE);
                fragmentBinding.payLay.root.setVisibility(lastPet.getAccessType() == 0 ? View.GONE : View.VISIBLE);
                ToolsUtil.setAvatar(mContext, fragmentBinding.payLay.petImgIv, imageUri, 0);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case 2:  // 使用(正在使用)
                DialogPannel.getInstance().showPetZoomDialog(getFragmentManager(), 0);
                break;
            case 3:  // 正在下载
                break;
            case 4:  // 使用
                // Type 4 switches the desktop pet straight to lastPet.
                doUse();
                break;
            case 5:  // 分享
                fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
                fragmentBinding.shareLay.root.setVisibility(View.VISIBLE);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
        }
    }


    // Closes the desktop pet only when switching to a different cfgId, then saves lastPet's cfgId
    // in MMKV and makes it current.
    private void doUse() {
        if (PetDataSource.getInstance().getCurrentPet() != null) {
            if (lastPet.getCfgId() == PetDataSource.getInstance().getCurrentPet().getCfgId()) { //不用重置切换
                //保持原状
            } else {
                closeDesktop();
            }
        }
        MMKVConfig.putInt(com.zalsavo.modapet.modulehome.util.Constant.lastPet, lastPet.getCfgId());
        // Must come before showDesktopPet, which reads the current pet from PetDataSource.
        PetDataSource.getInstance().setCurrentPet(this.lastPet);
        showDesktopPet();
    }

    // Items that are null or have cfgId 0 are ignored. The fragment's own arguments bundle is
    // reused, so "currentItem" and "upgradeAble" are written into it next to "lastPet".
    public void gotoDetail(int position, MyPetItemAdapter adapter) {
        PetBean item = adapter.getItem(position);
        if (item == null || item.getCfgId() == 0) {
            return;
        }
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putParcelable("currentItem", adapter.getItem(position));
        args.putBoolean("upgradeAble", PetDataSource.getInstance().isUpgradePet(item.getCfgId()));
        // The detail screen is opened for a result with request code 999.
        startForResult(DetailWithUpgradeFragment.newInstance(args), 999);
    }


    // The generic message is replaced by the server's message for HttpException; an empty message
    // shows no toast.
    @Override
    public void bindError(Throwable e, int updateType) {
        KLog.v("bindError" + updateType + e);
        String msg = "连接服务器失败";
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            msg = httpException.getErrorMsg();
        }
        if (!TextUtils.isEmpty(msg))
            ToastUtils.show(msg);
    }

    // Only CODE_PET_GET results carrying a PetBean are handled; type 0 shows the pet on the
    // desktop, type 4 only closes the panel, and other types are ignored.
    @Override
    public void bindData(Object dataBean, int updateType) {
        if (updateType == PetPresenter.CODE_PET_GET && dataBean instanceof PetBean) {
            PetBean pet = (PetBean) dataBean;
            if (pet.getType() == 0) {
                hidePanel();
                showDesktopPet();
            } else if (pet.getType() == 4) {  //活动已经结束
                hidePanel();
            }
        }
    }

    @Override
    protected void doLogin(HashMap<String, Object> param) {
        // The login parameters are wrapped into a request body before the social-platform login
        // call.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(param), true);
    }

    private void loadList() {

    }
}

/*
 * Shows the user page as a list whose header views hold the account, invite, sign, task, QQ and
 * protocol rows, and whose items are the user's pets. newLazyLoadData asks PetPresenter for tasks
 * and sign days. bindData routes each reply by its code to MineHeaderPannel or the binding, and a
 * task reward also raises the coins and reloads the page. The view model's user LiveData keeps the
 * header and pet rows in step, while LiveDataBus events report finished ads and pet actions. The
 * shared isTaskRunning flag ties a started task to the ad or share callback that claims its
 * reward.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.NotifyUtil;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.adapter.MinePetItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentMineBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskReardRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.pannel.MineHeaderPannel;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PetAction;

import java.util.HashMap;

/**
 * desc   :  我的  -  用户信息、签到、任务中心、协议和设置。
 * The headers are plain layouts on top of dataList; MineHeaderPannel fills them and calls back
 * into the goto* methods here.
 */
@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class MineFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {

    /**
     * 请求码：看视频任务的激励视频
     */
    private static final int ADS_VIDEO_TASK = 1010;
    /**
     * Key of the app's QQ group, as QQ issues it on the group's join page.
     */
    private static final String QQ_GROUP_KEY = "";

    FragmentMineBinding fragmentMineBinding;

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;

    // The header fields stay null until initView runs on the first lazy init. For that reason the
    // user observer and onUserChange test header0 before they touch the panel or the adapter.
    public View header0;
    public View header1;
    public View header2;
    public View header3;
    public View header4;
    public View header6;
    MinePetItemAdapter adapter;
    /**
     * Set when the video or invite task starts; its reward is claimed when the ad or share
     * completes.
     */
    public boolean isTaskRunning = false;
    /**
     * Hides the "解决宠物消失问题" task row: set when notifications are already allowed, which is
     * what that row asks the user to do.
     */
    public boolean showSolveNotify = false;

    // An empty Bundle is set so that getArguments returns a bundle rather than null.
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initOthers() {
        fragmentMineBinding = (FragmentMineBinding) binding;
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
        fragmentMineBinding.setUserInfo(userInfoBean);
        // Coins change on other pages (sign, recharge, rewards); the header follows the view model.
        userInfoViewModel.userInfoBeanMld.observe(this, user -> {
            userInfoBean = user;
            fragmentMineBinding.setUserInfo(user);
            // Before the first lazy init, header0 and adapter are both null, so only the binding
            // takes the user. initView later reads the userInfoBean stored just above.
            if (header0 != null) {
                MineHeaderPannel.getInstance().initHeader0();
                // So do the pet rows, as pets are bought or won elsewhere.
                adapter.setNewData(user.getPetInfo());
            }
        });
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        fragmentMineBinding.setUserInfo(userInfoBean);
        if (header0 != null) {
            MineHeaderPannel.getInstance().initHeader0();
            // Once the list exists, a new user also reloads tasks and sign days through
            // newLazyLoadData.
            newLazyLoadData();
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
        // Reapplied on every resume, so the transparent bar with light status text comes back
        // whenever this page is shown again.
        initImmersionBar();
    }

    @Override
    protected void newLazyInitView(Bundle savedInstanceState) {
        super.newLazyInitView(savedInstanceState);
        initImmersionBar();
        // initView must run before initListener, because the LIVE_PET_ACTION observer registered
        // there walks adapter, and initView creates adapter.
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The headers are inflated with no parent; addHeaderView gives them one. The order of the
        // adds below is their order on screen, above the pet rows.
        header0 = inflater.inflate(R.layout.mine_user_header_lay, null, false);
        header1 = inflater.inflate(R.layout.mine_invite_header_lay, null, false);
        header2 = inflater.inflate(R.layout.mine_sign_header_lay, null, false);
        header3 = inflater.inflate(R.layout.mine_task_header_lay, null, false);
        header4 = inflater.inflate(R.layout.mine_qq_header_lay, null, false);
        header6 = inflater.inflate(R.layout.mine_protocol_header_lay, null, false);
        adapter = new MinePetItemAdapter();
        adapter.addHeaderView(header0);
        adapter.addHeaderView(header1);
        adapter.addHeaderView(header2);
        adapter.addHeaderView(header3);
        adapter.addHeaderView(header4);
        adapter.addHeaderView(header6);
        fragmentMineBinding.dataList.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        fragmentMineBinding.dataList.setAdapter(adapter);
        // Below the headers, the user's own pets (none for a guest). A row opens the pet's detail and
        // its button uses the pet or opens its zoom, through the home list as on the home page.
        if (userInfoBean != null) {
            adapter.setNewData(userInfoBean.getPetInfo());
        }
        // The parent must be a RootFragment, or this cast fails here. Both click handlers capture
        // the PetListFragment found, so a null result fails only on the first tap.
        PetListFragment home = ((RootFragment) getParentFragment()).findChildFragment(PetListFragment.class);
        adapter.setOnItemClickListener((a, view, position) -> home.gotoDetail(adapter.getItem(position)));
        adapter.setOnItemChildClickListener((a, view, position) -> home.usePet(adapter.getItem(position)));

        // Read once, before the panel builds the headers, so the notification task row reflects
        // the setting when the page first appears.
        showSolveNotify = NotifyUtil.Companion.getInstance().checkPushSwitchStatus();
        MineHeaderPannel pannel = MineHeaderPannel.getInstance();
        pannel.init(this, fragmentMineBinding, mContext);
        pannel.initHeader0();
        pannel.initHeader1();
        pannel.initHeader2();
        pannel.initHeader3();
        pannel.initHeader4();
        pannel.initHeader6();
        // Offers once to turn notifications on.
        DialogPannel.getInstance().checkPushSwitch(getFragmentManager());
    }

    private void initListener() {
        fragmentMineBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {

            }

            @Override
            public void onPopCLick() {
                gotoSetting();
            }
        });
        fragmentMineBinding.swipeRefresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh requests tasks and sign days again and closes the animation at
                // once, without waiting for the replies. Load-more only closes its animation,
                // since nothing pages in.
                newLazyLoadData();
                fragmentMineBinding.swipeRefresh.onFinishFreshAndLoad();
            }

            @Override
            public void onLoadmore() {
                fragmentMineBinding.swipeRefresh.onFinishFreshAndLoad();
            }
        });
        // A tap on the backdrop closes the sheet and hides both its login and share contents.
        fragmentMineBinding.sheetRoot.setOnClickListener(v -> hidePanel());
        fragmentMineBinding.shareLay.circleIv.setOnClickListener(view -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        fragmentMineBinding.shareLay.qqIv.setOnClickListener(view -> share(SHARE_MEDIA.QQ));
        fragmentMineBinding.shareLay.weixinIv.setOnClickListener(view -> share(SHARE_MEDIA.WEIXIN));
        fragmentMineBinding.shareLay.qzoneIv.setOnClickListener(view -> share(SHARE_MEDIA.QZONE));
        setSheetBehaviorListener(fragmentMineBinding.bottomSheetLayout, fragmentMineBinding.sheetRoot);
        setLoginClickListener(fragmentMineBinding.loginLay.loginQq, fragmentMineBinding.loginLay.loginWeixin,
                fragmentMineBinding.loginLay.loginProtocol, fragmentMineBinding.loginLay.loginProtocolChk);
        // The video task's ad: a completed video claims the task; 0 (failed or closed early) ends
        // the attempt without a reward.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            if (!(o instanceof Integer) || !isTaskRunning) {
                return;
            }
            // Non-Integer events, and any event while no task is started, are ignored. For
            // example, 1010 with the video task loaded requests the reward for that task's id. Any
            // other integer, or a null video task, only clears isTaskRunning.
            if ((int) o == ADS_VIDEO_TASK && fragmentMineBinding.getVideoTask() != null) {
                petPresenter.getTaskReward(fragmentMineBinding.getVideoTask().getId());
            }
            isTaskRunning = false;
        });
        // The pet put on the desktop shows "修改状态" (2), the other rows, or all when it is closed, "使用" (4).
        LiveDataBus.get().with("LIVE_PET_ACTION").observe(this, o -> {
            if (o instanceof PetAction) {
                // For example, a PetAction with cfgId 12 and type 2 gives each row whose getCfgId
                // is 12 the value 2, and every other row the value 4. That value is passed as the
                // second argument of refreshNotifyItemChanged, and rows that share a cfgId all get
                // the type.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.refreshNotifyItemChanged(i, adapter.getItem(i).getCfgId() == ((PetAction) o).getCfgId() ? ((PetAction) o).getType() : 4);
                }
            }
        });
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        // Tasks and sign days belong to a user; a guest sees the rows without them.
        if (userInfoBean != null) {
            petPresenter.getTaskList(userInfoBean.getUid());
            petPresenter.getSignRecord(userInfoBean.getUid());
        }
    }

    public void share(SHARE_MEDIA shareMedia) {
        // The share link ends in 0, appended to HOME_SITE + SHARE_EXTRA, whereas gotoInvite
        // appends the user's uid.
        UMWeb web = new UMWeb(Constant.HOME_SITE + Constant.SHARE_EXTRA + 0);
        web.setDescription(getResources().getString(R.string.share_desc));
        web.setTitle(getResources().getString(R.string.share_title));
        web.setThumb(new UMImage(mContext, R.mipmap.app_ic_launcher));
        new ShareAction(_mActivity)
                .setPlatform(shareMedia)
                .withMedia(web).setCallback(mUMShareListener)
                .share();
    }

    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            // The loading dialog stays up until onResult, onError or onCancel. Each of them hides
            // it and clears isTaskRunning, so only a successful share can claim the invite reward.
            showDialogLoading("请求中...");
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            hideDialogLoading();
            hidePanel();
            // A finished share completes the invite task.
            if (isTaskRunning && fragmentMineBinding.getInviteTask() != null) {
                petPresenter.getTaskReward(fragmentMineBinding.getInviteTask().getId());
            }
            isTaskRunning = false;
        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
            hideDialogLoading();
            isTaskRunning = false;
            // The error is only logged, and no toast is shown for a failed share.
            KLog.e("share_media=" + shareMedia + " | " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            hideDialogLoading();
            isTaskRunning = false;
        }
    };

    /**
     * Login sheet for a guest; a logged-in user has nothing to log into.
     */
    public void showRegOrLogin() {
        if (userInfoBean != null) {
            return;
        }
        // sheetRoot is the backdrop and loginLay is the sheet's content. Both are made visible
        // before the sheet expands, and hidePanel reverses all three steps.
        fragmentMineBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentMineBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Today's sign-in: the sign dialog runs the ad (when ads are shown) and the sign request.
     */
    public void signWithAds() {
        // A guest is sent to the login sheet instead of the sign dialog; gotoRecharge does the
        // same.
        if (userInfoBean == null) {
            showRegOrLogin();
            return;
        }
        SignRecordRet record = fragmentMineBinding.getSignRecordRet();
        // The dialog opens only when the sign record has arrived and its sign field is 0. A null
        // record or any other value leaves the tap without effect.
        if (record != null && record.getSign() == 0) {
            DialogPannel.getInstance().showSignDialog(getFragmentManager(), record, userInfoBean);
        }
    }

    public void gotoRecharge() {
        if (userInfoBean == null) {
            showRegOrLogin();
            return;
        }
        ((RootFragment) getParentFragment()).start(RechargeFragment.newInstance(new Bundle()));
    }

    private void gotoSetting() {
        ((RootFragment) getParentFragment()).start(SettingFragment.newInstance(null));
    }

    public void gotoInvite() {
        // A guest gets uid 0 in the invite link, while a user with uid 5 opens HOME_SITE +
        // INVITE_EXTRA + 5.
        int uid = userInfoBean != null ? userInfoBean.getUid() : 0;
        openWeb(Constant.HOME_SITE + Constant.INVITE_EXTRA + uid);
    }

    public void gotoUserProtocol() {
        openWeb(Constant.HOME_SITE + Constant.REG_PROTOCOL);
    }

    public void gotoPrivateProtocol() {
        openWeb(Constant.HOME_SITE + Constant.PRIVATE_PROTOCOL);
    }

    private void openWeb(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.NAVIGATE_URL, url);
        // The URL travels in the NAVIGATE_URL extra, and the host activity starts WebViewActivity.
        _mActivity.startActivity(intent);
    }

    /**
     * Joins the app's QQ group in the QQ client.
     */
    public void gotoQQ() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                        + QQ_GROUP_KEY));
        _mActivity.startActivity(intent);
    }

    /**
     * Opens this app's page in the app store so the user can rate it.
     */
    public void praiseApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
        _mActivity.startActivity(intent);
    }

    @Override
    public void bindError(Throwable throwable, int code) {
        KLog.v("bindError" + code + throwable);
        // This is the fallback text for errors other than HttpException. An HttpException's own
        // message replaces it, and if that message is empty no toast appears.
        String error = "连接服务器失败";
        if (throwable instanceof HttpException) {
            error = ((HttpException) throwable).getErrorMsg();
        }
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error);
        }
    }

    @Override
    public void bindData(Object data, int code) {
        switch (code) {
            // Both login codes end in handleLogin with the returned user, and unknown codes are
            // ignored.
            case LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM:
            case LoginPresenter.CODE_LOGIN_BY_TOKEN:
                handleLogin((UserInfoBean) data);
                break;
            case PetPresenter.CODE_TASK_LIST:
                MineHeaderPannel.getInstance().handleTask((TaskListRet) data);
                break;
            case PetPresenter.CODE_SIGN_RECORD:
                fragmentMineBinding.setSignRecordRet((SignRecordRet) data);
                MineHeaderPannel.getInstance().handleSign((SignRecordRet) data);
                break;
            case PetPresenter.CODE_TASK_REWARD:
                // The reward is added locally and the task list reloaded, so the task shows done.
                int coin = data instanceof TaskReardRet ? ((TaskReardRet) data).getCoin() : 0;
                if (coin > 0 && userInfoBean != null) {
                    ToastUtils.show("获得萌币" + coin);
                    // For example, 100 coins plus a reward of 20 stores 120. postValue then
                    // reaches the observer from initOthers, which refreshes header0 and the pet
                    // rows.
                    userInfoBean.setCoin(userInfoBean.getCoin() + coin);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
                newLazyLoadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void doLogin(HashMap<String, Object> params) {
        // The params are turned into a request body by ToolsUtil.getRequestBody. A login reply
        // handled in bindData goes to handleLogin.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(params), true);
    }

    @Override
    protected void hidePanel() {
        // The same sheet carries either login or share content, so both are hidden before it
        // collapses.
        fragmentMineBinding.loginLay.getRoot().setVisibility(View.GONE);
        fragmentMineBinding.shareLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    protected String getFragmentName() {
        return "我的";
    }
}

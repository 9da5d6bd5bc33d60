/*
 * Hosts the main tab screens under a bottom bar and switches between them: three tabs when
 * Constant.hideAds is set, four otherwise. onLazyInitView registers the tab-select listener, then
 * builds or recovers the child fragments into mFragments and adds the matching tabs. A tab tap
 * goes through onTabSelected, which posts the index on the LIVE_TAB_SELECT bus and shows the
 * chosen fragment. Back presses are routed to the top fragment or to the pet list tab, and
 * onResume may bring up the desktop pet once overlay permission is granted. On creation the
 * fragment also starts the device-identifier SDK with itself as listener, and the supplier it
 * reports is passed to XwManager.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.chmein.libraryxw.XwManager;
import com.chmein.upgradelibrary.UpgradeHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.zalsavo.librarywidget.floatingpet.PetManager;
import com.zalsavo.librarywidget.floatingpet.basefloat.FloatWindowParamManager;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.RootFragmentBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseBindingFragmentation;
import com.zalsavo.modapet.modulehome.fragment.base.BaseFragmentation;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.pannel.PetPannel;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PetAction;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.zalsavo.modapet.modulehome.util.bottombar.BottomBar;
import com.zalsavo.modapet.modulehome.util.bottombar.BottomBarTab;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;

public class RootFragment extends BaseBindingFragmentation implements BottomBar.OnTabSelectedListener, IIdentifierListener {

    /**
     * Holds the tab fragments by tab index; initView replaces it with a three-slot array when ads
     * are hidden, so its length equals the tab count.
     */
    private ISupportFragment[] mFragments = new ISupportFragment[4];

    RootFragmentBinding rootFragmentBinding;

    /**
     * Slot indexes into mFragments; FOURTH is filled only in the four-tab layout.
     */
    public final static int FIRST = 0;
    public final static int SECOND = 1;
    public final static int THIRD = 2;
    public final static int FOURTH = 3;

    /**
     * Returns a fragment with an empty arguments bundle; the flag passed in is not stored.
     */
    public static RootFragment newInstance(boolean isLoute) {

        Bundle args = new Bundle();
        RootFragment fragment = new RootFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the identifier SDK with this fragment as its listener, which receives OnSupport;
        // the status it returns is kept only in a local.
        int status = CallFromReflect(mContext);

        getArguments();
    }

    @Override
    protected void initOthers() {
        rootFragmentBinding = (RootFragmentBinding) binding;

        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.root_fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    @Override
    protected void initOtherViewModel(FragmentActivity fragmentActivity) {
        super.initOtherViewModel(fragmentActivity);
    }

    /**
     * When the current tab holds the pet list, that fragment's own back result is returned; any
     * other tab falls through to the base behavior.
     */
    @Override
    public boolean back() {

        //是否宠物列表的back事件
        if (mFragments[rootFragmentBinding.bottomBar.getCurrentItemPosition()] instanceof PetListFragment) {
            return ((PetListFragment) mFragments[rootFragmentBinding.bottomBar.getCurrentItemPosition()]).back();
        }
        return super.back();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The bus listener is registered before initView builds the tabs and starts the upgrade
        // check.
        initListener();

        initView();

    }


    private void initView() {
        // Must run before initBottomBar fills the array slot by slot; three slots keep the tab
        // indexes aligned with the three tabs added when ads are hidden.
        if (Constant.hideAds) {
            mFragments = new ISupportFragment[3];
        }
        initBottomBar();
        rootFragmentBinding.bottomBar.setOnTabSelectedListener(this);

        // The upgrade check is disposed automatically on ON_DESTROY, and its result is only
        // logged.
        UpgradeHelper.checkForUpgrade(getActivity())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(s -> {
                    KLog.v("checkForUpgrade：" + s);
                });
    }

    private void initBottomBar() {
        // If a pet list already exists among the child fragments, the others are looked up rather
        // than created, in the same slot order a fresh start uses.
        ISupportFragment firstFragment = findChildFragment(PetListFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = PetListFragment.newInstance();
            KLog.a("initBottomBar-" + Constant.hideAds);
            if (Constant.hideAds) {
                mFragments[SECOND] = TimedRedEnvFragment.newInstance(null);
                mFragments[THIRD] = MineFragment.newInstance();
                // 预先加载全部的Fragment
                loadMultipleRootFragment(R.id.root_container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD]);
            } else {
                mFragments[SECOND] = GameListFragment.newInstance(null);
                mFragments[THIRD] = TimedRedEnvFragment.newInstance(null);
                mFragments[FOURTH] = MineFragment.newInstance();
                // 预先加载全部的Fragment
                loadMultipleRootFragment(R.id.root_container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOURTH]);
            }
        } else {
            mFragments[FIRST] = firstFragment;
            if (Constant.hideAds) {
                mFragments[SECOND] = findChildFragment(TimedRedEnvFragment.class);
                mFragments[THIRD] = findChildFragment(MineFragment.class);
            } else {
                mFragments[SECOND] = findChildFragment(GameListFragment.class);
                mFragments[THIRD] = findChildFragment(TimedRedEnvFragment.class);
                mFragments[FOURTH] = findChildFragment(MineFragment.class);
            }
        }

        // Tabs are added in slot order; with ads hidden the tab2 entry is skipped, so tab1, tab3
        // and tab4 sit over the pet list, timed red envelope and mine screens.
        rootFragmentBinding.bottomBar.addItem(new BottomBarTab(_mActivity, R.raw.tab1, getString(R.string.tab1)));
        if (!Constant.hideAds) {
            rootFragmentBinding.bottomBar.addItem(new BottomBarTab(_mActivity, R.raw.tab2, getString(R.string.tab2)));
        }
        rootFragmentBinding.bottomBar.addItem(new BottomBarTab(_mActivity, R.raw.tab3, getString(R.string.tab3)));

        rootFragmentBinding.bottomBar.addItem(new BottomBarTab(_mActivity, R.raw.tab4, getString(R.string.tab4)));
    }

    private void
    initListener() {
        //执行切换指定的位置
        LiveDataBus.get().with("LIVE_TAB_SELECT").observe(this, position -> {
            // Indexes past the last slot are clamped: with three slots, a posted 5 selects index
            // 2. Negative values pass through unchanged.
            if (position instanceof Integer) {
                KLog.a("LIVE_TAB_SELECT=" + position);
                int tabPosition = (int) position;
                tabPosition = tabPosition > mFragments.length - 1 ? mFragments.length - 1 : tabPosition;
                rootFragmentBinding.bottomBar.setCurrentItem(tabPosition);
            }
        });
    }

    /**
     * When the root itself is on top, the press is consumed here. Otherwise the top fragment, cast
     * to BaseFragmentation, handles it first; if it declines, the activity's back handling runs
     * and false is returned.
     */
    @Override
    public boolean onBackPressedSupport() {
        ISupportFragment topFragment = ((SupportActivity) getActivity()).getTopFragment();
        if (topFragment instanceof RootFragment) {
            return true;
        }
        if (!((BaseFragmentation) topFragment).back()) {
            _mActivity.onBackPressed();
            return false;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The desktop pet appears only when overlay permission is granted, the pet service exists,
        // a current pet is set and the permission-request flag is still on; the flag is cleared
        // first so the pet and the zoom dialog show once per request.
        PetBean petBean = PetDataSource.getInstance().getCurrentPet();
        if (FloatWindowParamManager.checkPermission(AppConfig.INSTANCE.getApplication())
                && PetManager.getInstance().getPetService() != null) {
            KLog.v("onResume-" + PetPannel.getInstance().isRequestPermission());
            //是否显示桌面宠物
            if (petBean != null && PetPannel.getInstance().isRequestPermission()) {
                PetPannel.getInstance().setRequestPermission(false);
                PetPannel.getInstance().showDesktopPet();
                LiveDataBus.get().with("LIVE_PET_ACTION").postValue(new PetAction(petBean.getCfgId(), 2));
                DialogPannel.getInstance().showPetZoomDialog(getFragmentManager(), PetPannel.fromPage);
            }
        }

        //状态栏
        initImmersionBar();

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to the second slot only when it holds the game list, which is the
        // case only in the four-tab layout.
        ISupportFragment supportFragment = mFragments[SECOND];
        if (supportFragment instanceof GameListFragment) {
            ((GameListFragment) supportFragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * With ads shown on a matching channel, index 1 is never switched to. The method calls itself
     * with the previous index as both arguments, which posts that index on the bus so the bar
     * returns to it, and the external page opens only when a user is cached.
     */
    @Override
    public void onTabSelected(int position, int prePosition) {
        //判断是否第二点击第二个，且渠道是否某些渠道，打开星玩
        String channel = ToolsUtil.getChannelInfo();
        // On these channels with ads shown, tab 2 (index 1, the game list) opens the external page
        // instead of switching tabs.
        boolean isModelChannel = channel.contains("05") || channel.contains("01");
        KLog.a("onTabSelected-" + isModelChannel + "position-" + position);
        if (isModelChannel && !Constant.hideAds) {
            if (position == 1) {
                //重新设置2的状态
                onTabSelected(prePosition, prePosition);
                if (userInfoBean != null) {
                    XwManager.getInstance().gotoXw(userInfoBean.getUid());
                }
                return;
            }
        }
        // The initListener observer receives this index and calls setCurrentItem with it; other
        // screens listening on the same key follow the current tab too.
        LiveDataBus.get().with("LIVE_TAB_SELECT").postValue(position);
        showHideFragment(mFragments[position], mFragments[prePosition]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {

    }

    IdSupplier idSupplier;

    private int CallFromReflect(Context activity) {
        return MdidSdkHelper.InitSdk(activity, true, this);
    }

    /**
     * Hands the identifier supplier reported by the SDK to XwManager.
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        String oaid = idSupplier.getOAID();
        XwManager.getInstance().setIdSupplier(idSupplier);
    }

    /**
     * The bottom bar's selected index, which is also the mFragments slot being shown.
     */
    public int getCurPageIdx() {
        return rootFragmentBinding.bottomBar.getCurrentItemPosition();
    }
}

/*
 * Lets a user pick one pet from a three-column grid and claim it as a new-user reward. Tapping an
 * item moves the adapter's current selection. The submit button opens the login sheet when there
 * is no user; otherwise adapterPet sends the selected config id to PetPresenter.getPet. A
 * CODE_PET_GET result stores that pet as the user's pet info, posts it to the shared view model
 * and opens the detail screen. A social login result goes to handleLogin, and onUserChange then
 * either claims right away or shows a toast and pops.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.constants.Constants;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.PetAdapterItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentAdapterBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class AdapterPetFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView, PetResManager.IPetSkinDownloadManager {
    public static AdapterPetFragment newInstance(Bundle bundle) {
        AdapterPetFragment fragment = new AdapterPetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // Set on entry. The toolbar pop, a tab-select event and the already-claimed branch of
        // onUserChange reset it.
        Constants.isGuideMode = true;
    }

    @PresenterVariable
    PetPresenter petPresenter;

    @PresenterVariable
    LoginPresenter loginPresenter;
    // Pet taken out of index 14 of the full list in initView and passed to the detail screen under
    // "meibao". It stays null when the list has 14 or fewer entries.
    private PetBean meibao;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_adapter;
    }


    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        // Expects a non-null userInfoBean, because getNickName is called on it first.
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentBinding.setUserInfo(userInfoBean);
        // isNew == 1 claims the currently selected pet at once. Any other value is treated as
        // already claimed.
        if (userInfoBean.getIsNew() == 1) {
            adapterPet();
        } else {
            Constants.isGuideMode = false;
            ToastUtils.show("你已经领取过新手奖励了");
            pop();
        }
    }

    FragmentAdapterBinding fragmentBinding;

    @Override
    protected void initOthers() {
        // Cast once so the rest of the class uses the layout's typed views.
        fragmentBinding = (FragmentAdapterBinding) binding;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(false, 0.5f).barColor(R.color.imbar_transparent).init();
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
        initView();
        initListener();
        setUserVisibleHint(true);
    }

    private void initListener() {
        fragmentBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
            }

            @Override
            public void onPopCLick() {
                Constants.isGuideMode = false;
                pop();
            }
        });
        // throttleFirst drops taps within one second of the last accepted one. AutoDispose ends
        // the subscription at ON_DESTROY.
        RxView.clicks(fragmentBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(c -> hidePanel());
        RxView.clicks(fragmentBinding.submitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(c -> {
                    // A null userInfoBean means no user is logged in, so the login sheet opens
                    // instead of claiming.
                    if (userInfoBean == null) {
                        loginOrReg();
                    } else {
                        adapterPet();
                    }
                });
        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);
        setLoginClickListener(fragmentBinding.loginLay.loginQq, fragmentBinding.loginLay.loginWeixin, fragmentBinding.loginLay.loginProtocol, fragmentBinding.loginLay.loginProtocolChk);
        // Any Integer on this channel ends guide mode and closes the screen through the activity's
        // back handling.
        LiveDataBus.get().with("LIVE_TAB_SELECT").observe(this, res -> {
            if (res instanceof Integer) {
                Constants.isGuideMode = false;
                _mActivity.onBackPressed();
            }
        });
    }

    PetAdapterItemAdapter adapter;

    private void adapterPet() {
        // -1 means nothing is selected.
        if (adapter.getCurrentSelect() < 0) {
            ToastUtils.show("请选择一个萌宠");
            return;
        }
        PetBean petBean = adapter.getItem(adapter.getCurrentSelect());
        // If the adapter returns no item, 0 is sent as the pet id.
        int petId = 0;
        if (petBean != null) {
            petId = petBean.getCfgId();
        }
        // The result comes back through bindData with CODE_PET_GET, or through bindError.
        petPresenter.getPet(userInfoBean.getUid(), 1000, petId);
    }

    public void gotoDetail() {
        // The position is read before the login check. The toast-free early returns below leave
        // the screen unchanged.
        int position = adapter.getCurrentSelect();
        if (userInfoBean == null) {
            loginOrReg();
            return;
        }
        PetBean item = adapter.getItem(position);
        // A missing item or a cfgId of 0 is treated as no pet, and nothing opens.
        if (item == null || item.getCfgId() == 0) return;

        // Reuses this fragment's own arguments, so the detail screen also receives whatever this
        // screen was given, plus three keys.
        Bundle arguments = getArguments();
        if (arguments == null)
            arguments = new Bundle();
        arguments.putParcelable("currentItem", adapter.getItem(position));
        arguments.putParcelable("meibao", meibao);
        arguments.putBoolean("guide", true);
        // upgradeAble comes from PetDataSource for the selected cfgId.
        boolean upgradePet = PetDataSource.getInstance().isUpgradePet(item.getCfgId());
        arguments.putBoolean("upgradeAble", upgradePet);
        startWithPop(DetailWithUpgradeFragment.newInstance(arguments));
    }


    private void initView() {
        adapter = new PetAdapterItemAdapter();
        adapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.empty_footer, null, false));
        // Three pets per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        fragmentBinding.dataList.setLayoutManager(manager);
        fragmentBinding.dataList.setAdapter(adapter);
        List<PetBean> allPet = PetDataSource.getInstance().getAllPet();
        // With 16 pets, index 14 moves to meibao and the other 15 are shown. With 14 or fewer, the
        // adapter gets no data at all.
        if (allPet != null && allPet.size() > 14) {
            meibao = allPet.remove(14);
            adapter.setNewData(allPet);
        }
        // The lambda's adapter parameter shadows the field, hence this.adapter. Example: with
        // selection 2, a tap on 5 refreshes item 2 with payload 0, sets the selection to 5 and
        // refreshes 5 with payload 1. A second tap on 5 only refreshes it with payload 0, and the
        // selection stays 5.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (this.adapter.getCurrentSelect() != -1)
                this.adapter.refreshNotifyItemChanged(this.adapter.getCurrentSelect(), 0);
            if (this.adapter.getCurrentSelect() != position) {
                this.adapter.setCurrentSelect(position);
                this.adapter.refreshNotifyItemChanged(position, 1);
            }
        });
        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);
        setLoginClickListener(fragmentBinding.loginLay.loginQq, fragmentBinding.loginLay.loginWeixin, fragmentBinding.loginLay.loginProtocol, fragmentBinding.loginLay.loginProtocolChk);
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void loadList() {
    }

    @Override
    protected String getFragmentName() {
        return "领养宠物";
    }

    @Override
    protected void hidePanel() {
        // Every panel is hidden first, so the next time the sheet opens it shows only the panel
        // that caller makes visible.
        fragmentBinding.loginLay.getRoot().setVisibility(View.GONE);
        fragmentBinding.shareLay.getRoot().setVisibility(View.GONE);
        fragmentBinding.shareAdvLay.getRoot().setVisibility(View.GONE);
        fragmentBinding.payLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }


    public void loginOrReg() {
        // The sheet root must be visible before the sheet expands, or the login panel would not
        // show.
        fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public boolean back() {
        return false;
    }

    @Override
    public void bindError(Throwable e, int type) {
        KLog.v("bindError" + type + e);
        String errorMsg;
        // An HttpException supplies the server's message. Any other error gets a fixed
        // connection-failure text. An empty message shows no toast.
        if (e instanceof HttpException) {
            errorMsg = ((HttpException) e).getErrorMsg();
        } else {
            errorMsg = "连接服务器失败";
        }
        if (!TextUtils.isEmpty(errorMsg))
            ToastUtils.show(errorMsg);
    }

    @Override
    public void bindData(Object data, int type) {
        switch (type) {
            // The type code says which presenter call finished.
            case LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM:
                handleLogin((UserInfoBean) data);
                break;
            case PetPresenter.CODE_PET_GET:
                ArrayList<PetBean> objects = new ArrayList<>();
                // Builds a one-pet list from the selection as it is at response time, and that
                // list replaces the user's pet info.
                objects.add(adapter.getItem(adapter.getCurrentSelect()));
                userInfoBean.setPetInfo(objects);
                // postValue delivers the updated user to observers on the main thread.
                userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                // gotoDetail repeats the login and cfgId checks before navigating.
                gotoDetail();
                break;
        }
    }

    @Override
    protected void doLogin(HashMap<String, Object> token) {
        // Converts the social-platform token map into a request body. The result arrives in
        // bindData under CODE_LOGIN_BY_SOCIAL_PLATFORM.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(token), true);
    }

    @Override
    public void onFinished(boolean isSucess, boolean hasPermission) {
        // Hides the loading dialog that onStarted showed, whatever the success or permission
        // flags.
        hideDialogLoading();
    }

    @Override
    public void onStarted() {
        KLog.v("onStarted");
        showDialogLoading("资源下载中");
    }

    @Override
    public void onProgress(int p) {
    }

}

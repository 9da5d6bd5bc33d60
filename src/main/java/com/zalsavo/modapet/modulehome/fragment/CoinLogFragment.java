/*
 * Shows the user's coin log as a paged list, with totals paid and received, and a login bottom
 * sheet. After the lazy view setup builds the adapter and listeners, newLazyLoadData asks
 * PetPresenter for page PAGER_NUMBER. bindData then hands each CoinLogRet to dealData, which
 * appends the rows and either moves to the next page or ends paging. A user change resets paging
 * to page 1 and clears the rows before reloading. Login requests go through LoginPresenter and
 * come back through bindData to handleLogin.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.ui.widget.CustomLoadMoreView;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.WrapContentLinearLayoutManager;
import baselibrary.utils.loadsir.HttpResult;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.CoinLogItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentCoinListBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.CoinLogRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class CoinLogFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {

    // Cast from the base class binding in initOthers, so it is null until that has run.
    FragmentCoinListBinding fragmentBinding;
    CoinLogItemAdapter adapter;
    // Next page to request, starting at 1. Only dealData increments it, after a full page arrives,
    // and onUserChange resets it.
    private int PAGER_NUMBER = 1;
    // Page size: a reply with fewer rows than this is treated as the last page.
    private final int PAGER_LIMIT = 10;

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;


    // The argument is stored under "parcelable", but this fragment's init never reads it back.
    public static CoinLogFragment newInstance(Parcelable parcelable) {
        CoinLogFragment fragment = new CoinLogFragment();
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
        return R.layout.fragment_coin_list;
    }

    @Override
    protected void initOthers() {
        fragmentBinding = (FragmentCoinListBinding) binding;
        fragmentBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        // May be null when no one is logged in; loadList then sends uid 0.
        this.userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean){
        fragmentBinding.setUserInfo(userInfoBean);
        //重新加载数据
        PAGER_NUMBER = 1;
        // The old rows are cleared first; otherwise the new user's first page would be appended
        // after the previous user's entries.
        adapter.setNewData(null);
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 0.5f)
                .barColor(R.color.imbar_transparent).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar setup is applied again on every resume, not only during the lazy view
        // init.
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
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {
            }
        });

        // throttleFirst drops repeated taps within one second, and AutoDispose ends the
        // subscription at ON_DESTROY.
        RxView.clicks(fragmentBinding.sheetRoot).throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> hidePanel());

        RxView.clicks(fragmentBinding.submitBtn).throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(o -> gotoMine());

        setSheetBehaviorListener(fragmentBinding.bottomSheetLayout, fragmentBinding.sheetRoot);

        setLoginClickListener(fragmentBinding.loginLay.loginQq, fragmentBinding.loginLay.loginWeixin, fragmentBinding.loginLay.loginProtocol, fragmentBinding.loginLay.loginProtocolChk);
    }

    private void gotoMine() {
        // Returns RESULT_OK with no data to the fragment that started this one, then pops this
        // one.
        setFragmentResult(RESULT_OK, null);
        pop();
    }


    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void loadList() {
        int uid = 0;
        if (userInfoBean != null) {
            uid = userInfoBean.getUid();
        }
        // The same page number is sent until dealData advances it, so a load-more after a failed
        // reply asks for that page again.
        petPresenter.getCoinLog(uid, PAGER_NUMBER, PAGER_LIMIT);
    }

    private void initView() {
        // MULTIPLY blends the toolbar's drawables with this orange tint.
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(
                Color.parseColor("#FF8C66"), PorterDuff.Mode.MULTIPLY);
        fragmentBinding.toolbar.setFilter(colorFilter);

        adapter = new CoinLogItemAdapter();

        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Starts the next load when three items remain before the end of the list.
        adapter.setPreLoadNumber(3);
        adapter.addFooterView(LayoutInflater.from(mContext).inflate(R.layout.empty_footer, null, false));
        final WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        openLoadMore();
        fragmentBinding.dataList.setLayoutManager(linearLayoutManager);
        fragmentBinding.dataList.setAdapter(adapter);
    }

    private void openLoadMore() {
        adapter.setEnableLoadMore(true);
        adapter.notifyLoadMoreToLoading();
        // The load-more callback posts loadList on the RecyclerView with a 100 ms delay instead of
        // calling it directly.
        adapter.setOnLoadMoreListener(() -> fragmentBinding.dataList.postDelayed(this::loadList, 100), fragmentBinding.dataList);
    }


    // Shows the overlay and the login layout and expands the sheet; hidePanel reverses the sheet
    // state.
    public void loginOrReg() {
        fragmentBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void bindError(Throwable e, int tag) {
        KLog.v("bindError" + tag + e);
        // This fixed text is used for any error that is not an HttpException; an HttpException
        // supplies its own message, and an empty message shows no toast.
        String msg = "连接服务器失败";
        if (e instanceof HttpException) {
            msg = ((HttpException) e).getErrorMsg();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void bindData(Object obj, int tag) {
        switch (tag) {
            case PetPresenter.CODE_COIN_LOG: {
                if (obj instanceof CoinLogRet) {
                    CoinLogRet ret = (CoinLogRet) obj;
                    dealData(ret);
                    // The totals are overwritten on every page reply, not summed across pages.
                    fragmentBinding.totalConsume.setText(String.valueOf(ret.getTotalPay()));
                    fragmentBinding.totalReceive.setText(String.valueOf(ret.getTotalGet()));
                }
                break;
            }
            case LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM:
            case LoginPresenter.CODE_LOGIN_BY_TOKEN:
                // For both login codes, obj is cast to UserInfoBean and passed to handleLogin in
                // the base class.
                handleLogin((UserInfoBean) obj);
                break;

        }
    }

    // Example with PAGER_LIMIT 10: page 1 returns 10 rows, so the page state is shown with count
    // 10, the rows are appended, loadMoreComplete is called and PAGER_NUMBER becomes 2. Page 2
    // then returns 4 rows, which are appended; loadMoreEnd is called and PAGER_NUMBER stays 2. If
    // page 1 returns 0 rows, HttpResult gets count 0 and nothing is added.
    private void dealData(Object data) {
        CoinLogRet ret = (CoinLogRet) data;
        int size = ret.getCoinLogs().size();
        //加载更多
        //判断是否是最后一页了
        if (ret.getCoinLogs().size() < PAGER_LIMIT) {
            //加载数据，没有下一页
            if (PAGER_NUMBER == 1) {
                // The load state is updated only for page 1, so later pages leave the page-level
                // view as it is.
                loadService.showWithConvertor(new HttpResult(200, size, ""));
                if (ret.getCoinLogs().size() > 0) {
                    adapter.addData(ret.getCoinLogs());
                }
            } else {
                adapter.addData(ret.getCoinLogs());
            }
            // Marks that no further pages follow, whichever page this was.
            adapter.loadMoreEnd();
            return;
        } else {
            if (PAGER_NUMBER == 1) {
                loadService.showWithConvertor(new HttpResult(200, size, ""));
            }
            adapter.addData(ret.getCoinLogs());
            adapter.loadMoreComplete();
            PAGER_NUMBER++;
        }
    }


    @Override
    protected void doLogin(HashMap<String, Object> params) {
        // The login parameters are turned into a request body before the social-platform login
        // call.
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(params), true);
    }


    @Override
    protected void hidePanel() {
        fragmentBinding.loginLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    protected String getFragmentName() {
        // Name this page reports to the base class.
        return "金币明细";
    }
}

/*
 * Shows a two-column staggered grid of wallpaper themes loaded page by page from the pet
 * presenter, and opens a detail screen for a tapped item. The lazy load and each user change call
 * loadPaper with the cached uid and the page counter, and the adapter's load-more listener calls
 * loadPaper again as the end of the list nears. Responses come back through bindData, which passes
 * wallpaper lists to dealData. dealData appends the items and then either completes the load-more
 * row and advances PAGER_NUMBER, or ends load-more on a short page. Errors from either presenter
 * become toasts in bindError.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.widget.CustomLoadMoreView;
import baselibrary.utils.loadsir.HttpResult;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jayfeng.lesscode.core.DisplayLess;
import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.ThemeItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentThemeListBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseLazyBindingFragmentation;
import com.zalsavo.modapet.modulehome.http.api.bean.WallpaperRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class ThemeListFragment extends BaseLazyBindingFragmentation
        implements PetContract.IView, LoginContract.IView {

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;
    FragmentThemeListBinding fragmentThemeListBinding;
    ThemeItemAdapter adapter;

    AddProxy addProxy;
    View footer;
    protected boolean isRefresh = false;

    // The bundle is stored as the fragment's arguments, so the platform keeps it when the fragment
    // is recreated.
    public static ThemeListFragment newInstance(Bundle args) {
        ThemeListFragment fragment = new ThemeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (getArguments() != null) {
            getArguments().containsKey("currentItem");
        }
    }

    private static final int PAGE_THEME_DETAIL = 8;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme_list;
    }


    @Override
    protected void initOthers() {
        fragmentThemeListBinding = (FragmentThemeListBinding) binding;
        addProxy = new AddProxy();
        // The cached user is what loadPaper reads the uid from; when no user is stored, uid 0 is
        // sent.
        fragmentThemeListBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean userInfoBean) {
        // The header is rebound and the list is requested again from the current page counter;
        // dealData only appends, so items already shown stay in the adapter.
        KLog.v("onUserChange-" + userInfoBean.getNickName());
        fragmentThemeListBinding.setUserInfo(userInfoBean);
        newLazyLoadData();
    }


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume so the dark status-bar font is restored when this screen
        // becomes visible again.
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
        fragmentThemeListBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }

            @Override
            public void onPopCLick() {

            }
        });
        // Pull-to-refresh only closes the spring animation; no request is made and the page
        // counter is not reset.
        fragmentThemeListBinding.detailSwipe.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                fragmentThemeListBinding.detailSwipe.onFinishFreshAndLoad();

            }

            @Override
            public void onLoadmore() {

            }

        });
    }

    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    // Sent with each request; dealData increments it after a page of 4 or more items, so the next
    // load-more asks for the following page.
    private int PAGER_NUMBER = 1; //第几页数据
    private final int PAGER_LIMIT = 10;

    private void loadList() {
        loadPaper();

    }

    private void loadPaper() {
        // uid 0 is sent when no user is cached.
        int uid = userInfoBean != null ? userInfoBean.getUid() : 0;
        petPresenter.getAllWallpaper(uid, PAGER_NUMBER, PAGER_LIMIT);
    }

    @Override
    public void bindError(Throwable error, int type) {
        KLog.v("bindError" + type + error);
        String msg;
        // An HttpException carries the server's message; any other failure uses a fixed
        // connection-failure text, and an empty message shows no toast.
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
        // Only wallpaper-list responses are handled; any other type code, including login results,
        // is ignored.
        if (type == PetPresenter.CODE_WALLPAPER_ALL) {
            dealData(data);
        }


    }


    private void initView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        List<LayoutHelper> helpers = new LinkedList<>();

        // Two columns with 12 dp side margins and 12 dp gaps; the same helper instance is handed
        // to the adapter.
        final StaggeredGridLayoutHelper gridLayoutHelper = new StaggeredGridLayoutHelper(2);
        gridLayoutHelper.setMarginRight(DisplayLess.$dp2px(12));
        gridLayoutHelper.setMarginLeft(DisplayLess.$dp2px(12));
        gridLayoutHelper.setGap(DisplayLess.$dp2px(12));
        helpers.add(gridLayoutHelper);
        virtualLayoutManager.setLayoutHelpers(helpers);
        int itemHeight = 158;
        adapter = new ThemeItemAdapter(true, gridLayoutHelper, itemHeight, 0, 0);
        // The footer starts hidden and dealData shows it once a short page marks the end of the
        // data.
        footer = LayoutInflater.from(mContext).inflate(R.layout.empty_footer, null, false);
        footer.setVisibility(View.GONE);
        adapter.addFooterView(footer);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when 5 items remain before the end of the list.
        adapter.setPreLoadNumber(5);
        openLoadMore();

        // The adapter is wrapped so the VirtualLayoutManager can lay out its items with the
        // staggered helper.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        delegateAdapter.addAdapter(adapter);

        fragmentThemeListBinding.dataList.setLayoutManager(virtualLayoutManager);
        fragmentThemeListBinding.dataList.setAdapter(delegateAdapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            gotoDetail(position);
        });
    }

    private void openLoadMore() {
        adapter.setEnableLoadMore(true);
        adapter.notifyLoadMoreToLoading();
        adapter.setOnLoadMoreListener(() -> {
            // The request is posted 100 ms later on the list's handler instead of running inside
            // the scroll callback that triggered load-more.
            fragmentThemeListBinding.dataList.postDelayed(() -> {
                loadPaper();
            }, 100);
        }, fragmentThemeListBinding.dataList);
    }

    private void gotoDetail(int position) {
        // Positions without an item open nothing.
        if (adapter.getItem(position) == null) {
            return;
        }
        KLog.v("gotoDetail");
        Bundle args = new Bundle();
        args.putInt("currentItem", position);
        args.putInt("currentPage", PAGER_NUMBER);
        // The detail screen gets a copy of every loaded item, the tapped index and the page
        // counter, with ads turned off; onFragmentResult only calls super, so the 999 result
        // changes nothing here.
        args.putParcelableArrayList("allItems", new ArrayList<>(adapter.getData()));
        args.putBoolean("showAds", false);
        startForResult(ThemeDetailFragment.newInstance(args), 999);
    }

    protected void dealData(Object data) {
        // The response is cast without a check; bindData only calls this for wallpaper-list codes.
        WallpaperRet result = (WallpaperRet) data;
        int size = result.getList().size();
        // Example: 10 items are appended, the load-more row is completed and PAGER_NUMBER goes
        // from 1 to 2; 3 items are appended, the footer is shown and loadMoreEnd stops further
        // load-more calls.
        if (result.getList().size() < 4) {
            if (PAGER_NUMBER == 0) {
                // On page 0 the load-state view gets status 200 and the item count, and items are
                // appended only when the list is non-empty.
                loadService.showWithConvertor(new HttpResult(200, size, ""));
                if (result.getList().size() > 0) {
                    adapter.addData(result.getList());
                }
            } else {
                adapter.addData(result.getList());
            }
            footer.setVisibility(View.VISIBLE);
            adapter.loadMoreEnd();
        } else {
            if (PAGER_NUMBER == 0) {
                loadService.showWithConvertor(new HttpResult(200, size, ""));
            }
            adapter.addData(result.getList());
            adapter.loadMoreComplete();
            PAGER_NUMBER++;
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    protected String getFragmentName() {
        return "主题列表";
    }

}

/*
 * Shows a horizontally swiping pager of wallpapers. It starts from the list and position passed in
 * the arguments and appends pages from the pet presenter as the user nears the end. The apply
 * button scales the current image to the screen size and saves it as a JPEG. It then either sets
 * the wallpaper at once or first shows a video ad, in which case the wallpaper is set when an
 * ad-complete event for this page arrives on the live data bus. The toolbar's right action opens
 * the share sheet for a logged-in user and the login sheet otherwise. Login, share, share-ad and
 * pay layouts all live in one bottom sheet that hidePanel closes.
 */
package com.zalsavo.modapet.modulehome.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.widget.CustomLoadMoreView;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.loadsir.HttpResult;

import cc.shinichi.wallpaperlib.SetWallpaper;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jakewharton.rxbinding3.view.RxView;
import com.jayfeng.lesscode.core.BitmapLess;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.adapter.ThemeDetailItemAdapter;
import com.zalsavo.modapet.modulehome.databinding.FragmentThemeDetailBinding;
import com.zalsavo.modapet.modulehome.fragment.base.BaseNeedLoginFragment;
import com.zalsavo.modapet.modulehome.http.api.bean.WallpaperBean;
import com.zalsavo.modapet.modulehome.http.api.bean.WallpaperRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 *desc   :  主题 - 详情
 */
@CreatePresenter(presenter = {PetPresenter.class, LoginPresenter.class})
public class ThemeDetailFragment extends BaseNeedLoginFragment implements PetContract.IView, LoginContract.IView {

    public static final int TYPE_SHARE = 3;
    FragmentThemeDetailBinding fragmentDetailBinding;

    @PresenterVariable
    PetPresenter petPresenter;
    @PresenterVariable
    LoginPresenter loginPresenter;

    ThemeDetailItemAdapter adapter;
    // Created in initOthers and given the ad source again each time applyWallpaper shows an ad.
    AddProxy addProxy;

    // Initial items from the arguments, handed to the adapter, to which later pages are appended.
    private ArrayList<WallpaperBean> allItems;
    // Index shown first, applied in initView once the pager has laid out.
    private int currentItem;
    private final String IMAGE_TYPE = "image/*";
    // Next page to request. It starts at 1 or at the "currentPage" argument, and dealData raises
    // it by one after each page of 4 or more items, so currentPage 2 followed by 10 returned items
    // makes it 3.
    private int PAGER_NUMBER = 1;
    // Page size sent with every wallpaper request.
    private final int PAGER_LIMIT = 10;
    // FileProvider authority built in init and passed to SetWallpaper together with the saved file
    // path.
    private String APP_AUTHORITY = "";
    Bitmap bitmap;
    // Set in applyWallpaper and read by showWallpaperDialog, possibly only after an ad finishes,
    // so it must stay valid until then.
    String path;// 壁纸 图片的路径
    private Drawable currentDrawable;//壁纸drawable

    public static ThemeDetailFragment newInstance(Bundle bundle) {
        ThemeDetailFragment fragment = new ThemeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The authority is the app's package name followed by ".fileprovider".
        APP_AUTHORITY = AppUtils.getAppPackageName() + ".fileprovider";
        // Each argument is read only if its key is present; otherwise currentItem stays 0,
        // allItems stays null and PAGER_NUMBER stays 1.
        if (getArguments() != null && getArguments().containsKey("currentItem")) {
            currentItem = getArguments().getInt("currentItem");
        }
        if (getArguments() != null && getArguments().containsKey("allItems")) {
            allItems = getArguments().getParcelableArrayList("allItems");
        }

        if (getArguments() != null && getArguments().containsKey("currentPage")) {
            PAGER_NUMBER = getArguments().getInt("currentPage", 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme_detail;
    }


    @Override
    protected void initOthers() {
        fragmentDetailBinding = (FragmentThemeDetailBinding) binding;
        addProxy = new AddProxy();
        fragmentDetailBinding.setUserInfo(userInfoViewModel.userInfoBeanMld.getValue());
        // Cached user, null when logged out; loadPaper then sends uid 0, and the share action
        // shows the login sheet instead.
        userInfoBean = userInfoViewModel.userInfoBeanMld.getValue();
    }

    @Override
    protected void onUserChange(UserInfoBean t) {
        KLog.v("onUserChange-" + t.getNickName());
        fragmentDetailBinding.setUserInfo(t);
        newLazyLoadData();
    }

    @Override
    public void initImmersionBar() {
        // Unlike the settings screen, no bar colour is set here, only dark status-bar icons over
        // drawn-under content.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.5f)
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
        initView();
        initListener();

        setUserVisibleHint(true);
    }

    private void initListener() {
        // The pay layout's close icon, the share-ad layout's close icon and a tap on the sheet
        // root all close the sheet through hidePanel, each throttled to one tap per second and
        // disposed at ON_DESTROY.
        RxView.clicks(fragmentDetailBinding.payLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object -> {
                    hidePanel();
                });
        // 关闭
        RxView.clicks(fragmentDetailBinding.shareAdvLay.shutIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object -> {
                    hidePanel();
                });
        // 关闭
        RxView.clicks(fragmentDetailBinding.sheetRoot)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object -> {
                    hidePanel();
                });
        // 分享监听
        fragmentDetailBinding.shareLay.circleIv.setOnClickListener(view -> {
            // Each share button passes its own platform to share, which builds the same link for
            // every platform.
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        fragmentDetailBinding.shareLay.qqIv.setOnClickListener(view -> {
            share(SHARE_MEDIA.QQ);
        });
        fragmentDetailBinding.shareLay.weixinIv.setOnClickListener(view -> {
            share(SHARE_MEDIA.WEIXIN);
        });
        fragmentDetailBinding.shareLay.qzoneIv.setOnClickListener(view -> {
            share(SHARE_MEDIA.QZONE);
        });

        fragmentDetailBinding.toolbar.setOnToolbarListener(new MqToolBar.IToolbarClick() {
            @Override
            public void onPopCLick() {
                // Sharing needs a logged-in user; without one the login sheet opens instead.
                if(userInfoBean == null) {
                    loginOrReg();
                }else {
                    shareMore();
                }

            }

            @Override
            public void onNavCLick() {
                _mActivity.onBackPressed();
            }
        });

        // 视频广告播放完成
        LiveDataBus.get()
                .with("LIVE_WORLD_ADS_COMPLETE")
                .observe(this, data -> {
                   // Ad completion is broadcast across the app, so the payload is compared with
                   // this page's ad id to keep completions from other pages from setting the
                   // wallpaper here. The observer is bound to this fragment's lifecycle.
                   if(data instanceof Integer && (int)data == AdvManager.PAGE_THEME_DETAIL) {
                       showWallpaperDialog();
                   }
                });

        // 提交设置壁纸
        RxView.clicks(fragmentDetailBinding.submitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object -> {
                    // Throttled like the close buttons, so a double tap does not scale and save
                    // the image twice.
                    applyWallpaper();
                });
    }


    @Override
    protected void newLazyLoadData() {
        super.newLazyLoadData();
        loadList();
    }

    private void share(SHARE_MEDIA platform) {
        // 添加 介绍链接
        UMWeb umWeb = new UMWeb("http://www.petshare.example/invite/index.html?petId=0");
        // Description and title come from string resources and the launcher icon is the thumbnail;
        // progress and results go to mUMShareListener.
        umWeb.setDescription(getResources().getString(R.string.share_desc));
        umWeb.setTitle(getResources().getString(R.string.share_title));//标题
        UMImage image = new UMImage(mContext, R.mipmap.app_ic_launcher);//资源文件
        umWeb.setThumb(image);  //缩略图
        new ShareAction(_mActivity)
                .setPlatform(platform)
                .withMedia(umWeb)
                .setCallback(mUMShareListener)
                .share();
    }

    private void initView() {
        setSheetBehaviorListener(fragmentDetailBinding.bottomSheetLayout, fragmentDetailBinding.sheetRoot);
        setLoginClickListener(fragmentDetailBinding.loginLay.loginQq, fragmentDetailBinding.loginLay.loginWeixin,
                fragmentDetailBinding.loginLay.loginProtocol,fragmentDetailBinding.loginLay.loginProtocolChk);

        adapter = new ThemeDetailItemAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Requests the next page when the pager is within 3 items of the end of the loaded data.
        adapter.setPreLoadNumber(3);

        openLoadMore();

        fragmentDetailBinding.wallpaperVp.setAdapter(adapter);
        fragmentDetailBinding.wallpaperVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);


        adapter.setNewData(allItems);
        // Posted so the jump runs after the pager has laid out the items set just above; false
        // jumps without a smooth scroll.
        fragmentDetailBinding.wallpaperVp.post(() -> {
            fragmentDetailBinding.wallpaperVp.setCurrentItem(currentItem, false);
        });
    }


    private void openLoadMore() {
        adapter.setEnableLoadMore(true);
        // Puts the footer into its loading state straight away, before any page request has been
        // made.
        adapter.notifyLoadMoreToLoading();
        adapter.setOnLoadMoreListener(() -> {
            // Runs loadPaper 100 ms later on the pager's message queue instead of inside the
            // adapter's load-more callback.
            fragmentDetailBinding.wallpaperVp.postDelayed(this::loadPaper, 100);
        });
    }

    /**
     * 加载数据
     */
    private void loadPaper() {
        // A logged-out user is sent as uid 0.
        int uid = 0;
        if(userInfoBean != null) uid = userInfoBean.getUid();
        // The page comes back through bindData with CODE_WALLPAPER_ALL; failures come back through
        // bindError.
        petPresenter.getAllWallpaper(uid, PAGER_NUMBER, PAGER_LIMIT);
    }

    @Override
    public void bindError(Throwable throwable, int flag) {
        KLog.v("bindError" + flag + throwable);
        String error = "连接服务器失败";
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            error = exception.getErrorMsg();
        }
        if(!TextUtils.isEmpty(error))
            ToastUtils.show(error);
    }

    @Override
    public void bindData(Object t, int flag) {
        switch (flag) {
            case PetPresenter.CODE_WALLPAPER_ALL:
                dealData(t);
                break;
            default:
                break;
        }
    }

    // A page of fewer than 4 items counts as the last one: its items are appended, loadMoreEnd
    // stops further requests and PAGER_NUMBER is not advanced. Otherwise the items are appended,
    // the footer is reset with loadMoreComplete and the page number goes up by one. With a limit
    // of 10, a page of 10 moves page 1 to 2, while a page of 3 ends paging. At page 0 the
    // load-state view is also given the item count.
    protected void dealData(Object t) {
        // The cast relies on CODE_WALLPAPER_ALL always carrying a WallpaperRet.
        WallpaperRet wallpaperRet = (WallpaperRet) t;
        int length = wallpaperRet.getList().size();
        if (wallpaperRet.getList().size() < 4) {
            if (PAGER_NUMBER == 0) {
                loadService.showWithConvertor(new HttpResult(200, length, ""));
                if (wallpaperRet.getList().size() > 0) {
                    adapter.addData(wallpaperRet.getList());
                }
            } else {
                adapter.addData(wallpaperRet.getList());
            }
            adapter.loadMoreEnd();
            return;
        }
        if (PAGER_NUMBER == 0) {
            loadService.showWithConvertor(new HttpResult(200, length, ""));
        }
        adapter.addData(wallpaperRet.getList());
        adapter.loadMoreComplete();
        PAGER_NUMBER = PAGER_NUMBER + 1;
    }

    private void applyWallpaper() {
        // The adapter returns null until the current image has finished loading, so nothing is
        // saved before then.
        currentDrawable = adapter.getDrawable();// 有可能网络部分图片是需要下载
        if(currentDrawable == null) {
            ToastUtils.show("请等待图片下载完成");
            return;
        }
        // The cast requires the loaded image to be a BitmapDrawable.
        BitmapDrawable bd = (BitmapDrawable) currentDrawable;
        // The image is scaled to the device's screen width and height before it is saved.
        bitmap = BitmapLess.$scale(bd.getBitmap(),
                DisplayLess.$width(mContext), DisplayLess.$height(mContext),
                false);
        // Saved as a JPEG at quality 100; the returned path is what SetWallpaper later reads.
        path = BitmapLess.$save(bitmap, Bitmap.CompressFormat.JPEG, 100, mContext);
        // With ads hidden the wallpaper is set at once. Otherwise it is set only when the
        // LIVE_WORLD_ADS_COMPLETE observer receives PAGE_THEME_DETAIL.
        if (Constant.hideAds) {
            showWallpaperDialog();
        } else {
            addProxy.init(AdsTT.getInstance());
            addProxy.showAds(getActivity(), AdvManager.PAGE_THEME_DETAIL);
        }
    }

    private void shareMore() {
        // The root and the share layout are made visible before the sheet expands, because
        // hidePanel sets the share layout to GONE.
        fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentDetailBinding.shareLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * 设置壁纸
     */
    private void showWallpaperDialog() {
        // Uses the path saved by the latest applyWallpaper call, shared through the FileProvider
        // authority built in init.
        SetWallpaper.setWallpaper(_mActivity, path, APP_AUTHORITY);
    }

    // Opens the same sheet as shareMore but shows the login layout in it.
    public void loginOrReg() {
        fragmentDetailBinding.sheetRoot.setVisibility(View.VISIBLE);
        fragmentDetailBinding.loginLay.getRoot().setVisibility(View.VISIBLE);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void hidePanel() {
        KLog.a("hidePanel-");
        // All four layouts are hidden because any one of them may be open when the sheet closes.
        fragmentDetailBinding.loginLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.shareLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.shareAdvLay.getRoot().setVisibility(View.GONE);
        fragmentDetailBinding.payLay.getRoot().setVisibility(View.GONE);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    protected void doLogin(HashMap<String, Object> param) {
        loginPresenter.loginBySocialPlatform(ToolsUtil.getRequestBody(param), true);
    }

    private void loadList() {

    }

    @Override
    protected String getFragmentName() {
        return "主题详情";
    }

    // The loading dialog opens when sharing starts and closes on result, error or cancel; only a
    // successful result closes the share sheet.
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
            hidePanel();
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
}

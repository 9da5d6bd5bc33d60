/*
 * Hosts the home screen's root fragment and binds two services for its whole life: a floating pet
 * service and a web view service. Their AIDL proxies go into the PetManager and WebviewManager
 * singletons, and death recipients rebind when a service process dies. The pet service calls back
 * through a stub that updates pet data, posts LiveDataBus events and opens dialogs or the overlay
 * settings screen. The static Constants.isBackHome is set in onStop and read in onResume to decide
 * whether an ad splash is launched. The two bound flags record bindService results so onDestroy
 * unbinds only what was bound.
 */
package com.zalsavo.modapet.modulehome;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProviders;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.service.WebViewService;
import baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface;
import baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;
import baselibrary.utils.webview.WebviewManager;

import com.baselibrary.IWebViewAidlInterface;
import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalsavo.librarywidget.floatingpet.FloatWindowService;
import com.zalsavo.librarywidget.floatingpet.PetManager;
import com.zalsavo.modapet.modulehome.fragment.RootFragment;
import com.zalsavo.modapet.modulehome.fragment.base.BaseFragmentation;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.pannel.PetPannel;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PetAction;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.sugar.sugarlibrary.core.AppManager;
import com.sugar.sugarlibrary.router.ARouterUtils;
import com.umeng.socialize.UMShareAPI;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class HomeActivity extends SupportActivity{

    /**
     * Created in initView; onActivityResult forwards results to it only while it is the top
     * fragment.
     */
    private RootFragment rootFragment;
    boolean isInit =false;
    /**
     * Wall-clock milliseconds of the last ad splash launch, compared against the 60000 ms interval
     * in onResume.
     */
    long adsTimestamp = 0;
    /**
     * Holds the latest bindService result; unbindService throws IllegalArgumentException for a
     * connection that is not bound, so onDestroy checks these flags first.
     */
    boolean webViewServiceBound = false;
    boolean petServiceBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.isEmpty is true for both null and an empty string. On that path the method
        // returns before setContentView, so no fragment is loaded, no service is bound and both
        // bound flags stay false for onDestroy.
        if (TextUtils.isEmpty(Constants.isKilled)){
            KLog.e("isKilled,will restart");
            ARouterUtils.navigation("/login_activity/start_page");
            AppManager.getAppManager().finishAllActivity();
            finish();
            return;
        }
        if (getIntent().hasExtra("userInfo")) {
            UserInfoBean userInfoBean = getIntent().getParcelableExtra("userInfo");
            // ViewModelProviders.of(this) scopes the model to this activity, and setValue is
            // allowed because onCreate runs on the main thread.
            UserInfoViewModel  viewModel =ViewModelProviders.of(this).get(UserInfoViewModel.class);
            viewModel.userInfoBeanMld.setValue(userInfoBean);
            viewModel.userInfoBeanMld.observe(this, userBean ->{
                KLog.a("userInfoBean-HOMEaCTIVITY22-" + userBean);
            });
        }
        // The layout must be set before initView, because loadRootFragment places the fragment
        // into R.id.fl_container from it.
        setContentView(R.layout.activity_home);
        initImmersionBar();
        initView();
        startPetService();
        startWebViewService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.a("onResume--"+ Constants.isBackHome);
        // The ad splash shows at most once per 60000 ms. adsTimestamp starts at 0, so the first
        // qualifying resume always passes the time check. It also needs isBackHome, which onStop
        // sets.
        if (!Constant.hideAds&&System.currentTimeMillis()-adsTimestamp>60000&&!Constants.isGuideMode&&Constants.isBackHome) {
            // The timestamp is saved before the splash starts, so a resume soon after it is
            // skipped: an ad at 1,000,000 ms and a resume at 1,030,000 ms give 30,000, which is
            // not above 60000.
            adsTimestamp = System.currentTimeMillis();
            Intent intent = new Intent(this, AdsSplashActivity.class);
            intent.putExtra("ADS_TYPE", 12);
            startActivity(intent);
        }
        // The dialog needs all four conditions, including a channel string that contains both "05"
        // and "07"; a channel with only one of them skips it.
        if(MMKVConfig.getBoolean("showPrivate",true)&&Constant.hideAds&& ToolsUtil.getChannelInfo().contains("05")&& ToolsUtil.getChannelInfo().contains("07"))
        DialogPannel.getInstance().showPrivateDialog(this);
    }

    @Override
    protected void onPause() {
        KLog.a("onResume--onPause");
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        KLog.a("isBackHome--"+ Constants.isBackHome);
        // Set after every stop of this activity, so the next onResume can consider the ad splash.
        Constants.isBackHome = true;
    }

    private void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .keyboardEnable(true)  // 避免EditText的输入法顶上去
                .statusBarDarkFont(false, 0.2f)
                .statusBarColor(AppConfig.INSTANCE.getSugarConfigure().getStatusColor())
                .init();
    }

    private void initView() {
        // loadRootFragment comes from the fragmentation library's SupportActivity and attaches the
        // fragment as the first one in the container.
        rootFragment = RootFragment.newInstance(false);
        loadRootFragment(R.id.fl_container, rootFragment);
        // Soft-keyboard workarounds from the blankj KeyboardUtils library, applied once per
        // activity after the content view exists.
        KeyboardUtils.fixAndroidBug5497(this);
        KeyboardUtils.fixSoftInputLeaks(this);
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ISupportFragment topFragment = getTopFragment();
            if (topFragment instanceof RootFragment) {
                // When the root fragment's back() returns true, the home screen is opened instead
                // of finishing, so the activity stays in the back stack.
                if (((BaseFragmentation) topFragment).back()) {
                    // 回到桌面而不是退出应用
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    // With the HOME category this opens the launcher; the activity is not
                    // finished, so it is not destroyed here.
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addCategory(Intent.CATEGORY_HOME);
                    startActivity(i);
                    return true;
                }
                // Returning false reports the key as not consumed.
                return false;
            } else if (topFragment instanceof BaseFragmentation) {
                // Other fragments are popped only when their back() returns true; either way the
                // key is reported as not consumed.
                if (((BaseFragmentation) topFragment).back()) {
                    super.onBackPressedSupport();
                }
            }
        }
        return false;
    }

    private void startPetService() {
        // BIND_AUTO_CREATE starts the service if it is not running, and the connection callbacks
        // arrive on the main thread.
        petServiceBound = bindService(new Intent(getApplicationContext(), FloatWindowService.class),
                mDesktopPetConnection, Context.BIND_AUTO_CREATE);
    }

    private void startWebViewService() {
        webViewServiceBound = bindService(new Intent(getApplicationContext(), WebViewService.class),
                mWebviewConnection, Context.BIND_AUTO_CREATE);
    }
    @Override
    protected void onDestroy() {
        // Unbinding only happens here, so each binding lasts as long as the activity.
        super.onDestroy();
        if (webViewServiceBound)
            unbindService(mWebviewConnection);
        if (petServiceBound)
            unbindService(mDesktopPetConnection);
    }

    /**死亡代理 用来接收移除进程的信息
     */
    private IBinder.DeathRecipient mPetDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            // Runs on a binder thread. It returns early when the proxy is already cleared or the
            // activity is destroyed; otherwise it unlinks from the dead binder and binds again.
            if (PetManager.getInstance().getPetService() == null || isDestroyed())
                return;
            PetManager
                    .getInstance()
                    .getPetService()
                    .asBinder()
                    .unlinkToDeath(mPetDeathRecipient, 0);
            KLog.v("binderDied-mPetDeathRecipient");
            // Rebinding overwrites petServiceBound with the new bindService result.
            startPetService();
        }
    };
    private IBinder.DeathRecipient mWebViewDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (WebviewManager.getInstance().getWebViewService() == null || isDestroyed())
                return;
            WebviewManager
                    .getInstance()
                    .getWebViewService()
                    .asBinder()
                    .unlinkToDeath(mWebViewDeathRecipient, 0);
            KLog.v("binderDied-mWebViewDeathRecipient");
            // Like the pet recipient, this rebinding overwrites webViewServiceBound with the new
            // result.
            startWebViewService();
        }
    };

    private ServiceConnection mWebviewConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The proxy is stored before the null check, so a null binder leaves WebviewManager
            // holding whatever asInterface returns for null.
            IWebViewAidlInterface iWebViewAidlInterface = IWebViewAidlInterface.Stub.asInterface(service);
            WebviewManager.getInstance().setWebViewService(iWebViewAidlInterface);
            if (service == null)
                return;
            try {
                // Linking lets mWebViewDeathRecipient rebind when the service process dies.
                service.linkToDeath(mWebViewDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the manager's proxy is cleared; the binding itself stays registered.
            WebviewManager.getInstance().setWebViewService(null);
            KLog.v("onServiceDisconnected");
        }
    };

    private ServiceConnection mDesktopPetConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IPetAidlInterface iPetAidlInterface = IPetAidlInterface.Stub.asInterface(service);
            PetManager.getInstance().setPetService(iPetAidlInterface);
            try {
                // Registration happens before the null check, and catching Exception (not just
                // RemoteException) also absorbs a failure when the proxy is null.
                iPetAidlInterface.registerListener(iPetCallbackListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (service == null)
                return;
            try {
                service.linkToDeath(mPetDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the manager's proxy is cleared; the binding stays registered.
            PetManager.getInstance().setPetService(null);
            KLog.v("onServiceDisconnected");
        }
    };


    /**
     * 经验值变化回调
     */
    private IPetCallbackAidlInterface iPetCallbackListener = new IPetCallbackAidlInterface.Stub() {
        @Override
        public void upgradeExp(int petId, int exp) throws RemoteException {
            // Called on a binder thread, which is why postValue is used. When the id is found in
            // both lists, both beans get the exp and two posts are made; LiveData may deliver only
            // the later one if both land before the main thread runs.
            PetBean bean = PetDataSource.getInstance().findPetById(petId);
            PetBean ownPetBean = PetDataSource.getInstance().findOwnPetById(petId);
            if (bean != null) {
                bean.setExp(exp);
                LiveDataBus.get().with("LIVE_UPGRADE_EXP").postValue(bean);
            }
            if (ownPetBean != null) {
                ownPetBean.setExp(exp);
                LiveDataBus.get().with("LIVE_UPGRADE_EXP").postValue(ownPetBean);
            }
        }

        @Override
        public void showZoom() throws RemoteException {
            // From Android M on, a missing overlay permission opens the settings screen with
            // request code 1, and that result comes back through onActivityResult; below M nothing
            // is shown.
            HomeActivity.this.runOnUiThread(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(HomeActivity.this)) {
                        Intent intent = new Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        // NEW_TASK is added to the settings intent here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivityForResult(intent, 1);
                    } else {
                        DialogPannel.getInstance().showSystemZoomDialog();
                    }
                }
            });
        }

        @Override
        public void hidePet() throws RemoteException {
            // The current pet is read for the posted PetAction before setCurrentPet(null);
            // reversing those steps would skip the post.
            HomeActivity.this.runOnUiThread(() -> {
                PetPannel.getInstance().closeDesktopPet();
                KLog.a("hidePet==-----" + PetDataSource.getInstance().getCurrentPet());
                if (PetDataSource.getInstance().getCurrentPet() != null)
                    LiveDataBus.get().with("LIVE_PET_ACTION").postValue(new PetAction(PetDataSource.getInstance().getCurrentPet().getCfgId(), 4));
                PetDataSource.getInstance().setCurrentPet(null);
            });

        }

        @Override
        public boolean isShowing() throws RemoteException {
            // Unlike the other callbacks, this runs directly on the binder thread instead of being
            // posted to the UI thread.
            return DialogPannel.getInstance().isShowing(getSupportFragmentManager(), "zoomPet");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.v("onActivityResult--" + requestCode + "---" + resultCode);
        // The fragment gets the result only while it is on top, while UMShareAPI receives every
        // result, including request code 1 from showZoom.
        if (getTopFragment() instanceof RootFragment)
            rootFragment.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}

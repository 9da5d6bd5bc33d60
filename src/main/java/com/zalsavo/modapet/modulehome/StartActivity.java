/*
 * Splash screen that asks for runtime permissions and then waits on three steps before opening
 * HomeActivity: shared-library setup, token auto-login, and the ad-filter config request. The
 * steps share one CountDownLatch, and each step counts it down exactly once on every path, whether
 * it succeeds, fails or is skipped. A single background task blocks on the latch and then posts
 * true into loginLiveData, whose observer calls gotoMain on the main thread. Presenter results
 * come back through bindData and bindError, keyed by request code. onResume and onStop read the
 * same latch to re-trigger navigation or to finish the splash.
 */
package com.zalsavo.modapet.modulehome;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.ui.widget.loadSir.EmptyCallback;
import baselibrary.ui.widget.loadSir.ErrorCallback;
import baselibrary.ui.widget.loadSir.LoadingLoodersirCallback;
import baselibrary.utils.MainHandler;
import baselibrary.utils.ToolsUtil;
import baselibrary.utils.mmkv.MMKVConfig;

import cn.jpush.android.api.JPushInterface;

import com.billy.android.loading.Gloading;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jayfeng.lesscode.core.AppLess;
import com.jayfeng.lesscode.core.BitmapLess;
import com.jayfeng.lesscode.core.DisplayLess;
import com.jayfeng.lesscode.core.NetworkLess;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.kingja.loadsir.core.LoadSir;
import com.leon.channel.helper.ChannelReaderUtil;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.mvp.LoginContract;
import com.zalsavo.modapet.modulehome.mvp.LoginPresenter;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.BaseActivity;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.sugar.sugarlibrary.core.AppManager;
import com.sugar.sugarlibrary.rx.RxEventBus;
import com.sugar.sugarlibrary.util.Constant;
import com.sugar.sugarlibrary.util.CrashReportingTree;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.xianwan.sdklibrary.helper.XWAdSdk;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.yokeyword.fragmentation.Fragmentation;

import timber.log.Timber;

/**
 * 开始界面
 */
@CreatePresenter(presenter = {LoginPresenter.class, PetPresenter.class})
public class StartActivity extends BaseActivity implements LoginContract.IView, PetContract.IView {

    @PresenterVariable
    LoginPresenter loginPresenter;
    @PresenterVariable
    PetPresenter petPresenter;
    // Shared gate for the three startup steps; it is created in init, and every step path must
    // call countDown once, or navigation never happens.
    CountDownLatch countDownLatch;

    // Hands the "all steps done" signal from the waiting worker thread to the main thread;
    // observed with this activity as owner, so gotoMain only runs while the activity is at least
    // started.
    MutableLiveData<Boolean> loginLiveData = new MutableLiveData<>();
    Disposable umDispose;

    // Requested together in one call, so the subscriber in requestPerMissions receives a single
    // boolean that is true only when all four are granted.
    private static String[] PERMISSION = new String[]{
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_start;
    }


    // isInit keeps the permission request to once per instance; isAppInit keeps initPublicLib to
    // once, even when the permission callback fires again after a retry.
    private boolean isInit = false;
    public boolean isAppInit = false;

    @Override
    public void init(Bundle bundle) {
        Log.v("init", "" + isAppInit);
        // 等待公共库初始化、自动登录和广告配置三项完成
        countDownLatch = new CountDownLatch(3);
        if (!isInit) {
            requestPerMissions();
            isInit = true;
        }

        // Only a true value navigates; onSuccess of the waiting task, and onResume, are the only
        // places that post.
        loginLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    gotoMain();
                }
            }
        });
        // Uses the single-thread pool so the blocking await never ties up the main thread; if the
        // wait is cancelled or fails, the empty callbacks leave the user on the splash.
        ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                KLog.v("countDownLatch=" + countDownLatch.getCount());
                countDownLatch.await();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                loginLiveData.postValue(true);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });


    }


    @Override
    public void loadData() {

    }

    // Scales the raw drawable to exactly the screen width and height, with the filter flag off, so
    // the splash image fills the window.
    private void setBg() {
        ImageView view = findViewById(R.id.splash_bg);
        KLog.a("setImageBitmap--" + DisplayLess.$height(this));
        view.setImageBitmap(BitmapLess.$scale(BitmapLess.$raw(AppConfig.INSTANCE.getApplication(), R.drawable.bg), DisplayLess.$width(this), DisplayLess.$height(this), false));
    }

    // Part of the setup runs synchronously on the main thread (toasts, logging, URL mapping, ad
    // SDK); the rest runs on the CPU pool, and its completion is the first of the three latch
    // counts.
    private void initPublicLib() {
        Constant.WECHAT_APPID = "YOUR_WECHAT_APP_ID";
        ToastUtils.init(AppConfig.INSTANCE.getApplication());
        if (AppConfig.INSTANCE.getSugarConfigure().getToastStyle() != null) {
            ToastUtils.initStyle(AppConfig.INSTANCE.getSugarConfigure().getToastStyle());
        }
        KLog.init(Constant.DEBUG);

        KLog.v("initPublicLib--" + Constant.SERVER_URL);
        KLog.v("ModaApplication--START");
        // Requests tagged with the "game" domain are rewritten by RetrofitUrlManager to SERVER_URL
        // with port 8866, for example SERVER_URL followed by ":8866/".
        RetrofitUrlManager.getInstance().putDomain("game", Constant.SERVER_URL + ":8866/");
        TTAdSdk.init(getApplicationContext(),
                new TTAdConfig.Builder()
                        .appId("YOUR_TT_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("萌圈桌面宠物")
                        .titleBarTheme(1) //设置落地页主题
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                        .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .asyncInit(true)
                        .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)
                        .build());
        // Whatever the outcome, all three callbacks below count the latch down, so a crash inside
        // this setup cannot stall the splash forever.
        ThreadUtils.executeByCpu(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                Utils.init(AppConfig.INSTANCE.getApplication());
                LogUtils.getConfig().setLogSwitch(Constant.DEBUG);
                if (AppConfig.INSTANCE.getAppSetting().getAdapter() != null) {
                    Gloading.debug(Constant.DEBUG);
                    Gloading.initDefault(AppConfig.INSTANCE.getAppSetting().getAdapter());
                }
                if (Constant.DEBUG) {
                    Timber.plant(new Timber.DebugTree());
                } else {
                    Timber.plant(new CrashReportingTree());
                }

                XWAdSdk.init(AppConfig.INSTANCE.getApplication(), "YOUR_XW_APP_ID", "YOUR_XW_APP_SECRET");
                XWAdSdk.showLOG(false);
                JPushInterface.setDebugMode(Constant.DEBUG);
                JPushInterface.init(AppConfig.INSTANCE.getApplication());

                // Tags the push registration with the distribution channel read from the installed
                // package.
                JPushInterface.setChannel(AppConfig.INSTANCE.getApplication(), ChannelReaderUtil.getChannel(StartActivity.this.getApplicationContext()));
                Fragmentation.builder()
                        .debug(Constant.DEBUG)
                        .install();
                LoadSir.beginBuilder()
                        .addCallback(new ErrorCallback())
                        .addCallback(new EmptyCallback())
                        .addCallback(new LoadingLoodersirCallback())
                        .setDefaultCallback(LoadingLoodersirCallback.class)
                        .commit();
                // Set on the worker thread and read only for logging in gotoMain.
                init = true;
                return null;
            }

            @Override
            public void onSuccess(Object result) {

                countDownLatch.countDown();
                KLog.v("ModaApplication--FINISH" + nextType + "--" + logined);

            }

            @Override
            public void onCancel() {
                countDownLatch.countDown();
            }

            @Override
            public void onFail(Throwable t) {
                countDownLatch.countDown();

            }
        });
    }

    // Number of denied permission rounds; it decides between retrying and sending the user to
    // settings.
    int requestPermissionTime = 0;

    final void requestPerMissions() {

        // The subscription is disposed at ON_DESTROY, so a late permission result cannot touch a
        // destroyed activity.
        getPresenter().getRxPermissions().
                request(PERMISSION)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(aBoolean -> {
                    KLog.v("requestPerMissions " + String.valueOf(aBoolean) + isAppInit);
                    // Once granted, this starts the other two latch steps: autoLogin counts the
                    // login step, and the ad-filter request is counted by the pet-config branches
                    // in bindData and bindError.
                    if (aBoolean) {
                        if (!isAppInit) {
                            initPublicLib();
                            isAppInit = true;
                        }
                        setBg();
                        autoLogin();
                        HashMap<String, Object> paramMap = new HashMap<>(3);
                        paramMap.put("channel", ToolsUtil.getChannelInfo());
                        paramMap.put("pushId", JPushInterface.getRegistrationID(AppConfig.INSTANCE.getApplication()));
                        paramMap.put("appVersion", AppLess.$vername());
                        petPresenter.adFilter(ToolsUtil.getRequestBody(paramMap));
                    } else {
                        // Trace: a first denial (count 0) and a second (count 1) each show a toast
                        // and retry after 2 s; a third denial (count 2) opens the app settings
                        // page and exits the app.
                        if (requestPermissionTime > 1) {
                            PermissionUtils.launchAppDetailsSettings();
                            AppManager.getAppManager().appExit(false);
                        } else {
                            Toast.makeText(getApplicationContext(), "请允许App运行时所需权限!", Toast.LENGTH_LONG).show();
                            MainHandler.getHandler().postDelayed(() -> StartActivity.this.requestPerMissions(), 2000);
                        }
                        requestPermissionTime++;
                    }
                });

    }

    // Left empty so the system back press does nothing here; the back key is handled in onKeyDown
    // instead.
    @Override
    public void onBackPressed() {

    }

    // When offline, the login step counts down at once and the user continues without user info.
    private void autoLogin() {
        KLog.v("autoLogin" + NetworkLess.$online());
        if (!NetworkLess.$online()) {
            countDownLatch.countDown();
        } else {
            loginByToken();
        }
    }

    private String token;
    private int uid;

    // Reads the token and uid saved by handleLogin from MMKV; a missing token or a uid of 0 skips
    // the login and counts the step down.
    private void loginByToken() {
        token = MMKVConfig.getString("token_string");
        uid = MMKVConfig.getInt("uId_int");
        KLog.v("requestPerMissions " + !TextUtils.isEmpty(token));
        if (TextUtils.isEmpty(token) || uid == 0) {
            countDownLatch.countDown();
        } else {
            // The response arrives under CODE_LOGIN_BY_TOKEN in bindData (success) or bindError
            // (failure), and each of those counts the login step down.
            loginPresenter.tokenLoginWithPushId(token, uid, JPushInterface.getRegistrationID(AppConfig.INSTANCE.getApplication()), true);
        }
    }


    private UserInfoBean userInfo;


    UserInfoBean loginData;

    /**
     * 处理登录数据
     *
     * @param data
     */
    private void handleLogin(UserInfoBean data) {
        showDialogLoading();
        KLog.v("handleLogin--" + data);

        userInfo = data;
        SharedPreferenceLess.$put("token_string", userInfo.getLoginToken());
        SharedPreferenceLess.$put("uId_int", userInfo.getUid());
        MMKVConfig.putString("token_string", userInfo.getLoginToken());
        MMKVConfig.putInt("uId_int", userInfo.getUid());
        logined = true;
        KLog.v("handleLogin--" + countDownLatch.getCount());
        countDownLatch.countDown();
    }

    private boolean init = false;
    private int nextType = -1;
    private boolean logined = false;
    private boolean getNotice = false;

    // userInfo is still null when login was skipped, and the intent then carries a null extra; the
    // splash is not finished here but in onStop once the latch is at zero.
    private void gotoMain() {
        KLog.v("gotoMain--" + init + "userInfo = " + userInfo);

        nextType = 2;
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("userInfo", userInfo);
        startActivity(intent);
    }


    // Finishes only when every startup step is done, so a splash that is hidden before that stays
    // alive and can still navigate later.
    @Override
    protected void onStop() {
        super.onStop();
        KLog.v("onStop--" + isInit);
        if (countDownLatch != null && countDownLatch.getCount() == 0) {
            finish();
        }

    }

    // On return to the splash, navigation is re-posted when HomeActivity is already in
    // AppManager's stack or all steps have finished; otherwise the waiting task posts it later.
    @Override
    protected void onResume() {
        super.onResume();

        try {
            Class homeActivityClass = Class.forName("com.zalsavo.modapet.modulehome.HomeActivity");
            boolean hasLogin = AppManager.getAppManager().hasActivity(homeActivityClass);
            KLog.a("hasLogin--" + hasLogin);


            if (hasLogin) {
                loginLiveData.postValue(true);
            } else if (countDownLatch != null && countDownLatch.getCount() == 0) {
                loginLiveData.postValue(true);
            }


        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        KLog.v("StartActivity-finalize");
    }

    // Clears every sticky event on the app-wide RxEventBus, not just this screen's, and disposes
    // umDispose if it was ever set.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxEventBus.getInstance().removeAllStickyEvents();
        if (umDispose != null) {
            umDispose.dispose();
        }
    }

    private void initARouter(Application application) {
    }

    /**
     * 当请求出现错误需要返回时这里处理
     *
     * @param t
     * @param requestCode
     */
    @Override
    public void bindError(Throwable t, int requestCode) {
        KLog.v("bindError" + requestCode + t);
        String msg = "";
        if (!(t instanceof HttpException)) {
            msg = "连接服务器失败";
        }
        if (LoginPresenter.CODE_LOGIN_BY_TOKEN == requestCode) {
            // A 403 on token login blanks the stored token, so the next launch skips auto-login.
            if (t instanceof HttpException && ((HttpException) t).getErrorCode() == 403) {
                MMKVConfig.putString("token_string", "");
            }
            // A failure still counts as a finished step, so the app continues to HomeActivity
            // without user info.
            countDownLatch.countDown();

        } else if (PetPresenter.CODE_GET_PET_LIST == requestCode) {
            countDownLatch.countDown();
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(AppConfig.INSTANCE.getApplication(), msg, Toast.LENGTH_SHORT).show();
        }

    }

    // Both login request codes go through handleLogin; a pet-config result counts the latch down
    // only when it really is a PetConfigListRet.
    @Override
    public void bindData(Object t, int requestCode) {
        if (LoginPresenter.CODE_LOGIN_BY_SOCIAL_PLATFORM == requestCode) {
            UserInfoBean data = (UserInfoBean) t;
            loginData = data;
            handleLogin(data);
        } else if (LoginPresenter.CODE_LOGIN_BY_TOKEN == requestCode) {
            UserInfoBean data = (UserInfoBean) t;
            loginData = data;
            KLog.v("CODE_LOGIN_BY_TOKEN");
            handleLogin(loginData);

        } else if (PetPresenter.CODE_GET_PET_LIST == requestCode && t instanceof PetConfigListRet) {
            PetConfigListRet ret = (PetConfigListRet) t;
            // A filter value of 1 turns ads off app-wide; any other value leaves them on.
            com.zalsavo.modapet.modulehome.util.Constant.hideAds = ret.getFilter() == 1;
            AdvManager.getInstance().setConfig(ret.getAdRule());

            countDownLatch.countDown();
        }

    }


    // The back key exits the whole app through AppManager; false is returned for every key, so no
    // key is marked as consumed.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().appExit(false);
        }
        return false;
    }

    // The passed message is ignored, and the fixed login text is always shown.
    @Override
    public void showDialogLoading(String message) {
        super.showDialogLoading("正在登陆");
    }
}

/*
 * Hosts a web page in a WebviewFragment, using the URL, game id, full-screen and orientation
 * settings taken from the launching intent. For game ids 2 and 8 it also shows a banner ad that a
 * main-looper handler reloads every minute until the activity is destroyed. The toolbar arrow and
 * the key handler first let the web view step back through its history before the page closes. A
 * result from AdsActivity resumes the game and is passed on to the caller as RESULT_OK, and the
 * page also closes when the LIVE_GAME_ACTION_EXIT bus event fires.
 */
package com.zalsavo.modapet.modulehome;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.constants.Constants;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zalsavo.modapet.modulehome.fragment.base.WebviewFragment;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.core.AppManager;

import me.yokeyword.fragmentation.SupportActivity;

@SuppressLint("Registered")
public class WebViewActivity extends SupportActivity {

    public static final int REQUEST_WEBVIEW = 106;
    /**
     * Intent extra keys read by onCreate and onResume.
     */
    public static final String GAME_ID = "GAME_ID";
    public static final String FULL_SCREEN = "FULL_SCREEN";
    public static final String NAVIGATE_URL = "NAVIGATE_URL";
    public static final String ORIENTATION = "ORIENTATION";
    private WebviewFragment webFragment;
    private int gameId = 0;
    /**
     * Banner refresh period in milliseconds, 60000 ms = 60 s.
     */
    private static final long ADS_INTERVAL = 60000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean fullScreen = false;
        // The window feature and full-screen flags have to be set before setContentView, because
        // Android rejects requestWindowFeature once content has been added.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(FULL_SCREEN)) {
            fullScreen = getIntent().getExtras().getBoolean(FULL_SCREEN, false);
            if (fullScreen) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }

        // Registers with AppManager so app-wide exit and activity lookups can see this page.
        AppManager.getAppManager().addActivity(this);//加入App
        setContentView(getLayoutId());
        addProxy = new AddProxy();
        String webUrl = getIntent().getStringExtra(NAVIGATE_URL);
        gameId = getIntent().getIntExtra(GAME_ID, 0);

        // A missing or empty NAVIGATE_URL closes the page.
        if (TextUtils.isEmpty(webUrl)) {
            finish();
        }
        KLog.v("webUrl = " + webUrl);
        if (getIntent().getExtras() != null) {
            // The fragment is created only when the intent carries extras; webFragment stays null
            // otherwise.
            webFragment = WebviewFragment.newInstance(webUrl);
            loadRootFragment(com.baselibrary.R.id.container_lay, webFragment);

        }


        // Only game ids 2 and 8 show the banner area and start the refresh loop.
        if (gameId == 2 || gameId == 8) {
            findViewById(com.baselibrary.R.id.ads_lay).setVisibility(View.VISIBLE);
            addProxy.init(AdsTT.getInstance());
            refreshBannerAds();
            handler.sendEmptyMessageDelayed(1, ADS_INTERVAL);
        }

        // Full screen hides the status-bar spacer and the app bar; otherwise a toolbar with a back
        // arrow is set up.
        if (fullScreen) {
            findViewById(com.baselibrary.R.id.status_bar_v).setVisibility(View.GONE);
            findViewById(com.baselibrary.R.id.app_bar_layout).setVisibility(View.GONE);
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
            Toolbar toolbar = findViewById(com.baselibrary.R.id.toolbar);
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(com.baselibrary.R.drawable.bar_icon_back_black);
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setNavigationOnClickListener(toolbarNavigationOnClick);
        }


        // Keeps the layout resizing with the soft keyboard in full-screen mode, and releases the
        // input method's hold on this activity.
        KeyboardUtils.fixAndroidBug5497(this);
        KeyboardUtils.fixSoftInputLeaks(this);

        // Observed with this activity as owner, so any post to this bus key closes the page only
        // while it is alive.
        LiveDataBus.get().with("LIVE_GAME_ACTION_EXIT").observe(this, o -> {
            finish();
        });
    }

    AddProxy addProxy;

    /**
     * Tied to the main looper, so ad loads run on the UI thread; any message it receives triggers
     * a refresh.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshBannerAds();
        }
    };

    /**
     * Removes pending what-1 messages before loading and then schedules the next one, which keeps
     * a single self-repeating cycle until onDestroy clears the queue.
     */
    private void refreshBannerAds() {
        handler.removeMessages(1);
        addProxy.loadBannerAd(WebViewActivity.this, findViewById(com.baselibrary.R.id.ads_lay), 56);
        handler.sendEmptyMessageDelayed(1, ADS_INTERVAL);
    }

    private int getLayoutId() {
        return com.baselibrary.R.layout.web_activity_lay;
    }

    /**
     * Goes back one step in the web history when possible; if there is no history, or the top
     * fragment is not a WebviewFragment, the page finishes.
     */
    View.OnClickListener toolbarNavigationOnClick = v -> {
        boolean result = false;
        // 处理左上角返回箭头的事件
        if (getTopFragment() instanceof WebviewFragment) {
            WebviewFragment webFragment = (WebviewFragment) getTopFragment();
            if (webFragment.mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                webFragment.mAgentWeb.back();
                result = true;
            }
        }
        if (!result) {
            finish();
        }
    };

    /**
     * Clears Constants.isBackHome one second after the page resumes.
     */
    @Override
    protected void onResume() {
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.a("isBackHome--" + Constants.isBackHome);
                Constants.isBackHome = false;
            }
        }, 1000);
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(ORIENTATION)) {
            // An ORIENTATION of 1 forces landscape, and any other value forces portrait; without
            // the extra the orientation is left as it is.
            setRequestedOrientation(getIntent().getExtras().getInt(ORIENTATION) == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }


    public int getGameId() {
        return gameId;
    }

    private AlertDialog mAlertDialog;

    private void showDialog() {
        if (null == mAlertDialog) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("您确定要关闭该页面吗?")
                    .setNegativeButton("再逛逛", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                        }
                    }).
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dif, int which) {
                                    if (mAlertDialog != null) {
                                        mAlertDialog.dismiss();
                                    }
                                    finish();
                                }
                            }).create();
        }

        mAlertDialog.show();
    }

    /**
     * Removes every queued message, which stops the banner refresh loop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The top WebviewFragment gets the key first; when it handles the key, false is returned and
     * super is skipped, so the default back action does not close the page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getTopFragment() instanceof WebviewFragment) {
            WebviewFragment webFragment = (WebviewFragment) getTopFragment();
            if (webFragment.handleKeyEvent(keyCode, event)) {
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * A successful return from AdsActivity resumes the game in the fragment and reports RESULT_OK
     * to whoever opened this page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.v("onActivityResult" + resultCode);
        if (requestCode == AdsActivity.REQUEST_ADS_ACTIVITY && resultCode == RESULT_OK) {
            webFragment.gameGoon();
            setResult(RESULT_OK);
        }

    }
}

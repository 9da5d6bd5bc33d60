/*
 * Splash-ad screen built on BaseActivity, with its layout supplied by getContentView. For ADS_TYPE
 * 12 it sets up AddProxy with AdsTT and loads a splash ad into the ads_lay container. For any type
 * it finishes when "LIVE_SPLASH_ADS_COMPLETE" posts. It also swallows keys, clears isBackHome a
 * second after each resume, and destroys the proxy in onDestroy.
 */
package com.zalsavo.modapet.modulehome;

import android.os.Bundle;
import android.view.KeyEvent;

import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.constants.Constants;

import com.gyf.immersionbar.ImmersionBar;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.BaseActivity;

public class AdsSplashActivity extends BaseActivity {
    AddProxy addProxy;
    @Override
    protected int getContentView() {
        return R.layout.activity_ads_lay;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addProxy = new AddProxy();
        int type = getIntent().getIntExtra("ADS_TYPE",0);
         // For any other type no ad loads, and only the completion event can close the screen.
         if(type == 12){
            playSplashAds();
        }
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KLog.a("isBackHome--" + Constants.isBackHome);
                Constants.isBackHome = false;
            }
        },1000);
    }

    @Override
    protected void initImmersionBar() {
        // Makes the status bar transparent with dark icons so they stay readable over the ad
        // layout.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    private void setListener(){
        LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").observe(this, o -> {
            // Any posted value closes the activity; the value itself is ignored.
            finish();
        });
    }

    /**开屏广告*/
    private void playSplashAds(){
        addProxy.init(AdsTT.getInstance());
        addProxy.loadSplashAd(this, findViewById(R.id.ads_lay));
    }
    /** 屏蔽所有按键，包括返回键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, is consumed without reaching super, so the user cannot leave
        // before the completion event arrives.
        return false;
    }
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(addProxy!=null)
            addProxy.destroy();
    }
}

/*
 * Activity that runs one ad step chosen by the ADS_TYPE extra and reports back through setResult.
 * Type 11 opens the coin dialog and listens on two bus channels. Type 10 starts a video ad and
 * finishes with RESULT_OK once "LIVE_WORLD_ADS_COMPLETE" posts an Integer. Any other type shows
 * only the layout. The activity swallows key presses, clears Constants.isBackHome one second after
 * each resume, and releases addProxy in onDestroy.
 */
package com.zalsavo.modapet.modulehome;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import baselibrary.proxy.AddProxy;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.constants.Constants;

import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.socks.library.KLog;

public class AdsActivity extends AppCompatActivity {
    public static final int REQUEST_ADS_ACTIVITY = 1012;
    AddProxy addProxy;
    private int gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addProxy = new AddProxy();
        setContentView(R.layout.activity_ads_lay);
        // A missing extra defaults to 0, which matches neither branch, so the screen then stays
        // open with no ad.
        int type = getIntent().getIntExtra("ADS_TYPE",0);
        gameId = getIntent().getIntExtra("GAME_ID",0);
        if(type == 11){
            showRewardOpen();
            setListener();
        }else if(type == 10){
            playVideoAds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs 1000 ms after every resume, on a handler shared beyond this activity.
        MainHandler.getHandler().postDelayed(() -> {
            KLog.a("isBackHome--" + Constants.isBackHome);
            Constants.isBackHome = false;
        },1000);
    }

    private void setListener(){
        // An Integer equal to AdvManager.PAGE_PAGE_GAME keeps the activity open and shows the
        // coin-opened dialog with 5 and gameId. Any other Integer finishes with RESULT_OK, and
        // non-Integer values are ignored.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            KLog.v("激励广告播完");
            if(o instanceof Integer) {
                int times = (int) o;
                if(times == AdvManager.PAGE_PAGE_GAME) {
                    DialogPannel.getInstance().showAdsCoinOpenedDialog(getSupportFragmentManager(), 5, gameId);
                }else{
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        LiveDataBus.get().with("LIVE_REFRESH_COIN").observe(this, o -> {
            KLog.v("领取完奖励游戏继续");
            if(o instanceof SparseIntArray) {
                // The activity finishes only when key 0 holds 5. A missing key reads as 0, so it
                // does not close the screen.
                if(((SparseIntArray) o).get(0)==5) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
    /**金币开启弹窗*/
    private void showRewardOpen(){
        DialogPannel.getInstance().showAdsCoinOpenDialog(getSupportFragmentManager());
    }
     /**激励广告*/
    private void playVideoAds(){
        // The ad is requested before its completion observer is registered just below.
        AdvManager.getInstance().showVideoAdv(this, AdvManager.PAGE_PAGE_GAME);
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, o -> {
            KLog.v("激励广告播完");
            if(o instanceof Integer) {
                setResult(RESULT_OK);
                finish();
            }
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
        // super is not called and false is returned for every key, so the activity's own key
        // handling, back included, never runs.
        return false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad proxy created in onCreate.
        if(addProxy!=null)
            addProxy.destroy();
    }
}

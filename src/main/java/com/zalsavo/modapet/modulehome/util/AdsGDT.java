/*
 * Plays reward videos through the com.qq.e ads SDK behind the IAdv interface, as one shared
 * instance reached by getInstance. Only showAds does real work: it maps the caller's page code to
 * an ad position id, builds a RewardVideoAD, starts loading it and shows the ad as soon as it
 * loads. Results go back over LiveDataBus on the LIVE_WORLD_ADS_COMPLETE channel: the page code
 * when the reward fires, 0 on an error. loadAds keeps only a weak reference to the activity, and
 * the splash, stream, banner, hide, pause and destroy methods have empty bodies.
 */
package com.zalsavo.modapet.modulehome.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import baselibrary.api.IAdv;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.constants.Constants;

import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;

public class AdsGDT implements IAdv {
    private static final int AD_TIME_OUT = 3000;
    private String AD_APP_ID = "YOUR_GDT_APP_ID";
    private String AD_CODE_SIGN = "YOUR_GDT_SIGN_POS_ID";

   private String GDT_VIDEO_PAN = "YOUR_GDT_PAN_POS_ID";
   private String GDT_VIDEO_RED = "YOUR_GDT_RED_POS_ID";
    private String GDT_VIDEO_DOUBLE = "YOUR_GDT_DOUBLE_POS_ID";
    private String GDT_VIDEO_GAME = "YOUR_GDT_GAME_POS_ID";
    private String GDT_VIDEO_XIAOWO = "YOUR_GDT_GAME_POS_ID";

    WeakReference<Activity> activityRef;
    RewardVideoAD rewardVideoAD;
    /**
     * Holder idiom: the JVM initializes this nested class once, on the first getInstance call, so
     * every caller gets the same instance.
     */
    static class   AdsGDTHold {
        private static AdsGDT INSTANCE = new AdsGDT();
    }

    AdsGDT() {
    }

    public static AdsGDT getInstance() {
        return AdsGDT.AdsGDTHold.INSTANCE;
    }
    @Override
    public void loadAds(Activity activity) {
        // A weak reference lets the activity be collected once it finishes; showAds works from the
        // activity passed to it instead.
        this.activityRef = new WeakReference<>(activity);

    }

    @Override
    public void loadSplashAd(Activity activity, FrameLayout mSplashContainer) {

    }

    @Override
    public void loadStreamAd(Activity activity, FrameLayout mExpressContainer) {

    }

    @Override
    public void loadBannerAd(Activity activity, FrameLayout mBannerContainer, int height) {

    }

    @Override
    public void loadImageSplashAd(Activity activity) {

    }
    @Override
    public void loadVideoSplashAd(Activity activity,int type) {

    }

    @Override
    public void showAds(Activity activity, int fromPage) {
        String mCurrentAdCode = "";
        // Picks the position id for the page, for example PAGE_TIMED_RED selects GDT_VIDEO_RED; a
        // page code with no case leaves the id empty.
        switch (fromPage){
            case AdvManager.TASK_SIGN_FROM_VIDEO:
                mCurrentAdCode = AD_CODE_SIGN;
                break;
            case AdvManager.PAGE_TIMED_RED:
                mCurrentAdCode = GDT_VIDEO_RED;
                break;
            case AdvManager.ADV_PAGE_LUCK_PAN:
                mCurrentAdCode = GDT_VIDEO_PAN;
                break;
            case AdvManager.ADV_PAGE_DOUBLE_COIN_SUCCESS:
                mCurrentAdCode = GDT_VIDEO_DOUBLE;
                break;
            case AdvManager.PAGE_PAGE_GAME:
                mCurrentAdCode = GDT_VIDEO_GAME;
                break;
        }
        // With no position id nothing is loaded and nothing is posted to the bus.
        if(TextUtils.isEmpty(mCurrentAdCode)){
            KLog.a("没油合适的代码位");
            return;
        }
        // The listener reads its own ad from the one-slot holder, not the field a later call replaces.
        final RewardVideoAD[] ad = new RewardVideoAD[1];
        // The field is overwritten on each call, so it refers only to the most recent request.
        rewardVideoAD=ad[0]=new RewardVideoAD(activity, AD_APP_ID, mCurrentAdCode, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                KLog.v("onADLoad");
                KLog.v( "hasShown=" + ad[0].hasShown());
                // Shows the ad straight after it loads, without waiting for onVideoCached.
                ad[0].showAD();
            }

            @Override
            public void onVideoCached() {
                KLog.v("onVideoCached");

            }

            @Override
            public void onADShow() {
                KLog.v("onADShow");

            }

            @Override
            public void onADExpose() {
                KLog.v( "onADExpose");

            }

            @Override
            public void onReward() {
                KLog.v( "onReward" +fromPage);
                // Clears the shared isBackHome flag, then reports the page code that asked for the
                // video.
                Constants.isBackHome = false;
                LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(fromPage);

            }

            @Override
            public void onADClick() {
                KLog.v( "onADClick");

            }

            @Override
            public void onVideoComplete() {
                KLog.v( "onVideoComplete");

            }

            @Override
            public void onADClose() {
                KLog.v( "onADClose");

            }

            @Override
            public void onError(AdError adError) {
                KLog.v( "onError");
                // A failure posts 0 on the same channel where a reward posts the page code.
                LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(0);

            }
        });
        // Loading starts only after the ad is stored in the holder, so onADLoad can read ad[0].
        rewardVideoAD.loadAD();
    }

    @Override
    public void hideAds() {

    }

    @Override
    public void pauseAds() {

    }

    @Override
    public void destroy() {

    }
}

/*
 * Serves splash, feed, banner, interstitial, full-screen video and reward video ads through the
 * openadsdk SDK behind the IAdv interface, as one shared instance from getInstance. The
 * constructor creates a single TTAdNative that every load method uses: each builds an AdSlot for
 * its code id, requests the ad, and in the callbacks either puts the ad view into the caller's
 * FrameLayout or shows the ad over the activity. Outcomes reach observers over LiveDataBus
 * channels for splash, world, game and game full-screen events. The latest interstitial is kept in
 * mTTAd so that the next interstitial load or destroy can release it.
 */
package com.zalsavo.modapet.modulehome.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import baselibrary.api.IAdv;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.constants.Constants;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.hjq.toast.ToastUtils;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.config.AppConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdsTT implements IAdv {
    /**
     * Created once in the constructor and shared by every load request in this class.
     */
    private TTAdNative mTTAdNative;

    /**
     * Holds the last loaded full-screen video; each load replaces it before showing.
     */
    private TTFullScreenVideoAd mttFullVideoAd; //Full-screen video advertising class
    /**
     * Holds the last loaded reward video; each showAds load replaces it before showing.
     */
    private TTRewardVideoAd mttRewardVideoAd; // Reward video ad

    private String AD_CODE_VIDEO_REWARD = "YOUR_TT_REWARD_CODE_ID";
    private String AD_CODE_SPLASH = "YOUR_TT_SPLASH_CODE_ID"; //Open screen
    private String AD_CODE_STREAM="YOUR_TT_STREAM_CODE_ID";//Draw information
    private String AD_CODE_BANNER="YOUR_TT_BANNER_CODE_ID";
    private String AD_CODE_BANNER_90="YOUR_TT_BANNER_90_CODE_ID";
    private String AD_CODE_IMAGE_SPLASH="YOUR_TT_IMAGE_SPLASH_CODE_ID";//Interstitial ads
    private String AD_CODE_VIDEO_SPLASH="YOUR_TT_VIDEO_SPLASH_CODE_ID";

    /**
     * Passed as the timeout of the splash request only; the other requests use no timeout here.
     */
    private static final int AD_TIME_OUT = 3000;
    /**
     * This private flag is never assigned in this class, so loadSplashAd always takes the branch
     * without an express view size.
     */
    private boolean mIsExpress = false;//Is the current splash advertisement being requested using new rendering?
    /**
     * Holder idiom: the JVM initializes this nested class on the first getInstance call, so the
     * constructor and its SDK setup run once.
     */
    static class   AdsTTHold {
       private static AdsTT INSTANCE = new AdsTT();
    }
    public static AdsTT getInstance() {
        return AdsTTHold.INSTANCE;
    }
    /**
     * Uses the application context from AppConfig for both calls, so the shared TTAdNative holds
     * no activity.
     */
    AdsTT(){
        //step1:初始化sdk
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:(可选，强烈建议在合适的时机调用):申请部分权限，如read_phone_state,防止获取不了imei时候，下载类广告没有填充的问题。
        ttAdManager.requestPermissionIfNecessary(AppConfig.INSTANCE.getApplication());

        //step3:创建TTAdNative对象
        mTTAdNative  = ttAdManager.createAdNative( AppConfig.INSTANCE.getApplication());
    }

    WeakReference<Activity> activityRef;
    /**
     * Rebuilt on every showAds call; it keeps the most recent reward slot.
     */
    AdSlot adSlot;
    @Override
    public void loadAds(Activity activity) {

        this.activityRef = new WeakReference<>(activity);
    }
    @Override
    public void loadSplashAd(Activity activity, FrameLayout mSplashContainer) {
        AdSlot splashAdSlot;

        // The express branch also sends the wanted view size in dp, taken from the screen width
        // and the activity height.
        if(mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
            float expressViewWidth = UIUtils.getScreenWidthDp(activity.getApplicationContext());
            float expressViewHeight = UIUtils.getHeight(activity);
            splashAdSlot = new AdSlot.Builder()
                    .setCodeId(AD_CODE_SPLASH)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            splashAdSlot   = new AdSlot.Builder()
                    .setCodeId(AD_CODE_SPLASH)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        // Each failure path posts 0 on LIVE_SPLASH_ADS_COMPLETE so the splash screen can move on;
        // after a successful show, only a skip or the end of the countdown posts.
        mTTAdNative.loadSplashAd(splashAdSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
               Log.d("TT_AD_SDK", String.valueOf(message));

                LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);

            }

            @Override
            public void onTimeout() {

                LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {

                Log.d("TT_AD_SDK", "开屏广告请求成功");
                // A null ad returns without posting anything to LIVE_SPLASH_ADS_COMPLETE.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // If the activity is gone or finishing, the view is not attached and completion is
                // posted at once; the interaction listener below is still set.
                if (activity != null && !activity.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中,注意开屏广告view：width >=70%屏幕宽；height >=50%屏幕高
                    mSplashContainer.addView(view);
                } else {

                    LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
                }
                //设置广告互动监听回调
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("TT_AD_SDK", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("TT_AD_SDK", "onAdShow");

                    }

                    // Skip and countdown end are the two ways a shown splash reports completion,
                    // both with 0.
                    @Override
                    public void onAdSkip() {

                        Log.d("TT_AD_SDK", "onAdSkip");
                        LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("TT_AD_SDK", "onAdTimeOver");
                        LiveDataBus.get().with("LIVE_SPLASH_ADS_COMPLETE").postValue(0);
                    }
                });
               // 4: download-type ad
               if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                            if (!hasShow) {

                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {


                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {



                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {


                        }
                    });
                }
           }
        }, AD_TIME_OUT);
    }
    @Override
    public void loadStreamAd(Activity activity, FrameLayout mExpressContainer) {

        // Requests one feed ad with a 296 by 300 dp express view.
        AdSlot   adSlot = new AdSlot.Builder()
                .setCodeId(AD_CODE_STREAM)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(296,300) //期望个性化模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响个性化模板广告的size
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.v( "loadStreamAd--"+message);
                // On error the container is emptied so no old ad stays on screen.
                mExpressContainer.removeAllViews();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list returns and leaves the container as it was.
                if (ads == null || ads.size() == 0) {

                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);

                // The view is attached right after render is called; no render listener is bound
                // for feed ads.
                mTTAd.render();
                View expressView = mTTAd.getExpressAdView();
                if (expressView != null && activity != null && !activity.isFinishing()) {
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(expressView);
                }

            }
        });
    }

    @Override
    public void loadBannerAd(Activity activity, FrameLayout mBannerContainer, int height) {
        // Small heights use the 90 code: height 90 gives BANNER_90 at 600 by 90, height 150 gives
        // BANNER at 600 by 150, and height 250 gives BANNER capped to 300 by 120.
        String adCodeId = height < 100 ?AD_CODE_BANNER_90:AD_CODE_BANNER;
        int width = 600;
        int bHeight = height;
        if (height > 200) {
            width = 300;
            bHeight = 120;
        }

        AdSlot     adSlot = new AdSlot.Builder()
                .setCodeId(adCodeId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(width,bHeight) //期望个性化模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响个性化模板广告的size
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.v( "loadBannerAd--"+message);
                mBannerContainer.removeAllViews();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                KLog.v( "onNativeExpressAdLoad--"+ads);
                if (ads == null || ads.size() == 0) {
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // Rotates the banner every 30 seconds (30 * 1000 ms).
                mTTAd.setSlideIntervalTime(30 * 1000);
                mTTAd.render();
                View expressView = mTTAd.getExpressAdView();
                if (expressView != null && activity != null && !activity.isFinishing()) {
                    mBannerContainer.removeAllViews();
                    mBannerContainer.addView(expressView);
                }
            }
        });
    }
    /**
     * Kept as a field so destroy() can release it. Each interstitial load releases the one before,
     * so only the most recent one is held.
     */
    TTNativeExpressAd mTTAd;
    @Override
    public void loadImageSplashAd(Activity activity) {

        // 创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AD_CODE_IMAGE_SPLASH)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(600,900) //期望个性化模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)//这个参数设置即可，不影响个性化模板广告的size
                .build();
        // The interstitial is shown only from onRenderSuccess in bindAdListener; a load error is
        // only logged and nothing is posted.
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                KLog.e("load error : " + i + ", " + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {

                    return;
                }
                // Releases the previous interstitial before the field points at the new one.
                if (mTTAd != null)
                    mTTAd.destroy();
                mTTAd = ads.get(0);

                mTTAd.render();
                View expressView = mTTAd.getExpressAdView();

                // Binding the listener is what shows the ad once rendering succeeds and reports
                // its dismissal.
                bindAdListener(mTTAd,activity);
                if (expressView != null && activity != null && !activity.isFinishing()) {

                }
            }
        });
    }

    @Override
    public void loadVideoSplashAd(Activity activity,int from) {
        // Plays a full-screen video as soon as it loads, and reports through a channel chosen by
        // the caller's code.
        AdSlot    fullScreenAd = new AdSlot.Builder()
                .setCodeId(AD_CODE_VIDEO_SPLASH)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        mTTAdNative.loadFullScreenVideoAd(fullScreenAd, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                KLog.e(message);
                // from == 10 reports on LIVE_GAME_ADS_FULLSCREEN with 1 for a completed video and
                // 0 otherwise; any other code is posted unchanged on LIVE_WORLD_ADS_COMPLETE,
                // whether the video failed, completed or was skipped.
                if(from==10){
                    LiveDataBus.get().with("LIVE_GAME_ADS_FULLSCREEN").postValue(0);
                }else {
                    LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(from);
                }
            }
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Stored in the field before the listener is set and the ad is shown, replacing
                // any earlier full-screen ad.
                mttFullVideoAd = ad;
                mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        KLog.v("FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        KLog.v("FullVideoAd bar click");
                    }

                    // Closing posts nothing; the result is reported by onVideoComplete or
                    // onSkippedVideo.
                    @Override
                    public void onAdClose() {

                        KLog.v("FullVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        KLog.v("FullVideoAd complete");
                        if(from==10){
                            LiveDataBus.get().with("LIVE_GAME_ADS_FULLSCREEN").postValue(1);
                        }else {
                            LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(from);
                        }
                        KLog.v("FullVideoAd complete"+from);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if(from==10){
                            LiveDataBus.get().with("LIVE_GAME_ADS_FULLSCREEN").postValue(0);
                        }else {
                            LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(from);
                        }
                        KLog.v("FullVideoAd skipped"+from);
                    }


                });
                //step6:在获取到广告后展示
                mttFullVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {


            }
        });
    }
    /**
     * Shows the interstitial once it renders and posts 1 on LIVE_GAME_ADS_COMPLETE when it is
     * dismissed; a render failure is only logged, so the ad is neither shown nor reported.
     */
    private void bindAdListener(TTNativeExpressAd ad,Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                KLog.v("广告关闭");
                LiveDataBus.get().with("LIVE_GAME_ADS_COMPLETE").postValue(1);
            }

            @Override
            public void onAdClicked(View view, int type) {
                KLog.v("广告被点击");

            }

            @Override
            public void onAdShow(View view, int type) {
                KLog.v("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                KLog.v(msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                KLog.v("onRenderSuccess");
                //返回view的宽高 单位 dp
                ad.showInteractionExpressAd(activity);
            }
        });
    }

    @Override
    public void showAds(Activity activity,int from) {
        KLog.v("showAds"+mttRewardVideoAd);

        // The user id comes from the "uId_int" preference turned into text, so a missing value
        // sends "0".
        adSlot = new AdSlot.Builder()
                .setCodeId(AD_CODE_VIDEO_REWARD)
                .setSupportDeepLink(true)
                .setRewardName("获取宠物") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID( SharedPreferenceLess.$get("uId_int",0)+"")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {

                // A load failure shows the SDK message as a toast and posts nothing to the bus.
                ToastUtils.show(message);
                KLog.d( message);
            }

            @Override
            public void onRewardVideoCached() {
                KLog.d( "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                KLog.d( "rewardVideoAd loaded");

                mttRewardVideoAd = ad;
                mttRewardVideoAd.setShowDownLoadBar(true);
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Set by onRewardVerify and read by onAdClose; a verified reward posts the
                    // code twice, once on verify and again on close, while an unverified one posts
                    // 0 twice.
                    boolean rewarded = false;

                    @Override
                    public void onAdShow() {
                        KLog.d( "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        KLog.d( "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        // isBackHome is cleared on close, video error and reward verification
                        // alike.
                        Constants.isBackHome = false;
                        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(rewarded ? from : 0);
                        KLog.d( "rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        KLog.d( "视频播放完成回调 rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Constants.isBackHome = false;
                        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(0);
                        KLog.d( "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        KLog.d( "rewardVideoAdverify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        Constants.isBackHome = false;
                        rewarded = rewardVerify;
                        if(rewardVerify){
                            LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(from);
                        }else {
                            LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(0);
                            // The toast tells the user that a video not watched to the end cannot
                            // claim the double reward.
                            ToastUtils.show("未观看完广告不能领取双倍奖励");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        KLog.d( "rewardVideoAd has onSkippedVideo");
                    }
                });

                // Shows the reward video straight after it loads, without waiting for
                // onRewardVideoCached.
                mttRewardVideoAd.showRewardVideoAd(activity);
            }
        });
    }

    @Override
    public void hideAds() {

    }

    @Override
    public void pauseAds() {

    }

    @Override
    public void destroy() {
        // Releases only the interstitial held in mTTAd; the full-screen and reward ads are not
        // released here.
        if(mTTAd!=null) {
            mTTAd.destroy();
        }
    }
}

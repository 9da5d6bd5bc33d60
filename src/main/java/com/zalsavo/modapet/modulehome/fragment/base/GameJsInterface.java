package com.zalsavo.modapet.modulehome.fragment.base;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import baselibrary.utils.LiveDataBus;

import com.zalsavo.modapet.modulehome.AdsActivity;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.util.AdsTT;

/**
 * What a game's page calls in the app, added to the page's WebView as "app" (app.getCoin() in its
 * script). The coin ad and the reward video open AdsActivity, whose result lets the game go on;
 * the full-screen video and the interstitial end in LIVE_GAME_ADS_FULLSCREEN and
 * LIVE_GAME_ADS_COMPLETE, which WebviewFragment hands back to the page; exit closes the page.
 */
public class GameJsInterface {
    private final WebViewActivity activity;

    GameJsInterface(WebViewActivity activity) {
        this.activity = activity;
    }

    /** The in-game ad coin: the coin dialog, its video and the game's coins. */
    @JavascriptInterface
    public void getCoin() {
        startAds(11);
    }

    @JavascriptInterface
    public void showRewardVideo() {
        startAds(10);
    }

    // Script calls come on a background thread; ads add views, so they are shown from the main one.
    @JavascriptInterface
    public void showFullScreenVideo() {
        activity.runOnUiThread(() -> AdsTT.getInstance().loadVideoSplashAd(activity, 10));
    }

    @JavascriptInterface
    public void showInterstitial() {
        activity.runOnUiThread(() -> AdsTT.getInstance().loadImageSplashAd(activity));
    }

    @JavascriptInterface
    public void exitGame() {
        LiveDataBus.get().with("LIVE_GAME_ACTION_EXIT").postValue(1);
    }

    private void startAds(int type) {
        Intent intent = new Intent(activity, AdsActivity.class);
        intent.putExtra("ADS_TYPE", type);
        intent.putExtra("GAME_ID", activity.getGameId());
        activity.startActivityForResult(intent, AdsActivity.REQUEST_ADS_ACTIVITY);
    }
}

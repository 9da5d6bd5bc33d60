package baselibrary.api;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * One ad network (AdsTT, AdsGDT). fromPage / from is the request code that the network posts to
 * "LIVE_WORLD_ADS_COMPLETE" when a reward video has been watched.
 */
public interface IAdv {
    void loadAds(Activity activity);

    void showAds(Activity activity, int fromPage);

    void loadSplashAd(Activity activity, FrameLayout splashContainer);

    void loadBannerAd(Activity activity, FrameLayout bannerContainer, int height);

    void loadStreamAd(Activity activity, FrameLayout expressContainer);

    void loadImageSplashAd(Activity activity);

    void loadVideoSplashAd(Activity activity, int from);

    void hideAds();

    void pauseAds();

    void destroy();
}

package baselibrary.proxy;

import android.app.Activity;
import android.widget.FrameLayout;

import baselibrary.api.IAdv;

/**
 * The screens' handle on ads: every call goes to the network given to init.
 */
public class AddProxy {
    private IAdv adv;

    public void init(IAdv adv) {
        this.adv = adv;
    }

    public void showAds(Activity activity, int fromPage) {
        adv.showAds(activity, fromPage);
    }

    public void loadSplashAd(Activity activity, FrameLayout container) {
        adv.loadSplashAd(activity, container);
    }

    public void loadBannerAd(Activity activity, FrameLayout container, int heightDp) {
        adv.loadBannerAd(activity, container, heightDp);
    }

    /**
     * AdsActivity destroys its proxy even when no splash was loaded, so init may not have run.
     */
    public void destroy() {
        if (adv != null) {
            adv.destroy();
        }
    }
}

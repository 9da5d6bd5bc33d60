// Stand-in for the unserved TT ad SDK (com.bytedance.sdk.openadsdk): a banner, feed or interstitial ad
// rendered as an empty view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final View view;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.view = new View(context);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Rendering an empty view always succeeds; a listener set by then hears of it on the main looper. */
    public void render() {
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, 0, 0);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setSlideIntervalTime(int intervalMs) {
        // A single local ad has nothing to slide to.
    }

    /** The interstitial is shown and then dismissed. */
    public void showInteractionExpressAd(Activity activity) {
        TTAdSdk.post(() -> {
            if (listener != null) {
                listener.onAdShow(view, 2);
                listener.onAdDismiss();
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}

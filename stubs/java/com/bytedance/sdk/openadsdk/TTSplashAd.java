// Stand-in for the unserved TT ad SDK (com.bytedance.sdk.openadsdk): a splash ad. Its view is empty; once
// a listener is set it reports that the ad was shown and then that its time was over.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final View view;

    TTSplashAd(Context context) {
        this.view = new View(context);
    }

    public View getSplashView() {
        return view;
    }

    /** Not a download ad (4 would be one). */
    public int getInteractionType() {
        return 2;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        TTAdSdk.post(() -> {
            listener.onAdShow(view, getInteractionType());
            listener.onAdTimeOver();
        });
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // Nothing is downloaded for a local ad.
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}

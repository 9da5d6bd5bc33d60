// Stand-in for the unserved TT ad SDK (com.bytedance.sdk.openadsdk): init succeeds at once and every
// load delivers a local ad on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        // Nothing to set up: local ads are ready at once.
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager() {
            @Override
            public void requestPermissionIfNecessary(Context context) {
                // The host app asks for its permissions itself; nothing more is needed here.
            }

            @Override
            public TTAdNative createAdNative(Context context) {
                return new LocalAdNative(context.getApplicationContext());
            }
        };
    }

    /** Callbacks of the SDK always arrive on the main looper, after the call that asked for them returned. */
    static void post(Runnable r) {
        MAIN.post(r);
    }
}

// Stand-in for the unserved XW offer-wall SDK (com.xianwan.sdklibrary): init does nothing and the offer
// wall opens nothing.
package com.xianwan.sdklibrary.helper;

import android.content.Context;
import android.util.Log;

public final class XWAdSdk {
    private XWAdSdk() {
    }

    public static void init(Context context, String appId, String appSecret) {
    }

    public static void showLOG(boolean show) {
    }

    /** Where the real SDK opens its offer wall for the user; here it only notes the call. */
    public static void showAdList(Context context, String userId, String deviceId) {
        Log.i("XWAdSdk", "offer wall asked for user " + userId);
    }
}

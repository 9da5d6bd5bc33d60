// Stand-in for the unserved TT ad SDK (com.bytedance.sdk.openadsdk): the entry TTAdSdk.getAdManager returns.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    void requestPermissionIfNecessary(Context context);

    TTAdNative createAdNative(Context context);
}

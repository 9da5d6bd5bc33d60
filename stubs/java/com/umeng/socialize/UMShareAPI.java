// Stand-in for the unserved share/sign-in SDK (com.umeng.socialize): every platform client counts as
// installed, and a sign-in completes on the main looper with one local profile. Its values come from the
// system properties modapet.social.openid, .name, .iconurl, .gender and .city.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code a user-info request reports. */
    public static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private UMShareConfig config = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", setting("openid", "local-openid"));
        data.put("name", setting("name", "local user"));
        data.put("iconurl", setting("iconurl", ""));
        data.put("gender", setting("gender", "男"));
        data.put("city", setting("city", ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /** No client activity answers here, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String setting(String key, String defaultValue) {
        return System.getProperty("modapet.social." + key, defaultValue);
    }
}

// Stand-in for the unserved LessCode library (com.jayfeng.lesscode.core): the app's own version name.
package com.jayfeng.lesscode.core;

import android.content.Context;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

public final class AppLess {
    private AppLess() {
    }

    public static String $vername() {
        Context app = Utils.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

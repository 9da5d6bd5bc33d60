// Stand-in for the unserved LessCode library (com.jayfeng.lesscode.core): values in the default SharedPreferences.
package com.jayfeng.lesscode.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.Utils;

public final class SharedPreferenceLess {
    private SharedPreferenceLess() {
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(Utils.getApp());
    }

    public static void $put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void $put(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int $get(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }
}

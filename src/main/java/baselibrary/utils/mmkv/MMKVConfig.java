package baselibrary.utils.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import com.sugar.sugarlibrary.base.config.AppConfig;

/**
 * Typed key-value settings that survive a restart (login token and uid, last used pet, the
 * floating pet's alpha and size, dialog flags). Kept in the app's SharedPreferences file "mmkv";
 * a missing key reads as 0, 0f or null, as MMKV answers.
 */
public class MMKVConfig {
    private static SharedPreferences prefs() {
        return AppConfig.INSTANCE.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static float getFloat(String key) {
        return prefs().getFloat(key, 0f);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}

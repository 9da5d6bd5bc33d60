// Stand-in for the unserved KLog library (com.socks.library): logcat wrappers that can be switched off.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private static final String TAG = "KLog";
    private static boolean showLog = true;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static void v(Object msg) {
        print(Log.VERBOSE, TAG, msg);
    }

    public static void v(String tag, Object... msgs) {
        print(Log.VERBOSE, tag, join(msgs));
    }

    public static void d(Object msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void e(Object msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, Object... msgs) {
        print(Log.ERROR, tag, join(msgs));
    }

    public static void a(Object msg) {
        print(Log.ASSERT, TAG, msg);
    }

    private static String join(Object[] msgs) {
        if (msgs == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < msgs.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(msgs[i]);
        }
        return sb.toString();
    }

    private static void print(int priority, String tag, Object msg) {
        if (!showLog) return;
        // This stub logs the message as it is, while KLog also adds the caller's class, method and
        // line.
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(msg));
    }
}

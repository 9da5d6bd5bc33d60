// Stand-in for the unserved Gloading library (com.billy.android.loading): the global status-view Adapter and debug switch set at start-up.
package com.billy.android.loading;

public class Gloading {
    private static volatile Gloading mDefault;
    private static boolean DEBUG = false;
    private Adapter mAdapter;

    /** Gives the status views; the app sets none up. */
    public interface Adapter {
    }

    private Gloading() {
    }

    public static void debug(boolean debug) {
        DEBUG = debug;
    }

    public static Gloading getDefault() {
        if (mDefault == null) {
            synchronized (Gloading.class) {
                if (mDefault == null) mDefault = new Gloading();
            }
        }
        return mDefault;
    }

    public static void initDefault(Adapter adapter) {
        getDefault().mAdapter = adapter;
    }
}

package baselibrary.utils.constants;

import android.view.WindowManager;

/**
 * Process-wide state. isBackHome: the app went to the background and an ad splash may show on
 * return; isGuideMode: the first-pet guide is running; isKilled: set on the normal start path,
 * empty in a process that Android restored without it. windowParams are the floating pet
 * window's current layout params.
 */
public class Constants {
    public static boolean isBackHome = false;
    public static boolean isGuideMode = false;
    public static String isKilled;

    private static WindowManager.LayoutParams windowParams;

    public static WindowManager.LayoutParams getWindowParams() {
        return windowParams;
    }

    public static void setWindowParams(WindowManager.LayoutParams params) {
        windowParams = params;
    }
}

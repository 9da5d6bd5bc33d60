package baselibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main thread, shared by the whole app.
 */
public class MainHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getHandler() {
        return HANDLER;
    }
}

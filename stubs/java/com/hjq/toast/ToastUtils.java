// Stand-in for the unserved Toast library (com.hjq.toast): shows short system toasts from any thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static IToastStyle<?> style;
    private static Toast current;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
    }

    public static void show(final CharSequence text) {
        // Before init this stub drops the text silently, unlike the library, which throws
        // IllegalStateException.
        if (application == null || text == null || text.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(text);
                }
            });
        }
    }

    private static void showNow(CharSequence text) {
        if (current != null) current.cancel();
        Toast toast;
        View view = style == null ? null : style.createView(application);
        View message = view instanceof TextView ? view : view == null ? null : view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            toast = new Toast(application);
            ((TextView) message).setText(text);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        } else {
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        }
        current = toast;
        toast.show();
    }
}

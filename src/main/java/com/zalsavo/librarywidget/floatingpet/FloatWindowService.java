package com.zalsavo.librarywidget.floatingpet;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface;
import baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface;

import com.zalsavo.librarywidget.floatingpet.basefloat.FullScreenTouchAbleFloatWindow;

/**
 * Service that owns the desktop pet window. HomeActivity binds it and drives the pet through the
 * returned IPetAidlInterface; the window reaches the app back through the listener registered
 * here (kept in PetManager).
 */
public class FloatWindowService extends Service {
    private static boolean running;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FullScreenTouchAbleFloatWindow floatWindow;

    /**
     * True between onCreate and onDestroy; the window moves itself only while this holds.
     */
    public static boolean isServiceRunning() {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        running = false;
        removePet();
        super.onDestroy();
    }

    /**
     * Window work must run on the main thread. A same-process caller is already there, so its
     * call runs at once and a following isShowing() sees the result.
     */
    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void removePet() {
        if (floatWindow != null) {
            floatWindow.remove();
            floatWindow = null;
        }
    }

    private final IPetAidlInterface.Stub binder = new IPetAidlInterface.Stub() {
        @Override
        public boolean isShowing() {
            return floatWindow != null && floatWindow.getVisibility();
        }

        @Override
        public void hidePet() {
            onMain(FloatWindowService.this::removePet);
        }

        /**
         * Replaces any pet on screen with a new window for this pet and level.
         */
        @Override
        public void showPet(int petId, int level, int cfgId) {
            onMain(() -> {
                removePet();
                floatWindow = new FullScreenTouchAbleFloatWindow(FloatWindowService.this);
                floatWindow.setPetInfo(petId, level, cfgId);
                floatWindow.show();
            });
        }

        /**
         * Type 1 sets the opacity from a percent ("80" is 0.8); type 2 sets the width in dp.
         */
        @Override
        public void doAction(String value, int type) {
            onMain(() -> {
                if (floatWindow == null) {
                    return;
                }
                if (type == 1) {
                    floatWindow.alpha(Float.parseFloat(value) / 100f);
                } else if (type == 2) {
                    floatWindow.zoom(Integer.parseInt(value));
                }
            });
        }

        @Override
        public void registerListener(IPetCallbackAidlInterface listener) {
            PetManager.getInstance().setListener(listener);
        }
    };
}

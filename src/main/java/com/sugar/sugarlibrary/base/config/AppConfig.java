package com.sugar.sugarlibrary.base.config;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.billy.android.loading.Gloading;
import com.hjq.toast.IToastStyle;

/**
 * App-wide settings of the library, reached as AppConfig.INSTANCE. The Application sets itself here
 * first thing in its onCreate.
 */
public final class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    private Application application;
    private final SugarConfigure sugarConfigure = new SugarConfigure();
    private final AppSetting appSetting = new AppSetting();

    private AppConfig() {
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /** A dialog with a spinner and the given text that the user cannot cancel; the caller shows it. */
    public Dialog getLoadingDialog(Activity activity, String msg) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public SugarConfigure getSugarConfigure() {
        return sugarConfigure;
    }

    public AppSetting getAppSetting() {
        return appSetting;
    }

    /** Look of the screens: status-bar colour (a colour resource) and toast style. */
    public static final class SugarConfigure {
        private int statusColor = android.R.color.black;

        public int getStatusColor() {
            return statusColor;
        }

        public void setStatusColor(int colorRes) {
            this.statusColor = colorRes;
        }

        /** No style of its own: toasts keep the library's default look. */
        public IToastStyle<?> getToastStyle() {
            return null;
        }
    }

    /** Page-state views: none are given, so Gloading is not set up and pages use LoadSir alone. */
    public static final class AppSetting {
        public Gloading.Adapter getAdapter() {
            return null;
        }
    }
}

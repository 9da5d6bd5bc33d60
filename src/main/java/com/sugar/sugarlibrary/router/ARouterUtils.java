package com.sugar.sugarlibrary.router;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sugar.sugarlibrary.base.config.AppConfig;
import com.zalsavo.modapet.modulehome.StartActivity;

/**
 * Opens the pages the app reaches by path.
 */
public final class ARouterUtils {

    public static final String START_PAGE = "/login_activity/start_page";
    public static final String OPEN_NOTICE_DIALOG = "/home_activity/open_notice_dialog";

    private ARouterUtils() {
    }

    /** Starts the activity of path, in a new task since the caller may be finishing. */
    public static void navigation(String path) {
        if (START_PAGE.equals(path)) {
            Context context = AppConfig.INSTANCE.getApplication();
            Intent intent = new Intent(context, StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            throw new IllegalArgumentException("no page for " + path);
        }
    }

    /** A new instance of the fragment of path. */
    public static Fragment getFragment(String path) {
        if (OPEN_NOTICE_DIALOG.equals(path)) {
            return new OpenNoticeDialog();
        }
        throw new IllegalArgumentException("no fragment for " + path);
    }
}

package com.zalsavo.modapet.modulehome;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.sugar.sugarlibrary.base.config.AppConfig;
import com.sugar.sugarlibrary.core.AppManager;

import org.xutils.x;

/**
 * The application. It hands itself to AppConfig before anything else runs, starts xUtils, sets
 * the status-bar colour of the screens, and keeps AppManager's stack in step with the activities
 * that live.
 * Everything else is set up by StartActivity.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.INSTANCE.setApplication(this);
        // xUtils serves the floating pet's requests (HttpRequest) and the pet-skin downloads.
        x.Ext.init(this);
        AppConfig.INSTANCE.getSugarConfigure().setStatusColor(R.color.colorPrimary);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }
}

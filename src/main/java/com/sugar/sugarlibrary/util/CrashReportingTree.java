package com.sugar.sugarlibrary.util;

import android.util.Log;

import timber.log.Timber;

/**
 * The log tree of release runs: verbose and debug lines are dropped, the rest go to the system log
 * with their exception.
 */
public class CrashReportingTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.VERBOSE || priority == Log.DEBUG) {
            return;
        }
        Log.println(priority, tag == null ? "App" : tag, message);
    }
}

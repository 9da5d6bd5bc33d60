package com.zalsavo.librarywidget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that fires onTriggerClick only after the given number of taps, each within
 * 300 ms of the one before. For example DoubleClickUtil(2) reacts to double taps.
 */
public abstract class DoubleClickUtil implements View.OnClickListener {
    private static final long INTERVAL = 300;

    private final int clicks;
    private int count;
    private long lastClick;

    public DoubleClickUtil(int clicks) {
        this.clicks = clicks;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        count = now - lastClick <= INTERVAL ? count + 1 : 1;
        lastClick = now;
        if (count >= clicks) {
            onTriggerClick(v);
        }
    }

    /**
     * Starts the count again; overriders call super before their own work.
     */
    public void onTriggerClick(View v) {
        count = 0;
    }
}

// Stand-in for the unserved LoadSir library (com.kingja.loadsir): the frame put in the target's place; holds the content and the status pages.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private View statusView;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setupSuccessLayout(View content) {
        successView = content;
        callbacks.put(SuccessCallback.class, new SuccessCallback(content, getContext(), onReloadListener));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = SuccessCallback.class;
    }

    void addCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(null, getContext(), onReloadListener);
        // A second callback of one class replaces the first here; the library keeps the first.
        callbacks.put(copy.getClass(), copy);
    }

    void showCallback(final Class<? extends Callback> status) {
        if (!callbacks.containsKey(status)) {
            throw new IllegalArgumentException(status.getSimpleName() + " must be registered with addCallback");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(status);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(status);
                }
            });
        }
    }

    private void show(Class<? extends Callback> status) {
        if (status == current) return;
        if (statusView != null) {
            removeView(statusView);
            statusView = null;
        }
        current = status;
        Callback callback = callbacks.get(status);
        if (status == SuccessCallback.class) {
            successView.setVisibility(VISIBLE);
            return;
        }
        // Content is always hidden under a status page here; the library can keep it visible and
        // calls the pages' attach and detach hooks.
        successView.setVisibility(INVISIBLE);
        statusView = callback.getRootView();
        if (statusView.getParent() instanceof ViewGroup) ((ViewGroup) statusView.getParent()).removeView(statusView);
        addView(statusView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

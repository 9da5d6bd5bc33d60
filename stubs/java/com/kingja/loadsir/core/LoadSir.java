// Stand-in for the unserved LoadSir library (com.kingja.loadsir): the global set of status pages and register(target).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) loadSir = new LoadSir(new Builder());
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Puts a LoadLayout in the place of target (a View) and shows the default page. */
    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        // This stub only accepts a View target, so an Activity target fails the cast, whereas
        // LoadSir also accepts an Activity and wraps its content view.
        View content = (View) target;
        ViewGroup parent = (ViewGroup) content.getParent();
        Context context = content.getContext();
        int index = 0;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeView(content);
        }
        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        loadLayout.setupSuccessLayout(content);
        for (Callback callback : builder.callbacks) loadLayout.addCallback(callback);
        if (parent != null) {
            if (lp != null) parent.addView(loadLayout, index, lp);
            else parent.addView(loadLayout, index);
        }
        if (builder.defaultCallback != null) loadLayout.showCallback(builder.defaultCallback);
        return new LoadService<>(convertor, loadLayout);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this the set that LoadSir.getDefault() uses. */
        public void commit() {
            getDefault().builder = this;
        }
    }
}

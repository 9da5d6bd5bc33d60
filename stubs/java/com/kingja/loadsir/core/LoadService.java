// Stand-in for the unserved LoadSir library (com.kingja.loadsir): switches a registered target between its content and status pages.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService<T> {
    private final LoadLayout loadLayout;
    private final Convertor<T> convertor;

    LoadService(Convertor<T> convertor, LoadLayout loadLayout) {
        this.convertor = convertor;
        this.loadLayout = loadLayout;
    }

    public void showSuccess() {
        loadLayout.showCallback(SuccessCallback.class);
    }

    /** Shows the page the register-time Convertor picks for t (the content when it picks none). */
    public void showWithConvertor(T t) {
        if (convertor == null) {
            throw new IllegalArgumentException("You haven't set the Convertor.");
        }
        Class<? extends Callback> status = convertor.map(t);
        loadLayout.showCallback(status == null ? SuccessCallback.class : status);
    }

    public LoadLayout getLoadLayout() {
        return loadLayout;
    }
}

package com.sugar.sugarlibrary.base;

import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle3.LifecycleProvider;

/**
 * What a presenter and its repository may ask of their view. Requests are bound to getProvider(),
 * so they end with the view.
 */
public interface BaseIView {

    LifecycleProvider<Lifecycle.Event> getProvider();

    void showDialogLoading();

    void showDialogLoading(String msg);

    void hideDialogLoading();

    void showLoading();

    void showEmpty();

    void showLoadSuccess();

    void showLoadFailed(Object data);

    void showNetWorkError();

    void onLoadRetry();
}

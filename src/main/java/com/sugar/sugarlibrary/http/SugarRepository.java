package com.sugar.sugarlibrary.http;

import androidx.lifecycle.Lifecycle;

import com.sugar.sugarlibrary.base.BaseIView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the repositories. addObservable runs a request on an I/O thread, delivers its answer on
 * the main thread and ends it when the view is destroyed; errors pass through unchanged.
 */
public abstract class SugarRepository {

    /** addObservable code: the view shows its loading dialog until the first answer or the end. */
    public static final int SHOW_DIALOG = 4;

    protected final BaseIView mView;

    public SugarRepository(BaseIView view) {
        this.mView = view;
    }

    public <T> Observable<T> addObservable(Observable<T> observable, int code) {
        Observable<T> ob = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.getProvider().<T>bindUntilEvent(Lifecycle.Event.ON_DESTROY));
        if (code == SHOW_DIALOG) {
            // The dialog goes at the first answer as well as at the end.
            ob = ob.doOnSubscribe(d -> mView.showDialogLoading())
                    .doOnNext(t -> mView.hideDialogLoading())
                    .doFinally(mView::hideDialogLoading);
        }
        return ob;
    }
}

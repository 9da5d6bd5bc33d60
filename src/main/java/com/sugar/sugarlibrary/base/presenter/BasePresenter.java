package com.sugar.sugarlibrary.base.presenter;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sugar.sugarlibrary.base.BaseIView;
import com.sugar.sugarlibrary.base.config.AppConfig;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import timber.log.Timber;

/**
 * Base of the presenters. attachView gives it its view, then initRepository builds mModel for that
 * view. Subscribers pass rxErrorHandler on to ErrorHandleSubscriber, which reports every failed
 * request to the shared handler (a log line) before the presenter tells its view.
 */
public abstract class BasePresenter<V extends BaseIView, M> {

    private static RxErrorHandler sharedErrorHandler;

    protected V mView;
    protected M mModel;
    protected RxErrorHandler rxErrorHandler;

    public void attachView(V view) {
        this.mView = view;
        this.rxErrorHandler = errorHandler();
        initRepository();
    }

    protected abstract void initRepository();

    /**
     * Asks for permissions on behalf of the view's activity; the answer comes back through that
     * activity's onRequestPermissionsResult (BaseActivity hands it on).
     */
    public PermissionRequester getRxPermissions() {
        Activity activity = mView instanceof Fragment ? ((Fragment) mView).requireActivity() : (Activity) mView;
        return new PermissionRequester(activity);
    }

    private static synchronized RxErrorHandler errorHandler() {
        if (sharedErrorHandler == null) {
            sharedErrorHandler = RxErrorHandler.builder()
                    .with(AppConfig.INSTANCE.getApplication())
                    .responseErrorListener((context, t) -> Timber.w(t, "request failed"))
                    .build();
        }
        return sharedErrorHandler;
    }
}

package com.sugar.sugarlibrary.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import baselibrary.utils.constants.Constants;

import com.sugar.sugarlibrary.base.config.AppConfig;
import com.sugar.sugarlibrary.base.presenter.BasePresenter;
import com.sugar.sugarlibrary.base.presenter.PermissionRequester;
import com.sugar.sugarlibrary.base.presenter.PresenterInjector;
import com.sugar.sugarlibrary.core.AppManager;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.List;

/**
 * Base of the activities that are views of presenters. onCreate registers the activity with
 * AppManager, creates the presenters named by @CreatePresenter, sets getContentView() as the content
 * and then calls initImmersionBar, init and loadData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseIView {

    private LifecycleProvider<Lifecycle.Event> provider;
    private List<BasePresenter<?, ?>> presenters;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start (not one restored into a new process) is the normal start path; screens
        // restored without it go back to the start page.
        if (savedInstanceState == null) {
            Constants.isKilled = "started";
        }
        AppManager.getAppManager().addActivity(this);
        provider = AndroidLifecycle.createLifecycleProvider(this);
        presenters = PresenterInjector.inject(this);
        setContentView(getContentView());
        initImmersionBar();
        init(savedInstanceState);
        loadData();
    }

    protected abstract int getContentView();

    protected abstract void initImmersionBar();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void loadData();

    /** The first presenter named by @CreatePresenter, or null when there is none. */
    public BasePresenter<?, ?> getPresenter() {
        return presenters.isEmpty() ? null : presenters.get(0);
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        return provider;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showDialogLoading() {
        showDialogLoading("请稍等...");
    }

    /** The text is used when the dialog is built; while it is up, later calls leave it as it is. */
    @Override
    public void showDialogLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = AppConfig.INSTANCE.getLoadingDialog(this, msg);
        }
        loadingDialog.show();
    }

    @Override
    public void hideDialogLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showLoading() {
        showDialogLoading();
    }

    @Override
    public void showLoadSuccess() {
        hideDialogLoading();
    }

    @Override
    public void showEmpty() {
        hideDialogLoading();
    }

    @Override
    public void showLoadFailed(Object data) {
        hideDialogLoading();
    }

    @Override
    public void showNetWorkError() {
        hideDialogLoading();
    }

    @Override
    public void onLoadRetry() {
        loadData();
    }

    @Override
    protected void onDestroy() {
        hideDialogLoading();
        super.onDestroy();
    }
}

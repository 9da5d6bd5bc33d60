package com.zalsavo.modapet.modulehome.fragment.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.loadSir.EmptyCallback;
import baselibrary.ui.widget.loadSir.ErrorCallback;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.loadsir.HttpResult;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.BaseIView;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.sugar.sugarlibrary.base.presenter.PresenterInjector;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every page. It creates the presenters named by @CreatePresenter, calls init with the
 * saved state, inflates getLayoutId(), shares the activity's UserInfoViewModel and then calls
 * initOtherViewModel and initOthers. A login posted on "LIVE_CHANGE_USER" becomes userInfoBean and
 * reaches onUserChange.
 */
public abstract class BaseFragmentation extends SupportFragment implements BaseIView {

    protected Context mContext;
    protected UserInfoBean userInfoBean;
    protected UserInfoViewModel userInfoViewModel;
    /**
     * Status pages (empty, error) over the page's loaderView, else its data_list, else the whole
     * page. It starts on the content; showWithConvertor picks the page from an HttpResult.
     */
    protected LoadService<HttpResult> loadService;
    private LifecycleProvider<Lifecycle.Event> provider;
    private Dialog loadingDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PresenterInjector.inject(this);
        init(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = createView(inflater, container);
        View target = root.findViewById(R.id.loaderView);
        if (target == null) {
            target = root.findViewById(R.id.data_list);
        }
        loadService = LoadSir.getDefault().register(target != null ? target : root, v -> onLoadRetry(),
                result -> result.getCode() != 200 ? ErrorCallback.class
                        : result.getSize() == 0 ? EmptyCallback.class : null);
        loadService.showSuccess();
        return target != null ? root : loadService.getLoadLayout();
    }

    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userInfoViewModel = ViewModelProviders.of(requireActivity()).get(UserInfoViewModel.class);
        initOtherViewModel(requireActivity());
        initOthers();
        LiveDataBus.get().with("LIVE_CHANGE_USER").observe(this, o -> {
            if (o instanceof UserInfoBean) {
                userInfoBean = (UserInfoBean) o;
                onUserChange(userInfoBean);
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        KLog.v("page shown: " + getFragmentName());
    }

    @Override
    public void onDestroy() {
        hideDialogLoading();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /**
     * Runs in onCreate, before the layout exists; the arguments are readable here.
     */
    public void init(Bundle savedInstanceState) {
    }

    public abstract void initImmersionBar();

    /**
     * Runs once the layout exists and userInfoViewModel is set.
     */
    protected abstract void initOthers();

    /**
     * For pages that share further view models with the activity; called just before initOthers.
     */
    protected void initOtherViewModel(FragmentActivity fragmentActivity) {
    }

    /**
     * A user logged in; userInfoBean already holds it.
     */
    protected abstract void onUserChange(UserInfoBean userInfoBean);

    protected String getFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * Back asked while this page is on top: true lets it be left, false keeps it.
     */
    public boolean back() {
        return true;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        if (provider == null) {
            provider = AndroidLifecycle.createLifecycleProvider(this);
        }
        return provider;
    }

    @Override
    public void showDialogLoading() {
        showDialogLoading("请稍等...");
    }

    /**
     * The text is used when the dialog is built; while it is up, later calls leave it as it is.
     */
    @Override
    public void showDialogLoading(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = AppConfig.INSTANCE.getLoadingDialog(getActivity(), msg);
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
    public void showEmpty() {
        hideDialogLoading();
    }

    @Override
    public void showLoadSuccess() {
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

    /**
     * Tapped retry on a status page.
     */
    @Override
    public void onLoadRetry() {
    }
}

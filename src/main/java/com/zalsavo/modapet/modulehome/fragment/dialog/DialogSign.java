/*
 * Shows a centered, non-cancelable daily sign-in dialog for the sign record and user passed in its
 * arguments. Submit sends PetPresenter.sign at once when Constant.hideAds is set. Otherwise it
 * disables the button and shows an ad through AddProxy. A LiveDataBus observer on
 * "LIVE_WORLD_ADS_COMPLETE" then sends the sign request when the posted code is ADV_PAGE_SIGN. The
 * presenter answers through bindData or bindError. A SignRet adds the awarded coins to the shared
 * UserInfoBean, opens the success dialog through DialogPannel and closes this one.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.hjq.toast.ToastUtils;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogSignBinding;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRet;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.pannel.DialogPannel;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

@CreatePresenter(presenter = PetPresenter.class)
public class DialogSign extends BaseDialogFragment implements PetContract.IView {
    private DialogSignBinding dataBinding;
    /**
     * Read from the "parcelable" argument and bound to the layout; its getDay() is the day sent
     * with every sign request.
     */
    SignRecordRet signRecordRet;
    /**
     * Read from the "userInfoBean" argument; its uid goes into the sign request, and refreshCoin
     * changes its coin count in place.
     */
    private UserInfoBean userInfoBean;

    @PresenterVariable
    PetPresenter petPresenter;


    public static DialogSign newInstance(Bundle bundle) {
        DialogSign fragment = new DialogSign();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        this.dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        this.dataBinding.setCancel(view1 -> {

        });

        if (getArguments() != null) {
            // Callers of newInstance need to supply both parcelables, because both submit paths
            // read them when the sign call is built.
            signRecordRet = getArguments().getParcelable("parcelable");
            userInfoBean = getArguments().getParcelable("userInfoBean");

            dataBinding.setSignRecordRet(signRecordRet);
        }

        AddProxy addProxy = new AddProxy();
        addProxy.init(AdsTT.getInstance());
        this.dataBinding.setSubmit(view1 -> {
            // Without hideAds the button stays disabled while the ad runs, so repeated taps cannot
            // start more ads; the request waits for the ad-complete event below.
            if (Constant.hideAds) {
                petPresenter.sign(userInfoBean.getUid(), signRecordRet.getDay());
            } else {
                dataBinding.submitBtn.setEnabled(false);
                addProxy.showAds(getActivity(), AdvManager.ADV_PAGE_SIGN);
            }
        });

        // The observer is bound to this fragment's lifecycle. Any posted value re-enables submit,
        // but only an Integer equal to ADV_PAGE_SIGN triggers the sign call, so completions for
        // other pages such as ADV_PAGE_SIGN_SUCCESS only unlock the button.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object data) {
                if (data instanceof Integer) {
                    int requestCode = (int) data;
                    if (requestCode == AdvManager.ADV_PAGE_SIGN) {
                        petPresenter.sign(userInfoBean.getUid(), signRecordRet.getDay());
                    }
                }
                dataBinding.submitBtn.setEnabled(true);
            }
        });


        this.dataBinding.setClose(view -> {
            dismiss();
        });

        return this.dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int marginLeft() {
        return dp2px(24);
    }

    @Override
    protected int marginRight() {
        return dp2px(24);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    @Override
    public void bindError(Throwable throwable, int what) {
        // A non-HTTP failure shows this fallback text; an HttpException replaces it with its own
        // message, and an empty message shows no toast.
        String msg = "连接服务器失败";
        if (throwable instanceof HttpException) {
            msg = ((HttpException) throwable).getErrorMsg();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void bindData(Object data, int what) {
        // Only CODE_SIGN_DAY is handled, and the dialog closes after that result even when the
        // payload is not a SignRet.
        switch (what) {
            case PetPresenter.CODE_SIGN_DAY:
                if (data instanceof SignRet) {
                    SignRet ret = (SignRet) data;
                    int currentSignCoin = ret.getToday();
                    int nextSignCoin = ret.getNextCoin();

                    refreshCoin(currentSignCoin);
                    // The success dialog receives the already-updated user together with today's
                    // and the next day's coin amounts.
                    DialogPannel.getInstance().showSignSuccessDialog(getFragmentManager(), userInfoBean, currentSignCoin, nextSignCoin);
                }

                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Adds the award to the local user, so 120 held plus 10 gives 130. It then posts the user to
     * the activity-scoped UserInfoViewModel so that observers of userInfoBeanMld see the balance.
     * Without an activity the bean still changes, but nothing is posted.
     */
    private void refreshCoin(int signCoin) {
        //刷新本地
        int curCoin = userInfoBean.getCoin();
        curCoin += signCoin;
        userInfoBean.setCoin(curCoin);

        if (getActivity() != null) {
            UserInfoViewModel userInfoViewModel = ViewModelProviders.of(getActivity()).get(UserInfoViewModel.class);
            userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
        }
    }


    @Override
    public void showLoading() {
        showDialogLoading();
    }

    @Override
    public void onLoadRetry() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showLoadSuccess() {

    }

    @Override
    public void showLoadFailed(Object data) {

    }

    @Override
    public void showNetWorkError() {

    }


    @Override
    public void showDialogLoading() {
        showDialogLoading("请稍等...");
    }

    /**
     * Returns early once detached. The loading dialog is built lazily and then reused, so the text
     * argument only applies when a new dialog is created.
     */
    @Override
    public void showDialogLoading(String text) {
        if (isDetached()) {
            return;
        }
        if (mDialog == null) {
            mDialog = AppConfig.INSTANCE.getLoadingDialog(getActivity(), text);
        }
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void hideDialogLoading() {
        if (isDetached()) {
            return;
        }
        // Clearing the reference makes the next showDialogLoading build a fresh dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Gives the presenter an RxLifecycle provider tied to this fragment's lifecycle events.
     */
    @Override
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        return AndroidLifecycle.createLifecycleProvider(this);
    }
}

/*
 * Shows the sign-in reward from the "today" and "nextDay" arguments and offers to double it.
 * Submit only closes the dialog. The double button calls PetPresenter.doubleGetCoin directly when
 * Constant.hideAds is set. Otherwise it locks both buttons, shows an ad, and waits for
 * "LIVE_WORLD_ADS_COMPLETE" to post ADV_PAGE_SIGN_SUCCESS before making that call. A CoinBean
 * result adds the extra coins to the passed UserInfoBean and posts it to the activity-scoped
 * UserInfoViewModel.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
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

import baselibrary.bean.CoinBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.proxy.AddProxy;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.hjq.toast.ToastUtils;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogSignSuccessBinding;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRet;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

@CreatePresenter(presenter = PetPresenter.class)
public class DialogSignSuccess extends BaseDialogFragment implements PetContract.IView {
    private DialogSignSuccessBinding dataBinding;

    @PresenterVariable
    PetPresenter petPresenter;

    UserInfoBean userInfoBean;
    /**
     * This is the coin amount from the first sign-in step; it is shown in the text and also sent
     * as the amount to double, and it stays 0 when the argument is missing.
     */
    int today = 0;
    /**
     * The coin amount promised for the next day's sign-in, used only in the message text.
     */
    int nextDay = 0;

    protected UserInfoViewModel userInfoViewModel;

    public static DialogSignSuccess newInstance(Bundle bundle) {
        DialogSignSuccess fragment = new DialogSignSuccess();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        this.dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getActivity() != null) {
            // The view model is fetched only when an activity is attached at inflation, yet the
            // CODE_DOUBLE_COIN branch posts to it without a check.
            userInfoViewModel = ViewModelProviders.of(getActivity()).get(UserInfoViewModel.class);
        }

        if (getArguments() != null) {
            userInfoBean = getArguments().getParcelable("userInfoBean");
            today = getArguments().getInt("today", 0);
            nextDay = getArguments().getInt("nextDay", 0);
        }

        /**
         * "获得 %d 萌币，明天继续签到将获得 %d 萌币"
         */
        this.dataBinding.signContentTv.setText(String.format("获得 %d 萌币，明天继续签到将获得 %d 萌币", today, nextDay));


        AddProxy addProxy = new AddProxy();
        addProxy.init(AdsTT.getInstance());

        this.dataBinding.setSubmit(view1 -> {
            dismiss();
        });
        // Both paths send TYPE_SIGN together with today's amount, so the server call is the same
        // with or without the ad.
        this.dataBinding.setSubmitDouble(view1 -> {
            if (Constant.hideAds) {

                petPresenter.doubleGetCoin(userInfoBean.getUid(), DialogCoinSuccess.TYPE_SIGN, today);

            } else {
                // Both buttons are disabled so that neither closing nor a second double request
                // can happen while the ad is showing.
                dataBinding.submitBtn.setEnabled(false);
                dataBinding.submitDoubleBtn.setEnabled(false);
                addProxy.showAds(getActivity(), AdvManager.ADV_PAGE_SIGN_SUCCESS);
            }
        });

        // Any post re-enables both buttons, but only an Integer equal to ADV_PAGE_SIGN_SUCCESS
        // starts the double request; an ADV_PAGE_SIGN code from the sign dialog is ignored here.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object data) {
                if (data instanceof Integer) {
                    int requestCode = (int) data;
                    if (requestCode == AdvManager.ADV_PAGE_SIGN_SUCCESS) {
                        petPresenter.doubleGetCoin(userInfoBean.getUid(), DialogCoinSuccess.TYPE_SIGN, today);
                    }
                }
                dataBinding.submitBtn.setEnabled(true);
                dataBinding.submitDoubleBtn.setEnabled(true);
            }
        });
        return this.dataBinding.getRoot();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign_success;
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
    public void showDialogLoading() {
        showDialogLoading("请稍等...");
    }

    /**
     * Does nothing once detached; the dialog is created once through AppConfig and then reused
     * until hideDialogLoading clears it.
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
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Supplies the RxLifecycle provider for this fragment to the presenter contract.
     */
    @Override
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        return AndroidLifecycle.createLifecycleProvider(this);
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
    public void bindError(Throwable throwable, int what) {
        // Any failure other than an HttpException shows this fallback text, and an empty message
        // suppresses the toast.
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
        switch (what) {
            // For CODE_SIGN_DAY the payload is not used and the dialog simply closes.
            case PetPresenter.CODE_SIGN_DAY:
                if (data instanceof SignRet) {

                }
                this.dismiss();
                break;
            case PetPresenter.CODE_DOUBLE_COIN:
                if (data instanceof CoinBean) {
                    CoinBean coinBean = (CoinBean) data;
                    // The toast reports the coin amount that the server returned, through the
                    // doudle_coin_tip string resource.
                    ToastUtils.show(getResources().getString(R.string.doudle_coin_tip, coinBean.getCoin()));
                    // Adds the returned coins to the local user, so 130 plus 10 gives 140, then
                    // posts the user so the shared view model reflects it.
                    int curCoin = userInfoBean.getCoin();
                    curCoin += coinBean.getCoin();
                    userInfoBean.setCoin(curCoin);
                    userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
                }
                this.dismiss();
                break;
            default:
                break;
        }
    }

}

/*
 * Shows a coin reward and lets the user claim double, either at once or after a rewarded video ad.
 * getDataBindingView reads the coin, type and user arguments, wires both buttons and subscribes to
 * the ad-completion bus key. The double request goes through PetPresenter, and its outcome comes
 * back through bindData or bindError, matched by request code. While an ad plays both buttons stay
 * disabled; an ad-completion event or a failed double request turns them back on. A successful
 * double adds the granted coins to the user bean and publishes it through the activity-scoped
 * UserInfoViewModel before the dialog closes.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProviders;

import baselibrary.bean.CoinBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.core.HttpException;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.hjq.toast.ToastUtils;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogCoinSuccessBinding;
import com.zalsavo.modapet.modulehome.model.UserInfoViewModel;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

@CreatePresenter(presenter = PetPresenter.class)
public class DialogCoinSuccess extends BaseDialogFragment implements PetContract.IView {

    /**
     * Type codes a caller can put under the "type" argument; this class never branches on them and
     * passes type unchanged to doubleGetCoin.
     */
    public final static int TYPE_PAN = 1;
    public final static int TYPE_RANDOM = 2;
    public final static int TYPE_RED = 3;
    public final static int TYPE_SIGN = 4;

    private DialogCoinSuccessBinding dataBinding;
    int coin;
    int type;
    UserInfoBean userInfoBean;
    protected UserInfoViewModel userInfoViewModel;//用户信息
    @PresenterVariable
    PetPresenter petPresenter;

    /**
     * Expects "coin" and "type" ints and a "userInfoBean" parcelable in the bundle; a missing int
     * reads as 0.
     */
    public static DialogCoinSuccess newInstance(Bundle bundle) {
        DialogCoinSuccess dialog = new DialogCoinSuccess();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getArguments() != null) {
            coin = getArguments().getInt("coin", 0);
            type = getArguments().getInt("type", 0);
            userInfoBean = getArguments().getParcelable("userInfoBean");
        }
        if (getActivity() != null) {
            // Scoped to the activity, so the bean posted in bindData reaches other observers of
            // the same model in that activity; without an activity it stays null.
            userInfoViewModel = ViewModelProviders.of(getActivity()).get(UserInfoViewModel.class);
        }
        // The reward count is formatted into the text, e.g. coin 50 shows 50.
        dataBinding.signContentTv.setText(String.format("获得 %d 萌币", coin));
        dataBinding.setSubmit(v -> {
            dismiss();
        });
        dataBinding.setSubmitDouble(v -> {
            // With ads hidden the request goes out directly and the buttons are never disabled.
            if (Constant.hideAds) {
                petPresenter.doubleGetCoin(userInfoBean.getUid(), type, coin);
            } else {
                // Both buttons are disabled so the user can neither close nor re-request while the
                // video plays; the bus observer below re-enables them.
                dataBinding.submitBtn.setEnabled(false);
                dataBinding.submitDoubleBtn.setEnabled(false);
                AdvManager.getInstance().showVideoAdv(getActivity(), AdvManager.ADV_PAGE_DOUBLE_COIN_SUCCESS);
            }
        });

        // Observed with the fragment as lifecycle owner, so events stop once it is destroyed. Only
        // an Integer equal to ADV_PAGE_DOUBLE_COIN_SUCCESS sends the double request; any other
        // value on this key only re-enables the buttons.
        LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").observe(this, object -> {
            if (object instanceof Integer) {
                int requestCode = (int) object;
                if (requestCode == AdvManager.ADV_PAGE_DOUBLE_COIN_SUCCESS) {
                    petPresenter.doubleGetCoin(userInfoBean.getUid(), type, coin);
                }
            }
            dataBinding.submitBtn.setEnabled(true);
            dataBinding.submitDoubleBtn.setEnabled(true);
        });

        return dataBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coin_success;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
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
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public void showDialogLoading() {
        showDialogLoading("请稍等...");
    }

    @Override
    public void showDialogLoading(String msg) {
        if (isDetached()) {
            return;
        }
        // Built lazily and reused until hideDialogLoading clears it, so msg only takes effect when
        // a new dialog is created.
        if (mDialog == null) {
            mDialog = AppConfig.INSTANCE.getLoadingDialog(getActivity(), msg);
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
            // Clearing the field makes the next show build a fresh dialog with the message passed
            // then.
            mDialog = null;
        }
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getProvider() {
        // Gives the presenter a lifecycle provider bound to this fragment.
        return AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public void showLoading() {
        showDialogLoading();
    }

    @Override
    public void showLoadSuccess() {

    }

    @Override
    public void showLoadFailed(Object msg) {

    }

    @Override
    public void onLoadRetry() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetWorkError() {

    }

    @Override
    public void bindError(Throwable e, int requestCode) {
        String errMsg;
        // Server errors carry their own text; every other throwable gets the fixed
        // connection-failure message.
        if (e instanceof HttpException) {
            errMsg = ((HttpException) e).getErrorMsg();
        } else {
            errMsg = "连接服务器失败";
        }
        // Only the double request can leave the buttons disabled, so only its failure re-enables
        // them.
        if (PetPresenter.CODE_DOUBLE_COIN == requestCode) {
            dataBinding.submitBtn.setEnabled(true);
            dataBinding.submitDoubleBtn.setEnabled(true);
        }

        // An HttpException with an empty message shows no toast.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.show(errMsg);
        }
    }

    @Override
    public void bindData(Object bean, int requestCode) {

        // The dialog closes after the double request even if the bean is not a CoinBean. Example:
        // balance 200 and a grant of 50 post a bean holding 250.
        if (PetPresenter.CODE_DOUBLE_COIN == requestCode) {
            if (bean instanceof CoinBean) {
                CoinBean coinBean = (CoinBean) bean;
                ToastUtils.show(getResources().getString(R.string.doudle_coin_tip, coinBean.getCoin()));
                userInfoBean.setCoin(userInfoBean.getCoin() + coinBean.getCoin());
                userInfoViewModel.userInfoBeanMld.postValue(userInfoBean);
            }
            dismiss();
        }
    }
}

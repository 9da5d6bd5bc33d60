/*
 * Tells the user their coin balance is too low and offers three ways out: open the recharge
 * screen, post a tab selection on the LIVE_TAB_SELECT bus key, or close. The balance shown comes
 * from the "coin" argument packed by newInstance. Unless ads are hidden, a banner ad is loaded
 * into adsLay. The recharge button is hidden only when ads are hidden and the channel info equals
 * "02".
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import baselibrary.proxy.AddProxy;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.ToolsUtil;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogLackOfCoinBinding;
import com.zalsavo.modapet.modulehome.fragment.RechargeFragment;
import com.zalsavo.modapet.modulehome.fragment.RootFragment;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;

public class DialogLackOfCoin extends BaseDialogFragment {

    private DialogLackOfCoinBinding dataBinding;

    private int coin = 0;

    /**
     * The parcelable is stored only when non-null; coin is always stored, so a zero balance still
     * shows as 0.
     */
    public static DialogLackOfCoin newInstance(Parcelable parcelable, int coin) {
        DialogLackOfCoin dialog = new DialogLackOfCoin();
        Bundle bundle = new Bundle();
        if (parcelable != null) {
            bundle.putParcelable("parcelable", parcelable);
        }
        bundle.putInt("coin", coin);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getActivity() != null) {
            // Coin is read only while attached to an activity; otherwise the field keeps 0.
            if (getArguments().containsKey("coin")) {
                coin = getArguments().getInt("coin", 0);
            }
        }
        // The balance is formatted into the text, e.g. coin 12 shows 12.
        dataBinding.contentTv.setText(String.format("您的萌币余额仅有%s", coin));

        dataBinding.setChoice1(v -> {
            // Recharge navigation runs first and the dialog closes either way; if no RootFragment
            // is found only the close happens.
            gotoRecharge();
            dismiss();
        });

        dataBinding.setChoice2(v -> {
            // The tab switch itself is left to observers of LIVE_TAB_SELECT; this dialog only
            // posts 3 and closes.
            LiveDataBus.get().with("LIVE_TAB_SELECT").postValue(3);
            dismiss();
        });

        dataBinding.setClose(v -> {
            dismiss();
        });

        hideIf();
        if (Constant.hideAds == false) {
            AddProxy ads = new AddProxy();
            ads.init(AdsTT.getInstance());
            // 300 is passed unchanged to loadBannerAd.
            ads.loadBannerAd(getActivity(), dataBinding.adsLay, 300);
        }

        return dataBinding.getRoot();
    }

    private void hideIf() {
        // Both conditions must hold: with ads shown, or on any other channel, the recharge button
        // stays visible.
        boolean isHide = Constant.hideAds && ToolsUtil.getChannelInfo().equals("02");
        dataBinding.choice1Btn.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    /**
     * 进充值界面
     */
    private void gotoRecharge() {
        Bundle bundle = new Bundle();
        if (getActivity() != null) {
            // RootFragment is looked up by its class name as tag, so nothing opens unless it was
            // added under that tag; RechargeFragment receives an empty bundle.
            RootFragment rootFragment = (RootFragment) getActivity().getSupportFragmentManager().findFragmentByTag(RootFragment.class.getName());
            if (rootFragment != null) {
                rootFragment.start(RechargeFragment.newInstance(bundle));
            }
        }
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
        return R.layout.dialog_lack_of_coin;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    @Override
    protected int marginLeft() {
        return dp2px(32);
    }

    @Override
    protected int marginRight() {
        return dp2px(32);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}

/*
 * Shows a centered, non-cancelable dialog with two buttons. Submit posts 1 on the
 * "LIVE_PET_UPGRADE_SUCCESS" channel and then closes the dialog, while cancel only closes it.
 * Arguments are accepted by newInstance but nothing is read from them.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogUpgradeNeedLoveBinding;

/**
 * 爱心不足的时
 */
public class DialogUpgradeLackOf extends BaseDialogFragment {
    private DialogUpgradeNeedLoveBinding dataBinding;

    public static DialogUpgradeLackOf newInstance(Bundle bundle) {
        DialogUpgradeLackOf fragment = new DialogUpgradeLackOf();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        this.dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getArguments() != null) {
        }

        this.dataBinding.setSubmit(view1 -> {
            // The post is made before dismiss so that it goes out even as the dialog is torn down;
            // listeners receive the same value 1 that DialogUpgradeSuccess posts, so they cannot
            // tell which dialog sent it.
            LiveDataBus.get().with("LIVE_PET_UPGRADE_SUCCESS").postValue(1);
            dismiss();
        });
        this.dataBinding.setCancel(view1 -> {
            dismiss();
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
        return R.layout.dialog_upgrade_need_love;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int marginLeft() {
        // This gives 32dp margins on each side, wider than the 24dp used by the sign dialogs.
        return dp2px(32);
    }

    @Override
    protected int marginRight() {
        return dp2px(32);
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    @Override
    public boolean isCancelable() {
        // Returns false, which marks the dialog as not cancelable, so the two buttons, which call
        // dismiss() directly, are how it closes.
        return false;
    }

}

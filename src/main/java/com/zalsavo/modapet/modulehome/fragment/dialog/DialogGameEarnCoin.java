/*
 * Centred dialog whose only button closes it; it reads no arguments, sends nothing back and
 * reports itself cancelable.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import baselibrary.ui.fragment.BaseDialogFragment;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogEarnCoinBinding;

public class DialogGameEarnCoin extends BaseDialogFragment {
    private DialogEarnCoinBinding dataBinding;

    /**
     * The bundle is kept as the fragment's arguments, but no key in it is read.
     */
    public static DialogGameEarnCoin newInstance(Bundle bundle) {
        DialogGameEarnCoin dialog = new DialogGameEarnCoin();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        if (getArguments() != null) {
        }
        // The submit binding only dismisses; no result or bus event follows.
        dataBinding.setSubmit(v -> {
            dismiss();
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
        return R.layout.dialog_earn_coin;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    /**
     * Leaves 32dp on each side of the centred dialog.
     */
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

    /**
     * Returns true, unlike DialogCoinSuccess, DialogLackOfCoin, DialogPayTip and DialogPetZoom,
     * which all return false.
     */
    @Override
    public boolean isCancelable() {
        return true;
    }
}

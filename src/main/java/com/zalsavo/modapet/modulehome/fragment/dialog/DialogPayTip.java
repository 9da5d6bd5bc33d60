/*
 * Asks the user to confirm buying a pet with coins. It shows the current balance and a coloured
 * question with the pet's price and name. On confirm it posts the "from" code on the LIVE_PET_PAY
 * bus key and leaves the purchase to observers of that key. newInstance packs the pet, balance and
 * origin into arguments, and getDataBindingView reads them back before building the text.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import baselibrary.bean.PetBean;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.blankj.utilcode.util.SpanUtils;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogPayTipBinding;

public class DialogPayTip extends BaseDialogFragment {

    private DialogPayTipBinding dataBinding;
    private PetBean payItem;
    private int coin = 0;
    private int from = 0; //PAY_FROM_PETLIST 或 PAY_FROM_DETAIL

    /**
     * Values for the "from" argument, echoed unchanged on LIVE_PET_PAY when the user confirms.
     */
    public static final int PAY_FROM_PETLIST = 1;
    public static final int PAY_FROM_DETAIL = 2;

    /**
     * The parcelable is read back as a PetBean; it is stored only when non-null, while coin and
     * from are always stored.
     */
    public static DialogPayTip newInstance(Parcelable parcelable, int coin, int from) {
        DialogPayTip dialog = new DialogPayTip();
        Bundle bundle = new Bundle();
        if (parcelable != null) {
            bundle.putParcelable("parcelable", parcelable);
        }
        bundle.putInt("coin", coin);
        bundle.putInt("from", from);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // Arguments are read only while attached to an activity; missing keys leave coin and from
        // at 0 and payItem null.
        if (getActivity() != null) {
            if (getArguments() != null && getArguments().containsKey("coin")) {
                coin = getArguments().getInt("coin", 0);
            }
            if (getArguments() != null && getArguments().containsKey("from")) {
                from = getArguments().getInt("from", 0);
            }
            if (getArguments() != null && getArguments().containsKey("parcelable")) {
                payItem = getArguments().getParcelable("parcelable");
            }
        }
        dataBinding.contentTv.setText(String.format("我的萌币：%s", coin));

        // In SpanUtils each setForegroundColor styles the segment appended just before it. The
        // leading text and the price keep the default colour, the segment after the price is dark
        // grey, the name blue and the question mark dark grey. For example, price 30 and name X
        // give a line in which only X is blue.
        SpanUtils
                .with(dataBinding.titleTv)
                .append("确定要花费")
                .append(String.valueOf(payItem.getCoin()))
                .append("萌币购买")
                .setForegroundColor(Color.parseColor("#303233"))
                .append(payItem.getName())
                .setForegroundColor(Color.parseColor("#4DC3FF"))
                .append("？")
                .setForegroundColor(Color.parseColor("#303233"))
                .create();

        // Choice1 closes without posting, so no purchase is triggered.
        dataBinding.setChoice1(v -> {
            dismiss();
        });

        dataBinding.setChoice2(v -> {
            // The origin code is posted before the dialog closes; it is 0 if no "from" was read.
            LiveDataBus.get().with("LIVE_PET_PAY").postValue(from);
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
        return R.layout.dialog_pay_tip;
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

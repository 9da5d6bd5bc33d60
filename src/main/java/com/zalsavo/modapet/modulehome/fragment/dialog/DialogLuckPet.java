/*
 * Shows the result of an egg draw. newInstance parcels the PetLuckRet under the key "parcelable",
 * and getDataBindingView reads it back and writes one line per won pet into dialog_body_tv. If the
 * arguments, the result or its pet list are missing, or the list is empty, the text view keeps the
 * text the layout gives it. Both buttons only dismiss the dialog.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import baselibrary.bean.PetBean;
import baselibrary.ui.fragment.BaseDialogFragment;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogEggPetBinding;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;

/**
 * 彩蛋抽奖结果：列出抽到的宠物和萌币
 */
public class DialogLuckPet extends BaseDialogFragment {
    private DialogEggPetBinding dataBinding;

    public static DialogLuckPet newInstance(PetLuckRet petLuckRet) {
        DialogLuckPet fragment = new DialogLuckPet();
        Bundle bundle = new Bundle();
        // This key must match the one getDataBindingView reads. Any other key leaves the body at
        // its layout text.
        bundle.putParcelable("parcelable", petLuckRet);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Null arguments are tolerated, so the dialog still opens, just without the pet lines.
        PetLuckRet petLuckRet = getArguments() != null ? getArguments().getParcelable("parcelable") : null;
        // One line per won pet, for example "小黄鸭 +50萌币" when coins came with it.
        StringBuilder sb = new StringBuilder();
        if (petLuckRet != null && petLuckRet.getLuckPayPets() != null) {
            for (PetBean petBean : petLuckRet.getLuckPayPets()) {
                // A newline goes only before the second and later entries. Two pets give two lines
                // with no blank line before or after.
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(petBean.getName());
                // Only a positive coin count adds the suffix. A count of 0 or below leaves the
                // bare name.
                if (petBean.getCoin() > 0) {
                    sb.append(" +").append(petBean.getCoin()).append("萌币");
                }
            }
        }
        // The builder is empty only when no pet was listed. In that case the layout's own text
        // stays.
        if (!TextUtils.isEmpty(sb)) {
            ((TextView) dataBinding.getRoot().findViewById(R.id.dialog_body_tv)).setText(sb);
        }
        dataBinding.setClose(v -> dismiss());
        dataBinding.setSubmit(v -> dismiss());
        return dataBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_egg_pet;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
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
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }
}

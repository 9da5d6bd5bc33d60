/*
 * Lists the pets offered for a trial, joined by "、" into dialog_body_tv, from the ArrayList stored
 * under "parcelable" in the arguments. The list is read once when the view is built, and the
 * submit listener captures it. On submit, the first pet is posted to LiveDataBus channel
 * "LIVE_TRY_PET" and the dialog is dismissed. Close only dismisses. With no pets, submit also just
 * dismisses and the body keeps its layout text.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import baselibrary.bean.PetBean;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogTryPetBinding;

import java.util.ArrayList;

/**
 * 限时试用宠物：列出可试用的宠物，"立即试用"把第一只交给首页（LIVE_TRY_PET），由首页分享后领取
 */
public class DialogTryPet extends BaseDialogFragment {
    private DialogTryPetBinding dataBinding;

    /**
     * The pets come as the ArrayList<PetBean> under "parcelable".
     */
    public static DialogTryPet newInstance(Bundle bundle) {
        DialogTryPet fragment = new DialogTryPet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        ArrayList<PetBean> pets = getArguments() != null ? getArguments().getParcelableArrayList("parcelable") : null;
        if (pets != null && !pets.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (PetBean petBean : pets) {
                // The separator goes only before the second and later names, so pets A, B and C
                // give "A、B、C".
                sb.append(sb.length() > 0 ? "、" : "").append(petBean.getName());
            }
            ((TextView) dataBinding.getRoot().findViewById(R.id.dialog_body_tv)).setText(sb);
        }
        dataBinding.setClose(v -> dismiss());
        dataBinding.setSubmit(v -> {
            if (pets != null && !pets.isEmpty()) {
                // The value is posted before dismiss, so it is sent even though the dialog closes
                // straight away. Any later pets in the list are not sent.
                LiveDataBus.get().with("LIVE_TRY_PET").postValue(pets.get(0));
            }
            dismiss();
        });
        return dataBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_try_pet;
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

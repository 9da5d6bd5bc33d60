/*
 * Shows a centred, scale-animated dialog with two buttons: close only dismisses, and submit opens
 * WebViewActivity on the partner invite page, then dismisses. The page address is built on each
 * tap by appending the uid read from the preference key "uId_int", with 0 passed as the default.
 * newInstance attaches the given Bundle as the fragment's arguments.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.fragment.BaseDialogFragment;

import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.databinding.DialogInvitePartnerBinding;

/**
 * 充值成功后邀请好友："立即邀请"打开邀请页
 */
public class DialogInvitePartner extends BaseDialogFragment {
    private DialogInvitePartnerBinding dataBinding;

    public static DialogInvitePartner newInstance(Bundle bundle) {
        DialogInvitePartner fragment = new DialogInvitePartner();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        // The binding is inflated from getLayoutId, so the binding class and the layout id below
        // have to stay in step. The field is set before either click listener can run.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        dataBinding.setClose(v -> dismiss());
        dataBinding.setSubmit(v -> {
            // Same invite page as the home "mengxiang" entry, for the stored uid.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra(WebViewActivity.NAVIGATE_URL, "http://www.host.example/partner/index.html?uid="
                    + SharedPreferenceLess.$get("uId_int", 0));
            // The activity starts before dismiss, while the fragment is still attached and
            // getActivity is still usable.
            startActivity(intent);
            dismiss();
        });
        return dataBinding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_partner;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int marginLeft() {
        // Each side gets a 32 dp margin, converted to pixels by the base class's dp2px.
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

package com.sugar.sugarlibrary.router;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalsavo.modapet.modulehome.util.notificationUtils.NotificationUtils;

/**
 * Asks the user to turn on the app's notifications; agreeing opens the system page for it.
 */
public class OpenNoticeDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("开启通知")
                .setMessage("打开通知，及时收到宠物和金币的消息")
                .setPositiveButton("去开启", (dialog, which) -> NotificationUtils.openPush(requireActivity()))
                .setNegativeButton("以后再说", null)
                .create();
    }
}

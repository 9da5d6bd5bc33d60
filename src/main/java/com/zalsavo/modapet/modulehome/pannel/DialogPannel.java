/*
 * Opens the home module's dialogs from one shared instance. Most methods pack their arguments into
 * a Bundle or a factory call, give the dialog fragment a full-screen style and show it under a
 * fixed tag. They do nothing when the fragment manager is null. Several of them retry on the main
 * handler when show() throws. Other methods build plain alert dialogs for the overlay permission
 * and the service agreement. One method adds a view straight to the window manager as a system
 * overlay: two seek bars there send alpha and size changes to the floating-pet service live, and
 * save them on submit.
 */
package com.zalsavo.modapet.modulehome.pannel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import baselibrary.bean.PetBean;
import baselibrary.bean.UserInfoBean;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.NotifyUtil;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;

import com.blankj.utilcode.util.SpanUtils;
import com.jayfeng.lesscode.core.DisplayLess;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.floatingpet.PetManager;
import com.zalsavo.librarywidget.floatingpet.basefloat.FloatWindowParamManager;
import com.zalsavo.modapet.modulehome.HomeActivity;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.WebViewActivity;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogAdsCoinOpened;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogAdsCoinToOpen;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogCoinReward;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogCoinSuccess;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogGameEarnCoin;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogInvitePartner;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogLackOfCoin;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogLuckPet;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogPayTip;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogPetZoom;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogSign;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogSignSuccess;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogTryPet;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogUpgradeLackOf;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogUpgradeSuccess;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;
import com.zalsavo.modapet.modulehome.util.PetAction;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.sugar.sugarlibrary.core.AppManager;
import com.sugar.sugarlibrary.router.ARouterUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;

public class DialogPannel {

    /**
     * Shared by every caller, so the tempAlpha and tempWidth fields below belong to whichever zoom
     * overlay was opened last.
     */
    static DialogPannel INSTANCE = new DialogPannel();

    public static DialogPannel getInstance() {
        return INSTANCE;
    }


    /**
     * The prompt appears at most once while the stored flag persists. The flag is set the first
     * time notifications are found off, even when the fragment manager is null and nothing shows.
     * If notifications are already on, the flag stays false and the check runs again on the next
     * call.
     */
    public void checkPushSwitch(FragmentManager fragmentManager) {
        Boolean checked = MMKVConfig.getBoolean("check_notification_switch", false);
        if (!checked) {
            Boolean pushSwitchStatus = NotifyUtil.Companion.getInstance().checkPushSwitchStatus();
            if (!pushSwitchStatus) {
                // The dialog is looked up from the router by path and cast to DialogFragment. The
                // style is set before show() so that it applies when the dialog is created.
                DialogFragment openNoticeDialog = (DialogFragment) ARouterUtils.getFragment("/home_activity/open_notice_dialog");
                openNoticeDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
                if (fragmentManager != null) {
                    openNoticeDialog.show(fragmentManager, "open_notification");
                }
                MMKVConfig.putBoolean("check_notification_switch", true);
            }
        }
    }


    public void showOpenPermissionDialog(int petId, final Activity activity) {
        // The dialog is not cancelable, so back presses and outside taps do nothing. The user must
        // press one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限申请");
        builder.setMessage("使用桌面宠物，需要打开在其它APP上层显示权限!");
        builder.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The positive button opens the system permission page using the
                        // application context rather than the activity.
                        FloatWindowParamManager.tryJumpToPermissionPage(AppConfig.INSTANCE.getApplication());
                    }
                });
        builder.setCancelable(false);
        builder.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Outside guide mode, cancelling only closes the dialog. In guide mode it
                        // also posts 1 on the LIVE_GUIDE_ACTION channel, so observers of that
                        // channel learn of the refusal.
                        if (Constants.isGuideMode) {
                            LiveDataBus.get().with("LIVE_GUIDE_ACTION").postValue(1);
                        }
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    /**
     * show() can throw, for example IllegalStateException after the host state is saved. On
     * failure the same call is reposted every 1.5 s, with no retry limit, until it succeeds or the
     * host's fragment manager is destroyed.
     */
    public void showSignDialog(FragmentManager fragmentManager, SignRecordRet signRecordRet, UserInfoBean userInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelable", signRecordRet);
        bundle.putParcelable("userInfoBean", userInfoBean);

        // A fresh fragment is built on every attempt. The retry below re-enters this whole method,
        // so a fragment whose show() threw is never reused.
        DialogFragment sign = DialogSign.newInstance(bundle);
        sign.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (fragmentManager != null) {
            try {
                sign.show(fragmentManager, "dialogSign");
            } catch (Exception e) {
                //显示失败时延迟重试
                if (fragmentManager.isDestroyed())
                    return;
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Recursing through the public method rebuilds the Bundle and the fragment
                        // from the same captured arguments each time.
                        showSignDialog(fragmentManager, signRecordRet, userInfoBean);
                    }
                }, 1500);
            }

        }

    }


    /**
     * Same retry rule as showSignDialog: reposted every 1.5 s until show() stops throwing or the
     * fragment manager is destroyed.
     */
    public void showSignSuccessDialog(FragmentManager fragmentManager, UserInfoBean userInfoBean, int today, int nextDay) {
        Bundle bundle = new Bundle();
        bundle.putInt("today", today);
        bundle.putInt("nextDay", nextDay);
        bundle.putParcelable("userInfoBean", userInfoBean);

        DialogFragment signSuccess = DialogSignSuccess.newInstance(bundle);
        signSuccess.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if (fragmentManager != null) {
            try {
                signSuccess.show(fragmentManager, "signSuccess");
            } catch (Exception e) {
                //显示失败时延迟重试
                if (fragmentManager.isDestroyed())
                    return;
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSignSuccessDialog(fragmentManager, userInfoBean, today, nextDay);
                    }
                }, 1500);
            }
        }
    }

    /**
     * Uses the same retry rule as the sign dialogs. On an exception the call is reposted after
     * 1500 ms unless the fragment manager is destroyed. The coin and type values pass through to
     * the dialog unchanged.
     */
    public void showCoinDialog(FragmentManager fragmentManager, UserInfoBean userInfoBean, int coin, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("coin", coin);
        bundle.putInt("type", type);
        bundle.putParcelable("userInfoBean", userInfoBean);
        DialogFragment dialogCoinSuccess = DialogCoinSuccess.newInstance(bundle);
        dialogCoinSuccess.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if (fragmentManager != null) {
            try {
                dialogCoinSuccess.show(fragmentManager, "dialogCoinSuccess");
            } catch (Exception e) {
                //显示失败时延迟重试
                if (fragmentManager.isDestroyed())
                    return;
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCoinDialog(fragmentManager, userInfoBean, coin, type);
                    }
                }, 1500);
            }
        }
    }

    public void showPetZoomDialog(FragmentManager fragmentManager, int fromPage) {
        // Returns early when a fragment tagged zoomPet is already attached. This keeps repeated
        // calls and delayed retries from stacking a second zoom dialog.
        if (fragmentManager != null && fragmentManager.findFragmentByTag("zoomPet") != null) {
            return;//无需重复弹窗
        }
        DialogFragment zoomDialog = DialogPetZoom.newInstance();
        zoomDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (fragmentManager != null) {
            try {
                zoomDialog.show(fragmentManager, "zoomPet");
            } catch (Exception e) {
                //显示失败时延迟重试
                if (fragmentManager.isDestroyed())
                    return;
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPetZoomDialog(fragmentManager, fromPage);
                    }
                }, 1500);
            }
        }
    }


    /**
     * 展示缩放调整的弹窗
     * 系统显示
     */
    public void showSystemZoomDialog() {
        // Uses the application context and an overlay window type instead of a fragment, so no
        // host activity is needed. The system allows windows of these types only when the app has
        // the draw-over-other-apps permission.
        WindowManager wm = (WindowManager) AppConfig.INSTANCE.getApplication().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.dimAmount = 0.6f;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the panel reach the windows behind it.
        // FLAG_DIM_BEHIND darkens those windows by the 0.6 dimAmount.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on. Older releases use
        // TYPE_SYSTEM_ALERT instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        View view = LayoutInflater.from(AppConfig.INSTANCE.getApplication()).inflate(R.layout.dialog_pet_zoom, null);
        wm.addView(view, layoutParams);
        // The view is added first and wired afterwards. Each of the three buttons in
        // initZoomDialog removes it from this same window manager.
        initZoomDialog(wm, view);
    }

    /**
     * Values captured when the panel opens, which the close area resends to undo a drag. Alpha is
     * on the 0 to 100 seek-bar scale and width is in seek-bar units.
     */
    float tempAlpha;
    int tempWidth;

    private void initZoomDialog(WindowManager windowManager, View view) {
        IndicatorSeekBar alphaSeekBar = view.findViewById(R.id.seekbar1_isb);
        IndicatorSeekBar widthSeekBar = view.findViewById(R.id.seekbar2_isb);
        MqButton shutTv = view.findViewById(R.id.shut_tv);
        MqButton submitTv = view.findViewById(R.id.submit_tv);
        View shutV = view.findViewById(R.id.shut_v);


        // The stored alpha is a fraction from 0 to 1, so it is multiplied by 100 for the seek bar.
        // For example, 0.75 becomes 75.
        tempAlpha = MMKVConfig.getFloat("PET_ALPHA") * 100;
        tempWidth = MMKVConfig.getInt("PET_WIDTH");

        // A stored alpha of 0 or less counts as no saved settings. Both bars and both restore
        // values then fall back to 100 and 128, whatever width was stored.
        if (MMKVConfig.getFloat("PET_ALPHA") > 0) {
            alphaSeekBar.setProgress(MMKVConfig.getFloat("PET_ALPHA") * 100);
            widthSeekBar.setProgress(MMKVConfig.getInt("PET_WIDTH"));
        } else {
            tempAlpha = 100;
            tempWidth = 128;
            alphaSeekBar.setProgress(100);
            widthSeekBar.setProgress(128);
        }

        alphaSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Each progress change goes straight to the pet service while the user drags, so
                // the pet shows the new look before anything is saved.
                setAlpha(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        widthSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Width changes are sent live in the same way, through action code 2.
                zoom(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        // Submit saves the bars' current values, turning alpha back into a fraction, so progress
        // 80 is saved as 0.8. It then closes the panel. The live changes already sent stay in
        // effect.
        submitTv.setOnClickListener(v -> {
            float alpha = alphaSeekBar.getProgress() / 100f;
            int width = widthSeekBar.getProgress();
            MMKVConfig.putFloat("PET_ALPHA", alpha);
            MMKVConfig.putInt("PET_WIDTH", width);
            windowManager.removeView(view);
        });

        // Closes the desktop pet and posts action 4 with the current pet's config id on
        // LIVE_PET_ACTION, then clears the current pet. The order matters, because the config id
        // is read before setCurrentPet(null) runs.
        shutTv.setOnClickListener(v -> {
            PetPannel.getInstance().closeDesktopPet();
            LiveDataBus.get().with("LIVE_PET_ACTION").postValue(new PetAction(PetDataSource.getInstance().getCurrentPet().getCfgId(), 4));
            PetDataSource.getInstance().setCurrentPet(null);

            windowManager.removeView(view);
        });

        // Tapping the close area throws away the drag. It resends the values captured at open time
        // and removes the panel without saving.
        shutV.setOnClickListener(v -> {
            setAlpha(tempAlpha);
            zoom(tempWidth);
            windowManager.removeView(view);
        });
    }


    /**
     * Sends the alpha as an integer string with action code 1. Fractions are cut off, so 49.9 is
     * sent as "49". Nothing happens when the pet service is not connected, and a RemoteException
     * is only printed.
     */
    private void setAlpha(float alpha) {
        try {
            if (PetManager.getInstance().getPetService() == null) {
                return;
            }
            PetManager.getInstance().getPetService().doAction(String.valueOf((int) alpha), 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like setAlpha, but sends action code 2 with the width as a decimal string.
     */
    private void zoom(int width) {
        try {
            if (PetManager.getInstance().getPetService() == null) {
                return;
            }
            PetManager.getInstance().getPetService().doAction(String.valueOf(width), 2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * This dialog, and every show method below it except showCoinRewardDialog, calls show() with
     * no try block. Any exception from show() reaches the caller, and nothing retries.
     */
    public void showLuckPetDialog(FragmentManager fragmentManager, PetLuckRet result) {
        DialogFragment luckPetDialog = DialogLuckPet.newInstance(result);
        luckPetDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (fragmentManager != null) {
            luckPetDialog.show(fragmentManager, "dialogLuckPet");
        }

    }

    public void showAdsCoinOpenDialog(FragmentManager fragmentManager) {
        DialogFragment dialogFragment = DialogAdsCoinToOpen.newInstance(null);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "dialogAdsCoinToOpen");
        }
    }

    public void showAdsCoinOpenedDialog(FragmentManager fragmentManager, int fromPage, int gameId) {
        DialogFragment dialogFragment = DialogAdsCoinOpened.newInstance(fromPage, gameId);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "dialogAdsCoinOpened");
        }
    }

    public void showInvitePartnerDialog(FragmentManager fragmentManager) {
        DialogFragment dialogFragment = DialogInvitePartner.newInstance(null);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "dialogInvitePartner");
        }
    }

    /**
     * Retries like the sign dialogs do. The call is reposted every 1500 ms until show() stops
     * throwing or the fragment manager is destroyed.
     */
    public void showCoinRewardDialog(FragmentManager fragmentManager) {
        DialogFragment dialogCoinReward = DialogCoinReward.newInstance();
        dialogCoinReward.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if (fragmentManager != null) {
            try {
                dialogCoinReward.show(fragmentManager, "dialogCoinReward");
            } catch (Exception e) {
                //显示失败时延迟重试
                if (fragmentManager.isDestroyed())
                    return;
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCoinRewardDialog(fragmentManager);
                    }
                }, 1500);
            }
        }

    }


    public void showLackOfDialog(FragmentManager fragmentManager, int coin) {
        DialogFragment dialogFragment = DialogLackOfCoin.newInstance(null, coin);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "dialogLackOfCoin");
        }
    }

    public void showPayTipDialog(FragmentManager fragmentManager, PetBean petBean, int coin, int from) {
        DialogFragment dialogFragment = DialogPayTip.newInstance(petBean, coin, from);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "dialogPayTip");
        }
    }

    public void showTryPetOutDialog(FragmentManager fragmentManager, ArrayList<PetBean> petBeans) {
        Bundle bundle = new Bundle();
        // The pets travel as a parcelable array list under the key "parcelable", so the list is
        // limited to what a Bundle can carry.
        bundle.putParcelableArrayList("parcelable", petBeans);
        DialogFragment dialogTryPet = DialogTryPet.newInstance(bundle);
        dialogTryPet.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (fragmentManager != null) {
            dialogTryPet.show(fragmentManager, "dialogTryPet");
        }
    }

    public void showUpgradeLackOfDialog(FragmentManager fragmentManager) {
        // An empty Bundle is passed, so the dialog gets no extra arguments.
        DialogFragment dialogFragment = DialogUpgradeLackOf.newInstance(new Bundle());
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "dialogUpgradeLackOf");
        }
    }

    public void showUpgradeSuccessDialog(FragmentManager fragmentManager) {
        DialogFragment dialogFragment = DialogUpgradeSuccess.newInstance(new Bundle());
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "dialogUpgradeSuccess");
        }
    }

    public void showEarnCoinDialog(FragmentManager fragmentManager) {
        DialogFragment dialogFragment = DialogGameEarnCoin.newInstance(null);
        dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);

        if (fragmentManager != null) {
            dialogFragment.show(fragmentManager, "dialogGameEarnCoin");
        }
    }


    /**
     * Returns true while a fragment with this tag is attached, for example "dialogSign" after
     * showSignDialog succeeds. Unlike the show methods, this method needs a non-null fragment
     * manager.
     */
    public boolean isShowing(FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag) != null;
    }

    /**
     * The views are built in code with the application context. SpanUtils fills the text with two
     * clickable spans, and each span opens WebViewActivity with a page address in the NAVIGATE_URL
     * extra.
     */
    public void showPrivateDialog(HomeActivity activity) {
        //需要处理内容，请使用spannableStringBuilder属性显示
        TextView privacy = new TextView(activity.getApplicationContext());

        FrameLayout fl = new FrameLayout(activity.getApplicationContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The text gets 12 dp margins on the top, left and right inside the frame that becomes the
        // dialog's custom view.
        layoutParams.topMargin = DisplayLess.$dp2px(12);
        layoutParams.leftMargin = DisplayLess.$dp2px(12);
        layoutParams.rightMargin = DisplayLess.$dp2px(12);

        privacy.setLayoutParams(layoutParams);
        fl.addView(privacy);


        SpanUtils.with(privacy)
                .append("请你务必审慎重阅读、充分理解”")
                .append("服务协议").setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("NAVIGATE_URL", "http://www.petapp.example/regProtocol");
                activity.startActivity(intent);
            }
        }).append("”和”").append("隐私政策")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("NAVIGATE_URL", "http://www.petapp.example/private.html");
                        activity.startActivity(intent);
                    }
                }).append(AppConfig.INSTANCE.getApplication().getResources().getString(R.string.private_tip))
                .create();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("服务协议和隐私政策");
        builder.setView(fl);
        // The positive button exits the app through AppManager. The negative button records
        // consent by storing showPrivate as false. The dialog is not cancelable, so the user must
        // choose one of the two.
        builder.setPositiveButton("暂不试用", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppManager.getAppManager().appExit(false);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("同意", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                MMKVConfig.putBoolean("showPrivate", false);
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }
}

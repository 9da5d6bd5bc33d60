package com.zalsavo.modapet.modulehome.util;

import android.app.Application;
import android.os.Handler;

import baselibrary.bean.UserInfoBean;

import com.empiregame.myapplication.sdk.PaySdk;

/**
 * Starts payments with the payment SDK. The SDK's answer reaches the caller's Handler as message
 * MSG_PAY_RESULT (30) whose obj is the PaymentCallbackInfo; statusCode -10 means not paid.
 */
public class PayUtils {
    public static final int MSG_PAY_RESULT = 30;
    private static final PayUtils INSTANCE = new PayUtils();

    public static PayUtils instance() {
        return INSTANCE;
    }

    /**
     * Pays amount (yuan) for the user uid / nickName. type says what is bought: 1 coins (recharge),
     * 2 the egg draw. payMode is 0 in every call and the SDK takes no such value; userInfoBean
     * only supplies what uid and nickName already carry.
     */
    public void startPay(Handler handler, Application application, double amount, int payMode, int uid, int type,
                         String nickName, UserInfoBean userInfoBean) {
        PaySdk.startPay(application, amount, uid, nickName, type,
                info -> handler.sendMessage(handler.obtainMessage(MSG_PAY_RESULT, info)));
    }
}

// Stand-in for the unserved payment SDK (com.empiregame.myapplication.sdk): no payment can be made here,
// so every payment answers unpaid (statusCode -10) on the main looper. Nothing here changes that: tests that
// need a paid answer set the private field answerPaid themselves.
package com.empiregame.myapplication.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PaySdk {
    private static volatile boolean answerPaid;

    private PaySdk() {
    }

    /** Pays amount (yuan) for the user uid / nickName; type tells what is bought. */
    public static void startPay(Context context, double amount, int uid, String nickName, int type, PaymentCallback callback) {
        PaymentCallbackInfo info = new PaymentCallbackInfo();
        if (answerPaid) {
            info.statusCode = PaymentCallbackInfo.STATUS_PAID;
            info.desc = "paid " + amount;
        } else {
            info.statusCode = PaymentCallbackInfo.STATUS_UNPAID;
            info.desc = "unpaid";
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentResult(info));
    }
}

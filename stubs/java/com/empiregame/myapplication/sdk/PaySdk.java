// Stand-in for the unserved payment SDK (com.empiregame.myapplication.sdk): no payment can be made here,
// so every payment answers unpaid (statusCode -10) on the main looper. Only test code may switch the
// answer to paid, through setAnswerPaidForTests; no app code calls it.
package com.empiregame.myapplication.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PaySdk {
    private static volatile boolean answerPaid;

    private PaySdk() {
    }

    /** For tests only. */
    public static void setAnswerPaidForTests(boolean paid) {
        answerPaid = paid;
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

// Stand-in for the unserved payment SDK (com.empiregame.myapplication.sdk): where a payment's outcome arrives.
package com.empiregame.myapplication.sdk;

public interface PaymentCallback {
    void onPaymentResult(PaymentCallbackInfo info);
}

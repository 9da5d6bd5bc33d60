// Stand-in for the unserved payment SDK (com.empiregame.myapplication.sdk): the outcome of one payment.
package com.empiregame.myapplication.sdk;

public class PaymentCallbackInfo {
    /** -10: not paid. */
    public static final int STATUS_UNPAID = -10;
    public static final int STATUS_PAID = 0;

    public int statusCode;
    public String desc;
}

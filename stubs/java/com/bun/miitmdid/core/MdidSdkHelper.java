// Stand-in for the unserved MSA device-id SDK (com.bun): no device id is offered here, so the listener
// hears at once that ids are not supported, with a supplier that hands an empty id.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.supplier.IIdentifierListener;

public final class MdidSdkHelper {
    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        listener.OnSupport(false, () -> "");
        return 0;
    }
}

// Stand-in for the unserved share/sign-in SDK (com.umeng.socialize): a picture to share, from a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}

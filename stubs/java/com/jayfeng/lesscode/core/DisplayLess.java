// Stand-in for the unserved LessCode library (com.jayfeng.lesscode.core): screen size and dp conversion.
package com.jayfeng.lesscode.core;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class DisplayLess {
    private DisplayLess() {
    }

    public static int $dp2px(float dp) {
        return (int) (dp * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int $width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int $height(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

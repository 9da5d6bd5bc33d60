package com.zalsavo.librarywidget.floatingpet.basefloat;

import android.os.Build;

/**
 * Device checks for ROMs whose overlay permission needs special handling.
 */
public class RomUtils {

    /**
     * True on a vivo X23. PetPannel then opens the permission dialog even when the overlay check
     * passes.
     */
    public static boolean isVivoX23() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null
                && Build.MODEL.toUpperCase().contains("X23");
    }
}

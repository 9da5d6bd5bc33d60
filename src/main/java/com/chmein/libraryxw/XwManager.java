package com.chmein.libraryxw;

import com.bun.supplier.IdSupplier;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.xianwan.sdklibrary.helper.XWAdSdk;

/**
 * Opens the XW offer wall for a user, with the device id the id SDK supplied (empty until it has).
 */
public class XwManager {

    private static final XwManager INSTANCE = new XwManager();

    private IdSupplier idSupplier;

    public static XwManager getInstance() {
        return INSTANCE;
    }

    public void setIdSupplier(IdSupplier idSupplier) {
        this.idSupplier = idSupplier;
    }

    public void gotoXw(int uid) {
        String deviceId = idSupplier == null ? "" : idSupplier.getOAID();
        XWAdSdk.showAdList(AppConfig.INSTANCE.getApplication(), String.valueOf(uid), deviceId);
    }
}

package com.zalsavo.librarywidget.floatingpet;

import baselibrary.ui.widget.floatingpet.basefloat.IPetAidlInterface;
import baselibrary.ui.widget.floatingpet.basefloat.IPetCallbackAidlInterface;

/**
 * Holds the two ends of the desktop pet link: the pet service the app binds (HomeActivity sets it
 * and clears it when the binder goes away) and the app's callback that the service registered
 * (the floating window calls it from its menu and like heart). Both stay null until set.
 */
public class PetManager {
    private static final PetManager INSTANCE = new PetManager();

    private IPetAidlInterface petService;
    private IPetCallbackAidlInterface listener;

    public static PetManager getInstance() {
        return INSTANCE;
    }

    public IPetAidlInterface getPetService() {
        return petService;
    }

    public void setPetService(IPetAidlInterface petService) {
        this.petService = petService;
    }

    public IPetCallbackAidlInterface getListener() {
        return listener;
    }

    public void setListener(IPetCallbackAidlInterface listener) {
        this.listener = listener;
    }
}

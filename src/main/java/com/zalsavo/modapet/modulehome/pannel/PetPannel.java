/*
 * Singleton that drives the floating desktop pet through PetManager's pet service and a
 * main-thread Handler. showHideDesktopPet saves the chosen config id and hides any pet already
 * showing. It then either asks for overlay permission through a DialogPannel, or shows
 * PetDataSource's current pet and opens the zoom dialog. Remote service calls catch
 * RemoteException and only print it.
 */
package com.zalsavo.modapet.modulehome.pannel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.fragment.app.FragmentManager;

import baselibrary.bean.PetBean;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.mmkv.MMKVConfig;

import com.zalsavo.librarywidget.floatingpet.PetManager;
import com.zalsavo.librarywidget.floatingpet.PetResManager;
import com.zalsavo.librarywidget.floatingpet.basefloat.FloatWindowParamManager;
import com.zalsavo.librarywidget.floatingpet.basefloat.RomUtils;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PetAction;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.socks.library.KLog;
import com.sugar.sugarlibrary.base.config.AppConfig;

/**
 * Describe :宠物的形象+显示隐藏+等级
 **/
public class PetPannel implements PetResManager.IPetManager {
    static PetPannel INSTANCE = new PetPannel();

    public static PetPannel getInstance() {
        return INSTANCE;
    }
    private static final int PET_ANI_STATUS = 201;
    private static final int GUEST_PET_ANI_STATUS = 202;
    private Handler handler;

    /**
     * Created lazily on first use and bound to the main looper, so queued messages are handled on
     * the UI thread whichever thread sends them.
     */
    public Handler getSafeHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case PET_ANI_STATUS:
                            break;
                        case GUEST_PET_ANI_STATUS:
                            break;
                    }
                }
            };
        }
        return handler;
    }

    /**
     * The my argument picks which message code is sent, and status travels in arg1. delayMillis
     * is the delay in milliseconds.
     */
    public void startAniStatus(boolean my, int status, int delayMillis) {

        final Message message = getSafeHandler().obtainMessage();
        message.what = my ? PET_ANI_STATUS : GUEST_PET_ANI_STATUS;
        message.arg1 = status;

        getSafeHandler().sendMessageDelayed(message, delayMillis);
    }

    @Override
    public void onComplete(SVGAImageView svgaImageView, int status, SVGADrawable drawable) {
    }

    @Override
    public void onError(SVGAImageView svgaImageView) {

    }

    public void loadFeedStatus(SVGAImageView petIcon) {
        PetResManager.getInstance().setFeedAni(petIcon);
    }

    public void petPause() {
        // A null token removes every pending callback and message on this handler, including
        // delayed statuses queued by startAniStatus or petResume.
        getSafeHandler().removeCallbacksAndMessages(null);
    }

    public void petResume() {
        // Queues the hello status for the user's own pet six seconds later.
        startAniStatus(true, PetResManager.PET_STATUS_HELLO, 6000);
    }


    /**
     * Set only on the permission path, and holds the page that started the request.
     */
    public static int fromPage;
    public void showHideDesktopPet(FragmentManager fragmentManager, DialogPannel pannel, int petId, int cfgId, int page,
                                   Activity activity, boolean isOpen) {
        // Saved before any other step, so the config id is stored even when permission is missing
        // and no pet is shown.
        MMKVConfig.putInt(Constant.lastPet, cfgId);
        try {
            // A null service skips this close step.
            if (PetManager.getInstance().getPetService() != null) {
                if(PetManager.getInstance().getPetService().isShowing()){
                    closeDesktopPet();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        boolean hasPermission = FloatWindowParamManager.checkPermission(AppConfig.INSTANCE.getApplication());
        KLog.v("permission-" + hasPermission);
        // A device for which RomUtils.isVivoX23 returns true takes the dialog path even when
        // checkPermission reports true.
        if (!hasPermission || RomUtils.isVivoX23()) {
            fromPage = page;
            // Stays true until setRequestPermission clears it.
            isRequestPermission = true;
            pannel.showOpenPermissionDialog(petId, activity);
        } else {
            // Shows PetDataSource's current pet, not the petId or cfgId passed in. The PetAction,
            // carrying the current cfgId and the value 2, is posted only when a current pet
            // exists.
            showDesktopPet();
            if (PetDataSource.getInstance().getCurrentPet() != null) {
                LiveDataBus.get().with("LIVE_PET_ACTION").postValue(new PetAction(PetDataSource.getInstance().getCurrentPet().getCfgId(), 2));
            }
            pannel.showPetZoomDialog(fragmentManager, page);
        }
    }

    private boolean isRequestPermission = false;

    public boolean isRequestPermission() {
        return isRequestPermission;
    }

    public void setRequestPermission(boolean requestPermission) {
        isRequestPermission = requestPermission;
    }

    public void closeDesktopPet() {
        try {
            if (PetManager.getInstance().getPetService() != null) {
                if(PetManager.getInstance().getPetService().isShowing()){
                    PetManager.getInstance().getPetService().hidePet();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void showDesktopPet() {

        // Returns without showing anything when there is no current pet or the service is null.
        // The level passed to showPet comes from the pet bean.
        final PetBean currentPet = PetDataSource.getInstance().getCurrentPet();
        if (currentPet == null) {
            KLog.a("当前没有宠物在桌面");
            return;
        }
        KLog.v("showDesktopPet" + currentPet.getName() + currentPet.getPetId() + "----" + currentPet.getCfgId());
        int level = currentPet.getLevel();

        if (PetManager.getInstance().getPetService() == null) {
            return;
        }
        try {
            PetManager.getInstance().getPetService().showPet(currentPet.getPetId(), level, currentPet.getCfgId());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Adjusts the floating pet's transparency and size live, then saves or reverts the change. Both
 * seek bars start from the values stored in MMKV, or from 100 and 128 when no positive
 * transparency is stored, and every seek step sends the new value to the pet service through
 * doAction. Submit writes the bar positions back to MMKV, cancel replays the starting values to
 * the service, and shut posts a pet action and clears the current pet. However the dialog closes,
 * onDismiss posts to the guide bus key while guide mode is on.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import baselibrary.proxy.AddProxy;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.constants.Constants;
import baselibrary.utils.mmkv.MMKVConfig;

import com.zalsavo.librarywidget.floatingpet.PetManager;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogPetZoomBinding;
import com.zalsavo.modapet.modulehome.util.AdsTT;
import com.zalsavo.modapet.modulehome.util.Constant;
import com.zalsavo.modapet.modulehome.util.PetAction;
import com.zalsavo.modapet.modulehome.util.PetDataSource;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class DialogPetZoom extends BaseDialogFragment {

    private DialogPetZoomBinding dataBinding;
    /**
     * Starting alpha on the 0-100 bar scale and starting width; cancel replays them to undo the
     * live previews.
     */
    float tempAlpha;
    int tempWidth;
    public static DialogPetZoom newInstance() {
        DialogPetZoom dialog = new DialogPetZoom();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        // Stored alpha is a 0-1 fraction, so it is scaled to the bar range; e.g. 0.6 becomes 60.
        tempAlpha = MMKVConfig.getFloat("PET_ALPHA") * 100;
        tempWidth = MMKVConfig.getInt("PET_WIDTH");

        // Only alpha decides whether stored values are used; when it is 0 or below, width is also
        // reset to 128, whatever width is stored.
        if (MMKVConfig.getFloat("PET_ALPHA") > 0) {
            dataBinding.seekbar1Isb.setProgress(MMKVConfig.getFloat("PET_ALPHA") * 100);
            dataBinding.seekbar2Isb.setProgress(MMKVConfig.getInt("PET_WIDTH"));
        } else {
            tempAlpha = 100;
            tempWidth = 128;

            dataBinding.seekbar1Isb.setProgress(100);
            dataBinding.seekbar2Isb.setProgress(128);
        }

        dataBinding.seekbar1Isb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // The preview is sent on every seek step, not only on release, so the pet changes
                // while the user drags.
                setAlpha(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        dataBinding.seekbar2Isb.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                zoom(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        dataBinding.setSubmit(v -> {
            // Converted back to a fraction, e.g. bar 75 saves 0.75; width is saved as the raw bar
            // value.
            float alpha = dataBinding.seekbar1Isb.getProgress() / 100f;
            int width = dataBinding.seekbar2Isb.getProgress();
            MMKVConfig.putFloat("PET_ALPHA", alpha);
            MMKVConfig.putInt("PET_WIDTH", width);
            dismiss();
        });

        // With a current pet, posts action code 4 with its config id and clears it; without one
        // the dialog only closes.
        dataBinding.setShut(v -> {
            if (PetDataSource.getInstance().getCurrentPet() != null) {
                LiveDataBus.get().with("LIVE_PET_ACTION").postValue(new PetAction(PetDataSource.getInstance().getCurrentPet().getCfgId(), 4));
                PetDataSource.getInstance().setCurrentPet(null);
            }
            dismiss();
        });

        // Restores the values captured at open because seeking already pushed changes to the
        // service; nothing is written to MMKV.
        dataBinding.setCancel(v -> {
            setAlpha(tempAlpha);
            zoom(tempWidth);
            dismiss();
        });
        if (Constant.hideAds == false) {
            AddProxy ads = new AddProxy();
            ads.init(AdsTT.getInstance());
            // 300 is passed unchanged to loadBannerAd.
            ads.loadBannerAd(getActivity(), dataBinding.adsLay, 300);
        }
        return dataBinding.getRoot();
    }

    //透明度调节
    private void setAlpha(float alpha) {
        try {
            if (PetManager.getInstance().getPetService() == null) {
                return;
            }
            // Alpha is truncated to an int string and sent with action code 1, e.g. 59.9 sends
            // "59"; without a pet service the change is dropped.
            PetManager.getInstance().getPetService().doAction(String.valueOf((int) alpha), 1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    //缩放调节
    private void zoom(int width) {
        try {
            if (PetManager.getInstance().getPetService() == null) {
                return;
            }
            // Width goes out as a string with action code 2; a RemoteException from the service is
            // only printed.
            PetManager.getInstance().getPetService().doAction(String.valueOf(width), 2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for submit, shut and cancel alike, since all three end in dismiss.
        if (Constants.isGuideMode) {
            LiveDataBus.get().with("LIVE_GUIDE_ACTION").postValue(1);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pet_zoom;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.dialog_animtion_scale_style;
    }

    @Override
    protected int marginLeft() {
        return dp2px(32);
    }

    @Override
    protected int marginRight() {
        return dp2px(32);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}

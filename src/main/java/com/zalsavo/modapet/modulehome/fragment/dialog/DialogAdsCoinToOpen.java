/*
 * Prompts the user to watch a video ad for coins. Closing posts 0 on LIVE_WORLD_ADS_COMPLETE and
 * dismisses. Confirming asks AdvManager to show a video ad for the game page and dismisses at
 * once. The optional parcelable argument is stored under "parcelable" but is not read when
 * building the view.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogAdsCoinRewardBinding;
import com.zalsavo.modapet.modulehome.util.adv.AdvManager;

public class DialogAdsCoinToOpen extends BaseDialogFragment
{
	private DialogAdsCoinRewardBinding dataBinding;


	public static DialogAdsCoinToOpen newInstance(Parcelable parcelable) {
		DialogAdsCoinToOpen fragment = new DialogAdsCoinToOpen();
		Bundle args = new Bundle();
		// A null parcelable leaves the arguments bundle empty.
		if (parcelable != null) {
			args.putParcelable("parcelable", parcelable);
		}
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
		dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		getActivity();
		Bundle args = getArguments();
		if (args != null) {
			args.containsKey("adsType");
		}
		dataBinding.setClose(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the close path posts on LIVE_WORLD_ADS_COMPLETE; the ad path posts nothing
				// from this dialog.
				LiveDataBus.get().with("LIVE_WORLD_ADS_COMPLETE").postValue(0);
				DialogAdsCoinToOpen.this.dismiss();
			}
		});
		dataBinding.setSubmit(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismissal follows immediately, so the ad's outcome is not handled by this
				// dialog.
				AdvManager.getInstance().showVideoAdv(getActivity(),AdvManager.PAGE_PAGE_GAME);
				DialogAdsCoinToOpen.this.dismiss();
			}
		});
		return dataBinding.getRoot();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
        super.onViewCreated(view, savedInstanceState);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_ads_coin_reward;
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


	/**
	 * Reports false; in the shown code only the two buttons call dismiss.
	 */
	@Override
	public boolean isCancelable() {
		return false;
	}

}

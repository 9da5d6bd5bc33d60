/*
 * Shows a simple coin-reward notice whose close and confirm buttons both just dismiss it. On any
 * dismissal while Constants.isGuideMode is set, it posts 2 on LIVE_GUIDE_ACTION.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.constants.Constants;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogCoinRewardBinding;

public class DialogCoinReward extends BaseDialogFragment
{
	private DialogCoinRewardBinding dataBinding;
	private boolean needAds;

	/**
	 * Attaches an empty arguments bundle, so getArguments is non-null even though no keys are set.
	 */
	public static DialogCoinReward newInstance( ) {
		DialogCoinReward fragment = new DialogCoinReward();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
		dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		getActivity();

		// Confirm and close share the same behavior, and neither posts anything itself.
		dataBinding.setSubmit(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogCoinReward.this.dismiss();

			}
		});
		dataBinding.setClose(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DialogCoinReward.this.dismiss();
			}
		});

		return dataBinding.getRoot();
	}

	/**
	 * 引导模式下，关闭后通知引导进入下一步
	 * @param dialog
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Because this sits in onDismiss rather than in the click listeners, it runs on every
		// dismissal path; outside guide mode nothing is posted.
		if(Constants.isGuideMode)LiveDataBus.get().with("LIVE_GUIDE_ACTION").postValue(2);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
        super.onViewCreated(view, savedInstanceState);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_coin_reward;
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

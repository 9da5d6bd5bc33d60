/*
 * Shows the coins earned from an ad and reports them on the LIVE_REFRESH_COIN bus. When the view
 * is created it asks PetPresenter for the reward: the game-reward request when fromPage is 5, the
 * plain lucky-coin request otherwise. Both requests use the uid stored under uId_int, or 0 if none
 * is stored. bindData receives results by message code. A plain reward is displayed and broadcast
 * at once. A game reward is displayed and kept on the binding until the user closes or confirms,
 * and then gameGoonIf broadcasts it. Request errors that are HttpException show the server message
 * as a toast.
 */
package com.zalsavo.modapet.modulehome.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import baselibrary.core.HttpException;
import baselibrary.ui.fragment.BaseDialogFragment;
import baselibrary.utils.LiveDataBus;

import com.hjq.toast.ToastUtils;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.DialogAdsCoinRewardOpenedBinding;
import com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet;
import com.zalsavo.modapet.modulehome.mvp.PetContract;
import com.zalsavo.modapet.modulehome.mvp.PetPresenter;
import com.sugar.sugarlibrary.base.anno.CreatePresenter;
import com.sugar.sugarlibrary.base.anno.PresenterVariable;
import com.sugar.sugarlibrary.base.config.AppConfig;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle3.LifecycleProvider;

@CreatePresenter(presenter = PetPresenter.class)
public class DialogAdsCoinOpened extends BaseDialogFragment implements PetContract.IView
{
	private DialogAdsCoinRewardOpenedBinding dataBinding;

	@PresenterVariable
	PetPresenter petPresenter;
	/**
	 * 5 marks a dialog opened from a game; the value stays 0 when the arguments lack the key.
	 */
	private int fromPage;
	private int gameId;

	public static DialogAdsCoinOpened newInstance(int fromPage, int gameId) {
		DialogAdsCoinOpened fragment = new DialogAdsCoinOpened();
		Bundle args = new Bundle();
		args.putInt("fromPage",fromPage);
		args.putInt("gameId",gameId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected View getDataBindingView(LayoutInflater inflater, ViewGroup container) {
		dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		getActivity();
		// Arguments are read here, before onViewCreated, which needs fromPage and gameId to pick
		// the request.
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("fromPage")) fromPage = getArguments().getInt("fromPage",-1);
			if (args.containsKey("gameId")) gameId = getArguments().getInt("gameId",0);
		}
		// Close and submit behave the same: they report a game reward if any, then dismiss.
		dataBinding.setClose(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gameGoonIf();
				DialogAdsCoinOpened.this.dismiss();
			}
		});
		dataBinding.setSubmit(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gameGoonIf();
				DialogAdsCoinOpened.this.dismiss();
			}
		});
		return dataBinding.getRoot();
	}

	// 来自游戏时，通知刷新金币
	private void gameGoonIf() {
		// Runs only for game dialogs. Key 0 holds fromPage and key 1 the coin count; for example a
		// 20-coin reward posts {0: 5, 1: 20}. If the reward has not loaded yet, only key 0 is
		// posted.
		if(5 == fromPage){
			SparseIntArray map =new SparseIntArray();
			map.put(0,fromPage);
			if(dataBinding.getAdsCoinRet()!=null)map.put(1,dataBinding.getAdsCoinRet().getCoin());
			LiveDataBus.get().with("LIVE_REFRESH_COIN").postValue(map);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
        super.onViewCreated(view, savedInstanceState);
        // A uid of 0 is sent when no login is stored.
        if(fromPage == 5){
			petPresenter.gameLuckCoin(SharedPreferenceLess.$get("uId_int", 0),gameId);
        }else{
        	  petPresenter.luckCoin(SharedPreferenceLess.$get("uId_int", 0));
        }
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_ads_coin_reward_opened;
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
	public void onLoadRetry() {

	}

	@Override
	public void showEmpty() {

	}

	@Override
	public void showLoading() {
		showDialogLoading();
	}

	@Override
	public void showDialogLoading() {
		showDialogLoading("请稍等...");
	}

	@Override
	public void showNetWorkError() {

	}

	@Override
	public void showLoadSuccess() {

	}

	@Override
	public void showLoadFailed(Object msg) {

	}

	@Override
	public boolean isCancelable() {
		return false;
	}

	@Override
	public void bindError(Throwable throwable, int msgCode) {
		// Both codes are handled alike; other codes, and throwables that are not HttpException,
		// are ignored silently.
		if(PetPresenter.CODE_COIN_ADS == msgCode){
			if (throwable instanceof HttpException) {
				ToastUtils.show(((HttpException) throwable).getErrorMsg());
			}
		}else if(PetPresenter.CODE_GAME_REWARD == msgCode){
			if (throwable instanceof HttpException) {
				ToastUtils.show(((HttpException) throwable).getErrorMsg());
			}
		}
	}

	@Override
	public void bindData(Object data, int msgCode) {
		// A plain ad reward is shown as "+coin" and broadcast immediately with the same key layout
		// as gameGoonIf; for example fromPage 2 and 10 coins post {0: 2, 1: 10}.
		if(PetPresenter.CODE_COIN_ADS == msgCode && data instanceof AdsCoinRet){
			AdsCoinRet ret = (AdsCoinRet) data;
			dataBinding.coinTv.setText("+"+ret.getCoin());
			SparseIntArray map =new SparseIntArray();
			map.put(0,fromPage);
			map.put(1,ret.getCoin());
			LiveDataBus.get().with("LIVE_REFRESH_COIN").postValue(map);
		}
		// A game reward is only shown and stored on the binding; the broadcast waits for
		// gameGoonIf.
		if(PetPresenter.CODE_GAME_REWARD == msgCode && data instanceof AdsCoinRet){
			AdsCoinRet ret = (AdsCoinRet) data;
			dataBinding.coinTv.setText("+"+ret.getCoin());
			dataBinding.setAdsCoinRet(ret);
		}
	}

	@Override
	public LifecycleProvider<Lifecycle.Event> getProvider() {
		// A new lifecycle provider bound to this fragment is created on each call.
		return AndroidLifecycle.createLifecycleProvider(this);
	}

	@Override
	public void showDialogLoading(String msg) {
		// The loading dialog is created once from AppConfig and reused, so a different message is
		// ignored until hideDialogLoading clears it; nothing happens once the fragment is
		// detached.
		if (isDetached()) return;
		if (mDialog == null) {
			mDialog = AppConfig.INSTANCE.getLoadingDialog(getActivity(), msg);
		}

		if (mDialog != null) mDialog.show();
	}

	@Override
	public void hideDialogLoading() {
		if (isDetached()) return;
		if (mDialog != null) {
			// Dropping the reference makes the next show create a fresh dialog with its own
			// message.
			mDialog.dismiss();
			mDialog = null;
		}
	}
}

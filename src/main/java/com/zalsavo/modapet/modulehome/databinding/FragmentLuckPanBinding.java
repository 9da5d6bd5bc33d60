/*
 * Declares the typed view holder for the fragment_luck_pan layout. It exposes plain views, such as
 * the RotatePan, the LuckPanLayout, two BLTextView labels and the go image, and five included
 * dialog bindings: ads, register, pay, use and share. Three layout variables, a UserInfoBean and
 * the two turn result beans, each have a protected backing field, a getter that returns it and an
 * abstract setter left to the concrete subclass. The constructor stores every field once and
 * registers the five includes as child bindings; instances come from the static inflate and bind
 * factories.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.chmein.librarylukypan.LuckPanLayout;
import com.chmein.librarylukypan.RotatePan;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.TurnChanceRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TurnRewardRet;
import com.noober.background.view.BLTextView;

public abstract class FragmentLuckPanBinding extends ViewDataBinding {
  /**
   * Included ads dialog held as a binding; its inner views are reached through this field.
   */
  @NonNull
  public final AdsLayDialogBinding adsLay;

  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final ImageView go;

  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final ImageView luckBanner;

  /**
   * luckPanLay holds the RotatePan view, while luckpanLayout holds the LuckPanLayout, so take care
   * not to swap the two similar names.
   */
  @NonNull
  public final RotatePan luckPanLay;

  @NonNull
  public final LuckPanLayout luckpanLayout;

  @NonNull
  public final FrameLayout luckpanRoot;

  @NonNull
  public final BLTextView luckyScroll;

  @NonNull
  public final BLTextView luckyTimes;

  /**
   * The pay, use and share includes below are bindings like adsLay and loginLay, and the
   * constructor registers each one.
   */
  @NonNull
  public final DialogPayPetLayBinding payLay;

  @NonNull
  public final DialogUsePetLayBinding shareAdvLay;

  @NonNull
  public final DialogSharePetLayBinding shareLay;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final MqToolBar toolbar;

  @Bindable
  protected UserInfoBean mUserInfo;

  /**
   * Holds the reward result bean that setTurnRewardRet supplies.
   */
  @Bindable
  protected TurnRewardRet mTurnRewardRet;

  /**
   * Holds the chance result bean that setTurnChanceRet supplies.
   */
  @Bindable
  protected TurnChanceRet mTurnChanceRet;

  protected FragmentLuckPanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdsLayDialogBinding adsLay, NestedScrollView bottomSheetLayout, ImageView go,
      DialogRegisterLayBinding loginLay, ImageView luckBanner, RotatePan luckPanLay,
      LuckPanLayout luckpanLayout, FrameLayout luckpanRoot, BLTextView luckyScroll,
      BLTextView luckyTimes, DialogPayPetLayBinding payLay, DialogUsePetLayBinding shareAdvLay,
      DialogSharePetLayBinding shareLay, MaskView sheetRoot, MqToolBar toolbar) {
    // _localFieldCount comes from the subclass and sizes the base class's table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    // Each include is assigned to its field before setContainedBinding receives it; the
    // registration lets this parent drive the child's rebinds.
    setContainedBinding(this.adsLay);
    this.bottomSheetLayout = bottomSheetLayout;
    this.go = go;
    this.loginLay = loginLay;
    setContainedBinding(this.loginLay);
    this.luckBanner = luckBanner;
    this.luckPanLay = luckPanLay;
    this.luckpanLayout = luckpanLayout;
    this.luckpanRoot = luckpanRoot;
    this.luckyScroll = luckyScroll;
    this.luckyTimes = luckyTimes;
    this.payLay = payLay;
    setContainedBinding(this.payLay);
    this.shareAdvLay = shareAdvLay;
    setContainedBinding(this.shareAdvLay);
    this.shareLay = shareLay;
    setContainedBinding(this.shareLay);
    this.sheetRoot = sheetRoot;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete subclass decides whether setting this value schedules any view
   * update.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  /**
   * As with setUserInfo, the subclass implements storing the value and any follow-up.
   */
  public abstract void setTurnRewardRet(@Nullable TurnRewardRet turnRewardRet);

  @Nullable
  public TurnRewardRet getTurnRewardRet() {
    return mTurnRewardRet;
  }

  /**
   * The matching getter below returns whatever the subclass setter last stored.
   */
  public abstract void setTurnChanceRet(@Nullable TurnChanceRet turnChanceRet);

  @Nullable
  public TurnChanceRet getTurnChanceRet() {
    return mTurnChanceRet;
  }

  @NonNull
  public static FragmentLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and the deprecated overload below performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentLuckPanBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static FragmentLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_luck_pan; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentLuckPanBinding>inflateInternal(inflater, R.layout.fragment_luck_pan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLuckPanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentLuckPanBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static FragmentLuckPanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a detached root view without parent layout params.
    return ViewDataBinding.<FragmentLuckPanBinding>inflateInternal(inflater, R.layout.fragment_luck_pan, null, false, component);
  }

  @NonNull
  public static FragmentLuckPanBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default component, rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentLuckPanBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static FragmentLuckPanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_luck_pan.
    return (FragmentLuckPanBinding)bind(component, view, R.layout.fragment_luck_pan);
  }
}

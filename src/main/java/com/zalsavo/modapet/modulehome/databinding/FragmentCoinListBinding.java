/*
 * Gives typed access to the views of the fragment_coin_list layout, to five bindings for included
 * dialog layouts, and to one bindable UserInfoBean. Every inflate and bind factory ends in a
 * ViewDataBinding call that looks up the binding for this layout id and casts it to this type. The
 * subclass constructor fills the public final fields once from the mapped views. The protected
 * mUserInfo field is shared: the subclass's setUserInfo writes it and getUserInfo here reads it.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

public abstract class FragmentCoinListBinding extends ViewDataBinding {
  /**
   * Each public field is final and annotated non-null, and it is assigned once in the constructor.
   * The five fields typed as *Binding are bindings of included layouts, not plain views, so their
   * own views are reached through them.
   */
  @NonNull
  public final AdsLayDialogBinding adsLay;

  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final BLView coinTopBg;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView detailTitleTv;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final DialogPayPetLayBinding payLay;

  @NonNull
  public final DialogUsePetLayBinding shareAdvLay;

  @NonNull
  public final DialogSharePetLayBinding shareLay;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final MqButton submitBtn;

  @NonNull
  public final SpringView swipeRefresh;

  @NonNull
  public final MqToolBar toolbar;

  @NonNull
  public final TextView totalConsume;

  @NonNull
  public final TextView totalReceive;

  @Bindable
  protected UserInfoBean mUserInfo;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate. The arguments
   * follow the alphabetical field order, not the order of the views in the layout.
   */
  protected FragmentCoinListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdsLayDialogBinding adsLay, NestedScrollView bottomSheetLayout, BLView coinTopBg,
      RecyclerView dataList, TextView detailTitleTv, FrameLayout loaderView,
      DialogRegisterLayBinding loginLay, DialogPayPetLayBinding payLay,
      DialogUsePetLayBinding shareAdvLay, DialogSharePetLayBinding shareLay,
      MaskView sheetRoot, MqButton submitBtn, SpringView swipeRefresh, MqToolBar toolbar,
      TextView totalConsume, TextView totalReceive) {
    // The base constructor must run first because setContainedBinding below depends on state it
    // sets up.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    // setContainedBinding records this binding as the container of the included one, so the
    // child's rebinds are coordinated through this parent. Each include gets this call right after
    // its field is assigned.
    setContainedBinding(this.adsLay);
    this.bottomSheetLayout = bottomSheetLayout;
    this.coinTopBg = coinTopBg;
    this.dataList = dataList;
    this.detailTitleTv = detailTitleTv;
    this.loaderView = loaderView;
    this.loginLay = loginLay;
    setContainedBinding(this.loginLay);
    this.payLay = payLay;
    setContainedBinding(this.payLay);
    this.shareAdvLay = shareAdvLay;
    setContainedBinding(this.shareAdvLay);
    this.shareLay = shareLay;
    setContainedBinding(this.shareLay);
    this.sheetRoot = sheetRoot;
    this.submitBtn = submitBtn;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.totalConsume = totalConsume;
    this.totalReceive = totalReceive;
  }

  /**
   * Left abstract so the concrete binding decides what storing a value involves; null is allowed.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    // Returns the last stored value, or null if none has been set.
    return mUserInfo;
  }

  /**
   * Each overload without a component passes DataBindingUtil's default component to the deprecated
   * overload, which does the work.
   */
  @NonNull
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_coin_list with root as parent and attaches the result to
    // root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCoinListBinding>inflateInternal(inflater, R.layout.fragment_coin_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the inflated root is detached and LayoutInflater
    // applies no parent layout params to it.
    return ViewDataBinding.<FragmentCoinListBinding>inflateInternal(inflater, R.layout.fragment_coin_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_coin_list instead of inflating a new one.
   */
  public static FragmentCoinListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for R.layout.fragment_coin_list on this view, and the
    // result is cast to this type.
    return (FragmentCoinListBinding)bind(component, view, R.layout.fragment_coin_list);
  }
}

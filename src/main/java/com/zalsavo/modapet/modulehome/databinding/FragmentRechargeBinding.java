/*
 * Typed holder for the fragment_recharge layout, exposing its list, coin text view and toolbar as
 * final fields plus a bindable userInfo slot. The constructor receives views already located by
 * the subclass and stores them unchanged. setUserInfo is left to the subclass, and getUserInfo
 * returns the last value set, or null before any set. The inflate and bind overloads go through
 * ViewDataBinding with R.layout.fragment_recharge, taking the component from DataBindingUtil when
 * none is passed.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;

/**
 * Base type for fragment_recharge: the coin balance and the top-up list. userInfo is only stored.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataList;

  @NonNull
  public final android.widget.TextView rechargeCoinTv;

  @NonNull
  public final com.zalsavo.librarywidget.MqToolBar toolbar;

  @Bindable
  protected baselibrary.bean.UserInfoBean mUserInfo;

  /**
   * Parameters are in alphabetical order of the field names, so the subclass must pass its slots
   * in that order; each view is stored as given.
   */
  protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView dataList,
      android.widget.TextView rechargeCoinTv,
      com.zalsavo.librarywidget.MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataList = dataList;
    this.rechargeCoinTv = rechargeCoinTv;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides whether setting this value changes any view or schedules a rebind.
   */
  public abstract void setUserInfo(@Nullable baselibrary.bean.UserInfoBean userInfo);

  @Nullable
  public baselibrary.bean.UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null, and goes through the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is not attached and gets no container layout parameters.
    return ViewDataBinding.<FragmentRechargeBinding>inflateInternal(inflater, R.layout.fragment_recharge, null, false, component);
  }

  public static FragmentRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_recharge layout; the base result is narrowed
    // to this type.
    return (FragmentRechargeBinding)bind(component, view, R.layout.fragment_recharge);
  }
}

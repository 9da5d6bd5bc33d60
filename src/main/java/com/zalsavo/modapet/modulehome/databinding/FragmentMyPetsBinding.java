/*
 * Declares the typed handle for the fragment_my_pets layout. It holds final fields for its named
 * views, five included bindings covering the ads and the dialogs, one bindable user field, and
 * static inflate and bind factories. A subclass supplies setUserInfo and the rebinding logic. The
 * constructor registers each included binding as contained by this one, so they are rebound
 * through it.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;

public abstract class FragmentMyPetsBinding extends ViewDataBinding {

  @NonNull
  public final AdsLayDialogBinding adsLay;
  @NonNull
  public final androidx.core.widget.NestedScrollView bottomSheetLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataList;
  @NonNull
  public final DialogRegisterLayBinding loginLay;
  @NonNull
  public final DialogPayPetLayBinding payLay;
  @NonNull
  public final DialogUsePetLayBinding shareAdvLay;
  @NonNull
  public final DialogSharePetLayBinding shareLay;
  @NonNull
  public final baselibrary.ui.widget.MaskView sheetRoot;
  @NonNull
  public final com.liaoinstan.springview.widget.SpringView swipeRefresh;
  @NonNull
  public final com.zalsavo.librarywidget.MqToolBar toolbar;

  /**
   * The only bindable field. It stays null until setUserInfo runs, and getUserInfo returns it
   * unchanged.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  /**
   * Stores each view and child binding as given. setContainedBinding is called for the five
   * included ones, which are adsLay, loginLay, payLay, shareAdvLay and shareLay. _localFieldCount
   * tells the base class how many observed slots to reserve.
   */
  protected FragmentMyPetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdsLayDialogBinding adsLay, NestedScrollView bottomSheetLayout, RecyclerView dataList,
      DialogRegisterLayBinding loginLay, DialogPayPetLayBinding payLay,
      DialogUsePetLayBinding shareAdvLay, DialogSharePetLayBinding shareLay, MaskView sheetRoot,
      SpringView swipeRefresh, MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    setContainedBinding(this.adsLay);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
    this.loginLay = loginLay;
    setContainedBinding(this.loginLay);
    this.payLay = payLay;
    setContainedBinding(this.payLay);
    this.shareAdvLay = shareAdvLay;
    setContainedBinding(this.shareAdvLay);
    this.shareLay = shareLay;
    setContainedBinding(this.shareLay);
    this.sheetRoot = sheetRoot;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, and null is accepted.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean UserInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the tree is added to
   * root.
   */
  @NonNull
  public static FragmentMyPetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates R.layout.fragment_my_pets with an explicit component; this overload is marked
   * deprecated.
   */
  @NonNull
  @Deprecated
  public static FragmentMyPetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentMyPetsBinding>inflateInternal(inflater, R.layout.fragment_my_pets, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static FragmentMyPetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMyPetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentMyPetsBinding>inflateInternal(inflater, R.layout.fragment_my_pets, null, false, component);
  }
  /**
   * Wraps a view already inflated from fragment_my_pets, using the default component.
   */
  public static FragmentMyPetsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The layout id tells the base class which layout to bind, and the result is cast to this type.
   */
  @Deprecated
  public static FragmentMyPetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyPetsBinding)bind(component, view, R.layout.fragment_my_pets);
  }
}

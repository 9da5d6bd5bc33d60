/*
 * Declares the typed handle for the fragment_theme_list layout: public final references to five
 * views and four included dialog bindings, plus two bindable variables, user info and a pet config
 * list result. The static inflate and bind methods go through ViewDataBinding and DataBindingUtil,
 * which build the concrete subclass from the Impl file, so callers only ever see this abstract
 * type. The constructor registers each included dialog binding as a child, which lets rebinds flow
 * from this binding down to them.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;

public abstract class FragmentThemeListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final SpringView detailSwipe;

  /**
   * Binding of an included dialog layout, not a plain view; the dialog's own views are reached
   * through it.
   */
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
  public final MqToolBar toolbar;

  /**
   * Written by the subclass setter and read back by getUserInfo; null until set.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  @Bindable
  protected PetConfigListRet mPetListRet;

  protected FragmentThemeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetLayout, RecyclerView dataList, SpringView detailSwipe,
      DialogRegisterLayBinding loginLay, DialogPayPetLayBinding payLay,
      DialogUsePetLayBinding shareAdvLay, DialogSharePetLayBinding shareLay, MaskView sheetRoot,
      MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
    this.detailSwipe = detailSwipe;
    this.loginLay = loginLay;
    // Makes this binding the parent of the included one, so the dialog's rebind requests are
    // routed through this binding; each of the four dialog bindings gets this call right after it
    // is stored.
    setContainedBinding(this.loginLay);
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
   * Implemented by the concrete binding; a null argument is accepted.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  public abstract void setPetListRet(@Nullable PetConfigListRet petListRet);

  @Nullable
  public PetConfigListRet getPetListRet() {
    return mPetListRet;
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_theme_list; when attachToRoot is true the tree is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentThemeListBinding>inflateInternal(inflater, R.layout.fragment_theme_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentThemeListBinding>inflateInternal(inflater, R.layout.fragment_theme_list, null, false, component);
  }

  @NonNull
  public static FragmentThemeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated fragment_theme_list layout; the returned
    // binding is cast to this type.
    return (FragmentThemeListBinding)bind(component, view, R.layout.fragment_theme_list);
  }
}

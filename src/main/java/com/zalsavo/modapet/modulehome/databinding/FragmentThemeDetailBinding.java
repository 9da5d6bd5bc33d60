/*
 * Typed holder for the fragment_theme_detail layout. It exposes a ViewPager2, a toolbar, a submit
 * button, the sheet's MaskView and NestedScrollView, four included dialog bindings and a bindable
 * userInfo slot. The constructor stores each view passed by the subclass and links every include
 * to this binding as a contained binding. The inflate and bind overloads go through
 * ViewDataBinding with R.layout.fragment_theme_detail, taking the default component when none is
 * passed.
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
 * Base type for fragment_theme_detail: the wallpaper pager with the four sheet dialogs.
 * userInfo is only stored.
 */
public abstract class FragmentThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView bottomSheetLayout;

  /**
   * loginLay, payLay, shareAdvLay and shareLay are binding objects, not views; each include's own
   * views are reached through its fields.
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
  public final baselibrary.ui.widget.MaskView sheetRoot;

  @NonNull
  public final com.zalsavo.librarywidget.MqButton submitBtn;

  @NonNull
  public final com.zalsavo.librarywidget.MqToolBar toolbar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 wallpaperVp;

  @Bindable
  protected baselibrary.bean.UserInfoBean mUserInfo;

  /**
   * Parameters are in alphabetical order of the field names, so the subclass must pass its slots
   * in exactly this order.
   */
  protected FragmentThemeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView bottomSheetLayout,
      DialogRegisterLayBinding loginLay,
      DialogPayPetLayBinding payLay,
      DialogUsePetLayBinding shareAdvLay,
      DialogSharePetLayBinding shareLay,
      baselibrary.ui.widget.MaskView sheetRoot,
      com.zalsavo.librarywidget.MqButton submitBtn,
      com.zalsavo.librarywidget.MqToolBar toolbar,
      androidx.viewpager2.widget.ViewPager2 wallpaperVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.loginLay = loginLay;
    // Each include is made a contained binding as soon as it is stored, so rebinds the includes
    // request are forwarded to this binding.
    setContainedBinding(this.loginLay);
    this.payLay = payLay;
    setContainedBinding(this.payLay);
    this.shareAdvLay = shareAdvLay;
    setContainedBinding(this.shareAdvLay);
    this.shareLay = shareLay;
    setContainedBinding(this.shareLay);
    this.sheetRoot = sheetRoot;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.wallpaperVp = wallpaperVp;
  }

  /**
   * The subclass decides whether this value affects any view.
   */
  public abstract void setUserInfo(@Nullable baselibrary.bean.UserInfoBean userInfo);

  @Nullable
  public baselibrary.bean.UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<FragmentThemeDetailBinding>inflateInternal(inflater, R.layout.fragment_theme_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is not attached and gets no container layout parameters.
    return ViewDataBinding.<FragmentThemeDetailBinding>inflateInternal(inflater, R.layout.fragment_theme_detail, null, false, component);
  }

  public static FragmentThemeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_theme_detail layout; the base result is
    // narrowed to this type.
    return (FragmentThemeDetailBinding)bind(component, view, R.layout.fragment_theme_detail);
  }
}

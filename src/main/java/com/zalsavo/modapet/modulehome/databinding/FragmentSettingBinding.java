/*
 * Typed holder for the fragment_setting layout. It exposes a toolbar and a list, the sheet's
 * MaskView and NestedScrollView, the included dialog_register_lay binding as loginLay, and a
 * bindable userInfo slot. The constructor stores the views passed by the subclass and links
 * loginLay to this binding as a contained binding. The inflate and bind overloads go through
 * ViewDataBinding with R.layout.fragment_setting, taking the default component when none is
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
 * Base type for fragment_setting: the settings list with its sign-in sheet. userInfo is only stored.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView bottomSheetLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataList;

  /**
   * A binding object, not a view; the include's own views are reached through its fields.
   */
  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final baselibrary.ui.widget.MaskView sheetRoot;

  @NonNull
  public final com.zalsavo.librarywidget.MqToolBar toolbar;

  @Bindable
  protected baselibrary.bean.UserInfoBean mUserInfo;

  /**
   * Parameters are in alphabetical order of the field names, so the subclass must pass its slots
   * in that order.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView bottomSheetLayout,
      androidx.recyclerview.widget.RecyclerView dataList,
      DialogRegisterLayBinding loginLay,
      baselibrary.ui.widget.MaskView sheetRoot,
      com.zalsavo.librarywidget.MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
    this.loginLay = loginLay;
    // Makes this binding the include's containing binding, so a rebind the include requests is
    // forwarded to this binding rather than scheduled on its own.
    setContainedBinding(this.loginLay);
    this.sheetRoot = sheetRoot;
    this.toolbar = toolbar;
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
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root is not attached and gets no container layout parameters.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_setting layout; the base result is narrowed to
    // this type.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}

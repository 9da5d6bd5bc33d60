/*
 * Describes the egg draw page's views and its three data variables, and builds that page from
 * fragment_egg by inflating or binding. Besides the direct views, loginLay is a nested binding for
 * the included sign-in sheet. The constructor registers it with setContainedBinding, which ties it
 * to this binding as its container. The setters for userInfo, petLuckRet and petLuckPayRet are
 * left to the subclass. The getters return the stored fields, which @Bindable ties to the BR ids
 * that setVariable matches.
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
 * Base type for fragment_egg: the egg draw page with its sign-in sheet.
 * userInfo, petLuckRet and petLuckPayRet are only stored.
 */
public abstract class FragmentEggBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView bottomSheetLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataList;

  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView eggAniSvga;

  /**
   * The sign-in sheet's own binding. Reach its checkbox and icons through it, for example
   * loginLay.loginProtocolChk.
   */
  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final baselibrary.ui.widget.MaskView sheetRoot;

  @NonNull
  public final com.zalsavo.librarywidget.MqButton submitBtn;

  @NonNull
  public final com.zalsavo.librarywidget.MqToolBar toolbar;

  @Bindable
  protected baselibrary.bean.UserInfoBean mUserInfo;

  /**
   * Two variables share the PetLuckRet type, and setVariable tells them apart only by their BR id.
   */
  @Bindable
  protected com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet mPetLuckRet;

  @Bindable
  protected com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet mPetLuckPayRet;

  /**
   * Views arrive in alphabetical field order, which matches the cast order in the subclass
   * constructor.
   */
  protected FragmentEggBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView bottomSheetLayout,
      androidx.recyclerview.widget.RecyclerView dataList,
      com.opensource.svgaplayer.SVGAImageView eggAniSvga,
      DialogRegisterLayBinding loginLay,
      baselibrary.ui.widget.MaskView sheetRoot,
      com.zalsavo.librarywidget.MqButton submitBtn,
      com.zalsavo.librarywidget.MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
    this.eggAniSvga = eggAniSvga;
    this.loginLay = loginLay;
    // Must follow the assignment, because it registers the field's value. The subclass sets
    // _localFieldCount to 1 for this one contained binding.
    setContainedBinding(this.loginLay);
    this.sheetRoot = sheetRoot;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  /**
   * Stores the user for the layout. The subclass requests no rebind when it changes.
   */
  public abstract void setUserInfo(@Nullable baselibrary.bean.UserInfoBean userInfo);

  @Nullable
  public baselibrary.bean.UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  public abstract void setPetLuckRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet petLuckRet);

  @Nullable
  public com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet getPetLuckRet() {
    return mPetLuckRet;
  }

  /**
   * Separate from setPetLuckRet although it has the same type; setting one does not change the
   * other.
   */
  public abstract void setPetLuckPayRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet petLuckPayRet);

  @Nullable
  public com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet getPetLuckPayRet() {
    return mPetLuckPayRet;
  }

  @NonNull
  public static FragmentEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete class the library builds.
    return ViewDataBinding.<FragmentEggBinding>inflateInternal(inflater, R.layout.fragment_egg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEggBinding>inflateInternal(inflater, R.layout.fragment_egg, null, false, component);
  }

  public static FragmentEggBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEggBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEggBinding)bind(component, view, R.layout.fragment_egg);
  }
}

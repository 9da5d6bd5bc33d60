/*
 * Declares the typed handle for the fragment_upload layout: public final references to its upload
 * area, titles, tip text, submit button, toolbar, bottom sheet views and one included register
 * dialog binding, plus a bindable user info variable. The static inflate and bind methods resolve
 * the layout through ViewDataBinding and DataBindingUtil and return the concrete subclass as this
 * abstract type. The register dialog binding is attached as a child in the constructor, so rebinds
 * reach it through this binding.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public abstract class FragmentUploadBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  /**
   * Binding of the included register dialog; its views are reached through it rather than through
   * this class.
   */
  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final BLTextView submitBtn;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView title3Tv;

  @NonNull
  public final MqToolBar toolbar;

  @NonNull
  public final BLView uploadBg;

  @NonNull
  public final ImageView uploadIcon;

  /**
   * Written by the subclass setter and read by getUserInfo; null until set.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetLayout, DialogRegisterLayBinding loginLay, MaskView sheetRoot,
      BLTextView submitBtn, TextView tipTv, TextView title2Tv, TextView title3Tv,
      MqToolBar toolbar, BLView uploadBg, ImageView uploadIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.loginLay = loginLay;
    // Makes this binding the parent of loginLay, so the dialog's rebind requests are routed
    // through this binding.
    setContainedBinding(this.loginLay);
    this.sheetRoot = sheetRoot;
    this.submitBtn = submitBtn;
    this.tipTv = tipTv;
    this.title2Tv = title2Tv;
    this.title3Tv = title3Tv;
    this.toolbar = toolbar;
    this.uploadBg = uploadBg;
    this.uploadIcon = uploadIcon;
  }

  /**
   * Abstract, so the concrete binding decides what setting the variable does; null is accepted.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_upload; root, when given, supplies layout parameters and, if attachToRoot
    // is true, also receives the inflated tree.
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no container layout
    // parameters.
    return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, null, false, component);
  }

  @NonNull
  public static FragmentUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_upload layout; the result is cast to this
    // type.
    return (FragmentUploadBinding)bind(component, view, R.layout.fragment_upload);
  }
}

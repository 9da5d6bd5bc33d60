/*
 * Exposes the views of the pet-unlock sheet as final typed fields. It creates the binding either
 * by inflating dialog_use_pet_lay or by binding an existing tree. The concrete subclass fills
 * every field once, from the slot array its constructor receives. The inflate and bind overloads
 * that take no component use the library's default one.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;

/**
 * Holder for R.layout.dialog_use_pet_lay, the sheet that unlocks a pet by sharing or a video
 * (include shareAdvLay). root is the top view itself. No variables.
 */
public abstract class DialogUsePetLayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView petImgIv;

  /**
   * Names the top ConstraintLayout. It is the same view that getRoot() returns, with a narrower
   * type.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.FrameLayout shareQzoneFl;

  @NonNull
  public final android.widget.FrameLayout shareWeixinFl;

  @NonNull
  public final android.widget.FrameLayout shipinFl;

  @NonNull
  public final android.widget.ImageView shutIv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * The root parameter is the layout's top view, and the subclass passes that same view as _root
   * too.
   */
  protected DialogUsePetLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView petImgIv,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.FrameLayout shareQzoneFl,
      android.widget.FrameLayout shareWeixinFl,
      android.widget.FrameLayout shipinFl,
      android.widget.ImageView shutIv,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.petImgIv = petImgIv;
    this.root = root;
    this.shareQzoneFl = shareQzoneFl;
    this.shareWeixinFl = shareWeixinFl;
    this.shipinFl = shipinFl;
    this.shutIv = shutIv;
    this.titleTv = titleTv;
  }

  /**
   * Here root is the parent ViewGroup the sheet is inflated into. It has nothing to do with the
   * root field.
   */
  @NonNull
  public static DialogUsePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUsePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUsePetLayBinding>inflateInternal(inflater, R.layout.dialog_use_pet_lay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUsePetLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUsePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUsePetLayBinding>inflateInternal(inflater, R.layout.dialog_use_pet_lay, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated instead of creating one. view is expected to be the top
   * view of a dialog_use_pet_lay tree.
   */
  public static DialogUsePetLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUsePetLayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUsePetLayBinding)bind(component, view, R.layout.dialog_use_pet_lay);
  }
}

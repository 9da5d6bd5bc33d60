/*
 * Declares the holder for dialog_pay_pet_lay, whose six views are public final fields handed in by
 * the subclass. The binding applies nothing to them, so text, images and listeners have to be set
 * through these fields. Static inflate and bind overloads create it from
 * R.layout.dialog_pay_pet_lay, using DataBindingUtil's default component when none is given.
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
 * Holder for R.layout.dialog_pay_pet_lay, the sheet that buys a pet with coins (include payLay).
 * root is the top view itself. No variables.
 */
public abstract class DialogPayPetLayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView amountTv;

  @NonNull
  public final android.widget.ImageView petImgIv;

  @NonNull
  public final com.zalsavo.librarywidget.MqButton petUseTv;

  /**
   * Typed as ConstraintLayout, so callers reach it without casting getRoot(), which returns a
   * plain View.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final android.widget.ImageView shutIv;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * Parameters follow field-name order, not slot order; the subclass passes slots 3, 1, 4, 0, 5
   * and 2.
   */
  protected DialogPayPetLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountTv,
      android.widget.ImageView petImgIv,
      com.zalsavo.librarywidget.MqButton petUseTv,
      androidx.constraintlayout.widget.ConstraintLayout root,
      android.widget.ImageView shutIv,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTv = amountTv;
    this.petImgIv = petImgIv;
    this.petUseTv = petUseTv;
    this.root = root;
    this.shutIv = shutIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogPayPetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayPetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the new tree.
    return ViewDataBinding.<DialogPayPetLayBinding>inflateInternal(inflater, R.layout.dialog_pay_pet_lay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayPetLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayPetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayPetLayBinding>inflateInternal(inflater, R.layout.dialog_pay_pet_lay, null, false, component);
  }

  public static DialogPayPetLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayPetLayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout rather than creating one.
    return (DialogPayPetLayBinding)bind(component, view, R.layout.dialog_pay_pet_lay);
  }
}

/*
 * Declares the holder for dialog_pet_zoom: six views as public final fields, three bindable click
 * listeners behind abstract setters, and static inflate and bind factories keyed to
 * R.layout.dialog_pet_zoom. The subclass locates the views and passes them to the constructor. The
 * seek bars and adsLay get nothing from the binding and are set up through their fields.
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
 * Holder for R.layout.dialog_pet_zoom, the desktop pet opacity and size panel.
 * submit, shut and cancel go to submitTv, shutTv and shutV; the same views carry ids for the
 * overlay built without binding.
 */
public abstract class DialogPetZoomBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adsLay;

  /**
   * Typed as IndicatorSeekBar from the com.warkiz widget library, so its own API is reachable
   * without a cast.
   */
  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar seekbar1Isb;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar seekbar2Isb;

  @NonNull
  public final com.zalsavo.librarywidget.MqButton shutTv;

  /**
   * Declared only as View, so only View members are available without a cast.
   */
  @NonNull
  public final android.view.View shutV;

  @NonNull
  public final com.zalsavo.librarywidget.MqButton submitTv;

  /**
   * A listener set directly on submitTv is overwritten whenever a pass applies submit, that is,
   * when bit 0x1 or the all bit 0x8 is set.
   */
  @Bindable
  protected android.view.View.OnClickListener mSubmit;

  @Bindable
  protected android.view.View.OnClickListener mShut;

  /**
   * Null until setCancel runs; the getter returns whatever is stored.
   */
  @Bindable
  protected android.view.View.OnClickListener mCancel;

  /**
   * Parameters follow field-name order; the subclass passes slots 6, 4, 5, 2, 3 and 1.
   */
  protected DialogPetZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adsLay,
      com.warkiz.widget.IndicatorSeekBar seekbar1Isb,
      com.warkiz.widget.IndicatorSeekBar seekbar2Isb,
      com.zalsavo.librarywidget.MqButton shutTv,
      android.view.View shutV,
      com.zalsavo.librarywidget.MqButton submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    this.seekbar1Isb = seekbar1Isb;
    this.seekbar2Isb = seekbar2Isb;
    this.shutTv = shutTv;
    this.shutV = shutV;
    this.submitTv = submitTv;
  }

  /**
   * Abstract so the subclass can set the dirty bit and schedule a rebind. Assigning mSubmit
   * directly reaches the view only on a later pass that includes submit's bit or the all bit.
   */
  public abstract void setSubmit(@Nullable android.view.View.OnClickListener submit);

  @Nullable
  public android.view.View.OnClickListener getSubmit() {
    return mSubmit;
  }

  public abstract void setShut(@Nullable android.view.View.OnClickListener shut);

  @Nullable
  public android.view.View.OnClickListener getShut() {
    return mShut;
  }

  public abstract void setCancel(@Nullable android.view.View.OnClickListener cancel);

  @Nullable
  public android.view.View.OnClickListener getCancel() {
    return mCancel;
  }

  @NonNull
  public static DialogPetZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPetZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters.
    return ViewDataBinding.<DialogPetZoomBinding>inflateInternal(inflater, R.layout.dialog_pet_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPetZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPetZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPetZoomBinding>inflateInternal(inflater, R.layout.dialog_pet_zoom, null, false, component);
  }

  public static DialogPetZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPetZoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPetZoomBinding)bind(component, view, R.layout.dialog_pet_zoom);
  }
}

/*
 * Abstract binding for R.layout.ads_lay_dialog that gives typed access to its two views that carry
 * ids. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and
 * bind goes through the binding lookup for a view that is already inflated. The overloads without
 * a component fill in DataBindingUtil.getDefaultComponent().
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
 * Holder for R.layout.ads_lay_dialog, the banner panel included as adsLay in the list fragments.
 * adsRootLay receives the banner; adsShutLay is the close area. No variables.
 */
public abstract class AdsLayDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adsRootLay;

  @NonNull
  public final android.view.View adsShutLay;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected AdsLayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adsRootLay,
      android.view.View adsShutLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsRootLay = adsRootLay;
    this.adsShutLay = adsShutLay;
  }

  @NonNull
  public static AdsLayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsLayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdsLayDialogBinding>inflateInternal(inflater, R.layout.ads_lay_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AdsLayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdsLayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and without layout parameters from a
    // parent.
    return ViewDataBinding.<AdsLayDialogBinding>inflateInternal(inflater, R.layout.ads_lay_dialog, null, false, component);
  }

  public static AdsLayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdsLayDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an ads_lay_dialog layout.
    return (AdsLayDialogBinding)bind(component, view, R.layout.ads_lay_dialog);
  }
}

/*
 * Declares the binding for the w_toolbar_lay layout. It exposes the back and pop containers, their
 * images, the pop text and the title text as final fields, and has no bindable variables. Static
 * factories inflate the layout or bind an existing view. Each overload routes to one that passes a
 * component to ViewDataBinding.
 */
package com.zalsavo.librarywidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.R;

public abstract class WToolbarLayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout back;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout pop;

  @NonNull
  public final ImageView popIv;

  @NonNull
  public final TextView popTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the views in the order the subclass constructor passes them; that order differs from
   * the slot order there, so the two must change together.
   */
  protected WToolbarLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout back, ImageView backIv, FrameLayout pop, ImageView popIv, TextView popTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backIv = backIv;
    this.pop = pop;
    this.popIv = popIv;
    this.popTv = popTv;
    this.titleTv = titleTv;
  }

  /**
   * Uses the default component, and attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static WToolbarLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WToolbarLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WToolbarLayBinding>inflateInternal(inflater, R.layout.w_toolbar_lay, root, attachToRoot, component);
  }

  @NonNull
  public static WToolbarLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and leaves the root unattached, so the caller places the root view.
   */
  @NonNull
  @Deprecated
  public static WToolbarLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WToolbarLayBinding>inflateInternal(inflater, R.layout.w_toolbar_lay, null, false, component);
  }

  public static WToolbarLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from w_toolbar_lay.
   */
  @Deprecated
  public static WToolbarLayBinding bind(@NonNull View view, @Nullable Object component) {
    return (WToolbarLayBinding)bind(component, view, R.layout.w_toolbar_lay);
  }
}

/*
 * Declares the binding for the sign_item_lay layout. It exposes the count text, day text and coin
 * image views and holds two bindable strings for the day label and the coin count. It also offers
 * static factories that inflate or bind that layout. The setters are abstract and are implemented
 * in SignItemLayBindingImpl, which also copies the strings into the text views.
 */
package com.zalsavo.librarywidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.R;
import com.noober.background.view.BLTextView;

public abstract class SignItemLayBinding extends ViewDataBinding {
  @NonNull
  public final TextView signCountTv;

  @NonNull
  public final BLTextView signDayTv;

  @NonNull
  public final ImageView signStoneIv;

  /**
   * Read back by the getters and written only by the subclass setters, so each holds the last
   * value passed in, including null.
   */
  @Bindable
  protected String mSignDayCoin;

  @Bindable
  protected String mSignDayNumber;

  protected SignItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView signCountTv, BLTextView signDayTv, ImageView signStoneIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signCountTv = signCountTv;
    this.signDayTv = signDayTv;
    this.signStoneIv = signStoneIv;
  }

  public abstract void setSignDayCoin(@Nullable String signDayCoin);

  @Nullable
  public String getSignDayCoin() {
    return mSignDayCoin;
  }

  public abstract void setSignDayNumber(@Nullable String signDayNumber);

  @Nullable
  public String getSignDayNumber() {
    return mSignDayNumber;
  }

  /**
   * Inflates with the default binding component; the four-argument overload does the work through
   * inflateInternal.
   */
  @NonNull
  public static SignItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignItemLayBinding>inflateInternal(inflater, R.layout.sign_item_lay, root, attachToRoot, component);
  }

  /**
   * The root is inflated with no parent and left unattached, so the caller must add it to a view
   * tree.
   */
  @NonNull
  public static SignItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignItemLayBinding>inflateInternal(inflater, R.layout.sign_item_lay, null, false, component);
  }

  /**
   * Wraps an already inflated view, and the cast assumes that view came from sign_item_lay.
   */
  public static SignItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    return (SignItemLayBinding)bind(component, view, R.layout.sign_item_lay);
  }
}

/*
 * Gives typed access to the views of the dialog_earn_coin layout and keeps two listener fields,
 * submit and cancel, whose setters a subclass implements. Instances come from inflate, which
 * builds the layout, or from bind, which wraps an existing view of it. The overloads without a
 * component pass the default one from DataBindingUtil. The getters return whatever the setters
 * last stored.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

public abstract class DialogEarnCoinBinding extends ViewDataBinding {
  @NonNull
  public final BLView bgV;

  @NonNull
  public final View btmSepV;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final MqButton submitTv;

  @NonNull
  public final TextView titleTv;

  /**
   * getSubmit reads this field, and the subclass applies it to submitTv when it rebinds.
   */
  @Bindable
  protected View.OnClickListener mSubmit;

  @Bindable
  protected View.OnClickListener mCancel;

  /**
   * Each view argument is kept in a final field, and a subclass supplies them in this order from
   * its mapped array.
   */
  protected DialogEarnCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLView bgV, View btmSepV, TextView contentTv, MqButton submitTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgV = bgV;
    this.btmSepV = btmSepV;
    this.contentTv = contentTv;
    this.submitTv = submitTv;
    this.titleTv = titleTv;
  }

  public abstract void setSubmit(@Nullable View.OnClickListener submit);

  @Nullable
  public View.OnClickListener getSubmit() {
    return mSubmit;
  }

  public abstract void setCancel(@Nullable View.OnClickListener cancel);

  @Nullable
  public View.OnClickListener getCancel() {
    return mCancel;
  }

  @NonNull
  public static DialogEarnCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, true adds the inflated tree to root, while false only uses root for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEarnCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEarnCoinBinding>inflateInternal(inflater, R.layout.dialog_earn_coin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEarnCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEarnCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated standalone and not attached.
    return ViewDataBinding.<DialogEarnCoinBinding>inflateInternal(inflater, R.layout.dialog_earn_coin, null, false, component);
  }

  public static DialogEarnCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEarnCoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for view, and the result is cast
    // to this type.
    return (DialogEarnCoinBinding)bind(component, view, R.layout.dialog_earn_coin);
  }
}

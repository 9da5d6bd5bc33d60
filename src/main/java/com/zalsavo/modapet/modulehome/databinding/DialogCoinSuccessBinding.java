/*
 * Exposes typed references to the views of the dialog_coin_success layout and holds two click
 * listeners, submit and submitDouble, which a subclass applies to the two buttons. Callers get an
 * instance from inflate, which builds the layout, or from bind, which wraps a view already
 * inflated from that layout. Both paths go through ViewDataBinding and use the default binding
 * component unless one is passed. Listeners are set through the abstract setters, and the getters
 * only read the stored fields.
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
import com.noober.background.view.BLImageView;

public abstract class DialogCoinSuccessBinding extends ViewDataBinding {
  @NonNull
  public final View btmSepV;

  @NonNull
  public final TextView signContentTv;

  @NonNull
  public final BLImageView signPetIv;

  @NonNull
  public final TextView signTitleTv;

  @NonNull
  public final MqButton submitBtn;

  @NonNull
  public final MqButton submitDoubleBtn;

  /**
   * Holds the last listener passed to setSubmitDouble. getSubmitDouble reads it back, and the
   * subclass reads it when it rebinds submitDoubleBtn.
   */
  @Bindable
  protected View.OnClickListener mSubmitDouble;

  @Bindable
  protected View.OnClickListener mSubmit;

  /**
   * The view arguments arrive in the order a subclass takes them from its mapped bindings array.
   * Each is stored in a final field, so the references cannot change after construction.
   */
  protected DialogCoinSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btmSepV, TextView signContentTv, BLImageView signPetIv, TextView signTitleTv,
      MqButton submitBtn, MqButton submitDoubleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btmSepV = btmSepV;
    this.signContentTv = signContentTv;
    this.signPetIv = signPetIv;
    this.signTitleTv = signTitleTv;
    this.submitBtn = submitBtn;
    this.submitDoubleBtn = submitDoubleBtn;
  }

  public abstract void setSubmitDouble(@Nullable View.OnClickListener submitDouble);

  @Nullable
  public View.OnClickListener getSubmitDouble() {
    return mSubmitDouble;
  }

  public abstract void setSubmit(@Nullable View.OnClickListener submit);

  @Nullable
  public View.OnClickListener getSubmit() {
    return mSubmit;
  }

  @NonNull
  public static DialogCoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component. As with LayoutInflater, the inflated tree
    // is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCoinSuccessBinding>inflateInternal(inflater, R.layout.dialog_coin_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCoinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the layout is built standalone.
    return ViewDataBinding.<DialogCoinSuccessBinding>inflateInternal(inflater, R.layout.dialog_coin_success, null, false, component);
  }

  public static DialogCoinSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoinSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (DialogCoinSuccessBinding)bind(component, view, R.layout.dialog_coin_success);
  }
}

/*
 * Declares the binding type for the dialog_sign_success layout: public final references to its six
 * named views and two bindable click listeners whose setters are abstract. Callers get an instance
 * from inflate or bind, set the listeners through the setters, and read them back through getters
 * that return the protected fields.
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

public abstract class DialogSignSuccessBinding extends ViewDataBinding {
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
   * This listener is meant for submitDoubleBtn, and the subclass attaches it during its binding
   * pass.
   */
  @Bindable
  protected View.OnClickListener mSubmitDouble;

  /**
   * This listener is meant for submitBtn.
   */
  @Bindable
  protected View.OnClickListener mSubmit;

  /**
   * Views are passed in already found and cast by the subclass. _localFieldCount is the number of
   * observable fields the parent must track.
   */
  protected DialogSignSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * An implementation stores the listener and requests a rebind so that the button picks the
   * listener up.
   */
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
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_sign_success with the default component. The result is attached to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<DialogSignSuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated layout is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignSuccessBinding>inflateInternal(inflater, R.layout.dialog_sign_success, null, false, component);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View view) {
    // Binds an existing dialog_sign_success view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding result for this layout id to this type.
    return (DialogSignSuccessBinding)bind(component, view, R.layout.dialog_sign_success);
  }
}

/*
 * Gives typed access to the four id-bearing views of the sign-in sheet, and offers the ways to get
 * a binding for it: inflate a fresh view tree or bind one that already exists. The three-argument
 * and one-argument inflate overloads pass the default binding component to their deprecated twins.
 * Those twins hand the layout id to ViewDataBinding.inflateInternal, and bind goes the same way
 * through ViewDataBinding.bind. The concrete subclass fills the final fields from its slot array
 * inside its constructor, so they are set before any caller reads them.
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
 * Holder for R.layout.dialog_register_lay, the sign-in sheet (include loginLay). No variables.
 */
public abstract class DialogRegisterLayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView loginProtocol;

  @NonNull
  public final android.widget.CheckBox loginProtocolChk;

  @NonNull
  public final android.widget.ImageView loginQq;

  @NonNull
  public final android.widget.ImageView loginWeixin;

  /**
   * Takes the views in the order the subclass casts them from its slots. _localFieldCount is the
   * number of observed fields, and the subclass passes 0.
   */
  protected DialogRegisterLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView loginProtocol,
      android.widget.CheckBox loginProtocolChk,
      android.widget.ImageView loginQq,
      android.widget.ImageView loginWeixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginProtocol = loginProtocol;
    this.loginProtocolChk = loginProtocolChk;
    this.loginQq = loginQq;
    this.loginWeixin = loginWeixin;
  }

  @NonNull
  public static DialogRegisterLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRegisterLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRegisterLayBinding>inflateInternal(inflater, R.layout.dialog_register_lay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRegisterLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRegisterLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any ViewGroup.
    return ViewDataBinding.<DialogRegisterLayBinding>inflateInternal(inflater, R.layout.dialog_register_lay, null, false, component);
  }

  public static DialogRegisterLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRegisterLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds over view, which is why the cast
    // to this type matches it.
    return (DialogRegisterLayBinding)bind(component, view, R.layout.dialog_register_lay);
  }
}

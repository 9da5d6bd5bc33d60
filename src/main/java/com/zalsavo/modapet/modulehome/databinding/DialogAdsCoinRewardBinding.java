/*
 * Declares the data binding for dialog_ads_coin_reward, with two click listener variables, close
 * and submit. Callers set them through the abstract setters, and the concrete override decides
 * when a listener reaches its view. The getters only return the last stored value. The static
 * inflate and bind overloads create or attach an instance for this layout id, falling back to
 * DataBindingUtil's default component when none is passed.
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
 * Holder for R.layout.dialog_ads_coin_reward, the offer to watch a video for coins.
 * close is applied to the close icon (slot 1) and submit to the watch button (slot 2).
 */
public abstract class DialogAdsCoinRewardBinding extends ViewDataBinding {
  @Bindable
  protected android.view.View.OnClickListener mClose;

  @Bindable
  protected android.view.View.OnClickListener mSubmit;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field table by it.
   */
  protected DialogAdsCoinRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract: storing the listener and getting it onto the view is left to the concrete binding.
   */
  public abstract void setClose(@Nullable android.view.View.OnClickListener close);

  @Nullable
  public android.view.View.OnClickListener getClose() {
    // Returns the stored listener, which may not yet be on the view if a rebind is still pending.
    return mClose;
  }

  /**
   * Abstract like setClose; a null submit removes any click listener once it is applied.
   */
  public abstract void setSubmit(@Nullable android.view.View.OnClickListener submit);

  @Nullable
  public android.view.View.OnClickListener getSubmit() {
    return mSubmit;
  }

  @NonNull
  public static DialogAdsCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdsCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params; with true, the dialog root is
    // added to it.
    return ViewDataBinding.<DialogAdsCoinRewardBinding>inflateInternal(inflater, R.layout.dialog_ads_coin_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdsCoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdsCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is created detached, which suits a dialog that sets it as its own
    // content.
    return ViewDataBinding.<DialogAdsCoinRewardBinding>inflateInternal(inflater, R.layout.dialog_ads_coin_reward, null, false, component);
  }

  public static DialogAdsCoinRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdsCoinRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so view must be the root of a dialog_ads_coin_reward inflation.
    return (DialogAdsCoinRewardBinding)bind(component, view, R.layout.dialog_ads_coin_reward);
  }
}

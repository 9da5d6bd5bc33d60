/*
 * Declares the data binding for dialog_ads_coin_reward_opened. It has a public coinTv view plus
 * three variables: an AdsCoinRet result and the close and submit click listeners. The abstract
 * setters leave it to the concrete binding whether a value reaches the views, and the getters
 * return what was last stored. coinTv is exposed as a field so callers can set the coin text
 * themselves. The static inflate and bind overloads create or attach an instance for this layout
 * id, using DataBindingUtil's default component unless one is passed.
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
 * Holder for R.layout.dialog_ads_coin_reward_opened, the coins granted after a video.
 * close and submit are applied to the close icon and the confirm button; adsCoinRet is only stored.
 */
public abstract class DialogAdsCoinRewardOpenedBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete binding mapped; being final, it never
   * points at another view.
   */
  @NonNull
  public final android.widget.TextView coinTv;

  /**
   * Null until a caller sets it; within this class only getAdsCoinRet reads it.
   */
  @Bindable
  protected com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet mAdsCoinRet;

  @Bindable
  protected android.view.View.OnClickListener mClose;

  @Bindable
  protected android.view.View.OnClickListener mSubmit;

  /**
   * coinTv comes in as a constructor argument, so the subclass must find the view before calling
   * super.
   */
  protected DialogAdsCoinRewardOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView coinTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinTv = coinTv;
  }

  /**
   * Abstract; whether setting a result changes any view is up to the concrete binding.
   */
  public abstract void setAdsCoinRet(@Nullable com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet adsCoinRet);

  @Nullable
  public com.zalsavo.modapet.modulehome.http.api.bean.AdsCoinRet getAdsCoinRet() {
    return mAdsCoinRet;
  }

  /**
   * Abstract; the listener reaches the close icon only by way of the concrete binding.
   */
  public abstract void setClose(@Nullable android.view.View.OnClickListener close);

  @Nullable
  public android.view.View.OnClickListener getClose() {
    return mClose;
  }

  public abstract void setSubmit(@Nullable android.view.View.OnClickListener submit);

  @Nullable
  public android.view.View.OnClickListener getSubmit() {
    return mSubmit;
  }

  @NonNull
  public static DialogAdsCoinRewardOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdsCoinRewardOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<DialogAdsCoinRewardOpenedBinding>inflateInternal(inflater, R.layout.dialog_ads_coin_reward_opened, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdsCoinRewardOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdsCoinRewardOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and leaves it detached for the caller to place.
    return ViewDataBinding.<DialogAdsCoinRewardOpenedBinding>inflateInternal(inflater, R.layout.dialog_ads_coin_reward_opened, null, false, component);
  }

  public static DialogAdsCoinRewardOpenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdsCoinRewardOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from dialog_ads_coin_reward_opened; the base call looks
    // up the binding by that layout id.
    return (DialogAdsCoinRewardOpenedBinding)bind(component, view, R.layout.dialog_ads_coin_reward_opened);
  }
}

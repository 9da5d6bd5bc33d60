/*
 * Declares the holder for dialog_lack_of_coin: three views as public final fields, three bindable
 * click listeners with abstract setters, and static inflate and bind factories. The factories use
 * DataBindingUtil's default component when none is passed. The subclass locates the views and
 * hands them to the constructor, so the fields are fixed for the binding's life.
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
 * Holder for R.layout.dialog_lack_of_coin. choice1 goes to recharge (choice1Btn), choice2 to
 * earning coins, close to the close icon; adsLay is the banner container.
 */
public abstract class DialogLackOfCoinBinding extends ViewDataBinding {
  /**
   * No binding variable targets this view; anything shown in it is set through this field.
   */
  @NonNull
  public final android.widget.FrameLayout adsLay;

  /**
   * Also the target of choice1 in the subclass, so a listener put on it directly is replaced by
   * the next pass that applies choice1.
   */
  @NonNull
  public final com.zalsavo.librarywidget.MqButton choice1Btn;

  @NonNull
  public final android.widget.TextView contentTv;

  @Bindable
  protected android.view.View.OnClickListener mChoice1;

  /**
   * Its target button has no public field here.
   */
  @Bindable
  protected android.view.View.OnClickListener mChoice2;

  @Bindable
  protected android.view.View.OnClickListener mClose;

  /**
   * Views arrive in field-name order, not slot order: the subclass passes slots 5, 1 and 4.
   */
  protected DialogLackOfCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adsLay,
      com.zalsavo.librarywidget.MqButton choice1Btn,
      android.widget.TextView contentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    this.choice1Btn = choice1Btn;
    this.contentTv = contentTv;
  }

  /**
   * Left abstract so the subclass can mark the change dirty and schedule a rebind as well as
   * storing it.
   */
  public abstract void setChoice1(@Nullable android.view.View.OnClickListener choice1);

  @Nullable
  public android.view.View.OnClickListener getChoice1() {
    return mChoice1;
  }

  public abstract void setChoice2(@Nullable android.view.View.OnClickListener choice2);

  @Nullable
  public android.view.View.OnClickListener getChoice2() {
    return mChoice2;
  }

  public abstract void setClose(@Nullable android.view.View.OnClickListener close);

  @Nullable
  public android.view.View.OnClickListener getClose() {
    return mClose;
  }

  @NonNull
  public static DialogLackOfCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLackOfCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached variant below, both keyed to
    // R.layout.dialog_lack_of_coin.
    return ViewDataBinding.<DialogLackOfCoinBinding>inflateInternal(inflater, R.layout.dialog_lack_of_coin, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLackOfCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLackOfCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLackOfCoinBinding>inflateInternal(inflater, R.layout.dialog_lack_of_coin, null, false, component);
  }

  public static DialogLackOfCoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLackOfCoinBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLackOfCoinBinding)bind(component, view, R.layout.dialog_lack_of_coin);
  }
}

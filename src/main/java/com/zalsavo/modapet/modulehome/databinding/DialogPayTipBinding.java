/*
 * Gives typed access to the views of the dialog_pay_tip layout and holds three listener fields,
 * choice1, choice2 and close. Each has a getter and an abstract setter that a subclass implements.
 * Instances come from inflate, which builds the layout, or from bind, which wraps a view already
 * inflated from it. The overloads without a component use DataBindingUtil's default, and the
 * getters return only what the setters last stored.
 */
package com.zalsavo.modapet.modulehome.databinding;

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

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

public abstract class DialogPayTipBinding extends ViewDataBinding {
  @NonNull
  public final BLView bgV;

  @NonNull
  public final View btmSepV;

  @NonNull
  public final MqButton choice1Btn;

  @NonNull
  public final MqButton choice2Btn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final BLView petBg;

  @NonNull
  public final ImageView petIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Listener for choice2Btn, kept here so that getChoice2 can read it and the subclass can apply
   * it during a rebind.
   */
  @Bindable
  protected View.OnClickListener mChoice2;

  /**
   * Plays the same role as mChoice2, but for choice1Btn.
   */
  @Bindable
  protected View.OnClickListener mChoice1;

  @Bindable
  protected View.OnClickListener mClose;

  /**
   * The eight views are stored in final fields, in the order a subclass passes them from its
   * mapped array.
   */
  protected DialogPayTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLView bgV, View btmSepV, MqButton choice1Btn, MqButton choice2Btn, TextView contentTv,
      BLView petBg, ImageView petIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgV = bgV;
    this.btmSepV = btmSepV;
    this.choice1Btn = choice1Btn;
    this.choice2Btn = choice2Btn;
    this.contentTv = contentTv;
    this.petBg = petBg;
    this.petIv = petIv;
    this.titleTv = titleTv;
  }

  public abstract void setChoice2(@Nullable View.OnClickListener choice2);

  @Nullable
  public View.OnClickListener getChoice2() {
    return mChoice2;
  }

  public abstract void setChoice1(@Nullable View.OnClickListener choice1);

  @Nullable
  public View.OnClickListener getChoice1() {
    return mChoice1;
  }

  public abstract void setClose(@Nullable View.OnClickListener close);

  @Nullable
  public View.OnClickListener getClose() {
    return mClose;
  }

  @NonNull
  public static DialogPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. As in LayoutInflater, attachToRoot decides whether the tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayTipBinding>inflateInternal(inflater, R.layout.dialog_pay_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPayTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so nothing is attached.
    return ViewDataBinding.<DialogPayTipBinding>inflateInternal(inflater, R.layout.dialog_pay_tip, null, false, component);
  }

  public static DialogPayTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view, and the result is cast
    // to this type.
    return (DialogPayTipBinding)bind(component, view, R.layout.dialog_pay_tip);
  }
}

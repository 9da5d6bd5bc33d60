/*
 * Declares the binding type for the dialog_sign layout: public final references to its twelve
 * named views and five bindable variables (three click listeners, a user bean and a sign record)
 * whose setters are abstract and left to a subclass. Callers obtain an instance through inflate or
 * bind, which build it through the data binding library. They then set variables through the
 * setters and read them back through getters that return the stored protected fields.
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

import baselibrary.bean.UserInfoBean;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.SignItemView;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;
import com.noober.background.view.BLView;

public abstract class DialogSignBinding extends ViewDataBinding {
  @NonNull
  public final BLView bgV;

  @NonNull
  public final View btmSepV;

  /**
   * The seven day cells stand for positions 1 to 7 of the sign list, in order.
   */
  @NonNull
  public final SignItemView signDay1Siv;

  @NonNull
  public final SignItemView signDay2Siv;

  @NonNull
  public final SignItemView signDay3Siv;

  @NonNull
  public final SignItemView signDay4Siv;

  @NonNull
  public final SignItemView signDay5Siv;

  @NonNull
  public final SignItemView signDay6Siv;

  @NonNull
  public final SignItemView signDay7Siv;

  @NonNull
  public final ImageView signShutIv;

  @NonNull
  public final TextView signTitleTv;

  @NonNull
  public final MqButton submitBtn;

  /**
   * The bindable fields are written only by the subclass setters, and each subclass setter decides
   * whether a change marks views for rebinding.
   */
  @Bindable
  protected View.OnClickListener mSubmit;

  @Bindable
  protected View.OnClickListener mCancel;

  @Bindable
  protected View.OnClickListener mClose;

  @Bindable
  protected UserInfoBean mUserInfoBean;

  @Bindable
  protected SignRecordRet mSignRecordRet;

  /**
   * Views arrive already found and cast by the subclass. _localFieldCount tells the parent how
   * many observable fields it must track for change callbacks.
   */
  protected DialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLView bgV, View btmSepV, SignItemView signDay1Siv, SignItemView signDay2Siv,
      SignItemView signDay3Siv, SignItemView signDay4Siv, SignItemView signDay5Siv,
      SignItemView signDay6Siv, SignItemView signDay7Siv, ImageView signShutIv, TextView signTitleTv,
      MqButton submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgV = bgV;
    this.btmSepV = btmSepV;
    this.signDay1Siv = signDay1Siv;
    this.signDay2Siv = signDay2Siv;
    this.signDay3Siv = signDay3Siv;
    this.signDay4Siv = signDay4Siv;
    this.signDay5Siv = signDay5Siv;
    this.signDay6Siv = signDay6Siv;
    this.signDay7Siv = signDay7Siv;
    this.signShutIv = signShutIv;
    this.signTitleTv = signTitleTv;
    this.submitBtn = submitBtn;
  }

  /**
   * An implementation stores the listener. If the listener is wired to a view, the implementation
   * also schedules a rebind so the view picks it up.
   */
  public abstract void setSubmit(@Nullable View.OnClickListener submit);

  @Nullable
  public View.OnClickListener getSubmit() {
    // Returns the last listener set, or null before any setter call.
    return mSubmit;
  }

  public abstract void setCancel(@Nullable View.OnClickListener cancel);

  @Nullable
  public View.OnClickListener getCancel() {
    return mCancel;
  }

  public abstract void setClose(@Nullable View.OnClickListener close);

  @Nullable
  public View.OnClickListener getClose() {
    return mClose;
  }

  public abstract void setUserInfoBean(@Nullable UserInfoBean userInfoBean);

  @Nullable
  public UserInfoBean getUserInfoBean() {
    return mUserInfoBean;
  }

  public abstract void setSignRecordRet(@Nullable SignRecordRet signRecordRet);

  @Nullable
  public SignRecordRet getSignRecordRet() {
    return mSignRecordRet;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. The inflated layout is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_sign and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is neither attached nor given parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSignBinding>inflateInternal(inflater, R.layout.dialog_sign, null, false, component);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View view) {
    // Binds an already inflated dialog_sign view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for R.layout.dialog_sign to this type.
    return (DialogSignBinding)bind(component, view, R.layout.dialog_sign);
  }
}

/*
 * Declares the typed view holder for the fragment_feedback layout. Each public final field is one
 * view or included layout from that layout, and the constructor fills each field once. Callers get
 * an instance only through the static inflate and bind factories, which hand the layout resource
 * to the data binding library, and that library returns the concrete FragmentFeedbackBindingImpl.
 * The userInfo variable lives in a protected field that the subclass setter writes and getUserInfo
 * returns.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;
import baselibrary.ui.widget.ScrollableEdittext;

import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final BLView edit2Bg;

  @NonNull
  public final BLView editBg;

  /**
   * Unlike its neighbours, this field holds the binding of the included register layout rather
   * than a view, and the constructor registers it as a child binding.
   */
  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final BLTextView submitBtn;

  @NonNull
  public final TextView title2Tv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MqToolBar toolbar;

  @NonNull
  public final EditText upContactContent;

  @NonNull
  public final ScrollableEdittext upContent;

  /**
   * Backing field for the userInfo layout variable; getUserInfo reads it and only the subclass
   * setter writes it.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetLayout, BLView edit2Bg, BLView editBg,
      DialogRegisterLayBinding loginLay, MaskView sheetRoot, BLTextView submitBtn,
      TextView title2Tv, TextView titleTv, MqToolBar toolbar, EditText upContactContent,
      ScrollableEdittext upContent) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
    // loginLay.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.edit2Bg = edit2Bg;
    this.editBg = editBg;
    this.loginLay = loginLay;
    // Linking the include as a contained binding lets this parent drive the include's rebinds and
    // hear its changes.
    setContainedBinding(this.loginLay);
    this.sheetRoot = sheetRoot;
    this.submitBtn = submitBtn;
    this.title2Tv = title2Tv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.upContactContent = upContactContent;
    this.upContent = upContent;
  }

  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default binding component; the deprecated overload below does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentFeedbackBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_feedback and returns its binding; with attachToRoot false,
    // root only provides layout params and the view is not added to it.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentFeedbackBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return a root view that is detached and has no parent layout params.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentFeedbackBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated instead of inflating one; the cast assumes the view
    // came from fragment_feedback.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}

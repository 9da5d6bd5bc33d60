/*
 * Gives typed access to the views of the fragment_detail_upgrade layout, to four bindings for
 * included dialog layouts, and to two bindable variables, a UserInfoBean and a PetConfigListRet.
 * The static inflate and bind factories resolve a binding for this layout id through
 * ViewDataBinding and cast it to this type. The subclass constructor assigns every public field
 * once and registers each include as contained. The concrete class supplies the setters, and the
 * getters here read the same protected fields.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;

public abstract class FragmentDetailUpgradeBinding extends ViewDataBinding {
  /**
   * Public fields are final and annotated non-null, assigned once in the constructor. The four
   * *Binding fields are included-layout bindings, not plain views.
   */
  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final RecyclerView guessData;

  /**
   * Typed only as View, so callers must cast it themselves if they need a subclass.
   */
  @NonNull
  public final View guideCoin;

  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final DialogPayPetLayBinding payLay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DialogUsePetLayBinding shareAdvLay;

  @NonNull
  public final DialogSharePetLayBinding shareLay;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final MqButton submitBtn;

  @NonNull
  public final MqToolBar toolbar;

  @NonNull
  public final MqButton upgradeBtn;

  /**
   * Backing field for the userInfo variable, which setVariable in the subclass routes to by
   * BR.userInfo.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  /**
   * Backing field for the petListRet variable, which is reached through BR.petListRet.
   */
  @Bindable
  protected PetConfigListRet mPetListRet;

  /**
   * The arguments follow the alphabetical field order. The subclass passes 4 as _localFieldCount,
   * one observable slot for each include.
   */
  protected FragmentDetailUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetLayout, RecyclerView dataList, RecyclerView guessData,
      View guideCoin, DialogRegisterLayBinding loginLay, DialogPayPetLayBinding payLay,
      ProgressBar progressBar, NestedScrollView scrollView, DialogUsePetLayBinding shareAdvLay,
      DialogSharePetLayBinding shareLay, MaskView sheetRoot, MqButton submitBtn, MqToolBar toolbar,
      MqButton upgradeBtn) {
    // The base constructor must run first because setContainedBinding depends on it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
    this.guessData = guessData;
    this.guideCoin = guideCoin;
    this.loginLay = loginLay;
    // Registers this binding as the container of the include right after its field is set, so the
    // child's rebinds are coordinated through this parent. The other three includes get the same
    // call.
    setContainedBinding(this.loginLay);
    this.payLay = payLay;
    setContainedBinding(this.payLay);
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.shareAdvLay = shareAdvLay;
    setContainedBinding(this.shareAdvLay);
    this.shareLay = shareLay;
    setContainedBinding(this.shareLay);
    this.sheetRoot = sheetRoot;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.upgradeBtn = upgradeBtn;
  }

  /**
   * Abstract setter; the concrete binding decides how a value, which may be null, is stored.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    // Returns the last stored UserInfoBean, or null before any set.
    return mUserInfo;
  }

  public abstract void setPetListRet(@Nullable PetConfigListRet petListRet);

  @Nullable
  public PetConfigListRet getPetListRet() {
    // Returns the last stored PetConfigListRet, or null before any set.
    return mPetListRet;
  }

  /**
   * Overloads without a component pass DataBindingUtil's default component to the deprecated
   * variant that does the work.
   */
  @NonNull
  public static FragmentDetailUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_detail_upgrade under root and attaches the result only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentDetailUpgradeBinding>inflateInternal(inflater, R.layout.fragment_detail_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached and no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentDetailUpgradeBinding>inflateInternal(inflater, R.layout.fragment_detail_upgrade, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_detail_upgrade.
   */
  public static FragmentDetailUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by layout id and then cast to this type.
    return (FragmentDetailUpgradeBinding)bind(component, view, R.layout.fragment_detail_upgrade);
  }
}

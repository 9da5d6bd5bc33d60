/*
 * Declares the typed handle for the fragment_mine layout. It holds final fields for the named
 * views and four included dialog bindings, five bindable data fields with getters and abstract
 * setters, and static inflate and bind factories. A subclass supplies the setters and the
 * rebinding logic. The constructor links each included binding to this parent, so the included
 * bindings are rebound through it.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;
import com.zalsavo.modapet.modulehome.http.api.bean.TaskBean;

public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final androidx.core.widget.NestedScrollView bottomSheetLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dataList;
  @NonNull
  public final android.widget.FrameLayout loaderView;
  /**
   * These four included bindings are each registered as contained bindings in the constructor,
   * unlike the plain view fields.
   */
  @NonNull
  public final DialogRegisterLayBinding loginLay;
  @NonNull
  public final DialogPayPetLayBinding payLay;
  @NonNull
  public final DialogUsePetLayBinding shareAdvLay;
  @NonNull
  public final DialogSharePetLayBinding shareLay;
  @NonNull
  public final baselibrary.ui.widget.MaskView sheetRoot;
  @NonNull
  public final com.liaoinstan.springview.widget.SpringView swipeRefresh;
  @NonNull
  public final com.zalsavo.librarywidget.MqToolBar toolbar;

  /**
   * Each bindable field stays null until its setter runs, and its getter returns it as is.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  @Bindable
  protected PetListRet mHotListRet;

  @Bindable
  protected SignRecordRet mSignRecordRet;

  @Bindable
  protected TaskBean mVideoTask;

  @Bindable
  protected TaskBean mInviteTask;

  /**
   * Receives views and child bindings already cast by the subclass. _localFieldCount tells the
   * base class how many observed slots to reserve. setContainedBinding runs right after each
   * included binding is stored, making this binding their container.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView bottomSheetLayout, RecyclerView dataList, FrameLayout loaderView,
      DialogRegisterLayBinding loginLay, DialogPayPetLayBinding payLay,
      DialogUsePetLayBinding shareAdvLay, DialogSharePetLayBinding shareLay, MaskView sheetRoot,
      SpringView swipeRefresh, MqToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.dataList = dataList;
    this.loaderView = loaderView;
    this.loginLay = loginLay;
    setContainedBinding(this.loginLay);
    this.payLay = payLay;
    setContainedBinding(this.payLay);
    this.shareAdvLay = shareAdvLay;
    setContainedBinding(this.shareAdvLay);
    this.shareLay = shareLay;
    setContainedBinding(this.shareLay);
    this.sheetRoot = sheetRoot;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, and null is accepted. The same holds for the four other abstract
   * setters below.
   */
  public abstract void setUserInfo(@Nullable UserInfoBean UserInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  public abstract void setHotListRet(@Nullable PetListRet HotListRet);

  @Nullable
  public PetListRet getHotListRet() {
    return mHotListRet;
  }

  public abstract void setSignRecordRet(@Nullable SignRecordRet SignRecordRet);

  @Nullable
  public SignRecordRet getSignRecordRet() {
    return mSignRecordRet;
  }

  public abstract void setVideoTask(@Nullable TaskBean VideoTask);

  @Nullable
  public TaskBean getVideoTask() {
    return mVideoTask;
  }

  public abstract void setInviteTask(@Nullable TaskBean InviteTask);

  @Nullable
  public TaskBean getInviteTask() {
    return mInviteTask;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the new tree is added
   * to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates R.layout.fragment_mine through the base class with an explicit component; this
   * overload is marked deprecated.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent, so nothing is attached and no container layout params apply.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
  /**
   * Wraps a view already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The layout id tells the base class which layout the view came from, and the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

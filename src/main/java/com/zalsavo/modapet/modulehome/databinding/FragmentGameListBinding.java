/*
 * Declares the typed view holder for the fragment_game_list layout. Its fields expose plain views,
 * such as the list, the SpringView and the coin text, and five included dialog bindings: ads,
 * register, pay, use and share. The constructor stores each field once and registers all five
 * includes as child bindings, so rebinding this binding also drives theirs. Instances come from
 * the static inflate and bind factories, which pass fragment_game_list to the data binding
 * library; the concrete subclass supplies setUserInfo.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import baselibrary.bean.UserInfoBean;
import baselibrary.ui.widget.MaskView;

import com.liaoinstan.springview.widget.SpringView;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;

public abstract class FragmentGameListBinding extends ViewDataBinding {
  /**
   * The included ads dialog is held as its own binding, so its inner views are reached through
   * this field rather than through direct view fields.
   */
  @NonNull
  public final AdsLayDialogBinding adsLay;

  @NonNull
  public final NestedScrollView bottomSheetLayout;

  @NonNull
  public final TextView coinTv;

  /**
   * The concrete subclass casts slot 10 of its mapped array to this RecyclerView.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final DialogRegisterLayBinding loginLay;

  @NonNull
  public final DialogPayPetLayBinding payLay;

  @NonNull
  public final DialogUsePetLayBinding shareAdvLay;

  @NonNull
  public final DialogSharePetLayBinding shareLay;

  @NonNull
  public final MaskView sheetRoot;

  @NonNull
  public final SpringView swipeRefresh;

  @NonNull
  public final MqToolBar toolbar;

  /**
   * Backing field for the userInfo variable; the abstract setter below is the only writer and
   * getUserInfo the reader.
   */
  @Bindable
  protected UserInfoBean mUserInfo;

  protected FragmentGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdsLayDialogBinding adsLay, NestedScrollView bottomSheetLayout, TextView coinTv,
      RecyclerView dataList, FrameLayout loaderView, DialogRegisterLayBinding loginLay,
      DialogPayPetLayBinding payLay, DialogUsePetLayBinding shareAdvLay,
      DialogSharePetLayBinding shareLay, MaskView sheetRoot, SpringView swipeRefresh,
      MqToolBar toolbar) {
    // The subclass passes 5 here, one observed field per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLay = adsLay;
    // Each include is stored in its field before it is registered, because setContainedBinding
    // receives the field value; this links the child so the parent drives its rebinds.
    setContainedBinding(this.adsLay);
    this.bottomSheetLayout = bottomSheetLayout;
    this.coinTv = coinTv;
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

  public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

  @Nullable
  public UserInfoBean getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the inflation itself happens in the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentGameListBinding#inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  @Deprecated
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_game_list; when attachToRoot is false the view comes back unattached but
    // sized with root's layout params.
    return ViewDataBinding.<FragmentGameListBinding>inflateInternal(inflater, R.layout.fragment_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentGameListBinding#inflate(LayoutInflater)
   */
  @NonNull
  @Deprecated
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached root view with no parent layout params.
    return ViewDataBinding.<FragmentGameListBinding>inflateInternal(inflater, R.layout.fragment_game_list, null, false, component);
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View view) {
    // Binds to an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @see FragmentGameListBinding#bind(View)
   */
  @NonNull
  @Deprecated
  public static FragmentGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_game_list.
    return (FragmentGameListBinding)bind(component, view, R.layout.fragment_game_list);
  }
}

/*
 * Declares the views of pet_item_lay as final fields, together with the bindable petItem value,
 * and leaves setPetItem to the concrete subclass. The constructor stores each view it is handed
 * and registers the included waitingLay binding as contained within this one. The static inflate
 * and bind overloads create or attach the binding for R.layout.pet_item_lay; the overloads without
 * a component use DataBindingUtil's default one.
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
 * Base type for pet_item_lay, the pet cell of the pet lists. waitingLay is the included
 * placeholder shown for a row without a pet. petItem is only stored.
 */
public abstract class PetItemLayBinding extends ViewDataBinding {
  @NonNull
  public final com.noober.background.view.BLConstraintLayout normalLay;

  @NonNull
  public final com.zalsavo.librarywidget.MqButton petActionTv;

  @NonNull
  public final android.widget.ImageView petBgIv;

  @NonNull
  public final androidx.constraintlayout.widget.Group petCoinGp;

  @NonNull
  public final android.widget.ImageView petCoinIv;

  @NonNull
  public final android.widget.TextView petCoinTv;

  @NonNull
  public final com.zalsavo.librarywidget.MqCountDownTv petCountdownTv;

  @NonNull
  public final android.widget.ImageView petFreeIv;

  @NonNull
  public final android.widget.ImageView petImgIv;

  @NonNull
  public final android.widget.TextView petNameTv;

  @NonNull
  public final android.widget.ImageView petRootBgIv;

  @NonNull
  public final com.noober.background.view.BLTextView petStatusTv;

  @NonNull
  public final androidx.constraintlayout.widget.Group petUsingGp;

  @NonNull
  public final android.widget.TextView petUsingTv;

  @NonNull
  public final com.noober.background.view.BLView petUsingV;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final PetWatingLayBinding waitingLay;

  /**
   * Protected, so only subclasses or this package write it. getPetItem returns it as stored, which
   * is null before any write.
   */
  @Bindable
  protected baselibrary.bean.PetBean mPetItem;

  protected PetItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.noober.background.view.BLConstraintLayout normalLay,
      com.zalsavo.librarywidget.MqButton petActionTv,
      android.widget.ImageView petBgIv,
      androidx.constraintlayout.widget.Group petCoinGp,
      android.widget.ImageView petCoinIv,
      android.widget.TextView petCoinTv,
      com.zalsavo.librarywidget.MqCountDownTv petCountdownTv,
      android.widget.ImageView petFreeIv,
      android.widget.ImageView petImgIv,
      android.widget.TextView petNameTv,
      android.widget.ImageView petRootBgIv,
      com.noober.background.view.BLTextView petStatusTv,
      androidx.constraintlayout.widget.Group petUsingGp,
      android.widget.TextView petUsingTv,
      com.noober.background.view.BLView petUsingV,
      android.widget.ProgressBar progressBar,
      PetWatingLayBinding waitingLay) {
    // _localFieldCount is the number of observable fields the subclass watches; it is handed
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.normalLay = normalLay;
    this.petActionTv = petActionTv;
    this.petBgIv = petBgIv;
    this.petCoinGp = petCoinGp;
    this.petCoinIv = petCoinIv;
    this.petCoinTv = petCoinTv;
    this.petCountdownTv = petCountdownTv;
    this.petFreeIv = petFreeIv;
    this.petImgIv = petImgIv;
    this.petNameTv = petNameTv;
    this.petRootBgIv = petRootBgIv;
    this.petStatusTv = petStatusTv;
    this.petUsingGp = petUsingGp;
    this.petUsingTv = petUsingTv;
    this.petUsingV = petUsingV;
    this.progressBar = progressBar;
    this.waitingLay = waitingLay;
    // As a contained binding, waitingLay forwards any rebind it requests to this binding instead
    // of scheduling its own. So the placeholder's pass runs with the parent's pass.
    setContainedBinding(this.waitingLay);
  }

  /**
   * Implemented by the concrete subclass, which decides what a pet changes in the views; null is
   * an accepted value.
   */
  public abstract void setPetItem(@Nullable baselibrary.bean.PetBean petItem);

  @Nullable
  public baselibrary.bean.PetBean getPetItem() {
    return mPetItem;
  }

  @NonNull
  public static PetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent gives only layout params, and the caller adds the root
    // later.
    return ViewDataBinding.<PetItemLayBinding>inflateInternal(inflater, R.layout.pet_item_lay, root, attachToRoot, component);
  }

  @NonNull
  public static PetItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's XML layout params stay unresolved until the view is
    // added to a container.
    return ViewDataBinding.<PetItemLayBinding>inflateInternal(inflater, R.layout.pet_item_lay, null, false, component);
  }

  public static PetItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PetItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pet_item_lay tree, so the binding found for it is a
    // PetItemLayBinding.
    return (PetItemLayBinding)bind(component, view, R.layout.pet_item_lay);
  }
}

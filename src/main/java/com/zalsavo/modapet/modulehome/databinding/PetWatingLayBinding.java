/*
 * Inflates or attaches the binding for R.layout.pet_wating_lay. The overloads without a component
 * supply DataBindingUtil's default one to their deprecated twins. Those pass the layout id on to
 * ViewDataBinding, which creates the concrete subclass. No view fields are declared, so the
 * binding exposes only its root.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;

/**
 * Holder for R.layout.pet_wating_lay, the placeholder cell included as waitingLay in pet_item_lay.
 */
public abstract class PetWatingLayBinding extends ViewDataBinding {
  protected PetWatingLayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PetWatingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetWatingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, the parent only provides layout params, and the caller attaches
    // the root.
    return ViewDataBinding.<PetWatingLayBinding>inflateInternal(inflater, R.layout.pet_wating_lay, root, attachToRoot, component);
  }

  @NonNull
  public static PetWatingLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetWatingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from the XML are not resolved until the view is
    // placed somewhere.
    return ViewDataBinding.<PetWatingLayBinding>inflateInternal(inflater, R.layout.pet_wating_lay, null, false, component);
  }

  public static PetWatingLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PetWatingLayBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs the root of a pet_wating_lay tree; the binding looked up for any other layout would
    // not be this type.
    return (PetWatingLayBinding)bind(component, view, R.layout.pet_wating_lay);
  }
}

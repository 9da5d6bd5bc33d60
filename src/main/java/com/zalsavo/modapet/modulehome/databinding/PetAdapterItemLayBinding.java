/*
 * Creates or attaches the binding for R.layout.pet_adapter_item_lay. Overloads taking no component
 * use DataBindingUtil's default one and call the deprecated variants. Those give the layout id to
 * ViewDataBinding, which creates the concrete subclass. With no view fields declared, the binding
 * offers only its root view.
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
 * Holder for R.layout.pet_adapter_item_lay, a pet cell of PetAdapterItemAdapter.
 * The adapter reads its views by id through BaseViewHolder, so only the root is kept here.
 */
public abstract class PetAdapterItemLayBinding extends ViewDataBinding {
  protected PetAdapterItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PetAdapterItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetAdapterItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means the parent lends only its layout params; adding the root to it is
    // left to the caller.
    return ViewDataBinding.<PetAdapterItemLayBinding>inflateInternal(inflater, R.layout.pet_adapter_item_lay, root, attachToRoot, component);
  }

  @NonNull
  public static PetAdapterItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PetAdapterItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent leaves the XML layout params unresolved until the view is placed
    // in a container.
    return ViewDataBinding.<PetAdapterItemLayBinding>inflateInternal(inflater, R.layout.pet_adapter_item_lay, null, false, component);
  }

  public static PetAdapterItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PetAdapterItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a pet_adapter_item_lay tree; the binding found for another layout
    // would not be of this type.
    return (PetAdapterItemLayBinding)bind(component, view, R.layout.pet_adapter_item_lay);
  }
}

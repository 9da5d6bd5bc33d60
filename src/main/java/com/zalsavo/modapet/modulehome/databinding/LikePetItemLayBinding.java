/*
 * Inflates or attaches the binding for R.layout.like_pet_item_lay. Each overload without a
 * component forwards to its deprecated twin with DataBindingUtil's default component. Those twins
 * pass the layout id to ViewDataBinding, which creates the concrete subclass for it. No view
 * fields are declared, so callers get only the root and the binding machinery.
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
 * Holder for R.layout.like_pet_item_lay, a pet cell of LikePetItemAdapter.
 * The adapter reads its views by id through BaseViewHolder, so only the root is kept here.
 */
public abstract class LikePetItemLayBinding extends ViewDataBinding {
  protected LikePetItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LikePetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikePetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<LikePetItemLayBinding>inflateInternal(inflater, R.layout.like_pet_item_lay, root, attachToRoot, component);
  }

  @NonNull
  public static LikePetItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LikePetItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the root's layout params from the XML are not resolved against
    // any container.
    return ViewDataBinding.<LikePetItemLayBinding>inflateInternal(inflater, R.layout.like_pet_item_lay, null, false, component);
  }

  public static LikePetItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikePetItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a like_pet_item_lay tree for the binding created here to match
    // this type.
    return (LikePetItemLayBinding)bind(component, view, R.layout.like_pet_item_lay);
  }
}

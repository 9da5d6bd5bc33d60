/*
 * Declares the root fragment binding with two views, bottomBar and rootContainer, both assigned
 * once in the constructor. Every static inflate and bind overload resolves to
 * R.layout.root_fragment. Each overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one, and that overload calls ViewDataBinding's
 * inflateInternal or bind.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.util.bottombar.BottomBar;

public abstract class RootFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout rootContainer;

  /**
   * _localFieldCount sizes the parent's tracking of observed fields. The concrete subclass passes
   * 0.
   */
  protected RootFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, FrameLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.root_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RootFragmentBinding>inflateInternal(inflater, R.layout.root_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.root_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and its layout params are
    // not resolved against any parent.
    return ViewDataBinding.<RootFragmentBinding>inflateInternal(inflater, R.layout.root_fragment, null, false, component);
  }

  public static RootFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RootFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for the given view. The result is cast to
    // this type.
    return (RootFragmentBinding)bind(component, view, R.layout.root_fragment);
  }
}

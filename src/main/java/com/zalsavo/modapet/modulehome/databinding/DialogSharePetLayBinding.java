/*
 * Holds typed references to the views of the dialog_share_pet_lay layout. The layout declares no
 * binding variables, so the class does only view lookup and creation. Instances come from inflate,
 * which builds the layout, or from bind, which wraps a view already inflated from it. The
 * overloads without a component use DataBindingUtil's default, and all of them resolve through
 * ViewDataBinding by the layout id. The constructor fills twelve final view fields once, and they
 * are never reassigned.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

public abstract class DialogSharePetLayBinding extends ViewDataBinding {
  @NonNull
  public final BLView bgV;

  @NonNull
  public final ImageView circleIv;

  @NonNull
  public final TextView circleTv;

  @NonNull
  public final ImageView qqIv;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final ImageView qzoneIv;

  @NonNull
  public final TextView qzoneTv;

  /**
   * A view from the layout whose field happens to be named root. It is a separate field from the
   * base class's getRoot(), which this class does not override.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topV;

  @NonNull
  public final ImageView weixinIv;

  @NonNull
  public final TextView weixinTv;

  /**
   * Views arrive in alphabetical field order and are stored without checks. A subclass passes them
   * from its mapped array.
   */
  protected DialogSharePetLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLView bgV, ImageView circleIv, TextView circleTv, ImageView qqIv, TextView qqTv,
      ImageView qzoneIv, TextView qzoneTv, ConstraintLayout root, TextView titleTv, View topV,
      ImageView weixinIv, TextView weixinTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgV = bgV;
    this.circleIv = circleIv;
    this.circleTv = circleTv;
    this.qqIv = qqIv;
    this.qqTv = qqTv;
    this.qzoneIv = qzoneIv;
    this.qzoneTv = qzoneTv;
    this.root = root;
    this.titleTv = titleTv;
    this.topV = topV;
    this.weixinIv = weixinIv;
    this.weixinTv = weixinTv;
  }

  @NonNull
  public static DialogSharePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In these static methods, root always means the ViewGroup parameter, because static code
    // cannot reach the instance field of the same name. attachToRoot decides whether the inflated
    // tree is added to that parameter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSharePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSharePetLayBinding>inflateInternal(inflater, R.layout.dialog_share_pet_lay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSharePetLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSharePetLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout is inflated standalone.
    return ViewDataBinding.<DialogSharePetLayBinding>inflateInternal(inflater, R.layout.dialog_share_pet_lay, null, false, component);
  }

  public static DialogSharePetLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharePetLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds for view, and the result is cast
    // to this type.
    return (DialogSharePetLayBinding)bind(component, view, R.layout.dialog_share_pet_lay);
  }
}

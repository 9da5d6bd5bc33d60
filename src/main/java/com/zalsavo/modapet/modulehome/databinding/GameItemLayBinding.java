/*
 * Declares the typed handle for the game_item_lay layout, exposing its background, game icon,
 * name, description, coin icon, coin text and action button as public final fields, with no
 * bindable variables or included bindings. The static inflate methods create the layout through
 * ViewDataBinding, and bind wraps a view already inflated from it; both return the concrete
 * subclass as this abstract type.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLImageView;

public abstract class GameItemLayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coinIconIv;

  /**
   * Despite the Tv suffix, this field is typed as the layout's button widget.
   */
  @NonNull
  public final MqButton gameActionTv;

  @NonNull
  public final BLImageView gameBg;

  @NonNull
  public final TextView gameCoinTv;

  @NonNull
  public final TextView gameDescTv;

  @NonNull
  public final ImageView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  /**
   * Only stores the seven views; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected GameItemLayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coinIconIv, MqButton gameActionTv, BLImageView gameBg, TextView gameCoinTv,
      TextView gameDescTv, ImageView gameIconIv, TextView gameNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinIconIv = coinIconIv;
    this.gameActionTv = gameActionTv;
    this.gameBg = gameBg;
    this.gameCoinTv = gameCoinTv;
    this.gameDescTv = gameDescTv;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
  }

  @NonNull
  public static GameItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates game_item_lay; root supplies layout parameters and, when attachToRoot is true,
    // receives the tree.
    return ViewDataBinding.<GameItemLayBinding>inflateInternal(inflater, R.layout.game_item_lay, root, attachToRoot, component);
  }

  @NonNull
  public static GameItemLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no container layout parameters are applied to the item root.
    return ViewDataBinding.<GameItemLayBinding>inflateInternal(inflater, R.layout.game_item_lay, null, false, component);
  }

  @NonNull
  public static GameItemLayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameItemLayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated game_item_lay layout; the result is cast to this
    // type.
    return (GameItemLayBinding)bind(component, view, R.layout.game_item_lay);
  }
}

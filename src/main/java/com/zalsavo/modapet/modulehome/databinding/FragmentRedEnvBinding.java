/*
 * Declares the typed handle for the fragment_red_env layout. Its views and four included dialog
 * bindings are public final fields, alongside a single @Bindable UserInfoBean with a getter and an
 * abstract setter. The constructor stores each view and marks each included binding as contained
 * by this one. The static inflate and bind methods build an instance from a LayoutInflater or from
 * an inflated view. The deprecated overloads let the caller supply a binding component, and the
 * others fill in the default component.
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

import baselibrary.bean.UserInfoBean;

public abstract class FragmentRedEnvBinding extends ViewDataBinding {
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding adsLay;
    @NonNull
    public final androidx.core.widget.NestedScrollView bottomSheetLayout;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding loginLay;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding payLay;
    @NonNull
    public final android.widget.ImageView redBgIv;
    @NonNull
    public final com.noober.background.view.BLLinearLayout redNextLay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout redRoot;
    @NonNull
    public final com.noober.background.view.BLTextView redTimeRemain;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding shareAdvLay;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding shareLay;
    @NonNull
    public final baselibrary.ui.widget.MaskView sheetRoot;
    /**
     * The only data value this layout exposes. It stays null until setUserInfo is called.
     */
    @Bindable
    protected UserInfoBean mUserInfo;

    /**
     * The local field count is passed to ViewDataBinding to size its observed-field table. adsLay,
     * loginLay, payLay, shareAdvLay and shareLay each go through setContainedBinding, which makes
     * this binding their parent for rebind requests. The other views are only stored.
     */
    protected FragmentRedEnvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding adsLay
        , androidx.core.widget.NestedScrollView bottomSheetLayout
        , com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding loginLay
        , com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding payLay
        , android.widget.ImageView redBgIv
        , com.noober.background.view.BLLinearLayout redNextLay
        , androidx.constraintlayout.widget.ConstraintLayout redRoot
        , com.noober.background.view.BLTextView redTimeRemain
        , androidx.core.widget.NestedScrollView scrollView
        , com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding shareAdvLay
        , com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding shareLay
        , baselibrary.ui.widget.MaskView sheetRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsLay = adsLay;
        setContainedBinding(this.adsLay);
        this.bottomSheetLayout = bottomSheetLayout;
        this.loginLay = loginLay;
        setContainedBinding(this.loginLay);
        this.payLay = payLay;
        setContainedBinding(this.payLay);
        this.redBgIv = redBgIv;
        this.redNextLay = redNextLay;
        this.redRoot = redRoot;
        this.redTimeRemain = redTimeRemain;
        this.scrollView = scrollView;
        this.shareAdvLay = shareAdvLay;
        setContainedBinding(this.shareAdvLay);
        this.shareLay = shareLay;
        setContainedBinding(this.shareLay);
        this.sheetRoot = sheetRoot;
    }

    /**
     * The subclass decides whether storing the value also triggers a rebind. The getter returns
     * the field as is.
     */
    public abstract void setUserInfo(@Nullable UserInfoBean UserInfo);
    @Nullable
    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }
    @NonNull
    public static FragmentRedEnvBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRedEnvBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_red_env into root, attaching it only when attachToRoot is true, and
        // returns the binding typed as this class.
        return ViewDataBinding.<FragmentRedEnvBinding>inflateInternal(inflater, com.zalsavo.modapet.modulehome.R.layout.fragment_red_env, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRedEnvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRedEnvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached and
        // without parent layout params.
        return ViewDataBinding.<FragmentRedEnvBinding>inflateInternal(inflater, com.zalsavo.modapet.modulehome.R.layout.fragment_red_env, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentRedEnvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRedEnvBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view against the fragment_red_env layout id and casts it to
        // this type.
        return (FragmentRedEnvBinding)bind(component, view, com.zalsavo.modapet.modulehome.R.layout.fragment_red_env);
    }
}

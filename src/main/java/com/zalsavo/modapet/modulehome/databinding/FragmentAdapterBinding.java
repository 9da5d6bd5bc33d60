/*
 * Binds the fragment_adapter layout by exposing its list, toolbar, submit button, image,
 * bottom-sheet views and four included dialog layouts. Each of those includes arrives as its own
 * binding rather than a view. It also carries two bindable values, a UserInfoBean and a
 * PetConfigListRet, through abstract setters and plain getters. The constructor stores each
 * include and registers it with setContainedBinding, making this binding their container. Every
 * static inflate and bind factory ends in ViewDataBinding's inflateInternal or bind with
 * fragment_adapter's layout id, defaulting the component through DataBindingUtil.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.librarywidget.MqToolBar;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;

public abstract class FragmentAdapterBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView bottomSheetLayout;
    @NonNull
    public final RecyclerView dataList;
    @NonNull
    public final SpringView detailSwipe;
    /**
     * Binding of an included layout, not a view; reach its views through its own fields.
     */
    @NonNull
    public final DialogRegisterLayBinding loginLay;
    @NonNull
    public final DialogPayPetLayBinding payLay;
    @NonNull
    public final ImageView petImgBgIv;
    @NonNull
    public final DialogUsePetLayBinding shareAdvLay;
    @NonNull
    public final DialogSharePetLayBinding shareLay;
    @NonNull
    public final MaskView sheetRoot;
    @NonNull
    public final MqButton submitBtn;
    @NonNull
    public final MqToolBar toolbar;
    /**
     * Last value given to setUserInfo; may be null.
     */
    @Bindable
    protected UserInfoBean mUserInfo;
    /**
     * Last value given to setPetListRet; may be null.
     */
    @Bindable
    protected PetConfigListRet mPetListRet;

    protected FragmentAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView bottomSheetLayout, RecyclerView dataList, SpringView detailSwipe,
            DialogRegisterLayBinding loginLay, DialogPayPetLayBinding payLay, ImageView petImgBgIv,
            DialogUsePetLayBinding shareAdvLay, DialogSharePetLayBinding shareLay,
            MaskView sheetRoot, MqButton submitBtn, MqToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSheetLayout = bottomSheetLayout;
        this.dataList = dataList;
        this.detailSwipe = detailSwipe;
        this.loginLay = loginLay;
        // Makes this binding the container of the include, so the included binding's rebind
        // requests are routed through this one.
        setContainedBinding(this.loginLay);
        this.payLay = payLay;
        setContainedBinding(this.payLay);
        this.petImgBgIv = petImgBgIv;
        this.shareAdvLay = shareAdvLay;
        setContainedBinding(this.shareAdvLay);
        this.shareLay = shareLay;
        setContainedBinding(this.shareLay);
        this.sheetRoot = sheetRoot;
        this.submitBtn = submitBtn;
        this.toolbar = toolbar;
    }

    /**
     * The subclass stores the value only; no view is refreshed by calling this.
     */
    public abstract void setUserInfo(@Nullable UserInfoBean userInfo);

    @Nullable
    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }

    /**
     * The subclass only stores this value as well, so setting it does not trigger a rebind.
     */
    public abstract void setPetListRet(@Nullable PetConfigListRet petListRet);

    @Nullable
    public PetConfigListRet getPetListRet() {
        return mPetListRet;
    }

    /**
     * Inflates a new tree for fragment_adapter; by LayoutInflater rules, root supplies layout
     * parameters and gets the view only if attachToRoot is true.
     */
    @NonNull
    public static FragmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAdapterBinding>inflateInternal(inflater, R.layout.fragment_adapter, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view receives container layout parameters only once
     * added to one.
     */
    @NonNull
    public static FragmentAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentAdapterBinding>inflateInternal(inflater, R.layout.fragment_adapter, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the component straight to ViewDataBinding.bind and casts the result to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAdapterBinding)bind(component, view, R.layout.fragment_adapter);
    }
}

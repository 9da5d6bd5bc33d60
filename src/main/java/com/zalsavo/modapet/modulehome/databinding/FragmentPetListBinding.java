/*
 * Declares the typed handle for the fragment_pet_list layout. Its views and five included dialog
 * bindings are public final fields, and its five data values are @Bindable fields with getters and
 * abstract setters. The constructor stores each view and links each included binding to this one
 * as its parent. The static inflate and bind methods create an instance from a LayoutInflater or
 * from a view that was already inflated. When the deprecated overloads receive no component, the
 * others fill in DataBindingUtil's default component.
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

import com.zalsavo.modapet.modulehome.http.api.bean.PetConfigListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetListRet;
import com.zalsavo.modapet.modulehome.http.api.bean.SignRecordRet;

public abstract class FragmentPetListBinding extends ViewDataBinding {
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding adsLay;
    @NonNull
    public final androidx.core.widget.NestedScrollView bottomSheetLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dataList;
    @NonNull
    public final android.widget.ImageView guide1;
    @NonNull
    public final android.widget.ImageView guideTip;
    @NonNull
    public final android.widget.FrameLayout loaderView;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding loginLay;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView mengxiang;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding payLay;
    @NonNull
    public final androidx.constraintlayout.widget.Group randomGp;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView randomRed;
    @NonNull
    public final com.noober.background.view.BLTextView randomRedTv;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding shareAdvLay;
    @NonNull
    public final com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding shareLay;
    @NonNull
    public final baselibrary.ui.widget.MaskView sheetRoot;
    @NonNull
    public final com.liaoinstan.springview.widget.SpringView swipeRefresh;
    /**
     * Data fields for a layout expression. mPetListRet holds a PetConfigListRet, while mHotListRet
     * and mNewListRet both hold a PetListRet.
     */
    @Bindable
    protected SignRecordRet mSignRecordRet;
    @Bindable
    protected UserInfoBean mUserInfo;
    @Bindable
    protected PetConfigListRet mPetListRet;
    @Bindable
    protected PetListRet mHotListRet;
    @Bindable
    protected PetListRet mNewListRet;

    /**
     * The local field count goes to ViewDataBinding, which sizes its table of observed fields from
     * it. Each included binding is passed to setContainedBinding right after it is assigned. This
     * makes this binding its parent, so the child's rebind requests are routed through this one.
     */
    protected FragmentPetListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBinding adsLay
        , androidx.core.widget.NestedScrollView bottomSheetLayout
        , androidx.recyclerview.widget.RecyclerView dataList
        , android.widget.ImageView guide1
        , android.widget.ImageView guideTip
        , android.widget.FrameLayout loaderView
        , com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBinding loginLay
        , com.airbnb.lottie.LottieAnimationView mengxiang
        , com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBinding payLay
        , androidx.constraintlayout.widget.Group randomGp
        , com.airbnb.lottie.LottieAnimationView randomRed
        , com.noober.background.view.BLTextView randomRedTv
        , com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBinding shareAdvLay
        , com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBinding shareLay
        , baselibrary.ui.widget.MaskView sheetRoot
        , com.liaoinstan.springview.widget.SpringView swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsLay = adsLay;
        setContainedBinding(this.adsLay);
        this.bottomSheetLayout = bottomSheetLayout;
        this.dataList = dataList;
        this.guide1 = guide1;
        this.guideTip = guideTip;
        this.loaderView = loaderView;
        this.loginLay = loginLay;
        setContainedBinding(this.loginLay);
        this.mengxiang = mengxiang;
        this.payLay = payLay;
        setContainedBinding(this.payLay);
        this.randomGp = randomGp;
        this.randomRed = randomRed;
        this.randomRedTv = randomRedTv;
        this.shareAdvLay = shareAdvLay;
        setContainedBinding(this.shareAdvLay);
        this.shareLay = shareLay;
        setContainedBinding(this.shareLay);
        this.sheetRoot = sheetRoot;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Each setter is left to the subclass, which decides whether setting a value also marks it
     * dirty. Each getter returns its field directly and gives null until something is set.
     */
    public abstract void setSignRecordRet(@Nullable SignRecordRet SignRecordRet);
    @Nullable
    public SignRecordRet getSignRecordRet() {
        return mSignRecordRet;
    }
    public abstract void setUserInfo(@Nullable UserInfoBean UserInfo);
    @Nullable
    public UserInfoBean getUserInfo() {
        return mUserInfo;
    }
    public abstract void setPetListRet(@Nullable PetConfigListRet PetListRet);
    @Nullable
    public PetConfigListRet getPetListRet() {
        return mPetListRet;
    }
    public abstract void setHotListRet(@Nullable PetListRet HotListRet);
    @Nullable
    public PetListRet getHotListRet() {
        return mHotListRet;
    }
    public abstract void setNewListRet(@Nullable PetListRet NewListRet);
    @Nullable
    public PetListRet getNewListRet() {
        return mNewListRet;
    }
    @NonNull
    public static FragmentPetListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPetListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaches it only if attachToRoot is true,
        // and returns the binding typed as this class.
        return ViewDataBinding.<FragmentPetListBinding>inflateInternal(inflater, com.zalsavo.modapet.modulehome.R.layout.fragment_pet_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPetListBinding>inflateInternal(inflater, com.zalsavo.modapet.modulehome.R.layout.fragment_pet_list, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from this layout, using the default component.
     */
    public static FragmentPetListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPetListBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view against the fragment_pet_list layout id and casts the
        // result to this type.
        return (FragmentPetListBinding)bind(component, view, com.zalsavo.modapet.modulehome.R.layout.fragment_pet_list);
    }
}

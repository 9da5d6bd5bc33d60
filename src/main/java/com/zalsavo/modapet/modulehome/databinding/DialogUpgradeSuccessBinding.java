/*
 * Binds the dialog_upgrade_success layout by exposing seven of its views as typed fields, among
 * them two buttons, title and content text, and an ads container. It also carries two bindable
 * click listeners, submit and cancel. The abstract setters leave it to the subclass to store each
 * listener and schedule it onto its button, while the getters return the stored value. Every
 * static inflate and bind factory resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_upgrade_success, using DataBindingUtil's default component when the caller gives
 * none.
 */
package com.zalsavo.modapet.modulehome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.librarywidget.MqButton;
import com.zalsavo.modapet.modulehome.R;
import com.noober.background.view.BLView;

public abstract class DialogUpgradeSuccessBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adsLay;
    @NonNull
    public final BLView bgV;
    @NonNull
    public final View btmSepV;
    @NonNull
    public final MqButton cancelTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final MqButton submitTv;
    @NonNull
    public final TextView titleTv;
    @Bindable
    protected View.OnClickListener mSubmit;
    @Bindable
    protected View.OnClickListener mCancel;

    protected DialogUpgradeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adsLay, BLView bgV, View btmSepV, MqButton cancelTv, TextView contentTv,
            MqButton submitTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsLay = adsLay;
        this.bgV = bgV;
        this.btmSepV = btmSepV;
        this.cancelTv = cancelTv;
        this.contentTv = contentTv;
        this.submitTv = submitTv;
        this.titleTv = titleTv;
    }

    /**
     * Abstract so the subclass can flag the change and request a rebind; writing mSubmit directly
     * would never reach the button.
     */
    public abstract void setSubmit(@Nullable View.OnClickListener submit);

    @Nullable
    public View.OnClickListener getSubmit() {
        return mSubmit;
    }

    /**
     * Same contract as setSubmit, but for the cancel button's listener.
     */
    public abstract void setCancel(@Nullable View.OnClickListener cancel);

    @Nullable
    public View.OnClickListener getCancel() {
        return mCancel;
    }

    /**
     * Inflates a new tree for this layout; per LayoutInflater rules, root gives layout parameters
     * and receives the view only when attachToRoot is true.
     */
    @NonNull
    public static DialogUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUpgradeSuccessBinding>inflateInternal(inflater, R.layout.dialog_upgrade_success, root, attachToRoot, component);
    }

    /**
     * Parentless inflation: the root view gets no container layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static DialogUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogUpgradeSuccessBinding>inflateInternal(inflater, R.layout.dialog_upgrade_success, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout rather than inflating a new one.
     */
    @NonNull
    public static DialogUpgradeSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpgradeSuccessBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogUpgradeSuccessBinding)bind(component, view, R.layout.dialog_upgrade_success);
    }
}

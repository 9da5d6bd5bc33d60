/*
 * Binds the dialog_upgrade_need_love layout by holding typed references to seven of its views and
 * two click listeners, one for the submit button and one for the cancel button. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * When no component is given, DataBindingUtil's default component is used. Callers set the
 * listeners through the abstract setters, whose subclass records the change and later attaches the
 * listener to its button; the getters return whatever was last stored.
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

public abstract class DialogUpgradeNeedLoveBinding extends ViewDataBinding {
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

    protected DialogUpgradeNeedLoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * Left abstract so the subclass can mark the submit bit dirty and request a rebind; assigning
     * mSubmit directly would skip both, and the button would keep its old listener.
     */
    public abstract void setSubmit(@Nullable View.OnClickListener submit);

    @Nullable
    public View.OnClickListener getSubmit() {
        return mSubmit;
    }

    public abstract void setCancel(@Nullable View.OnClickListener cancel);

    @Nullable
    public View.OnClickListener getCancel() {
        return mCancel;
    }

    /**
     * Inflates a new view tree for this layout; following LayoutInflater rules, root supplies
     * layout parameters and is only attached to when attachToRoot is true.
     */
    @NonNull
    public static DialogUpgradeNeedLoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpgradeNeedLoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogUpgradeNeedLoveBinding>inflateInternal(inflater, R.layout.dialog_upgrade_need_love, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view gets layout parameters only when it is later
     * added to a container.
     */
    @NonNull
    public static DialogUpgradeNeedLoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpgradeNeedLoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogUpgradeNeedLoveBinding>inflateInternal(inflater, R.layout.dialog_upgrade_need_love, null, false, component);
    }

    /**
     * Builds a binding over a view tree already inflated from this layout instead of inflating a
     * new one.
     */
    @NonNull
    public static DialogUpgradeNeedLoveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUpgradeNeedLoveBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogUpgradeNeedLoveBinding)bind(component, view, R.layout.dialog_upgrade_need_love);
    }
}

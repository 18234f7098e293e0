/*
 * Declares the binding for the activity_message_setting layout: an action-bar include, a
 * LinearLayout container and a switch-item include. Static inflate and bind factories all resolve
 * to that layout.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.ItemSwitchBinding;
import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.message.R;

public abstract class ActivityMessageSettingBinding extends ViewDataBinding {
    @NonNull
    public final ActionbarMainBinding actionBar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ItemSwitchBinding prohibitRemind;
    protected ActivityMessageSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ActionbarMainBinding actionBar, LinearLayout container, ItemSwitchBinding prohibitRemind) {
        // Each included binding is registered as contained in this one. The container is a plain
        // view and is stored without registration.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        setContainedBinding(this.actionBar);
        this.container = container;
        this.prohibitRemind = prohibitRemind;
        setContainedBinding(this.prohibitRemind);
    }
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent(). Overloads
        // without a parent inflate detached, passing null and false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageSettingBinding)DataBindingUtil.<ActivityMessageSettingBinding>inflate(inflater, R.layout.activity_message_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageSettingBinding)DataBindingUtil.<ActivityMessageSettingBinding>inflate(inflater, R.layout.activity_message_setting, null, false, bindingComponent);
    }
    public static ActivityMessageSettingBinding bind(@NonNull View view) {
        // bind wraps a view already inflated from activity_message_setting instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageSettingBinding)bind(bindingComponent, view, R.layout.activity_message_setting);
    }
}

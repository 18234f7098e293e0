/*
 * Declares the typed binding for the widget_invite layout, exposing its cancel, message and wechat
 * views as final fields. Callers get an instance through inflate, which builds the layout with
 * DataBindingUtil, or through bind, which wraps a view already inflated from that layout.
 * Overloads without a DataBindingComponent pass the default component, so every path ends in the
 * two-argument bind or the four- and five-argument inflate.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;
import com.dortano.haoban.phonebook.R;

public abstract class WidgetInviteBinding extends ViewDataBinding {
    @NonNull
    public final HBT7TextView cancel;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView wechat;
    /**
     * The subclass passes the views it pulled from the inflated layout in this parameter order,
     * after the count of observed local fields.
     */
    protected WidgetInviteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
           HBT7TextView cancel, TextView message, TextView wechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.message = message;
        this.wechat = wechat;
    }
    @NonNull
    public static WidgetInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WidgetInviteBinding)DataBindingUtil.inflate(inflater, R.layout.widget_invite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WidgetInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the layout is inflated detached, so its root
        // layout params are not resolved against any container.
        return (WidgetInviteBinding)DataBindingUtil.inflate(inflater, R.layout.widget_invite, null, false, bindingComponent);
    }
    public static WidgetInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static WidgetInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from widget_invite; a view whose layout maps to a
        // different binding class would fail here with ClassCastException.
        return (WidgetInviteBinding)bind(bindingComponent, view, R.layout.widget_invite);
    }
}

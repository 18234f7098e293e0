/*
 * Gives typed access to the search TextView in the widget_search_view layout. The layout has no
 * bindable variables, so the only fields are the view reference and the static helpers that
 * inflate the layout or bind an existing view of it. Overloads without a DataBindingComponent pass
 * the default component.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetSearchViewBinding extends ViewDataBinding {
    /**
     * Supplied by the subclass constructor after it scans the layout.
     */
    @NonNull
    public final TextView search;
    protected WidgetSearchViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView search
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
    }
    @NonNull
    public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WidgetSearchViewBinding)androidx.databinding.DataBindingUtil.<WidgetSearchViewBinding>inflate(inflater, com.dortano.haoban.base.R.layout.widget_search_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the view to a
        // container.
        return (WidgetSearchViewBinding)androidx.databinding.DataBindingUtil.<WidgetSearchViewBinding>inflate(inflater, com.dortano.haoban.base.R.layout.widget_search_view, null, false, bindingComponent);
    }
    public static WidgetSearchViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static WidgetSearchViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from widget_search_view instead of creating a new
        // one.
        return (WidgetSearchViewBinding)bind(bindingComponent, view, com.dortano.haoban.base.R.layout.widget_search_view);
    }
}

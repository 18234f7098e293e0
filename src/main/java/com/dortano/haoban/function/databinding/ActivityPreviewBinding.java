/*
 * Base binding type for the preview screen. It exposes the included action bar binding and the web
 * view as public fields, holds the bindable view model, and provides static inflate and bind
 * helpers that all pass the activity_preview layout to DataBindingUtil. The concrete binding
 * supplies setViewModel and the view wiring.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.mvvm.viewModel.PreviewViewModel;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;
    @NonNull
    public final com.dortano.haoban.base.webview.HaobanWebView webView;
    // variables
    @Bindable
    protected PreviewViewModel mViewModel;

    protected ActivityPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar
            , com.dortano.haoban.base.webview.HaobanWebView webView
    ) {
        // localFieldCount is the number of observed fields the subclass tracks; the subclass
        // passes 1.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        // Registering the included action bar as a contained binding lets this binding run its
        // pending bindings and pass on its lifecycle owner.
        setContainedBinding(this.actionBar);
        this.webView = webView;
    }

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PreviewViewModel viewModel);

    @Nullable
    public PreviewViewModel getViewModel() {
        // Null until a view model has been set.
        return mViewModel;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component for the app.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return (ActivityPreviewBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.dortano.haoban.function.R.layout.activity_preview, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the returned tree is detached.
        return (ActivityPreviewBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.dortano.haoban.function.R.layout.activity_preview, null, false, bindingComponent);
    }

    public static ActivityPreviewBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPreviewBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to create for the given view.
        return (ActivityPreviewBinding) bind(bindingComponent, view, com.dortano.haoban.function.R.layout.activity_preview);
    }
}

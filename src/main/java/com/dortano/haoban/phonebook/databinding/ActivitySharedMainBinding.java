/*
 * Declares the typed view holder for the shared-main screen. It holds public final references to a
 * bread crumb view, a linear container, a frame layout, an included search bar and a toolbar, plus
 * the bindable SharedMainViewModel. The subclass locates the views, implements setViewModel and
 * performs the binding. This base stores the references and offers inflate and bind factories that
 * resolve activity_shared_main through DataBindingUtil.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;

public abstract class ActivitySharedMainBinding extends ViewDataBinding {
    @NonNull
    public final com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView breadCrumb;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.dortano.haoban.base.databinding.WidgetSearchViewBinding searchBar;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The views arrive already located. _localFieldCount sizes the table of observed fields in
     * ViewDataBinding.
     */
    protected ActivitySharedMainBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView breadCrumb,
        android.widget.LinearLayout container,
        android.widget.FrameLayout frameLayout,
        com.dortano.haoban.base.databinding.WidgetSearchViewBinding searchBar,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breadCrumb = breadCrumb;
        this.container = container;
        this.frameLayout = frameLayout;
        this.searchBar = searchBar;
        // Only the search bar is an included binding, so only it is registered as a child. The
        // toolbar and the other fields are plain views.
        setContainedBinding(this.searchBar);
        this.toolbar = toolbar;
    }
    /**
     * The implementation decides how setting the model updates the views.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel viewModel);
    @Nullable
    public com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel mViewModel;

    @NonNull
    public static ActivitySharedMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySharedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so no parent layout params are applied.
        return androidx.databinding.DataBindingUtil.<ActivitySharedMainBinding>inflate(inflater, R.layout.activity_shared_main, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySharedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySharedMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the view is added to root. Either way, the binding covers the
        // layout's own root.
        return androidx.databinding.DataBindingUtil.<ActivitySharedMainBinding>inflate(inflater, R.layout.activity_shared_main, root, attachToRoot, bindingComponent);
    }
    public static ActivitySharedMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySharedMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets DataBindingUtil pick the implementation, and the cast assumes the
        // view was inflated from activity_shared_main.
        return (ActivitySharedMainBinding)bind(bindingComponent, view, R.layout.activity_shared_main);
    }
}

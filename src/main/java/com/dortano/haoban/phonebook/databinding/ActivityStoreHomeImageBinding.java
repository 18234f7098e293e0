/*
 * Exposes the toolbar of the store home image layout and a StoreHomeImageViewModel. Its static
 * inflate and bind factories all hand activity_store_home_image to DataBindingUtil, which builds
 * the concrete subclass and returns it as this type.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;

/**
 * Binding for R.layout.activity_store_home_image: toolbar.
 */
public abstract class ActivityStoreHomeImageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Null until setViewModel runs; getViewModel returns whatever was set last.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.StoreHomeImageViewModel mViewModel;

    /**
     * Called by a subclass with the toolbar it found and the number of observable fields it
     * tracks.
     */
    protected ActivityStoreHomeImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StoreHomeImageViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.StoreHomeImageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStoreHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the new tree is added to root,
        // or whether root only shapes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityStoreHomeImageBinding>inflate(inflater, R.layout.activity_store_home_image, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoreHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, so the caller adds the returned root itself.
        return DataBindingUtil.<ActivityStoreHomeImageBinding>inflate(inflater, R.layout.activity_store_home_image, null, false, component);
    }

    public static ActivityStoreHomeImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreHomeImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a tree inflated from activity_store_home_image.
        return (ActivityStoreHomeImageBinding)bind(component, view, R.layout.activity_store_home_image);
    }
}

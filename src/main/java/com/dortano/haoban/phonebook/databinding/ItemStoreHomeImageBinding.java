/*
 * Defines the typed binding for the store home image layout. It exposes no views and no bindable
 * variables, so it adds nothing to ViewDataBinding beyond its constructor and the static inflate
 * and bind overloads. Each overload passes R.layout.item_store_home_image to DataBindingUtil or
 * ViewDataBinding, and the overloads without a component use the default one.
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
 * Binding for R.layout.item_store_home_image: no views with ids.
 */
public abstract class ItemStoreHomeImageBinding extends ViewDataBinding {

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged. The implementation gives 0 because
     * nothing here is observed.
     */
    protected ItemStoreHomeImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemStoreHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the inflated layout to root. With false, root is only used for layout
     * parameters.
     */
    @NonNull
    public static ItemStoreHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemStoreHomeImageBinding>inflate(inflater, R.layout.item_store_home_image, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStoreHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Produces a detached view with no parent, which the caller must add to a container.
     */
    @NonNull
    public static ItemStoreHomeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemStoreHomeImageBinding>inflate(inflater, R.layout.item_store_home_image, null, false, component);
    }

    public static ItemStoreHomeImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated item_store_home_image view. The cast expects the binding
     * registered for that layout.
     */
    public static ItemStoreHomeImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemStoreHomeImageBinding)bind(component, view, R.layout.item_store_home_image);
    }
}

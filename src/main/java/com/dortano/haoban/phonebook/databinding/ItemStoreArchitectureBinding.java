/*
 * Defines the typed binding for a store architecture row: a single text view plus a bindable
 * HBGroup. Its static inflate and bind overloads pass this layout's id to DataBindingUtil or
 * ViewDataBinding, and the overloads without a component use the default component. The
 * implementation supplies setHbBrand and shows the group's department name.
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
 * Binding for R.layout.item_store_architecture: textView.
 */
public abstract class ItemStoreArchitectureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Holds the group last given to setHbBrand. getHbBrand returns it as stored, including null.
     */
    @Bindable
    protected com.dortano.haoban.base.entitiy.HBGroup mHbBrand;

    protected ItemStoreArchitectureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Implementations must store the group in mHbBrand so that getHbBrand returns it.
     */
    public abstract void setHbBrand(@Nullable com.dortano.haoban.base.entitiy.HBGroup hbBrand);

    @Nullable
    public com.dortano.haoban.base.entitiy.HBGroup getHbBrand() {
        return mHbBrand;
    }

    @NonNull
    public static ItemStoreArchitectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated row becomes a child of root. The cast is implied by
     * the type argument.
     */
    @NonNull
    public static ItemStoreArchitectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemStoreArchitectureBinding>inflate(inflater, R.layout.item_store_architecture, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStoreArchitectureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, so the caller places the returned root view itself.
     */
    @NonNull
    public static ItemStoreArchitectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemStoreArchitectureBinding>inflate(inflater, R.layout.item_store_architecture, null, false, component);
    }

    public static ItemStoreArchitectureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated item_store_architecture view. The cast expects the binding
     * registered for that layout.
     */
    public static ItemStoreArchitectureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemStoreArchitectureBinding)bind(component, view, R.layout.item_store_architecture);
    }
}

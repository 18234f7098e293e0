/*
 * Exposes the store-filter layout, which has no views with ids, so the only state here is the
 * bindable StoreFilterViewModel. A subclass writes the model through the abstract setter, and
 * getViewModel reads it back. The static inflate and bind methods resolve
 * R.layout.fragment_store_filter through DataBindingUtil, using the default component when none is
 * given.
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
 * Binding for R.layout.fragment_store_filter: no views with ids.
 */
public abstract class FragmentStoreFilterBinding extends ViewDataBinding {
    /**
     * Null until setViewModel stores a model, and null again if null is passed.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.StoreFilterViewModel mViewModel;

    /**
     * Receives no view arguments because the layout names no views by id.
     */
    protected FragmentStoreFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations set dirty bit 0x1 and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.StoreFilterViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.StoreFilterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStoreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters to the inflated view.
        return DataBindingUtil.<FragmentStoreFilterBinding>inflate(inflater, R.layout.fragment_store_filter, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller attaches getRoot() itself.
        return DataBindingUtil.<FragmentStoreFilterBinding>inflate(inflater, R.layout.fragment_store_filter, null, false, component);
    }

    public static FragmentStoreFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStoreFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Works only on the root of a fragment_store_filter inflation.
        return (FragmentStoreFilterBinding)bind(component, view, R.layout.fragment_store_filter);
    }
}

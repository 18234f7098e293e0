/*
 * Gives typed access to the fragment_store_radio_brand layout: its RecyclerView and a bindable
 * StoreRadioBrandViewModel slot. Every static inflate or bind factory ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with this same layout id, so the result is
 * always an instance of the concrete subclass. Callers then hand a view model to setViewModel,
 * which the subclass implements by storing it and scheduling a rebind.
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
 * Binding for R.layout.fragment_store_radio_brand: recyclerView.
 */
public abstract class FragmentStoreRadioBrandBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass mapped under R.id.recyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Read through getViewModel and written by the subclass's setViewModel, which also marks the
     * binding dirty.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioBrandViewModel mViewModel;

    /**
     * The local field count is the number of observable fields the base class tracks for change
     * callbacks.
     */
    protected FragmentStoreRadioBrandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioBrandViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioBrandViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Falls back to the default DataBindingComponent; with attachToRoot true the inflated tree is
     * added to root.
     */
    @NonNull
    public static FragmentStoreRadioBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreRadioBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentStoreRadioBrandBinding>inflate(inflater, R.layout.fragment_store_radio_brand, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the tree is not attached and root layout params from the XML are
     * not applied.
     */
    @NonNull
    public static FragmentStoreRadioBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreRadioBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentStoreRadioBrandBinding>inflate(inflater, R.layout.fragment_store_radio_brand, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FragmentStoreRadioBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the binding created for this layout id is the subclass of this type.
     */
    public static FragmentStoreRadioBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentStoreRadioBrandBinding)bind(component, view, R.layout.fragment_store_radio_brand);
    }
}

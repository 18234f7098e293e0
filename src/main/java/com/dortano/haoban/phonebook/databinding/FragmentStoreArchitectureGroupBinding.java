/*
 * Exposes the group store-architecture layout: two RecyclerViews, a SubButtonLayout and a
 * SwipeRefreshLayout. It also holds two bindable models, a StoreArchitectureGroupViewModel for
 * this screen and an ArchitectureMainViewModel. Each model has an abstract setter and a plain
 * getter over a protected field that the subclass writes. Instances come from the static inflate
 * and bind factories, which resolve R.layout.fragment_store_architecture_group through
 * DataBindingUtil, using the default component unless a caller passes one.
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
 * Binding for R.layout.fragment_store_architecture_group: groupRecycler, storeRecycler, subButtonLayout, swipeRefreshLayout.
 */
public abstract class FragmentStoreArchitectureGroupBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storeRecycler;
    /**
     * Typed as the concrete SubButtonLayout, so the view found under R.id.subButtonLayout must be
     * that class or a subclass.
     */
    @NonNull
    public final com.dortano.haoban.common.widget.SubButtonLayout subButtonLayout;
    /**
     * A separate reference from the binding's root view, filled from the view with id
     * swipeRefreshLayout.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Written only by the subclass setter; it can be null before setViewModel runs or after a null
     * is passed.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureGroupViewModel mViewModel;
    /**
     * Independent of mViewModel: setting one model leaves the other as it was, and each has its
     * own dirty bit in the subclass.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel mMainViewModel;

    /**
     * The four views arrive in the order of slots 1 to 4 in the implementation's id table;
     * switching two of them would bind the wrong widget.
     */
    protected FragmentStoreArchitectureGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView groupRecycler, androidx.recyclerview.widget.RecyclerView storeRecycler, com.dortano.haoban.common.widget.SubButtonLayout subButtonLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupRecycler = groupRecycler;
        this.storeRecycler = storeRecycler;
        this.subButtonLayout = subButtonLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations store the model, set dirty bit 0x1 and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureGroupViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureGroupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations store the model, set dirty bit 0x2 and request a rebind.
     */
    public abstract void setMainViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel mainViewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static FragmentStoreArchitectureGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreArchitectureGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated tree is added under root before the binding
        // returns.
        return DataBindingUtil.<FragmentStoreArchitectureGroupBinding>inflate(inflater, R.layout.fragment_store_architecture_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreArchitectureGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreArchitectureGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the result is detached and has no parent layout
        // parameters.
        return DataBindingUtil.<FragmentStoreArchitectureGroupBinding>inflate(inflater, R.layout.fragment_store_architecture_group, null, false, component);
    }

    public static FragmentStoreArchitectureGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStoreArchitectureGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts whatever binding ViewDataBinding.bind resolves for this layout id, so the view
        // must come from this layout.
        return (FragmentStoreArchitectureGroupBinding)bind(component, view, R.layout.fragment_store_architecture_group);
    }
}

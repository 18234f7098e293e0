/*
 * Exposes the store-level architecture layout: one staffRecycler view and two bindable models, a
 * StoreArchitectureStoreViewModel and an ArchitectureMainViewModel. Subclasses write the protected
 * model fields through the abstract setters, and the getters read them back. The static inflate
 * and bind methods are the way to obtain an instance, and each resolves
 * R.layout.fragment_store_architecture_store through DataBindingUtil.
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
 * Binding for R.layout.fragment_store_architecture_store: staffRecycler.
 */
public abstract class FragmentStoreArchitectureStoreBinding extends ViewDataBinding {
    /**
     * The only view field. It is set once in the constructor and cannot be null by contract.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView staffRecycler;
    /**
     * Holds the store-level model. It stays null until the subclass setter stores one.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureStoreViewModel mViewModel;
    /**
     * Set separately from mViewModel, so a fragment can supply one model without the other.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel mMainViewModel;

    /**
     * staffRecycler is the view mapped to slot 1 by the implementation's id table.
     */
    protected FragmentStoreArchitectureStoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView staffRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.staffRecycler = staffRecycler;
    }

    /**
     * Implementations mark bit 0x1 and schedule a rebind instead of binding right away.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureStoreViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureStoreViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations mark bit 0x2 and schedule a rebind.
     */
    public abstract void setMainViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel mainViewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static FragmentStoreArchitectureStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreArchitectureStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The returned binding's root is attached to root only when attachToRoot is true.
        return DataBindingUtil.<FragmentStoreArchitectureStoreBinding>inflate(inflater, R.layout.fragment_store_architecture_store, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreArchitectureStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreArchitectureStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the inflated root gets no parent layout parameters until a container
        // adds it.
        return DataBindingUtil.<FragmentStoreArchitectureStoreBinding>inflate(inflater, R.layout.fragment_store_architecture_store, null, false, component);
    }

    public static FragmentStoreArchitectureStoreBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStoreArchitectureStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view has to be the root of a fragment_store_architecture_store inflation, or the
        // lookup will not produce this type.
        return (FragmentStoreArchitectureStoreBinding)bind(component, view, R.layout.fragment_store_architecture_store);
    }
}

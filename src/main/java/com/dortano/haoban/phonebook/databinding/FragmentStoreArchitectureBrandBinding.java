/*
 * Declares the public face of the brand store-architecture layout: two RecyclerView fields fixed
 * at construction and a bindable view-model slot that a subclass fills through setViewModel. The
 * static inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.fragment_store_architecture_brand, and they use DataBindingUtil.getDefaultComponent()
 * when no component is given. The bind overloads wrap a view that is already inflated instead of
 * creating one. Callers get instances from these factories, since the constructor is protected and
 * the class is abstract.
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
 * Binding for R.layout.fragment_store_architecture_brand: groupRecycler, storeRecycler.
 */
public abstract class FragmentStoreArchitectureBrandBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storeRecycler;
    /**
     * Holds whatever setViewModel last stored, null included; getViewModel returns it as it is.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureBrandViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The two recyclers are
     * views the subclass has already looked up by id.
     */
    protected FragmentStoreArchitectureBrandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView groupRecycler, androidx.recyclerview.widget.RecyclerView storeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupRecycler = groupRecycler;
        this.storeRecycler = storeRecycler;
    }

    /**
     * An implementation stores the model, marks it dirty and schedules a rebind; it does not bind
     * anything on the spot.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureBrandViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.architecture.StoreArchitectureBrandViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStoreArchitectureBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the four-argument overload does the actual inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreArchitectureBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true, the view is added to root before returning. With false, root
        // only supplies layout parameters, and a null root gives none.
        return DataBindingUtil.<FragmentStoreArchitectureBrandBinding>inflate(inflater, R.layout.fragment_store_architecture_brand, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStoreArchitectureBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches the overload below, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreArchitectureBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller has to add getRoot() to a
        // container.
        return DataBindingUtil.<FragmentStoreArchitectureBrandBinding>inflate(inflater, R.layout.fragment_store_architecture_brand, null, false, component);
    }

    public static FragmentStoreArchitectureBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStoreArchitectureBrandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast to this type only holds if the view was inflated from
        // fragment_store_architecture_brand.
        return (FragmentStoreArchitectureBrandBinding)bind(component, view, R.layout.fragment_store_architecture_brand);
    }
}

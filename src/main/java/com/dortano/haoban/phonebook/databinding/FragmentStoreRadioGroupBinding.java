/*
 * Gives typed access to the fragment_store_radio_group layout, which holds two RecyclerViews,
 * groupRecycler and storeRecycler, along with a bindable StoreRadioGroupViewModel slot. All of the
 * static inflate and bind factories pass this layout id to DataBindingUtil.inflate or
 * ViewDataBinding.bind, so each returns the concrete subclass. The overloads that take no
 * component use the default DataBindingComponent. A caller then supplies the view model through
 * setViewModel, which the subclass implements to store it and schedule a rebind.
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
 * Binding for R.layout.fragment_store_radio_group: groupRecycler, storeRecycler.
 */
public abstract class FragmentStoreRadioGroupBinding extends ViewDataBinding {
    /**
     * Assigned in the constructor from the view the subclass mapped under R.id.groupRecycler.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView groupRecycler;
    /**
     * Assigned in the constructor from the view the subclass mapped under R.id.storeRecycler.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storeRecycler;
    /**
     * Returned by getViewModel and written by the subclass's setViewModel, which also flags a
     * rebind.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioGroupViewModel mViewModel;

    /**
     * The two RecyclerViews arrive in the order groupRecycler then storeRecycler, matching their
     * indexes 1 and 2 in the subclass.
     */
    protected FragmentStoreRadioGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView groupRecycler, androidx.recyclerview.widget.RecyclerView storeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupRecycler = groupRecycler;
        this.storeRecycler = storeRecycler;
    }

    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioGroupViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioGroupViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component; with attachToRoot true the inflated tree becomes a child of
     * root.
     */
    @NonNull
    public static FragmentStoreRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentStoreRadioGroupBinding>inflate(inflater, R.layout.fragment_store_radio_group, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so nothing is attached and root layout params from the XML are
     * not applied.
     */
    @NonNull
    public static FragmentStoreRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStoreRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentStoreRadioGroupBinding>inflate(inflater, R.layout.fragment_store_radio_group, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, with the default component.
     */
    public static FragmentStoreRadioGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is sound because the binding created for this layout id is the subclass of this
     * type.
     */
    public static FragmentStoreRadioGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentStoreRadioGroupBinding)bind(component, view, R.layout.fragment_store_radio_group);
    }
}

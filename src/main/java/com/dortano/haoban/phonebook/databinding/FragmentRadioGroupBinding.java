/*
 * Declares the typed handle for the radio group fragment layout. It exposes two RecyclerView
 * fields set by the subclass constructor and a bindable RadioGroupViewModel. Static factories
 * inflate R.layout.fragment_radio_group or bind an existing view, and overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the full version.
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
 * Binding for R.layout.fragment_radio_group: recyclerView, storeRecycler.
 */
public abstract class FragmentRadioGroupBinding extends ViewDataBinding {
    /**
     * Final; assigned once from the subclass's mapped slot 1.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Final; assigned once from the subclass's mapped slot 2.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storeRecycler;
    /**
     * Stored by the subclass's setViewModel; getViewModel returns null until that has run.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioGroupViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * slots from it.
     */
    protected FragmentRadioGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView storeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.storeRecycler = storeRecycler;
    }

    /**
     * The implementation records the value, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioGroupViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioGroupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated tree is added to root; root otherwise only supplies
        // layout params.
        return DataBindingUtil.<FragmentRadioGroupBinding>inflate(inflater, R.layout.fragment_radio_group, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attachment for this form.
        return DataBindingUtil.<FragmentRadioGroupBinding>inflate(inflater, R.layout.fragment_radio_group, null, false, component);
    }

    public static FragmentRadioGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRadioGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects a view inflated from fragment_radio_group; the cast turns the result into this
        // type.
        return (FragmentRadioGroupBinding)bind(component, view, R.layout.fragment_radio_group);
    }
}

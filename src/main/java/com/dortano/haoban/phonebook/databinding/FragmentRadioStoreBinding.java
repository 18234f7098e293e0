/*
 * Declares the typed handle for the radio store fragment layout. It holds an included
 * ActionbarMainBinding, a NestedScrollView and a bindable RadioStoreViewModel, together with
 * static factories that inflate the layout or bind an existing view. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_radio_store: actionBar, scrollView.
 */
public abstract class FragmentRadioStoreBinding extends ViewDataBinding {
    /**
     * The included action bar's binding object, not a View; its views are reached through this
     * binding.
     */
    @NonNull
    public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;
    /**
     * Final and set only in the constructor.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Stored by the subclass's setViewModel; getViewModel returns null before any set.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioStoreViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots.
     */
    protected FragmentRadioStoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, androidx.core.widget.NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.scrollView = scrollView;
    }

    /**
     * The implementation stores the value and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioStoreViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.view.fragment.departmentRadio.mvvm.viewModel.RadioStoreViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRadioStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRadioStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root gives layout params; attachToRoot true also adds the inflated tree to it.
        return DataBindingUtil.<FragmentRadioStoreBinding>inflate(inflater, R.layout.fragment_radio_store, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRadioStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRadioStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent.
        return DataBindingUtil.<FragmentRadioStoreBinding>inflate(inflater, R.layout.fragment_radio_store, null, false, component);
    }

    public static FragmentRadioStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRadioStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from fragment_radio_store.
        return (FragmentRadioStoreBinding)bind(component, view, R.layout.fragment_radio_store);
    }
}

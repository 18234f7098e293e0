/*
 * Declares the typed handle for the staff filter layout, which exposes no views and no variables.
 * Its static factories either inflate R.layout.fragment_staff_filter or bind an existing view, and
 * shorter overloads fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.fragment_staff_filter: no views with ids.
 */
public abstract class FragmentStaffFilterBinding extends ViewDataBinding {

    /**
     * Takes no view arguments, because this binding has no fields of its own.
     */
    protected FragmentStaffFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentStaffFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root supplies layout params; with attachToRoot true the new tree is also added to root.
        return DataBindingUtil.<FragmentStaffFilterBinding>inflate(inflater, R.layout.fragment_staff_filter, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaffFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching.
        return DataBindingUtil.<FragmentStaffFilterBinding>inflate(inflater, R.layout.fragment_staff_filter, null, false, component);
    }

    public static FragmentStaffFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStaffFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from fragment_staff_filter; the cast then yields this type.
        return (FragmentStaffFilterBinding)bind(component, view, R.layout.fragment_staff_filter);
    }
}

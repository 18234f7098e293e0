/*
 * Typed binding for the enterprise layout, which has no views with ids and no variables. It holds
 * only a constructor and the static factories. inflate passes the layout resource to
 * DataBindingUtil, which returns the concrete subclass, and bind wraps a view that is already
 * inflated. Overloads without a component fall back to the default DataBindingComponent.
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
 * Binding for R.layout.fragment_staff_selection_enterprise: no views with ids.
 */
public abstract class FragmentStaffSelectionEnterpriseBinding extends ViewDataBinding {

    /**
     * Forwards to ViewDataBinding only; there are no view fields for it to set.
     */
    protected FragmentStaffSelectionEnterpriseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentStaffSelectionEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffSelectionEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated tree joins root; otherwise root gives only layout
        // parameters.
        return DataBindingUtil.<FragmentStaffSelectionEnterpriseBinding>inflate(inflater, R.layout.fragment_staff_selection_enterprise, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaffSelectionEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffSelectionEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent; the caller attaches the returned root view.
        return DataBindingUtil.<FragmentStaffSelectionEnterpriseBinding>inflate(inflater, R.layout.fragment_staff_selection_enterprise, null, false, component);
    }

    public static FragmentStaffSelectionEnterpriseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStaffSelectionEnterpriseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects view to be the root of fragment_staff_selection_enterprise so that the cast
        // matches.
        return (FragmentStaffSelectionEnterpriseBinding)bind(component, view, R.layout.fragment_staff_selection_enterprise);
    }
}

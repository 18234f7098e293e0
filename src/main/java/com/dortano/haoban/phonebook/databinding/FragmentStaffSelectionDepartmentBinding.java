/*
 * Typed binding for the department layout, which declares no views with ids and no variables. The
 * class therefore carries only a constructor and the static factories. The inflate methods pass
 * the layout resource to DataBindingUtil, which builds the concrete subclass, and bind wraps a
 * view that is already inflated. Overloads without a component use the default
 * DataBindingComponent.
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
 * Binding for R.layout.fragment_staff_selection_department: no views with ids.
 */
public abstract class FragmentStaffSelectionDepartmentBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding; the layout has no view fields to assign here.
     */
    protected FragmentStaffSelectionDepartmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentStaffSelectionDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffSelectionDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return DataBindingUtil.<FragmentStaffSelectionDepartmentBinding>inflate(inflater, R.layout.fragment_staff_selection_department, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaffSelectionDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffSelectionDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and not attached: the caller must add the returned root view itself.
        return DataBindingUtil.<FragmentStaffSelectionDepartmentBinding>inflate(inflater, R.layout.fragment_staff_selection_department, null, false, component);
    }

    public static FragmentStaffSelectionDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStaffSelectionDepartmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view passed in should be the root of fragment_staff_selection_department for the
        // cast to match.
        return (FragmentStaffSelectionDepartmentBinding)bind(component, view, R.layout.fragment_staff_selection_department);
    }
}

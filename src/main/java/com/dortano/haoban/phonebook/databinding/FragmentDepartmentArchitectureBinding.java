/*
 * Gives typed access to the fragment_department_architecture layout. Two RecyclerViews, one for
 * departments and one for stores, are captured as final fields, and one bindable
 * DepartmentArchitectureViewModel slot backs layout expressions.
 * FragmentDepartmentArchitectureBindingImpl supplies the views from its mapped array and
 * implements setViewModel. getViewModel returns the stored reference, which is null until it is
 * set. The static inflate and bind overloads route to DataBindingUtil with this layout id, using
 * the default DataBindingComponent when none is supplied.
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
 * Binding for R.layout.fragment_department_architecture: departmentRecyclerView, storeRecyclerView.
 */
public abstract class FragmentDepartmentArchitectureBinding extends ViewDataBinding {
    /**
     * Comes from slot 1 of the subclass's bindings array.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView departmentRecyclerView;
    /**
     * Comes from slot 2. It has the same type as departmentRecyclerView, so only argument order
     * keeps the two apart.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storeRecyclerView;
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentArchitectureViewModel mViewModel;

    /**
     * The recyclers arrive in department-then-store order, and that order must match the slot
     * casts in the concrete constructor.
     */
    protected FragmentDepartmentArchitectureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView departmentRecyclerView, androidx.recyclerview.widget.RecyclerView storeRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.departmentRecyclerView = departmentRecyclerView;
        this.storeRecyclerView = storeRecyclerView;
    }

    /**
     * The implementation stores the value, flags it dirty, notifies BR.viewModel and schedules a
     * rebind. Null clears the slot.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentArchitectureViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentArchitectureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDepartmentArchitectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so application-wide binding adapters are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepartmentArchitectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the tree is added to root; with false, root only provides layout
        // params.
        return DataBindingUtil.<FragmentDepartmentArchitectureBinding>inflate(inflater, R.layout.fragment_department_architecture, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDepartmentArchitectureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepartmentArchitectureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the caller must attach getRoot() itself.
        return DataBindingUtil.<FragmentDepartmentArchitectureBinding>inflate(inflater, R.layout.fragment_department_architecture, null, false, component);
    }

    public static FragmentDepartmentArchitectureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDepartmentArchitectureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of this layout; the returned binding is cast to this type.
        return (FragmentDepartmentArchitectureBinding)bind(component, view, R.layout.fragment_department_architecture);
    }
}

/*
 * Gives typed access to the fragment_department_radio_department layout. It exposes one
 * RecyclerView as a final field and one bindable DepartmentRadioDepartmentViewModel slot.
 * FragmentDepartmentRadioDepartmentBindingImpl passes in the recycler from slot 1 of its mapped
 * array and implements setViewModel, while getViewModel returns the stored reference, null until
 * set. The static inflate and bind overloads delegate to DataBindingUtil with this layout id,
 * falling back to the default DataBindingComponent.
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
 * Binding for R.layout.fragment_department_radio_department: recyclerView.
 */
public abstract class FragmentDepartmentRadioDepartmentBinding extends ViewDataBinding {
    /**
     * Comes from slot 1 of the mapped bindings array and is annotated non-null.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioDepartmentViewModel mViewModel;

    /**
     * The observed-field count comes from the concrete class, which passes 0.
     */
    protected FragmentDepartmentRadioDepartmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The implementation stores the value, sets dirty bit 0x1 and requests a rebind. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioDepartmentViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioDepartmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentDepartmentRadioDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default, so custom adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepartmentRadioDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the tree to root; false uses root only for layout params.
        return DataBindingUtil.<FragmentDepartmentRadioDepartmentBinding>inflate(inflater, R.layout.fragment_department_radio_department, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDepartmentRadioDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDepartmentRadioDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Has no parent, so the caller must attach getRoot() to a container.
        return DataBindingUtil.<FragmentDepartmentRadioDepartmentBinding>inflate(inflater, R.layout.fragment_department_radio_department, null, false, component);
    }

    public static FragmentDepartmentRadioDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDepartmentRadioDepartmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding for an already inflated view of this layout, narrowed to this type.
        return (FragmentDepartmentRadioDepartmentBinding)bind(component, view, R.layout.fragment_department_radio_department);
    }
}

/*
 * Abstract binding for the container_department_setting_2 layout, holding two included switch-row
 * bindings and a department-setting view model. The static inflate overloads create a new view
 * tree, and the bind overloads attach the binding to an existing view; both go through
 * DataBindingUtil and fall back to the default component when none is given. Subclasses supply
 * setViewModel, while getViewModel returns the stored field.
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

import com.dortano.haoban.base.databinding.ItemSwitchBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel;

public abstract class ContainerDepartmentSetting2Binding extends ViewDataBinding {
    @NonNull
    public final ItemSwitchBinding departmentVisible;
    @NonNull
    public final ItemSwitchBinding selfVisible;
    /**
     * Written by the subclass's setViewModel and read back unchanged by getViewModel.
     */
    @Bindable
    protected DepartmentSettingViewModel mViewModel;
    protected ContainerDepartmentSetting2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ItemSwitchBinding departmentVisible
        , ItemSwitchBinding selfVisible
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.departmentVisible = departmentVisible;
        // Registers each included binding as contained in this one, so rebind requests from the
        // switch rows are routed through this binding.
        setContainedBinding(this.departmentVisible);
        this.selfVisible = selfVisible;
        setContainedBinding(this.selfVisible);
    }
    public abstract void setViewModel(@Nullable DepartmentSettingViewModel viewModel);
    @Nullable
    public DepartmentSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContainerDepartmentSetting2Binding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerDepartmentSetting2Binding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable DataBindingComponent component) {
        return (ContainerDepartmentSetting2Binding)DataBindingUtil.<ContainerDepartmentSetting2Binding>inflate(inflater, R.layout.container_department_setting_2, root, attachToRoot, component);
    }
    @NonNull
    public static ContainerDepartmentSetting2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerDepartmentSetting2Binding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns a detached view tree; no parent layout
        // parameters are applied.
        return (ContainerDepartmentSetting2Binding)DataBindingUtil.<ContainerDepartmentSetting2Binding>inflate(inflater, R.layout.container_department_setting_2, null, false, component);
    }
    public static ContainerDepartmentSetting2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerDepartmentSetting2Binding bind(@NonNull View view, @androidx.annotation.Nullable DataBindingComponent component) {
        // The view must already be the root of a container_department_setting_2 layout, because
        // the binding is looked up by that layout id.
        return (ContainerDepartmentSetting2Binding)bind(component, view, R.layout.container_department_setting_2);
    }
}

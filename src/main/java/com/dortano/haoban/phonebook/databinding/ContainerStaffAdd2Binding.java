/*
 * Declares the binding type for the container_staff_add_2 layout: one included switch row
 * (departmentHead) and a bindable boolean checked, whose setter is left to a subclass. The static
 * inflate and bind overloads all resolve to DataBindingUtil with that layout, and use the default
 * binding component when none is passed.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerStaffAdd2Binding extends ViewDataBinding {

    // variables

    @Bindable
    protected boolean mChecked;

    /**
     * Binding of the included switch row, assigned once in the constructor.
     */
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemSwitchBinding departmentHead;
    // associated getters
    public boolean getChecked() {
        return mChecked;
    }

    /**
     * Abstract, so how checked reaches the views is up to the subclass; getChecked returns the
     * stored field, which is false until set.
     */
    public abstract void setChecked(boolean checked);

    // static binding inflation

    @NonNull
    public static  ContainerStaffAdd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static  ContainerStaffAdd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return (ContainerStaffAdd2Binding)androidx.databinding.DataBindingUtil.<ContainerStaffAdd2Binding>inflate(inflater, com.dortano.haoban.phonebook.R.layout.container_staff_add_2, root, attachToRoot, component);
    }

    @NonNull
    public static  ContainerStaffAdd2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static  ContainerStaffAdd2Binding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Without a parent, the view is inflated with a null root and left unattached.
        return (ContainerStaffAdd2Binding)androidx.databinding.DataBindingUtil.<ContainerStaffAdd2Binding>inflate(inflater, com.dortano.haoban.phonebook.R.layout.container_staff_add_2, null, false, component);
    }

    public static  ContainerStaffAdd2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static  ContainerStaffAdd2Binding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // Returns the binding for a view already inflated from container_staff_add_2.
        return (ContainerStaffAdd2Binding)bind(component, view, com.dortano.haoban.phonebook.R.layout.container_staff_add_2);
    }

    protected ContainerStaffAdd2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.dortano.haoban.base.databinding.ItemSwitchBinding DepartmentHead
        ) {
        super(bindingComponent, root, localFieldCount);
        this.departmentHead = DepartmentHead;
        // Marks departmentHead as a binding contained by this one.
        setContainedBinding(this.departmentHead);
    }
}

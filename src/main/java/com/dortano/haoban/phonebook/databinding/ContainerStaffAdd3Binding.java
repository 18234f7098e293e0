/*
 * Declares the binding for the container_staff_add_3 layout: a public seniorManagerMode field for
 * its included switch binding, a bindable checked flag, and static inflate and bind factories. The
 * subclass implements setChecked and the rebind logic; the overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class ContainerStaffAdd3Binding extends ViewDataBinding {
    /**
     * Set once in the constructor and registered there as a contained binding of this one.
     */
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemSwitchBinding seniorManagerMode;
    /**
     * Read by getChecked; only the subclass setter writes it.
     */
    @Bindable
    protected boolean mChecked;

    protected ContainerStaffAdd3Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.dortano.haoban.base.databinding.ItemSwitchBinding seniorManagerMode
    ) {
        super(bindingComponent, root, localFieldCount);
        this.seniorManagerMode = seniorManagerMode;
        setContainedBinding(this.seniorManagerMode);
    }
    /**
     * Abstract so the implementation can record the value and schedule the rebind that pushes it
     * into seniorManagerMode.
     */
    public abstract void setChecked(boolean checked);

    public boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ContainerStaffAdd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerStaffAdd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContainerStaffAdd3Binding>inflate(inflater, R.layout.container_staff_add_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContainerStaffAdd3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerStaffAdd3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached.
        return DataBindingUtil.<ContainerStaffAdd3Binding>inflate(inflater, R.layout.container_staff_add_3, null, false, bindingComponent);
    }
    public static ContainerStaffAdd3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerStaffAdd3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from container_staff_add_3.
        return (ContainerStaffAdd3Binding)bind(bindingComponent, view, R.layout.container_staff_add_3);
    }
}

/*
 * Gives typed access to the container_staff_add_1 layout. It exposes four nested bindings: a
 * pick-view row for brand, editable rows for name and position, and a phone-input row. It also
 * holds one bindable StaffAddViewModel. The inflate and bind overloads work as in the other
 * container bindings: each overload without a component fills in the default component and
 * forwards. The constructor only stores the nested bindings it is given. Assigning the view model
 * is left to a subclass through the abstract setViewModel.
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
 * Binding for R.layout.container_staff_add_1: brand, name, phone, position.
 */
public abstract class ContainerStaffAdd1Binding extends ViewDataBinding {
    /**
     * Set once in the constructor and never reassigned, so a caller can keep this reference for
     * the life of the binding.
     */
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemPickViewBinding brand;
    /**
     * name and position share the same nested binding type, so each one is told apart only by the
     * field it is stored in.
     */
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemEditableBinding name;
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemPhoneInputBinding phone;
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemEditableBinding position;
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel mViewModel;

    /**
     * The four nested bindings are stored in argument order with no null checks, so the caller
     * must pass them in exactly this order.
     */
    protected ContainerStaffAdd1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.base.databinding.ItemPickViewBinding brand, com.dortano.haoban.base.databinding.ItemEditableBinding name, com.dortano.haoban.base.databinding.ItemPhoneInputBinding phone, com.dortano.haoban.base.databinding.ItemEditableBinding position) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brand = brand;
        this.name = name;
        this.phone = phone;
        this.position = position;
    }

    /**
     * The subclass must store the value in mViewModel and mark the binding dirty; null is allowed.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel viewModel);

    /**
     * Returns null until setViewModel has been called with a value.
     */
    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContainerStaffAdd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerStaffAdd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new tree is added to root; with false and a non-null root,
        // root only supplies layout parameters.
        return DataBindingUtil.<ContainerStaffAdd1Binding>inflate(inflater, R.layout.container_staff_add_1, root, attachToRoot, component);
    }

    @NonNull
    public static ContainerStaffAdd1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerStaffAdd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return DataBindingUtil.<ContainerStaffAdd1Binding>inflate(inflater, R.layout.container_staff_add_1, null, false, component);
    }

    public static ContainerStaffAdd1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerStaffAdd1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast succeeds only when view is the root of this layout, because the lookup is keyed
        // by the layout id.
        return (ContainerStaffAdd1Binding)bind(component, view, R.layout.container_staff_add_1);
    }
}

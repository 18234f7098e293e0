/*
 * Base binding for the department-management activity layout, exposing its scroll container, an
 * enterprise-messages list item and a greeting block. It holds a bindable view model that
 * subclasses set through the abstract setViewModel. The static inflate and bind overloads resolve
 * to DataBindingUtil with layout activity_department_management, and fall back to the default
 * component when none is given.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentManagementViewModel;

public abstract class ActivityDepartmentManagementBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView container;
    @NonNull
    public final HBListItemLayout enterpriseMessages;
    @NonNull
    public final ConstraintLayout greet;
    /**
     * Holds the current model, which may be null; getViewModel returns it as stored.
     */
    @Bindable
    protected DepartmentManagementViewModel mViewModel;

    protected ActivityDepartmentManagementBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, NestedScrollView container, HBListItemLayout enterpriseMessages, ConstraintLayout greet) {
        // No included binding is registered here, so only these three plain views are held.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container ;
        this.enterpriseMessages = enterpriseMessages ;
        this.greet = greet ;
    }

    @NonNull
    public static ActivityDepartmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepartmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true; the cast depends on
        // this layout mapping to this binding class.
        return (ActivityDepartmentManagementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_department_management, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDepartmentManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDepartmentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the root view.
        return (ActivityDepartmentManagementBinding) DataBindingUtil.inflate(inflater, R.layout.activity_department_management, null, false, bindingComponent);
    }

    public static ActivityDepartmentManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDepartmentManagementBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view of this layout rather than inflating a new one.
        return (ActivityDepartmentManagementBinding)bind(bindingComponent, view, R.layout.activity_department_management);
    }

    /**
     * A subclass stores the model and schedules a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable DepartmentManagementViewModel viewModel);
    @Nullable
    public DepartmentManagementViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Declares the typed binding for the department staff selection screen: the list, its
 * SmartRefreshLayout and the toolbar as final fields, and one bindable StaffDeleteViewModel whose
 * setter the subclass supplies. The four inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_dept_staff_select, and use the default DataBindingComponent when none is
 * passed. bind wraps a view already inflated from that layout.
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
 * Binding for R.layout.activity_dept_staff_select: recyclerView, srl, toolbar.
 */
public abstract class ActivityDeptStaffSelectBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The implementation's click callback reads this at tap time, so it may be set after
     * inflation.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.StaffDeleteViewModel mViewModel;

    /**
     * Receives the views the implementation found by id; _localFieldCount is its number of
     * observed fields.
     */
    protected ActivityDeptStaffSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout srl, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.srl = srl;
        this.toolbar = toolbar;
    }

    /**
     * Abstract; ActivityDeptStaffSelectBindingImpl stores the value and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StaffDeleteViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.StaffDeleteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDeptStaffSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeptStaffSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, a given parent only supplies layout params.
        return DataBindingUtil.<ActivityDeptStaffSelectBinding>inflate(inflater, R.layout.activity_dept_staff_select, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeptStaffSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeptStaffSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent, so the caller is responsible for attaching the root.
        return DataBindingUtil.<ActivityDeptStaffSelectBinding>inflate(inflater, R.layout.activity_dept_staff_select, null, false, component);
    }

    public static ActivityDeptStaffSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeptStaffSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts the binding found for the view; the view must come from
        // activity_dept_staff_select.
        return (ActivityDeptStaffSelectBinding)bind(component, view, R.layout.activity_dept_staff_select);
    }
}

/*
 * Gives typed access to the views of the fragment_organization_architecture layout: department and
 * staff recycler views, a sub-button layout and a swipe-to-refresh container. It also holds two
 * bindable view models, a main one and a department one, each with an abstract setter and a plain
 * getter. The static inflate and bind factories pass this layout id to DataBindingUtil. When no
 * component is given, they use the default DataBindingComponent. A caller inflates or binds first
 * and then sets the view models; the concrete subclass decides which setter triggers a rebind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortano.haoban.common.widget.SubButtonLayout;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel;
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.OrganizationArchitectureDepartmentViewModel;

public abstract class FragmentOrganizationArchitectureBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView departmentRecycler;
    @NonNull
    public final RecyclerView staffRecycler;
    @NonNull
    public final SubButtonLayout subButtonLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read by the concrete binding during executeBindings, so replacing it matters only once its
     * setter has marked the binding dirty.
     */
    @Bindable
    protected ArchitectureMainViewModel mMainViewModel;
    /**
     * Stored for callers through getViewModel; the concrete binding reads nothing from it.
     */
    @Bindable
    protected OrganizationArchitectureDepartmentViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for LiveData or
     * observable fields this layout watches.
     */
    protected FragmentOrganizationArchitectureBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, RecyclerView departmentRecycler,
            RecyclerView staffRecycler, SubButtonLayout subButtonLayout,
            SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.departmentRecycler = departmentRecycler;
        this.staffRecycler = staffRecycler;
        this.subButtonLayout = subButtonLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Implementations must store into mMainViewModel, because getMainViewModel and the binding
     * logic read that field.
     */
    public abstract void setMainViewModel(@Nullable ArchitectureMainViewModel mainViewModel);

    @Nullable
    public ArchitectureMainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * Implementations must store into mViewModel, which getViewModel returns unchanged.
     */
    public abstract void setViewModel(@Nullable
    OrganizationArchitectureDepartmentViewModel viewModel);

    @Nullable
    public OrganizationArchitectureDepartmentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOrganizationArchitectureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrganizationArchitectureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent _bindingComponent) {
        // With attachToRoot false, root only provides layout parameters; with true, the inflated
        // root is added to it.
        return DataBindingUtil.<FragmentOrganizationArchitectureBinding>inflate(inflater, R.layout.fragment_organization_architecture, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentOrganizationArchitectureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrganizationArchitectureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent _bindingComponent) {
        // Inflates without a parent, so the caller must attach the resulting root view itself.
        return DataBindingUtil.<FragmentOrganizationArchitectureBinding>inflate(inflater, R.layout.fragment_organization_architecture, null, false, _bindingComponent);
    }

    public static FragmentOrganizationArchitectureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrganizationArchitectureBinding bind(@NonNull View view,
            @Nullable DataBindingComponent _bindingComponent) {
        // The cast holds only when view is the root of an inflated
        // fragment_organization_architecture layout.
        return (FragmentOrganizationArchitectureBinding)bind(_bindingComponent, view, R.layout.fragment_organization_architecture);
    }
}

/*
 * Gives typed access to the fragment_architecture_enterprise layout. Three RecyclerViews, a
 * SubButtonLayout and a SwipeRefreshLayout are captured once in the constructor as final fields.
 * Two bindable view-model slots back layout expressions. Their setters are abstract, and
 * FragmentArchitectureEnterpriseBindingImpl implements them by also marking the binding dirty. The
 * getters return the stored references, which are null until a setter runs. The static inflate and
 * bind overloads all resolve to DataBindingUtil with this layout id, defaulting the
 * DataBindingComponent when none is given.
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
 * Binding for R.layout.fragment_architecture_enterprise: organizationRecycler, staffRecycler, storeRecycler, subButtonLayout, swipeRefreshLayout.
 */
public abstract class FragmentArchitectureEnterpriseBinding extends ViewDataBinding {
    /**
     * The views are resolved from the mapped bindings array and passed in, and they are annotated
     * non-null.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView organizationRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView staffRecycler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView storeRecycler;
    @NonNull
    public final com.dortano.haoban.common.widget.SubButtonLayout subButtonLayout;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.architecture.EnterpriseArchitectureViewModel mViewModel;
    /**
     * A separate variable, exposed to the layout as mainViewModel. It is independent of
     * mViewModel, and either may be null.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel mMainViewModel;

    /**
     * Argument order must match the array slots the subclass casts from. The three RecyclerViews
     * share a type, so swapping two arguments would compile and silently swap the fields.
     */
    protected FragmentArchitectureEnterpriseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView organizationRecycler, androidx.recyclerview.widget.RecyclerView staffRecycler, androidx.recyclerview.widget.RecyclerView storeRecycler, com.dortano.haoban.common.widget.SubButtonLayout subButtonLayout, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.organizationRecycler = organizationRecycler;
        this.staffRecycler = staffRecycler;
        this.storeRecycler = storeRecycler;
        this.subButtonLayout = subButtonLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * The implementation stores the value, sets its dirty bit, notifies BR.viewModel and requests
     * a rebind. Null is accepted.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.EnterpriseArchitectureViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.architecture.EnterpriseArchitectureViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Follows the same pattern as setViewModel, but uses its own dirty bit and BR.mainViewModel.
     */
    public abstract void setMainViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel mainViewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static FragmentArchitectureEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so custom binding adapters set application-wide apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArchitectureEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // params.
        return DataBindingUtil.<FragmentArchitectureEnterpriseBinding>inflate(inflater, R.layout.fragment_architecture_enterprise, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentArchitectureEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentArchitectureEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent is given, so the caller attaches getRoot() to its container.
        return DataBindingUtil.<FragmentArchitectureEnterpriseBinding>inflate(inflater, R.layout.fragment_architecture_enterprise, null, false, component);
    }

    public static FragmentArchitectureEnterpriseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentArchitectureEnterpriseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Looks up or creates the binding for a view already inflated from this layout and narrows
        // it to this type.
        return (FragmentArchitectureEnterpriseBinding)bind(component, view, R.layout.fragment_architecture_enterprise);
    }
}

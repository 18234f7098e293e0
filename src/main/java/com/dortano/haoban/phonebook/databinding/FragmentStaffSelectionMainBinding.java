/*
 * Typed binding for the main staff selection layout. It exposes two RecyclerView fields and two
 * bindable variables: a StaffSelectionMainViewModel under viewModel and a StaffSelectionViewModel
 * under mainViewModel. The static inflate and bind methods pass the layout resource to
 * DataBindingUtil or ViewDataBinding.bind, which build the concrete subclass and return it as this
 * type. The subclass implements both setters, each storing into a protected field that the
 * matching getter reads back.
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
 * Binding for R.layout.fragment_staff_selection_main: enterpriseRecyclerView, sharedRecyclerView.
 */
public abstract class FragmentStaffSelectionMainBinding extends ViewDataBinding {
    /**
     * Assigned once from the mapped tree by the subclass constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView enterpriseRecyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sharedRecyclerView;
    /**
     * null until setViewModel runs; getViewModel returns whatever that setter stored.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionMainViewModel mViewModel;
    /**
     * Kept apart from mViewModel: it holds the StaffSelectionViewModel and only setMainViewModel
     * writes it.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel mMainViewModel;

    /**
     * The RecyclerViews arrive already cast from the subclass's mapped array.
     */
    protected FragmentStaffSelectionMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView enterpriseRecyclerView, androidx.recyclerview.widget.RecyclerView sharedRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterpriseRecyclerView = enterpriseRecyclerView;
        this.sharedRecyclerView = sharedRecyclerView;
    }

    /**
     * The subclass sets the field, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionMainViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionMainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same pattern as setViewModel, but with its own dirty bit and variable id.
     */
    public abstract void setMainViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel mainViewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @NonNull
    public static FragmentStaffSelectionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffSelectionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the tree is added to root; with false, root only provides layout
        // parameters.
        return DataBindingUtil.<FragmentStaffSelectionMainBinding>inflate(inflater, R.layout.fragment_staff_selection_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaffSelectionMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffSelectionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent; the caller must attach the returned root view.
        return DataBindingUtil.<FragmentStaffSelectionMainBinding>inflate(inflater, R.layout.fragment_staff_selection_main, null, false, component);
    }

    public static FragmentStaffSelectionMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStaffSelectionMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view should be the root of fragment_staff_selection_main for the cast to match.
        return (FragmentStaffSelectionMainBinding)bind(component, view, R.layout.fragment_staff_selection_main);
    }
}

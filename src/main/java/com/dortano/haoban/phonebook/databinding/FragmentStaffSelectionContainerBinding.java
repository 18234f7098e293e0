/*
 * Declares the typed binding for the staff selection container layout. It exposes the breadcrumb
 * view and the frame layout found in that layout, and holds the container view model as a bindable
 * variable. The static inflate and bind methods pass the layout resource to DataBindingUtil or
 * ViewDataBinding.bind, which build the concrete subclass and return it as this abstract type. The
 * subclass supplies setViewModel, and getViewModel reads back the field that setter writes.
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
 * Binding for R.layout.fragment_staff_selection_container: breadCrumb, frameLayout.
 */
public abstract class FragmentStaffSelectionContainerBinding extends ViewDataBinding {
    /**
     * The subclass constructor passes these views in after it has mapped the inflated tree, so
     * each is assigned once and never changes.
     */
    @NonNull
    public final com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView breadCrumb;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * Stays null until the subclass setViewModel stores a value; getViewModel returns it as
     * stored.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches for changes.
     */
    protected FragmentStaffSelectionContainerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView breadCrumb, android.widget.FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breadCrumb = breadCrumb;
        this.frameLayout = frameLayout;
    }

    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.StaffSelectionContainerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStaffSelectionContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which may be null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffSelectionContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<FragmentStaffSelectionContainerBinding>inflate(inflater, R.layout.fragment_staff_selection_container, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStaffSelectionContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentStaffSelectionContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.<FragmentStaffSelectionContainerBinding>inflate(inflater, R.layout.fragment_staff_selection_container, null, false, component);
    }

    public static FragmentStaffSelectionContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentStaffSelectionContainerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that is already inflated; the cast expects that view to be the root of
        // fragment_staff_selection_container.
        return (FragmentStaffSelectionContainerBinding)bind(component, view, R.layout.fragment_staff_selection_container);
    }
}

/*
 * Gives typed access to the views of the fragment_enterprise_selection layout (a checkbox, a
 * container, and department and store recycler views) plus one bindable view model slot. The
 * static inflate and bind factories all route through DataBindingUtil with this layout id. When no
 * component is passed, they use the default DataBindingComponent. The returned object is a
 * concrete subclass that supplies setViewModel and the binding logic, so callers obtain it through
 * inflate or bind and then hand it a view model.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.widget.HBCheckBox;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.EnterpriseSelectionViewModel;

public abstract class FragmentEnterpriseSelectionBinding extends ViewDataBinding {
    @NonNull
    public final HBCheckBox checkbox;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView departmentRecycler;
    @NonNull
    public final RecyclerView storeRecycler;
    /**
     * Protected so the concrete setter can write it; getViewModel returns it unchanged, so it is
     * null until a view model is set.
     */
    @Bindable
    protected EnterpriseSelectionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the base class tracks for this binding;
     * the view arguments are already resolved from the inflated hierarchy and are stored as-is.
     */
    protected FragmentEnterpriseSelectionBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount, HBCheckBox checkbox, LinearLayout container,
            RecyclerView departmentRecycler, RecyclerView storeRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.container = container;
        this.departmentRecycler = departmentRecycler;
        this.storeRecycler = storeRecycler;
    }

    /**
     * Left abstract so the concrete binding decides whether storing a new view model also
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable EnterpriseSelectionViewModel viewModel);

    @Nullable
    public EnterpriseSelectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentEnterpriseSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEnterpriseSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent _bindingComponent) {
        // Standard LayoutInflater rules apply: with attachToRoot false, root only supplies layout
        // parameters and the view is not added to it.
        return DataBindingUtil.<FragmentEnterpriseSelectionBinding>inflate(inflater, R.layout.fragment_enterprise_selection, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentEnterpriseSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEnterpriseSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent _bindingComponent) {
        // Inflates with no parent, so the caller is responsible for adding the resulting root view
        // to a hierarchy.
        return DataBindingUtil.<FragmentEnterpriseSelectionBinding>inflate(inflater, R.layout.fragment_enterprise_selection, null, false, _bindingComponent);
    }

    public static FragmentEnterpriseSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEnterpriseSelectionBinding bind(@NonNull View view,
            @Nullable DataBindingComponent _bindingComponent) {
        // The cast holds only when view is the root of an inflated fragment_enterprise_selection
        // layout.
        return (FragmentEnterpriseSelectionBinding)bind(_bindingComponent, view, R.layout.fragment_enterprise_selection);
    }
}

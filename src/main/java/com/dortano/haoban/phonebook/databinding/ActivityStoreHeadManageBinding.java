/*
 * Typed handle to the activity_store_head_manage layout that exposes its scrollable container and
 * greeting block and holds a StoreManagerViewModel. The static inflate and bind methods produce
 * the concrete subclass through DataBindingUtil or ViewDataBinding. That subclass implements
 * setViewModel, and getViewModel returns the field it writes.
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

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreManagerViewModel;

public abstract class ActivityStoreHeadManageBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView container;
    @NonNull
    public final ConstraintLayout greet;
    @Bindable
    protected StoreManagerViewModel mViewModel;

    /**
     * Takes views already resolved by the subclass; there are no included layouts, so no child
     * bindings are registered.
     */
    protected ActivityStoreHeadManageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                             NestedScrollView container, ConstraintLayout greet) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.greet = greet;
    }

    public abstract void setViewModel(@Nullable StoreManagerViewModel viewModel);

    @Nullable
    public StoreManagerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStoreHeadManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default component; with attachToRoot false, root only lends layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreHeadManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityStoreHeadManageBinding>inflate(inflater, R.layout.activity_store_head_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoreHeadManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreHeadManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, leaving the caller to attach the root view.
        return DataBindingUtil.<ActivityStoreHeadManageBinding>inflate(inflater, R.layout.activity_store_head_manage, null, false, component);
    }

    public static ActivityStoreHeadManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreHeadManageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only for a view inflated from activity_store_head_manage.
        return (ActivityStoreHeadManageBinding)bind(component, view, R.layout.activity_store_head_manage);
    }
}

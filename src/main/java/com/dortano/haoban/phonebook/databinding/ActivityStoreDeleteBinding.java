/*
 * Typed handle to the activity_store_delete layout that exposes its bottom bar, recycler view and
 * toolbar and holds the StoreDeleteViewModel. Callers go through inflate or bind, which obtain the
 * concrete implementation from DataBindingUtil or ViewDataBinding. That implementation provides
 * setViewModel, and getViewModel reads the field it sets.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreDeleteViewModel;

public abstract class ActivityStoreDeleteBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottom;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected StoreDeleteViewModel mViewModel;

    /**
     * Views arrive already resolved by the implementation; no included layouts exist here, so
     * nothing is registered with setContainedBinding.
     */
    protected ActivityStoreDeleteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         ConstraintLayout bottom, RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.bottom = bottom;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable StoreDeleteViewModel viewModel);

    @Nullable
    public StoreDeleteViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStoreDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Default component; root only supplies layout params unless attachToRoot is true.
        return DataBindingUtil.<ActivityStoreDeleteBinding>inflate(inflater, R.layout.activity_store_delete, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoreDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the returned root is attached nowhere.
        return DataBindingUtil.<ActivityStoreDeleteBinding>inflate(inflater, R.layout.activity_store_delete, null, false, component);
    }

    public static ActivityStoreDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreDeleteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast is valid only for a view inflated from activity_store_delete.
        return (ActivityStoreDeleteBinding)bind(component, view, R.layout.activity_store_delete);
    }
}

/*
 * Exposes the RecyclerView and toolbar of activity_store_in_door_image together with a
 * StoreInDoorImageViewModel from the managerCenter package. Its inflate and bind factories pass
 * that layout to DataBindingUtil, which creates the concrete subclass and returns it as this type.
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
 * Binding for R.layout.activity_store_in_door_image: recyclerView, toolbar.
 */
public abstract class ActivityStoreInDoorImageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Null until setViewModel is called. The concrete binding writes it and getViewModel reads it.
     */
    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.managerCenter.StoreInDoorImageViewModel mViewModel;

    /**
     * Both view arguments are stored as given, and _localFieldCount goes to the base class
     * unchanged.
     */
    protected ActivityStoreInDoorImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so the concrete binding decides how a new model, or null, is applied.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.managerCenter.StoreInDoorImageViewModel viewModel);

    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.managerCenter.StoreInDoorImageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStoreInDoorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreInDoorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityStoreInDoorImageBinding>inflate(inflater, R.layout.activity_store_in_door_image, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoreInDoorImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreInDoorImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached and with no parent.
        return DataBindingUtil.<ActivityStoreInDoorImageBinding>inflate(inflater, R.layout.activity_store_in_door_image, null, false, component);
    }

    public static ActivityStoreInDoorImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreInDoorImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a tree inflated from activity_store_in_door_image.
        return (ActivityStoreInDoorImageBinding)bind(component, view, R.layout.activity_store_in_door_image);
    }
}

/*
 * Declares the binding for the container_store_message_1 layout, holding a bindable
 * StoreMessageViewModel and no included bindings or named views. The implementation supplies
 * setViewModel; the static inflate and bind factories create or attach the binding, using
 * DataBindingUtil's default component when none is given.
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
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel;

public abstract class ContainerStoreMessage1Binding extends ViewDataBinding {
    /**
     * Null until set; getViewModel returns it as is.
     */
    @Bindable
    protected StoreMessageViewModel mViewModel;

    /**
     * Takes no view arguments, since the layout exposes none through this class.
     */
    protected ContainerStoreMessage1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Abstract so the implementation can store the model and schedule the rebind that applies it.
     */
    public abstract void setViewModel(@Nullable StoreMessageViewModel ViewModel);

    @Nullable
    public StoreMessageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContainerStoreMessage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerStoreMessage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates container_store_message_1; attachToRoot decides whether the new view is added
        // under root.
        return DataBindingUtil.<ContainerStoreMessage1Binding>inflate(inflater, R.layout.container_store_message_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContainerStoreMessage1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerStoreMessage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller adds the view.
        return DataBindingUtil.<ContainerStoreMessage1Binding>inflate(inflater, R.layout.container_store_message_1, null, false, bindingComponent);
    }
    public static ContainerStoreMessage1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerStoreMessage1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from container_store_message_1.
        return (ContainerStoreMessage1Binding)bind(bindingComponent, view, R.layout.container_store_message_1);
    }
}

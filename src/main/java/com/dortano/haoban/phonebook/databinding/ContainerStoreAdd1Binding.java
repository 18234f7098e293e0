/*
 * Declares the binding for the container_store_add_1 layout: three included item bindings exposed
 * as ofGroup (a pick view), storeCode and storeName (editable items), plus a bindable group
 * string. The constructor stores each include and registers it as contained, and the static
 * inflate and bind factories create or attach the binding; the subclass supplies setGroup and the
 * rebind logic.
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

public abstract class ContainerStoreAdd1Binding extends ViewDataBinding {
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemPickViewBinding ofGroup;
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemEditableBinding storeCode;
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemEditableBinding storeName;
    /**
     * Returned by getGroup; written only through setGroup in the implementation, and may be null.
     */
    @Bindable
    protected String mGroup;

    /**
     * localFieldCount is how many observed fields the subclass tracks; the implementation passes
     * 3, one per include.
     */
    protected ContainerStoreAdd1Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.dortano.haoban.base.databinding.ItemPickViewBinding ofGroup
        , com.dortano.haoban.base.databinding.ItemEditableBinding storeCode
        , com.dortano.haoban.base.databinding.ItemEditableBinding storeName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ofGroup = ofGroup;
        setContainedBinding(this.ofGroup);
        this.storeCode = storeCode;
        setContainedBinding(this.storeCode);
        this.storeName = storeName;
        setContainedBinding(this.storeName);
    }
    /**
     * Abstract; the implementation stores the value and schedules a rebind that passes it to
     * ofGroup as its pick.
     */
    public abstract void setGroup(@Nullable String Group);

    @Nullable
    public String getGroup() {
        return mGroup;
    }

    @NonNull
    public static ContainerStoreAdd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerStoreAdd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates container_store_add_1 under root; attachToRoot decides whether the view is
        // added to it.
        return DataBindingUtil.<ContainerStoreAdd1Binding>inflate(inflater, R.layout.container_store_add_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContainerStoreAdd1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerStoreAdd1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ContainerStoreAdd1Binding>inflate(inflater, R.layout.container_store_add_1, null, false, bindingComponent);
    }
    public static ContainerStoreAdd1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerStoreAdd1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only for views inflated from container_store_add_1.
        return (ContainerStoreAdd1Binding)bind(bindingComponent, view, R.layout.container_store_add_1);
    }
}

/*
 * Typed handle to the views of the activity_store_add layout: the toolbar, scroll view, container,
 * save button and the child bindings of the included editable, phone and pick rows, plus the slot
 * for the StoreAddViewModel. Instances come from the static inflate or bind methods, which pass
 * the layout id to DataBindingUtil or ViewDataBinding. Those return a concrete subclass that
 * implements setViewModel and evaluates the layout's expressions. getViewModel only reads back the
 * shared mViewModel field that setViewModel writes.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.ItemEditableBinding;
import com.dortano.haoban.base.databinding.ItemPhoneInputBinding;
import com.dortano.haoban.base.databinding.ItemPickViewBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel;

public abstract class ActivityStoreAddBinding extends ViewDataBinding {
    @NonNull
    public final Button btSave;
    @NonNull
    public final ItemEditableBinding code;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ItemEditableBinding name;
    @NonNull
    public final ItemPickViewBinding ofGroup;
    @NonNull
    public final ItemPhoneInputBinding phone;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ItemEditableBinding storeCode;
    @NonNull
    public final ItemEditableBinding storeName;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected StoreAddViewModel mViewModel;

    /**
     * Receives views the subclass has already resolved from the inflated tree; localFieldCount
     * sizes the table of observable fields the base class watches for this layout.
     */
    protected ActivityStoreAddBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      Button btSave, ItemEditableBinding code, LinearLayout container,
                                      ItemEditableBinding name, ItemPickViewBinding ofGroup,
                                      ItemPhoneInputBinding phone, NestedScrollView scrollView,
                                      ItemEditableBinding storeCode, ItemEditableBinding storeName,
                                      Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btSave = btSave;
        this.code = code;
        // Every included-row binding is attached through setContainedBinding so its pending
        // bindings run together with this one; the plain views (button, container, scroll view,
        // toolbar) need no such link.
        setContainedBinding(this.code);
        this.container = container;
        this.name = name;
        setContainedBinding(this.name);
        this.ofGroup = ofGroup;
        setContainedBinding(this.ofGroup);
        this.phone = phone;
        setContainedBinding(this.phone);
        this.scrollView = scrollView;
        this.storeCode = storeCode;
        setContainedBinding(this.storeCode);
        this.storeName = storeName;
        setContainedBinding(this.storeName);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable StoreAddViewModel viewModel);

    @Nullable
    public StoreAddViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStoreAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent; with attachToRoot false, root only
        // supplies layout params and the returned root view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityStoreAddBinding>inflate(inflater, R.layout.activity_store_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoreAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the inflated root gets no parent-derived layout params and is attached
        // nowhere until the caller places it.
        return DataBindingUtil.<ActivityStoreAddBinding>inflate(inflater, R.layout.activity_store_add, null, false, component);
    }

    public static ActivityStoreAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreAddBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view that was already inflated; the cast holds only if that view came from
        // activity_store_add.
        return (ActivityStoreAddBinding)bind(component, view, R.layout.activity_store_add);
    }
}

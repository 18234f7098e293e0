/*
 * Typed handle to the activity_store_assistant_add layout: the toolbar, save button and the
 * enterprise messages list item, plus the child bindings of the included name, code, office
 * position, phone and store-pick rows. It also holds the StoreAssistantAddViewModel reference. The
 * static inflate and bind overloads resolve the layout through DataBindingUtil or ViewDataBinding,
 * and the object they return is a subclass that supplies setViewModel. getViewModel returns
 * whatever that setter last stored.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.ItemEditableBinding;
import com.dortano.haoban.base.databinding.ItemPhoneInputBinding;
import com.dortano.haoban.base.databinding.ItemPickViewBinding;
import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel;

public abstract class ActivityStoreAssistantAddBinding extends ViewDataBinding {
    @NonNull
    public final Button btSave;
    @NonNull
    public final ItemEditableBinding code;
    @NonNull
    public final HBListItemLayout enterpriseMessages;
    @NonNull
    public final ItemEditableBinding name;
    @NonNull
    public final ItemEditableBinding officePosition;
    @NonNull
    public final ItemPhoneInputBinding phone;
    @NonNull
    public final ItemPickViewBinding store;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected StoreAssistantAddViewModel mViewModel;

    /**
     * Called by the subclass with views already looked up; localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected ActivityStoreAssistantAddBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                               Button btSave, ItemEditableBinding code, HBListItemLayout enterpriseMessages,
                                               ItemEditableBinding name, ItemEditableBinding officePosition,
                                               ItemPhoneInputBinding phone, ItemPickViewBinding store, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.btSave = btSave;
        this.code = code;
        // setContainedBinding ties each included-row binding to this one so their updates execute
        // in the same pass; enterpriseMessages, btSave and toolbar are plain views and need no
        // link.
        setContainedBinding(this.code);
        this.enterpriseMessages = enterpriseMessages;
        this.name = name;
        setContainedBinding(this.name);
        this.officePosition = officePosition;
        setContainedBinding(this.officePosition);
        this.phone = phone;
        setContainedBinding(this.phone);
        this.store = store;
        setContainedBinding(this.store);
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable StoreAssistantAddViewModel viewModel);

    @Nullable
    public StoreAssistantAddViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityStoreAssistantAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; passing attachToRoot false lets root provide
        // layout params without adding the inflated view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreAssistantAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityStoreAssistantAddBinding>inflate(inflater, R.layout.activity_store_assistant_add, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoreAssistantAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreAssistantAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller must attach the root view itself.
        return DataBindingUtil.<ActivityStoreAssistantAddBinding>inflate(inflater, R.layout.activity_store_assistant_add, null, false, component);
    }

    public static ActivityStoreAssistantAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStoreAssistantAddBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps an existing view; the cast assumes it was inflated from
        // activity_store_assistant_add.
        return (ActivityStoreAssistantAddBinding)bind(component, view, R.layout.activity_store_assistant_add);
    }
}

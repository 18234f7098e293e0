/*
 * Base binding type for the multi-checkbox screen. It exposes the included action bar binding and
 * the recycler view as public fields, holds the bindable view model, and offers static inflate and
 * bind helpers. Every helper ends in DataBindingUtil with the activity_multi_checkbox layout. A
 * subclass supplies setViewModel and the view wiring.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel;

public abstract class ActivityMultiCheckboxBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Bindable
    protected MultiCheckboxViewModel mViewModel;

    protected ActivityMultiCheckboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // localFieldCount tells the base class how many observed fields the subclass tracks; the
        // subclass passes 1.
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        // Registering the action bar as a contained binding lets this binding run its pending
        // bindings along with its own.
        setContainedBinding(this.actionBar);
        this.recyclerView = recyclerView;
    }

    /**
     * The concrete binding implements this: it stores the value, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(@Nullable MultiCheckboxViewModel viewModel);

    @Nullable
    public MultiCheckboxViewModel getViewModel() {
        // Returns the value last set, or null before any view model has been given.
        return mViewModel;
    }

    @NonNull
    public static ActivityMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the whole app.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new tree is added to root; otherwise root only supplies
        // layout parameters.
        return (ActivityMultiCheckboxBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.dortano.haoban.function.R.layout.activity_multi_checkbox, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the result is detached and its layout parameters are not
        // resolved against a container.
        return (ActivityMultiCheckboxBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.dortano.haoban.function.R.layout.activity_multi_checkbox, null, false, bindingComponent);
    }

    public static ActivityMultiCheckboxBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMultiCheckboxBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the layout id tells the library which binding to
        // build for it.
        return (ActivityMultiCheckboxBinding) bind(bindingComponent, view, com.dortano.haoban.function.R.layout.activity_multi_checkbox);
    }
}

/*
 * Declares the binding type for the activity_my_collection layout, exposing its root
 * ConstraintLayout as container and a bindable view model slot. The static inflate and bind
 * overloads go through DataBindingUtil with that layout id and return the subclass it creates.
 * Overloads without a component argument pass the default component.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.mvvm.viewmodel.MyCollectionViewModel;

public abstract class ActivityMyCollectionBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    /**
     * The subclass's setViewModel writes this field and getViewModel returns it unchanged. It
     * stays null until set.
     */
    @Bindable
    protected MyCollectionViewModel mViewModel;

    protected ActivityMyCollectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setViewModel(@Nullable MyCollectionViewModel viewModel);
    @Nullable
    public MyCollectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<ActivityMyCollectionBinding>inflate(inflater, com.dortano.haoban.personalcenter.R.layout.activity_my_collection, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        // Passing no parent and false for attachToRoot returns a detached root view.
        return androidx.databinding.DataBindingUtil.<ActivityMyCollectionBinding>inflate(inflater, com.dortano.haoban.personalcenter.R.layout.activity_my_collection, null, false, component);
    }
    public static ActivityMyCollectionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyCollectionBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // The view must be the root of activity_my_collection for the lookup to yield this type.
        return (ActivityMyCollectionBinding)bind(component, view, com.dortano.haoban.personalcenter.R.layout.activity_my_collection);
    }
}

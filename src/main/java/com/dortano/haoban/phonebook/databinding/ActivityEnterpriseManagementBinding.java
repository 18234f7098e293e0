/*
 * Typed binding for the activity_enterprise_management layout. It exposes the app bar, header
 * background, image and toolbar views and a bindable EnterpriseManagementViewModel, while a
 * concrete subclass supplies setViewModel and the binding logic. Every static inflate and bind
 * factory goes through DataBindingUtil and uses the default binding component unless one is
 * passed.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityEnterpriseManagementBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final ConstraintLayout headerBg;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected EnterpriseManagementViewModel mViewModel;

    /**
     * localFieldCount is the number of observed fields the concrete subclass tracks. The view
     * arguments come from the subclass's mapping of the inflated layout.
     */
    protected ActivityEnterpriseManagementBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appbar
        , ConstraintLayout headerBg
        , ImageView image
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appbar = appbar;
        this.headerBg = headerBg;
        this.image = image;
        this.toolbar = toolbar;
    }
    /**
     * Implemented by the generated subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable EnterpriseManagementViewModel viewModel);

    @Nullable
    public EnterpriseManagementViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivityEnterpriseManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterpriseManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEnterpriseManagementBinding)DataBindingUtil.<ActivityEnterpriseManagementBinding>inflate(inflater, R.layout.activity_enterprise_management, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    public static ActivityEnterpriseManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEnterpriseManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEnterpriseManagementBinding)DataBindingUtil.<ActivityEnterpriseManagementBinding>inflate(inflater, R.layout.activity_enterprise_management, null, false, bindingComponent);
    }
    public static ActivityEnterpriseManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view. The layout id lets DataBindingUtil select the binding class
     * for this layout.
     */
    public static ActivityEnterpriseManagementBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityEnterpriseManagementBinding)bind(bindingComponent, view, R.layout.activity_enterprise_management);
    }
}

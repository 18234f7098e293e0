/*
 * Declares the typed view holder for the personal-admin-add screen. It holds public final
 * references to an included action bar, a linear container, a list item layout and two included
 * item pickers, plus the bindable viewModel and group values. A subclass supplies setViewModel,
 * setGroup and the binding logic. This base only stores the views and offers inflate and bind
 * factories, which resolve the activity_personal_admin_add layout through DataBindingUtil. The
 * constructor is protected, so callers get instances from those factories.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalAdminAddBinding extends ViewDataBinding {
    @NonNull
    public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout enterpriseMessages;
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemPickViewBinding manageScope;
    @NonNull
    public final com.dortano.haoban.base.databinding.ItemPickViewBinding member;

    /**
     * Receives views that the subclass has already located. _localFieldCount sizes the base
     * class's table of observed fields.
     */
    protected ActivityPersonalAdminAddBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar,
        android.widget.LinearLayout container,
        com.dortano.haoban.common.widget.easyTheme.HBListItemLayout enterpriseMessages,
        com.dortano.haoban.base.databinding.ItemPickViewBinding manageScope,
        com.dortano.haoban.base.databinding.ItemPickViewBinding member) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        // Each included binding is registered as a child, so a rebind it requests is routed
        // through this binding. container and enterpriseMessages are plain views and are not
        // registered.
        setContainedBinding(this.actionBar);
        this.container = container;
        this.enterpriseMessages = enterpriseMessages;
        this.manageScope = manageScope;
        setContainedBinding(this.manageScope);
        this.member = member;
        setContainedBinding(this.member);
    }
    /**
     * The implementation decides whether setting the view model triggers a rebind.
     */
    public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.PersonalAdminAddViewModel viewModel);
    @Nullable
    public com.dortano.haoban.phonebook.mvvm.viewModel.PersonalAdminAddViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The implementation shows this string as the pick value of both item pickers.
     */
    public abstract void setGroup(@Nullable java.lang.String group);
    @Nullable
    public java.lang.String getGroup() {
        return mGroup;
    }

    @Bindable
    protected com.dortano.haoban.phonebook.mvvm.viewModel.PersonalAdminAddViewModel mViewModel;
    @Bindable
    protected java.lang.String mGroup;

    @NonNull
    public static ActivityPersonalAdminAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalAdminAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout params are applied.
        return androidx.databinding.DataBindingUtil.<ActivityPersonalAdminAddBinding>inflate(inflater, com.dortano.haoban.phonebook.R.layout.activity_personal_admin_add, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPersonalAdminAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonalAdminAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root. Either way, the returned
        // binding covers the layout's own root view.
        return androidx.databinding.DataBindingUtil.<ActivityPersonalAdminAddBinding>inflate(inflater, com.dortano.haoban.phonebook.R.layout.activity_personal_admin_add, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonalAdminAddBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonalAdminAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view that is already inflated. The layout id lets DataBindingUtil choose the
        // matching implementation, and the cast assumes the view came from this layout.
        return (ActivityPersonalAdminAddBinding)bind(bindingComponent, view, com.dortano.haoban.phonebook.R.layout.activity_personal_admin_add);
    }
}

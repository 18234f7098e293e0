/*
 * Defines the typed binding for a staff-selection sub-enterprise row: the row's checkbox and text
 * view, plus a bindable title string. The static inflate and bind methods all reach
 * DataBindingUtil or ViewDataBinding with this layout's id, and their overloads without a
 * component fill in the default component. setTitle is left to the implementation, which stores
 * the title and schedules the rebind that shows it.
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
 * Binding for R.layout.item_staff_selection_sub_enterprise: checkbox, textView.
 */
public abstract class ItemStaffSelectionSubEnterpriseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.widget.TextView textView;
    /**
     * Holds the last value passed to setTitle. getTitle returns this field and never reads the
     * text view.
     */
    @Bindable
    protected java.lang.String mTitle;

    protected ItemStaffSelectionSubEnterpriseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.textView = textView;
    }

    public abstract void setTitle(@Nullable java.lang.String title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    /**
     * Same as the four-argument form, but uses the default binding component.
     */
    @NonNull
    public static ItemStaffSelectionSubEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated row is added to root. With false, root only supplies
     * layout parameters and the caller adds the view.
     */
    @NonNull
    public static ItemStaffSelectionSubEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemStaffSelectionSubEnterpriseBinding>inflate(inflater, R.layout.item_staff_selection_sub_enterprise, root, attachToRoot, component);
    }

    @NonNull
    public static ItemStaffSelectionSubEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and leaves the view unattached, so the caller must add the returned
     * root view to a container itself.
     */
    @NonNull
    public static ItemStaffSelectionSubEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemStaffSelectionSubEnterpriseBinding>inflate(inflater, R.layout.item_staff_selection_sub_enterprise, null, false, component);
    }

    public static ItemStaffSelectionSubEnterpriseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from item_staff_selection_sub_enterprise. The cast assumes the
     * binding found for that layout is this type.
     */
    public static ItemStaffSelectionSubEnterpriseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemStaffSelectionSubEnterpriseBinding)bind(component, view, R.layout.item_staff_selection_sub_enterprise);
    }
}

/*
 * Declares the binding for the activity_regular_staff layout, holding the LinearLayout container
 * and the RecyclerView from that layout. Static inflate and bind factories all resolve to that
 * layout.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.message.R;

public abstract class ActivityRegularStaffBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    protected ActivityRegularStaffBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, RecyclerView recyclerView) {
        // There are no included bindings, so both views are stored as given, and _localFieldCount
        // goes straight to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static ActivityRegularStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil.getDefaultComponent(). Overloads
        // without a parent inflate with a null parent and attachToRoot false, leaving the caller
        // to attach the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegularStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegularStaffBinding)DataBindingUtil.<ActivityRegularStaffBinding>inflate(inflater, R.layout.activity_regular_staff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegularStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegularStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegularStaffBinding)DataBindingUtil.<ActivityRegularStaffBinding>inflate(inflater, R.layout.activity_regular_staff, null, false, bindingComponent);
    }
    public static ActivityRegularStaffBinding bind(@NonNull View view) {
        // bind wraps a view already inflated from activity_regular_staff instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegularStaffBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegularStaffBinding)bind(bindingComponent, view, R.layout.activity_regular_staff);
    }
}

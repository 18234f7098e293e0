/*
 * Declares the typed binding for the staff row layout item_hb_staff. It exposes the avatar
 * ImageView and the name TextView as final fields and keeps the current StaffVO in mStaff, which
 * the abstract setStaff is left to write. Every static inflate and bind factory ends in
 * DataBindingUtil; the overloads without a DataBindingComponent pass the default one.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.vo.StaffVO;
import com.dortano.haoban.phonebook.R;

public abstract class ItemHbStaffBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView name;
    /**
     * Holds the last value given to setStaff. getStaff returns it as is, and it may be null.
     */
    @Bindable
    protected StaffVO mStaff;

    /**
     * The views are resolved before this constructor and handed in, so each field is fixed for the
     * life of the binding.
     */
    protected ItemHbStaffBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.name = name;
    }

    public abstract void setStaff(@Nullable StaffVO staff);

    @Nullable
    public StaffVO getStaff() {
        return mStaff;
    }

    @NonNull
    public static ItemHbStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHbStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemHbStaffBinding)DataBindingUtil.<ItemHbStaffBinding>inflate(inflater, R.layout.item_hb_staff, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHbStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHbStaffBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so placing the view is left to the
        // caller.
        return (ItemHbStaffBinding)DataBindingUtil.<ItemHbStaffBinding>inflate(inflater, R.layout.item_hb_staff, null, false, component);
    }

    public static ItemHbStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHbStaffBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_hb_staff instead of inflating a new one; the
        // cast presumes the view came from that layout.
        return (ItemHbStaffBinding)bind(component, view, R.layout.item_hb_staff);
    }
}

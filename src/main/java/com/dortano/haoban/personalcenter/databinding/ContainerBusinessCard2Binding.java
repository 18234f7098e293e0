/*
 * Declares the abstract binding for the container_business_card_2 layout, exposing the avatar,
 * name and officeLevel views and holding the bound StaffRecord. Its static inflate and bind
 * helpers pass this layout id to DataBindingUtil, which supplies the concrete class. The overloads
 * that take no component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.StaffRecord;
import com.dortano.haoban.common.widget.HBAvatarView;
import com.dortano.haoban.personalcenter.R;

public abstract class ContainerBusinessCard2Binding extends ViewDataBinding {
    @NonNull
    public final HBAvatarView avatar;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView officeLevel;
    @Bindable
    protected StaffRecord mStaff;

    /**
     * The concrete class passes 0 as localFieldCount, since the card observes no LiveData or
     * observable fields.
     */
    protected ContainerBusinessCard2Binding(DataBindingComponent bindingComponent, View root, int localFieldCount, HBAvatarView avatar, TextView name, TextView officeLevel) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.name = name;
        this.officeLevel = officeLevel;
    }
    /**
     * Implementations store the record and schedule a rebind, so the card refreshes on the next
     * frame.
     */
    public abstract void setStaff(@Nullable StaffRecord staff);

    @Nullable
    public StaffRecord getStaff() {
        return mStaff;
    }

    @NonNull
    public static ContainerBusinessCard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerBusinessCard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because container_business_card_2 maps to this binding type.
        return (ContainerBusinessCard2Binding)DataBindingUtil.<ContainerBusinessCard2Binding>inflate(inflater, R.layout.container_business_card_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContainerBusinessCard2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContainerBusinessCard2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, so the caller must attach the returned root.
        return (ContainerBusinessCard2Binding)DataBindingUtil.<ContainerBusinessCard2Binding>inflate(inflater, R.layout.container_business_card_2, null, false, bindingComponent);
    }
    public static ContainerBusinessCard2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ContainerBusinessCard2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a container_business_card_2 layout for the cast to match.
        return (ContainerBusinessCard2Binding)bind(bindingComponent, view, R.layout.container_business_card_2);
    }
}

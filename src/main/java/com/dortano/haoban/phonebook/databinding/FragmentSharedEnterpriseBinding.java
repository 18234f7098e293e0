/*
 * Declares the typed binding for fragment_shared_enterprise, exposing two RecyclerViews,
 * organizationRecycler and storeRecycler, and a SubButtonLayout. It also holds a @Bindable view
 * model for the concrete subclass. The inflate and bind overloads each hand this layout's id to
 * DataBindingUtil, using the default component when the caller supplies none. bind casts the
 * binding it finds back to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.widget.SubButtonLayout;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedEnterpriseViewModel;

public abstract class FragmentSharedEnterpriseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView organizationRecycler;
    @NonNull
    public final RecyclerView storeRecycler;
    @NonNull
    public final SubButtonLayout subButtonLayout;
    @Bindable
    protected SharedEnterpriseViewModel mViewModel;

    /**
     * The argument order matches the slot order the subclass maps: organization recycler, store
     * recycler, then the sub-button layout.
     */
    protected FragmentSharedEnterpriseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, RecyclerView organizationRecycler, RecyclerView storeRecycler, SubButtonLayout subButtonLayout) {
        super(bindingComponent, view, localFieldCount);
        this.organizationRecycler = organizationRecycler;
        this.storeRecycler = storeRecycler;
        this.subButtonLayout = subButtonLayout;
    }

    /**
     * Returns null until a view model has been set, since the field starts unassigned.
     */
    @Nullable
    public SharedEnterpriseViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SharedEnterpriseViewModel viewModel);

    @NonNull
    public static FragmentSharedEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSharedEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<FragmentSharedEnterpriseBinding>inflate(inflater, R.layout.fragment_shared_enterprise, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSharedEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSharedEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<FragmentSharedEnterpriseBinding>inflate(inflater, R.layout.fragment_shared_enterprise, null, false, component);
    }

    public static FragmentSharedEnterpriseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is valid only for a view inflated from fragment_shared_enterprise.
     */
    public static FragmentSharedEnterpriseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentSharedEnterpriseBinding) bind(component, view, R.layout.fragment_shared_enterprise);
    }
}

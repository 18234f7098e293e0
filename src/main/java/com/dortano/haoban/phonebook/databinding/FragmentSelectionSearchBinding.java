/*
 * Declares the typed binding for fragment_selection_search, exposing its RecyclerView and a
 * @Bindable view model whose storage is left to the concrete subclass. Each inflate and bind
 * overload ends in DataBindingUtil with this layout's id, using the default component when none is
 * passed. The two-argument inflate forms inflate without a parent.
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

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SelectionSearchViewModel;

public abstract class FragmentSelectionSearchBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected SelectionSearchViewModel mViewModel;

    /**
     * The subclass passes the RecyclerView it found during mapping and the count of observable
     * fields it tracks.
     */
    protected FragmentSelectionSearchBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public SelectionSearchViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SelectionSearchViewModel viewModel);

    @NonNull
    public static FragmentSelectionSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectionSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<FragmentSelectionSearchBinding>inflate(inflater, R.layout.fragment_selection_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectionSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<FragmentSelectionSearchBinding>inflate(inflater, R.layout.fragment_selection_search, null, false, component);
    }

    public static FragmentSelectionSearchBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already-inflated view; the cast holds only if that view came from
     * fragment_selection_search.
     */
    public static FragmentSelectionSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentSelectionSearchBinding) bind(component, view, R.layout.fragment_selection_search);
    }
}

/*
 * Declares the typed binding for the fragment_selection_main layout. It exposes the root
 * ConstraintLayout and the RecyclerView as public fields and holds the @Bindable view model, which
 * the concrete subclass stores through setViewModel. The static inflate and bind overloads all end
 * in DataBindingUtil with this layout's id. Those without a component argument pass the default
 * component, and bind casts the result to this type.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.SelectionMainViewModel;

public abstract class FragmentSelectionMainBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected SelectionMainViewModel mViewModel;

    /**
     * localFieldCount is the number of observable fields the subclass watches; the subclass has
     * already found the view references it passes in.
     */
    protected FragmentSelectionMainBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ConstraintLayout container, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @Nullable
    public SelectionMainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SelectionMainViewModel viewModel);

    @NonNull
    public static FragmentSelectionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<FragmentSelectionMainBinding>inflate(inflater, R.layout.fragment_selection_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectionMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<FragmentSelectionMainBinding>inflate(inflater, R.layout.fragment_selection_main, null, false, component);
    }

    public static FragmentSelectionMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from fragment_selection_main, since that layout id
     * is what DataBindingUtil matches against.
     */
    public static FragmentSelectionMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FragmentSelectionMainBinding) bind(component, view, R.layout.fragment_selection_main);
    }
}

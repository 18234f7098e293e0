/*
 * Gives typed entry points for the container_phonebook_business_card layout. The inflate overloads
 * build a new view tree, and bind wraps a tree that already exists. Each overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and passes to the overload that takes
 * one, so every path reaches one DataBindingUtil or ViewDataBinding call with
 * R.layout.container_phonebook_business_card. No views or variables are exposed.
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
 * Binding for R.layout.container_phonebook_business_card: no views with ids.
 */
public abstract class ContainerPhonebookBusinessCardBinding extends ViewDataBinding {

    /**
     * Only subclasses create instances; _localFieldCount tells ViewDataBinding how many observable
     * fields to watch.
     */
    protected ContainerPhonebookBusinessCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ContainerPhonebookBusinessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerPhonebookBusinessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new tree is added to root; with false and a non-null root,
        // root only supplies layout parameters.
        return DataBindingUtil.<ContainerPhonebookBusinessCardBinding>inflate(inflater, R.layout.container_phonebook_business_card, root, attachToRoot, component);
    }

    @NonNull
    public static ContainerPhonebookBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContainerPhonebookBusinessCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return DataBindingUtil.<ContainerPhonebookBusinessCardBinding>inflate(inflater, R.layout.container_phonebook_business_card, null, false, component);
    }

    public static ContainerPhonebookBusinessCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerPhonebookBusinessCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast succeeds only when view is the root of this layout, because the lookup is keyed
        // by the layout id.
        return (ContainerPhonebookBusinessCardBinding)bind(component, view, R.layout.container_phonebook_business_card);
    }
}

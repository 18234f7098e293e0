/*
 * Declares the binding base for the item_type layout, which has a single bindable value, a
 * TypeAdapter.Type, and no public view references. Subclasses implement setType, and getType
 * returns the stored field. The static inflate and bind helpers either create the layout or attach
 * to an existing view of it, using the default DataBindingComponent when none is given.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.view.adapter.TypeAdapter;

public abstract class ItemTypeBinding extends ViewDataBinding {
    /**
     * Holds the last value passed to setType, which may be null.
     */
    @Bindable
    protected TypeAdapter.Type mType;
    /**
     * _localFieldCount is the number of observable fields that the subclass tracks.
     */
    protected ItemTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setType(@Nullable TypeAdapter.Type Type);
    @Nullable
    public TypeAdapter.Type getType() {
        return mType;
    }
    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTypeBinding)androidx.databinding.DataBindingUtil.<ItemTypeBinding>inflate(inflater, com.dortano.haoban.base.R.layout.item_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned view is not attached.
        return (ItemTypeBinding)androidx.databinding.DataBindingUtil.<ItemTypeBinding>inflate(inflater, com.dortano.haoban.base.R.layout.item_type, null, false, bindingComponent);
    }
    public static ItemTypeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from item_type.
        return (ItemTypeBinding)bind(bindingComponent, view, com.dortano.haoban.base.R.layout.item_type);
    }
}

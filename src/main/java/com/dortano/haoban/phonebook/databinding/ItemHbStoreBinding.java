/*
 * Declares the typed binding for the store row layout item_hb_store. It exposes two ImageViews,
 * imageView and ivArrow, and the TextView textView as final fields, and keeps the current StoreVO
 * in mStore. setStore is abstract, so the concrete class DataBindingUtil creates for this layout
 * decides how the value is stored and which views it updates. Each static factory either inflates
 * the layout or wraps an existing view, using the default DataBindingComponent when none is given.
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

import com.dortano.haoban.base.entitiy.vo.StoreVO;
import com.dortano.haoban.phonebook.R;

public abstract class ItemHbStoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView textView;
    /**
     * Written only by the concrete setStore; getStore returns it unchanged, and it may be null.
     */
    @Bindable
    protected StoreVO mStore;

    /**
     * The views are resolved by the caller and passed in, so they are set once and cannot change
     * afterward.
     */
    protected ItemHbStoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, ImageView ivArrow, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.ivArrow = ivArrow;
        this.textView = textView;
    }

    public abstract void setStore(@Nullable StoreVO store);

    @Nullable
    public StoreVO getStore() {
        return mStore;
    }

    @NonNull
    public static ItemHbStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the row is added to root or
        // root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHbStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemHbStoreBinding)DataBindingUtil.<ItemHbStoreBinding>inflate(inflater, R.layout.item_hb_store, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHbStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHbStoreBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Detached inflation with a null parent and no attach, so the caller must add the view
        // somewhere.
        return (ItemHbStoreBinding)DataBindingUtil.<ItemHbStoreBinding>inflate(inflater, R.layout.item_hb_store, null, false, component);
    }

    public static ItemHbStoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemHbStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Reuses a view already inflated from item_hb_store rather than inflating again; the cast
        // assumes that layout.
        return (ItemHbStoreBinding)bind(component, view, R.layout.item_hb_store);
    }
}

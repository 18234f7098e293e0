/*
 * Declares the typed view holder for the brand row layout, with one HBT6TextView named textView
 * and one bindable HBBrand named brand. The inflate overloads all end in DataBindingUtil.inflate
 * with R.layout.item_hb_brand, and bind attaches to an existing view. The concrete subclass turns
 * the bound brand into the text of textView.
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

import com.dortano.haoban.base.entitiy.HBBrand;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.R;

public abstract class ItemHbBrandBinding extends ViewDataBinding {

    @NonNull
    public final HBT6TextView textView;

    protected ItemHbBrandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
    HBT6TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Abstract so the subclass can store the value, set its dirty bit and request a rebind;
     * getBrand returns the last stored value or null.
     */
    public abstract void setBrand(@Nullable HBBrand brand);

    @Nullable
    public HBBrand getBrand() {
        return mBrand;
    }

    @Bindable
    protected HBBrand mBrand;

    @NonNull
    public static ItemHbBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, leaving placement of the root to the caller.
     */
    @NonNull
    public static ItemHbBrandBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable DataBindingComponent bindingComponent) {
        return (ItemHbBrandBinding) DataBindingUtil.inflate(inflater, R.layout.item_hb_brand, null, false,
        bindingComponent);
    }

    @NonNull
    public static ItemHbBrandBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHbBrandBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHbBrandBinding) DataBindingUtil.inflate(inflater, R.layout.item_hb_brand, root, attachToRoot,
        bindingComponent);
    }

    public static ItemHbBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only for a view inflated from item_hb_brand.
     */
    public static ItemHbBrandBinding bind(@NonNull View view,
    @Nullable DataBindingComponent bindingComponent) {
        return (ItemHbBrandBinding)bind(bindingComponent, view, R.layout.item_hb_brand);
    }
}

/*
 * Declares the typed view holder for the area row layout, with one HBT5TextView named textView and
 * one bindable HBArea named hbArea. The inflate overloads all end in DataBindingUtil.inflate with
 * R.layout.item_hb_area, and bind attaches to a view that already exists. Setting hbArea on the
 * concrete subclass fills textView with the area's name.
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

import com.dortano.haoban.base.entitiy.HBArea;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView;
import com.dortano.haoban.phonebook.R;

public abstract class ItemHbAreaBinding extends ViewDataBinding {

    @NonNull
    public final HBT5TextView textView;

    protected ItemHbAreaBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
    HBT5TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Abstract so the subclass can record the value, mark it dirty and request a rebind; getHbArea
     * returns the last value set, null before any.
     */
    public abstract void setHbArea(@Nullable HBArea hbArea);

    @Nullable
    public HBArea getHbArea() {
        return mHbArea;
    }

    @Bindable
    protected HBArea mHbArea;

    @NonNull
    public static ItemHbAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the caller must add the returned root to a
     * hierarchy.
     */
    @NonNull
    public static ItemHbAreaBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable DataBindingComponent bindingComponent) {
        return (ItemHbAreaBinding) DataBindingUtil.inflate(inflater, R.layout.item_hb_area, null, false,
        bindingComponent);
    }

    @NonNull
    public static ItemHbAreaBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHbAreaBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHbAreaBinding) DataBindingUtil.inflate(inflater, R.layout.item_hb_area, root, attachToRoot,
        bindingComponent);
    }

    public static ItemHbAreaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is valid only for a view inflated from item_hb_area.
     */
    public static ItemHbAreaBinding bind(@NonNull View view,
    @Nullable DataBindingComponent bindingComponent) {
        return (ItemHbAreaBinding)bind(bindingComponent, view, R.layout.item_hb_area);
    }
}

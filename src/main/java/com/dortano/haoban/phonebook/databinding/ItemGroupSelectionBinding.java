/*
 * Declares the typed view holder for the group selection row layout, exposing a checkbox, the
 * container and the lowerLevel text view plus one bindable IArchitecture named architecture.
 * Instances come from the inflate overloads, which all end in DataBindingUtil.inflate with
 * R.layout.item_group_selection, or from bind on an existing view. Setting architecture on the
 * concrete subclass updates the row's title text; the checkbox is exposed for callers to drive
 * directly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.HBCheckBox;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.architecture.IArchitecture;

public abstract class ItemGroupSelectionBinding extends ViewDataBinding {

    /**
     * The subclass finds checkbox by its view id and takes it from slot 3, and no binding here
     * writes to it.
     */
    @NonNull
    public final HBCheckBox checkbox;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final HBT6TextView lowerLevel;

    protected ItemGroupSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
    HBCheckBox checkbox, ConstraintLayout container, HBT6TextView lowerLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.container = container;
        this.lowerLevel = lowerLevel;
    }

    /**
     * Abstract so the subclass can store the value, flag it dirty and request a rebind;
     * getArchitecture returns whatever was last stored, or null.
     */
    public abstract void setArchitecture(@Nullable IArchitecture architecture);

    @Nullable
    public IArchitecture getArchitecture() {
        return mArchitecture;
    }

    /**
     * Typed as the IArchitecture interface, so any implementation that provides getTitle can be
     * bound.
     */
    @Bindable
    protected IArchitecture mArchitecture;

    @NonNull
    public static ItemGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, leaving the caller to place the root view.
     */
    @NonNull
    public static ItemGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable DataBindingComponent bindingComponent) {
        return (ItemGroupSelectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_selection, null,
        false, bindingComponent);
    }

    @NonNull
    public static ItemGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGroupSelectionBinding) DataBindingUtil.inflate(inflater, R.layout.item_group_selection, root,
        attachToRoot, bindingComponent);
    }

    public static ItemGroupSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view was inflated from item_group_selection; bind with the default
     * component delegates here.
     */
    public static ItemGroupSelectionBinding bind(@NonNull View view,
    @Nullable DataBindingComponent bindingComponent) {
        return (ItemGroupSelectionBinding)bind(bindingComponent, view, R.layout.item_group_selection);
    }
}

/*
 * Declares the typed view holder for the department radio row layout, exposing its container and
 * lowerLevel text views plus one bindable GroupVO named architecture. Callers get an instance from
 * the inflate overloads, which all end in DataBindingUtil.inflate with
 * R.layout.item_department_radio, or from bind on an already inflated view. Setting architecture
 * through the concrete subclass then drives the row's text.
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

import com.dortano.haoban.base.entitiy.vo.GroupVO;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.R;

public abstract class ItemDepartmentRadioBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final HBT6TextView lowerLevel;

    protected ItemDepartmentRadioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
    ConstraintLayout container, HBT6TextView lowerLevel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.lowerLevel = lowerLevel;
    }

    /**
     * Left abstract so the subclass can store the value, mark it dirty and schedule a rebind;
     * getArchitecture only returns the last stored value, which is null until a value is set.
     */
    public abstract void setArchitecture(@Nullable GroupVO architecture);

    @Nullable
    public GroupVO getArchitecture() {
        return mArchitecture;
    }

    @Bindable
    protected GroupVO mArchitecture;

    /**
     * Passes the library's default binding component; the other overloads differ only in the
     * parent and attach arguments.
     */
    @NonNull
    public static ItemDepartmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and false for attach, so the returned root has no parent and the caller
     * must add it to a view hierarchy.
     */
    @NonNull
    public static ItemDepartmentRadioBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable DataBindingComponent bindingComponent) {
        return (ItemDepartmentRadioBinding) DataBindingUtil.inflate(inflater, R.layout.item_department_radio, null,
        false, bindingComponent);
    }

    @NonNull
    public static ItemDepartmentRadioBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDepartmentRadioBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDepartmentRadioBinding) DataBindingUtil.inflate(inflater, R.layout.item_department_radio, root,
        attachToRoot, bindingComponent);
    }

    /**
     * Works on a view that already exists; the cast holds only if that view was inflated from
     * item_department_radio.
     */
    public static ItemDepartmentRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDepartmentRadioBinding bind(@NonNull View view,
    @Nullable DataBindingComponent bindingComponent) {
        return (ItemDepartmentRadioBinding)bind(bindingComponent, view, R.layout.item_department_radio);
    }
}

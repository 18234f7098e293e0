/*
 * Declares the typed holder for a staff search result row: an avatar, a container, message and
 * phone icons, and name and phone number text views, plus one bindable SearchStaffVO. The subclass
 * constructor supplies every view, so all six public fields are set. The subclass also implements
 * setStaffVO, which stores the value in mStaffVO and schedules a rebind. The static inflate and
 * bind overloads all end in the staff search layout, using DataBindingUtil's default component
 * when none is passed.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.vo.SearchStaffVO;

public abstract class ItemSearchStaffBinding extends ViewDataBinding {
    @NonNull
    public final com.dortano.haoban.common.widget.HBAvatarView avatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.dortano.haoban.common.widget.easyTheme.IconView iconMessage;
    @NonNull
    public final com.dortano.haoban.common.widget.easyTheme.IconView iconPhone;
    @NonNull
    public final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView name;
    @NonNull
    public final com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView phoneNumber;
    /**
     * Only the subclass setter writes this field. getStaffVO returns the last value set, which may
     * be null.
     */
    @Bindable
    protected SearchStaffVO mStaffVO;
    protected ItemSearchStaffBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.dortano.haoban.common.widget.HBAvatarView avatar
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.dortano.haoban.common.widget.easyTheme.IconView iconMessage
        , com.dortano.haoban.common.widget.easyTheme.IconView iconPhone
        , com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView name
        , com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView phoneNumber
        ) {
        // Each view field is final and is assigned exactly once, from the argument of the same
        // name.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.iconMessage = iconMessage;
        this.iconPhone = iconPhone;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }
    /**
     * In the implementation a null value is accepted, and on the next bind it passes null to the
     * avatar and to all three texts.
     */
    public abstract void setStaffVO(@Nullable SearchStaffVO staffVO);
    @Nullable
    public SearchStaffVO getStaffVO() {
        return mStaffVO;
    }
    @NonNull
    public static ItemSearchStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload fills in DataBindingUtil's default component and defers to the overload
        // that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent the
        // row is added to.
        return (ItemSearchStaffBinding)DataBindingUtil.<ItemSearchStaffBinding>inflate(inflater, com.dortano.haoban.function.R.layout.item_search_staff, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSearchStaffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the row comes back detached.
        return (ItemSearchStaffBinding)DataBindingUtil.<ItemSearchStaffBinding>inflate(inflater, com.dortano.haoban.function.R.layout.item_search_staff, null, false, bindingComponent);
    }
    public static ItemSearchStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchStaffBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Use this when the row view already exists; the layout id here selects which binding is
        // built for it.
        return (ItemSearchStaffBinding)bind(bindingComponent, view, com.dortano.haoban.function.R.layout.item_search_staff);
    }
}

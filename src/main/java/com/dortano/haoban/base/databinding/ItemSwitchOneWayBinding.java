/*
 * Declares the typed view references and bindable values for the one-way switch row layout, plus
 * the static entry points that inflate or bind that layout. Subclasses supply the setters, and the
 * getters only return the stored fields. Every inflate and bind overload without a component
 * passes the default DataBindingComponent to the overload that takes one.
 */
package com.dortano.haoban.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView;

public abstract class ItemSwitchOneWayBinding extends ViewDataBinding {
    /**
     * The switch view; the root, the icon and the text are passed in the same way by the subclass
     * constructor.
     */
    @NonNull
    public final Switch checkable;
    @NonNull
    public final IconView icon;
    @NonNull
    public final HBT5TextView textView;
    /**
     * The getters read these fields directly, so they show the last value a setter stored, not the
     * current view state.
     */
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mTitle;
    @Bindable
    protected boolean mChecked;
    /**
     * Stores the views that the subclass found by scanning the layout. _localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected ItemSwitchOneWayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Switch checkable
        , IconView icon
        , HBT5TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkable = checkable;
        this.icon = icon;
        this.textView = textView;
    }
    public abstract void setIcon(@Nullable Drawable Icon);
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setChecked(boolean Checked);
    public boolean getChecked() {
        return mChecked;
    }
    @NonNull
    public static ItemSwitchOneWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSwitchOneWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSwitchOneWayBinding)androidx.databinding.DataBindingUtil.<ItemSwitchOneWayBinding>inflate(inflater, com.dortano.haoban.base.R.layout.item_switch_one_way, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSwitchOneWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSwitchOneWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root view has no layout parameters from a
        // container.
        return (ItemSwitchOneWayBinding)androidx.databinding.DataBindingUtil.<ItemSwitchOneWayBinding>inflate(inflater, com.dortano.haoban.base.R.layout.item_switch_one_way, null, false, bindingComponent);
    }
    public static ItemSwitchOneWayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemSwitchOneWayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated from item_switch_one_way instead of inflating a
        // new one.
        return (ItemSwitchOneWayBinding)bind(bindingComponent, view, com.dortano.haoban.base.R.layout.item_switch_one_way);
    }
}

/*
 * Declares the typed holder for a recent search row, with its container layout and two bindable
 * values, an Image and a SearchHistory. The subclass implements the abstract setters: each stores
 * its value in mImage or mHistory and schedules a rebind. The getters return those fields as they
 * were last set. The static inflate and bind overloads all resolve to the recent search layout,
 * using DataBindingUtil's default component when none is given.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.SearchHistory;
import com.dortano.haoban.common.lang.Image;

public abstract class ItemRecentSearchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    /**
     * It is protected so the subclass setter can assign it. getImage and the bind pass read it
     * back.
     */
    @Bindable
    protected Image mImage;
    /**
     * This holds the history whose name the row displays. It is null until setHistory is called.
     */
    @Bindable
    protected SearchHistory mHistory;
    protected ItemRecentSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    /**
     * The implementation stores the value and marks it dirty, so the icon is refreshed on the next
     * bind. Null is accepted.
     */
    public abstract void setImage(@Nullable Image image);
    @Nullable
    public Image getImage() {
        return mImage;
    }
    public abstract void setHistory(@Nullable SearchHistory history);
    @Nullable
    public SearchHistory getHistory() {
        return mHistory;
    }
    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload fills in DataBindingUtil's default component and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemRecentSearchBinding)DataBindingUtil.<ItemRecentSearchBinding>inflate(inflater, com.dortano.haoban.function.R.layout.item_recent_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the row is returned detached.
        return (ItemRecentSearchBinding)DataBindingUtil.<ItemRecentSearchBinding>inflate(inflater, com.dortano.haoban.function.R.layout.item_recent_search, null, false, bindingComponent);
    }
    public static ItemRecentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRecentSearchBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The view must already be the root of the recent search layout, because that layout id
        // selects the binding that is built.
        return (ItemRecentSearchBinding)bind(bindingComponent, view, com.dortano.haoban.function.R.layout.item_recent_search);
    }
}

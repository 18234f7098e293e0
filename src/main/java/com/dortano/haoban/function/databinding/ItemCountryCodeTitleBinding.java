/*
 * Declares the typed holder for the country code title row: it exposes the row's container and
 * text view and offers static ways to obtain it. Each inflate overload without a component
 * delegates to the matching overload that takes one, filling in DataBindingUtil's default
 * component. That overload inflates the title layout. The bind overloads wrap an already inflated
 * view of the same layout. The subclass supplies both views, so the two public fields are set
 * after construction.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCountryCodeTitleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView textView;
    protected ItemCountryCodeTitleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView textView
        ) {
        // The local field count tells the base class how many observable fields it will track; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }
    @NonNull
    public static ItemCountryCodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent the
        // row is added to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCountryCodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ItemCountryCodeTitleBinding)DataBindingUtil.<ItemCountryCodeTitleBinding>inflate(inflater, com.dortano.haoban.function.R.layout.item_country_code_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCountryCodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCountryCodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the returned row is detached and the
        // caller must add it somewhere.
        return (ItemCountryCodeTitleBinding)DataBindingUtil.<ItemCountryCodeTitleBinding>inflate(inflater, com.dortano.haoban.function.R.layout.item_country_code_title, null, false, bindingComponent);
    }
    public static ItemCountryCodeTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCountryCodeTitleBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // view should be the root of the title layout, because this layout id decides which
        // binding is built for it.
        return (ItemCountryCodeTitleBinding)bind(bindingComponent, view, com.dortano.haoban.function.R.layout.item_country_code_title);
    }
}

/*
 * Declares the typed binding for the personal-center row layout item_personal_center. It exposes a
 * RowHeaderView and a TextView as final fields and holds three nullable string variables: title,
 * content and font. Each variable has an abstract setter that the concrete class implements, and a
 * getter here that returns the stored field directly. The static factories inflate the layout or
 * bind an existing view through DataBindingUtil, falling back to the default DataBindingComponent
 * when none is passed.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.RowHeaderView;
import com.dortano.haoban.phonebook.R;

public abstract class ItemPersonalCenterBinding extends ViewDataBinding {
    @NonNull
    public final RowHeaderView rowHeader;
    @NonNull
    public final TextView textView;
    /**
     * The three strings are independent: setting one leaves the others alone, and each getter
     * returns null until its setter has been called.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mContent;
    @Bindable
    protected String mFont;

    /**
     * Only rowHeader and textView are passed in and exposed; the concrete class keeps the other
     * views of the layout private.
     */
    protected ItemPersonalCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RowHeaderView rowHeader, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowHeader = rowHeader;
        this.textView = textView;
    }

    public abstract void setContent(@Nullable String content);

    public abstract void setFont(@Nullable String font);

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Nullable
    public String getContent() {
        return mContent;
    }

    @Nullable
    public String getFont() {
        return mFont;
    }

    @NonNull
    public static ItemPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the new row is added to root; otherwise root only supplies layout
        // parameters.
        return (ItemPersonalCenterBinding)DataBindingUtil.<ItemPersonalCenterBinding>inflate(inflater, R.layout.item_personal_center, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return (ItemPersonalCenterBinding)DataBindingUtil.<ItemPersonalCenterBinding>inflate(inflater, R.layout.item_personal_center, null, false, component);
    }

    public static ItemPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPersonalCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from item_personal_center; the cast assumes the view came
        // from that layout.
        return (ItemPersonalCenterBinding)bind(component, view, R.layout.item_personal_center);
    }
}

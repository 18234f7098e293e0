/*
 * Declares the typed view references and bindable icon, title and text values for the
 * item_text_view layout, plus static helpers that inflate that layout or bind an existing view of
 * it. Subclasses implement the setters, and each getter returns the field its setter stores.
 * Overloads without a DataBindingComponent use the default component.
 */
package com.dortano.haoban.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView;

public abstract class ItemTextViewBinding extends ViewDataBinding {
    /**
     * Views found in the layout; subclasses pass them to the constructor, and callers can reach
     * them directly.
     */
    @NonNull
    public final IconView icon;
    @NonNull
    public final TextView pickView;
    @NonNull
    public final HBT5TextView textView;
    /**
     * Last values given to the setters; the getters return these fields and do not read the views.
     */
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mText;
    /**
     * _localFieldCount is the number of observable fields the subclass watches for changes.
     */
    protected ItemTextViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , IconView icon
        , TextView pickView
        , HBT5TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.pickView = pickView;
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
    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return mText;
    }
    @NonNull
    public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemTextViewBinding)androidx.databinding.DataBindingUtil.<ItemTextViewBinding>inflate(inflater, com.dortano.haoban.base.R.layout.item_text_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment.
        return (ItemTextViewBinding)androidx.databinding.DataBindingUtil.<ItemTextViewBinding>inflate(inflater, com.dortano.haoban.base.R.layout.item_text_view, null, false, bindingComponent);
    }
    public static ItemTextViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemTextViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from item_text_view.
        return (ItemTextViewBinding)bind(bindingComponent, view, com.dortano.haoban.base.R.layout.item_text_view);
    }
}

/*
 * Declares the binding for the archive_date layout: a content TextView, a pick IconView and an
 * HBT4TextView, plus one bindable ArchiveDateSelection variable. The inflate and bind factories
 * all resolve to R.layout.archive_date and cast the result from DataBindingUtil.
 */
package com.dortano.haoban.personalcenter.databinding;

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

import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateSelection;

/**
 * Subclasses implement setDate and the rebind logic; this class only holds the views and the
 * variable.
 */
public abstract class ArchiveDateBinding extends ViewDataBinding {

    /**
     * This field is read through getDate and written by a subclass's setDate.
     */
    @Bindable
    protected ArchiveDateSelection mDate;
    @NonNull
    public final TextView content;
    @NonNull
    public final IconView pickView;
    @NonNull
    public final HBT4TextView textView;

    /**
     * localFieldCount is passed through to ViewDataBinding and sizes its table of observed fields.
     */
    protected ArchiveDateBinding(DataBindingComponent component, View root, int localFieldCount
        , TextView content, IconView pickView, HBT4TextView textView) {
        super(component, root, localFieldCount);
        this.content = content;
        this.pickView = pickView;
        this.textView = textView;
    }
    public abstract void setDate(@Nullable ArchiveDateSelection Date);
    @Nullable
    public ArchiveDateSelection getDate() {
        return mDate;
    }

    @NonNull
    public static ArchiveDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchiveDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArchiveDateBinding)DataBindingUtil.inflate(inflater, R.layout.archive_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArchiveDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchiveDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the layout is inflated unattached, so the
        // caller must add the root view.
        return (ArchiveDateBinding)DataBindingUtil.inflate(inflater, R.layout.archive_date, null, false, bindingComponent);
    }
    public static ArchiveDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArchiveDateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This casts the binding for a view already inflated from archive_date; a view from
        // another layout is not a valid input here.
        return (ArchiveDateBinding)bind(bindingComponent, view, R.layout.archive_date);
    }
}

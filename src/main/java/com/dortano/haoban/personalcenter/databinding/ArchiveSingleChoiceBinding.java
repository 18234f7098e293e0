/*
 * Declares the binding base for the single-choice layout. It keeps final references to the
 * TextView content, the IconView pickView and the HBT4TextView title, plus the bindable
 * ArchiveSingleChoice variable. A concrete subclass must supply setChoice and the refresh logic.
 * The inflate overloads build R.layout.archive_single_choice through DataBindingUtil, and the bind
 * overloads attach to a view already inflated from that layout. Each works with either the default
 * binding component or a given one, and casts the result to this type.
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
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice;

public abstract class ArchiveSingleChoiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final IconView pickView;
    @NonNull
    public final HBT4TextView textView;
    /**
     * Read by the subclass during binding; callers change it through setChoice, which the subclass
     * implements.
     */
    @Bindable
    protected ArchiveSingleChoice mChoice;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * three views are handed in already found by the subclass.
     */
    protected ArchiveSingleChoiceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView content
        , IconView pickView
        , HBT4TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.pickView = pickView;
        this.textView = textView;
    }
    public abstract void setChoice(@Nullable ArchiveSingleChoice choice);

    @Nullable
    public ArchiveSingleChoice getChoice() {
        return mChoice;
    }

    @NonNull
    public static ArchiveSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchiveSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArchiveSingleChoiceBinding)DataBindingUtil.inflate(inflater, R.layout.archive_single_choice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArchiveSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchiveSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, so the caller must add the
        // returned root to a container itself.
        return (ArchiveSingleChoiceBinding)DataBindingUtil.inflate(inflater, R.layout.archive_single_choice, null, false, bindingComponent);
    }
    public static ArchiveSingleChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArchiveSingleChoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from archive_single_choice using the given component.
        return (ArchiveSingleChoiceBinding)bind(bindingComponent, view, R.layout.archive_single_choice);
    }
}

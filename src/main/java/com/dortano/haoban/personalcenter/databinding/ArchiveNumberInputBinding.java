/*
 * Declares the binding base for the number-input layout. It holds final references to the EditText
 * content and the HBT4TextView title, plus the bindable ArchiveNumberInput variable. The concrete
 * subclass supplies setNumberInput and the refresh logic. The inflate overloads build
 * R.layout.archive_number_input through DataBindingUtil, and the bind overloads attach to a view
 * that already holds that layout. Each uses either the default binding component or a given one,
 * and casts the result to this type.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveNumberInput;

public abstract class ArchiveNumberInputBinding extends ViewDataBinding {
    @NonNull
    public final EditText content;
    @NonNull
    public final HBT4TextView textView;
    /**
     * Read by the subclass while binding; setNumberInput is what replaces it and schedules the
     * rebind.
     */
    @Bindable
    protected ArchiveNumberInput mNumberInput;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ArchiveNumberInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText content
        , HBT4TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.textView = textView;
    }
    public abstract void setNumberInput(@Nullable ArchiveNumberInput numberInput);

    @Nullable
    public ArchiveNumberInput getNumberInput() {
        return mNumberInput;
    }

    @NonNull
    public static ArchiveNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchiveNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ArchiveNumberInputBinding)DataBindingUtil.inflate(inflater, R.layout.archive_number_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArchiveNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchiveNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller adds the returned root to a
        // container.
        return (ArchiveNumberInputBinding)DataBindingUtil.inflate(inflater, R.layout.archive_number_input, null, false, bindingComponent);
    }
    public static ArchiveNumberInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArchiveNumberInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Uses this layout id to bind a view that was already inflated from archive_number_input.
        return (ArchiveNumberInputBinding)bind(bindingComponent, view, R.layout.archive_number_input);
    }
}

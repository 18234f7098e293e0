/*
 * Declares the abstract binding for the archive_text_field layout, exposing its EditText content
 * and its HBT4TextView title and holding the bound ArchiveTextField model. The static inflate and
 * bind methods go through DataBindingUtil with this layout id, which yields the concrete
 * implementation. The overloads without a component use DataBindingUtil.getDefaultComponent().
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
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveTextField;

public abstract class ArchiveTextFieldBinding extends ViewDataBinding {
    @NonNull
    public final EditText content;
    @NonNull
    public final HBT4TextView textView;
    @Bindable
    protected ArchiveTextField mTextField;

    /**
     * localFieldCount is the number of observable slots the concrete class registers;
     * ArchiveTextFieldBindingImpl passes 2.
     */
    protected ArchiveTextFieldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, EditText content, HBT4TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.textView = textView;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind, so views update on the
     * next frame rather than during this call.
     */
    public abstract void setTextField(@Nullable ArchiveTextField textField);

    @Nullable
    public ArchiveTextField getTextField() {
        return mTextField;
    }

    @NonNull
    public static ArchiveTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchiveTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on archive_text_field mapping to this binding type in DataBindingUtil.
        return (ArchiveTextFieldBinding)DataBindingUtil.<ArchiveTextFieldBinding>inflate(inflater, R.layout.archive_text_field, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ArchiveTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ArchiveTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // view tree itself.
        return (ArchiveTextFieldBinding)DataBindingUtil.<ArchiveTextFieldBinding>inflate(inflater, R.layout.archive_text_field, null, false, bindingComponent);
    }
    public static ArchiveTextFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ArchiveTextFieldBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ArchiveTextFieldBinding)bind(bindingComponent, view, R.layout.archive_text_field);
    }
}

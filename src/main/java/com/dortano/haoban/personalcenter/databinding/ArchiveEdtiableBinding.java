/*
 * Declares the binding surface for the archive_edtiable layout: an EditText content field and an
 * HBT4TextView label, bound to one ArchiveEditable variable. The static inflate and bind overloads
 * pass that layout resource to DataBindingUtil, falling back to the default component, and cast
 * the result to this type. A concrete subclass supplies setEditable and the view updates.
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
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveEditable;

public abstract class ArchiveEdtiableBinding extends ViewDataBinding {
  @NonNull
  public final EditText content;

  @NonNull
  public final HBT4TextView textView;

  /**
   * Read by getEditable; the subclass's setEditable writes it.
   */
  @Bindable
  protected ArchiveEditable mEditable;

  /**
   * The view references arrive from the subclass's mapBindings result, and _localFieldCount tells
   * the base class how many observable fields it may register.
   */
  protected ArchiveEdtiableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText content, HBT4TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.textView = textView;
  }

  public abstract void setEditable(@Nullable ArchiveEditable Editable);

  @Nullable
  public ArchiveEditable getEditable() {
    return mEditable;
  }

  @NonNull
  public static ArchiveEdtiableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveEdtiableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast succeeds only while R.layout.archive_edtiable is bound to a subclass of this type.
    return (ArchiveEdtiableBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.archive_edtiable, root, attachToRoot, component);
  }

  @NonNull
  public static ArchiveEdtiableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveEdtiableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The inflated root is left unattached, with no parent passed, and the caller adds it to a
    // hierarchy.
    return (ArchiveEdtiableBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.archive_edtiable, null, false, component);
  }

  public static ArchiveEdtiableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ArchiveEdtiableBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The given view must have been inflated from archive_edtiable; otherwise the binding cannot
    // be cast to this type.
    return (ArchiveEdtiableBinding)bind(component, view, R.layout.archive_edtiable);
  }
}

/*
 * Declares the typed handle for the item_multi_checkbox layout: one CheckBox view and a bindable
 * TypeAdapter.Type whose text and selection the implementation renders. setType is abstract; the
 * implementation subclass stores the value into mType and schedules a rebind. getType returns the
 * field as stored. Every inflate and bind overload targets the item_multi_checkbox layout id, and
 * the short forms pass DataBindingUtil's default component.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout item_multi_checkbox. One checkbox per TypeAdapter.Type: its text and whether it is selected.
 */
public abstract class ItemMultiCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkbox;

  /**
   * This value is read, not observed. Text and selection are taken from it only when setType or a
   * full rebind runs, so changing the Type's state in place does not update the box.
   */
  @Bindable
  protected com.dortano.haoban.base.view.adapter.TypeAdapter.Type mType;

  protected ItemMultiCheckboxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setType(@Nullable com.dortano.haoban.base.view.adapter.TypeAdapter.Type Type);

  @Nullable
  public com.dortano.haoban.base.view.adapter.TypeAdapter.Type getType() {
    return mType;
  }

  @NonNull
  public static ItemMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates with the given parent and attach flag and returns the binding made for this layout.
    return ViewDataBinding.<ItemMultiCheckboxBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.item_multi_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the caller attaches the returned root.
    return ViewDataBinding.<ItemMultiCheckboxBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.item_multi_checkbox, null, false, component);
  }

  public static ItemMultiCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMultiCheckboxBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Relies on bind returning the binding registered for item_multi_checkbox's layout id.
    return (ItemMultiCheckboxBinding)bind(component, view, com.dortano.haoban.base.R.layout.item_multi_checkbox);
  }
}

/*
 * Binds a single selectable row layout to one string value. Callers get an instance through
 * inflate or bind, push the text with setSelection and read it back with getSelection. The
 * concrete subclass decides how the value reaches the views; this base class only holds the value
 * and exposes the selected image view.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.R;

public abstract class ItemSimpleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selected;

  /**
   * Holds the last value passed to setSelection; it is null until one is set, and getSelection
   * returns it unchanged.
   */
  @Bindable
  protected String mSelection;

  protected ItemSimpleSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selected = selected;
  }

  /**
   * Subclasses must store the value in mSelection and schedule a rebind so the text view is
   * refreshed later.
   */
  public abstract void setSelection(@Nullable String selection);

  @Nullable
  public String getSelection() {
    return mSelection;
  }

  @NonNull
  public static ItemSimpleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so any adapters registered through
    // DataBindingUtil apply here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimpleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSimpleSelectionBinding>inflate(inflater, R.layout.item_simple_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSimpleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root view gets no layout params until it is
    // added to a container.
    return DataBindingUtil.<ItemSimpleSelectionBinding>inflate(inflater, R.layout.item_simple_selection, null, false, component);
  }

  public static ItemSimpleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSimpleSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_simple_selection layout for the cast to this binding
    // type to hold.
    return (ItemSimpleSelectionBinding)bind(component, view, R.layout.item_simple_selection);
  }
}

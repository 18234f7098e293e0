/*
 * Holds the views of one region row: a name and a pick mark, plus the District it shows. The
 * static factories inflate item_area or attach to an existing row view through DataBindingUtil,
 * which returns the subclass that copies the district's name into the row.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.R;

/**
 * Binding for R.layout.item_area: one region row, its name and its pick mark.
 */
public abstract class ItemAreaBinding extends ViewDataBinding {
  /**
   * Receives the district's name. A null district gives null text.
   */
  @NonNull
  public final android.widget.TextView nameView;

  /**
   * The pick mark. It is not tied to the region in the subclass, so its state is set elsewhere.
   */
  @NonNull
  public final android.widget.TextView pickView;

  /**
   * The last District passed to setRegion, or null until one is set.
   */
  @Bindable
  protected com.dortano.haoban.base.entitiy.District mRegion;

  /**
   * The subclass passes 0 for _localFieldCount, since the district is not observed for changes.
   */
  protected ItemAreaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView nameView, android.widget.TextView pickView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.pickView = pickView;
  }

  @Nullable
  public com.dortano.haoban.base.entitiy.District getRegion() {
    return mRegion;
  }

  /**
   * The implementation stores the district and requests a rebind. The name is therefore read again
   * only when setRegion or invalidateAll is called, not when the district changes on its own.
   */
  public abstract void setRegion(@Nullable com.dortano.haoban.base.entitiy.District region);

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // In a list, pass the parent with attachToRoot false, so the row's layout params resolve
    // against the parent without adding the row twice.
    return DataBindingUtil.<ItemAreaBinding>inflate(inflater, R.layout.item_area, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemAreaBinding>inflate(inflater, R.layout.item_area, null, false, component);
  }

  public static ItemAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAreaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated item_area row; the result is cast to this type.
    return (ItemAreaBinding)bind(component, view, R.layout.item_area);
  }
}

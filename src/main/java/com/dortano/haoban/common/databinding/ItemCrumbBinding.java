/*
 * Holds the two TextViews of the item_crumb layout and provides the usual inflate and bind
 * factories. It declares no bindable values, so callers set text and other properties on
 * arrowRight and textView directly. Each overload without a component parameter delegates with
 * DataBindingUtil's default component, and every factory uses R.layout.item_crumb.
 */
package com.dortano.haoban.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.R;

public abstract class ItemCrumbBinding extends ViewDataBinding {

  @NonNull
  public final TextView arrowRight;

  @NonNull
  public final TextView textView;

  /**
   * Both views are resolved by the subclass and stored once; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ItemCrumbBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView arrowRight, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.textView = textView;
  }

  @NonNull
  public static ItemCrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCrumbBinding>inflate(inflater, R.layout.item_crumb, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCrumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCrumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent with attachToRoot false, so the view comes back detached and the caller
    // must add it to a parent.
    return DataBindingUtil.<ItemCrumbBinding>inflate(inflater, R.layout.item_crumb, null, false, component);
  }

  public static ItemCrumbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCrumbBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemCrumbBinding)bind(component, view, R.layout.item_crumb);
  }
}

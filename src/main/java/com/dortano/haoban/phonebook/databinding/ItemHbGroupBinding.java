/*
 * Gives typed access to the item_hb_group layout: one TextView and a nullable HBGroup variable.
 * The static inflate overloads create the layout through DataBindingUtil, optionally under a
 * parent, and the bind overloads wrap a view already inflated from it. Both fall back to the
 * default component when none is passed. setGroup is abstract; the subclass stores the group and
 * schedules the text to be rebuilt.
 */
package com.dortano.haoban.phonebook.databinding;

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

import com.dortano.haoban.base.entitiy.HBGroup;
import com.dortano.haoban.phonebook.R;

public abstract class ItemHbGroupBinding extends ViewDataBinding {
  /**
   * Shows text built from the group on each rebind after a change, replacing anything set
   * directly.
   */
  @NonNull
  public final TextView textView;

  /**
   * Backing value for getGroup, changed only through setGroup.
   */
  @Bindable
  protected HBGroup mGroup;

  protected ItemHbGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setGroup(@Nullable HBGroup group);

  @Nullable
  public HBGroup getGroup() {
    return mGroup;
  }

  @NonNull
  public static ItemHbGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHbGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root supplies layout params; attachToRoot decides whether the row is added to it.
    return (ItemHbGroupBinding)DataBindingUtil.<ItemHbGroupBinding>inflate(inflater, R.layout.item_hb_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHbGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHbGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the row comes back detached and its root layout_ attributes are not applied.
    return (ItemHbGroupBinding)DataBindingUtil.<ItemHbGroupBinding>inflate(inflater, R.layout.item_hb_group, null, false, component);
  }

  public static ItemHbGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates no views; requires a view inflated from item_hb_group.
   */
  public static ItemHbGroupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemHbGroupBinding)bind(component, view, R.layout.item_hb_group);
  }
}

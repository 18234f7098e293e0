/*
 * Abstract data-binding base for the item_store_selection layout: it exposes a checkbox ImageView
 * and a name TextView and holds the bound StoreVO. The static inflate overloads inflate that
 * layout through DataBindingUtil and cast the result. The bind overloads wrap a view that already
 * exists. Component-less overloads substitute DataBindingUtil.getDefaultComponent().
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.vo.StoreVO;
import com.dortano.haoban.phonebook.R;

public abstract class ItemStoreSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView name;

  /**
   * Assigned only by setStore; getStore returns whatever was last set, null before any call.
   */
  @Bindable
  protected StoreVO mStore;

  protected ItemStoreSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView checkbox, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.name = name;
  }

  /**
   * Subclasses store the value and schedule a rebind so the name view reflects it.
   */
  public abstract void setStore(@Nullable StoreVO store);

  @Nullable
  public StoreVO getStore() {
    return mStore;
  }

  @NonNull
  public static ItemStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated view becomes a child of root.
    return (ItemStoreSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.item_store_selection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStoreSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller must attach the view and supply layout parameters.
    return (ItemStoreSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.item_store_selection, null, false, bindingComponent);
  }

  public static ItemStoreSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStoreSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing item_store_selection view instead of inflating.
    return (ItemStoreSelectionBinding)bind(bindingComponent, view, R.layout.item_store_selection);
  }
}

/*
 * Abstract data-binding base for the item_store_radio_store layout, with the same container and
 * lowerLevel views as the radio item but bound to an HBStore. Each inflate overload inflates that
 * layout through DataBindingUtil and casts the result. Each bind overload wraps an existing view.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). The subclass
 * implements setStoreRadio to store the HBStore and schedule its display.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.HBStore;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.R;

public abstract class ItemStoreRadioStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT6TextView lowerLevel;

  /**
   * Holds an HBStore despite the storeRadio name; it is set only through setStoreRadio and stays
   * null until then.
   */
  @Bindable
  protected HBStore mStoreRadio;

  protected ItemStoreRadioStoreBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, HBT6TextView lowerLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.lowerLevel = lowerLevel;
  }

  /**
   * Implementations store the value and request a rebind; a null argument is allowed.
   */
  public abstract void setStoreRadio(@Nullable HBStore storeRadio);

  @Nullable
  public HBStore getStoreRadio() {
    return mStoreRadio;
  }

  @NonNull
  public static ItemStoreRadioStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreRadioStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes DataBindingUtil produced this binding type for item_store_radio_store.
    return (ItemStoreRadioStoreBinding)DataBindingUtil.inflate(inflater, R.layout.item_store_radio_store, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStoreRadioStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreRadioStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: a null parent and false give no parent layout parameters and no
    // attachment.
    return (ItemStoreRadioStoreBinding)DataBindingUtil.inflate(inflater, R.layout.item_store_radio_store, null, false, bindingComponent);
  }

  public static ItemStoreRadioStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStoreRadioStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over a view already inflated from item_store_radio_store.
    return (ItemStoreRadioStoreBinding)bind(bindingComponent, view, R.layout.item_store_radio_store);
  }
}

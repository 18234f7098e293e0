/*
 * Abstract data-binding base for the item_store_radio layout: it exposes the container and
 * lowerLevel views and holds the bound IStoreRadio variable. The static inflate overloads inflate
 * that layout through DataBindingUtil and cast the result to this type. The bind overloads attach
 * to a view that is already inflated. Overloads that take no DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of two calls. Setting the
 * variable is left to the concrete subclass, which stores it and schedules a rebind.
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

import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.AbstractStoreRadioFragment;

public abstract class ItemStoreRadioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT6TextView lowerLevel;

  /**
   * Written only through setStoreRadio; getStoreRadio returns it unchanged, so it is null until a
   * value is set.
   */
  @Bindable
  protected AbstractStoreRadioFragment.IStoreRadio mStoreRadio;

  protected ItemStoreRadioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, HBT6TextView lowerLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.lowerLevel = lowerLevel;
  }

  /**
   * Implementations must store the value and request a rebind so the views pick it up on the next
   * binding pass.
   */
  public abstract void setStoreRadio(@Nullable AbstractStoreRadioFragment.IStoreRadio storeRadio);

  @Nullable
  public AbstractStoreRadioFragment.IStoreRadio getStoreRadio() {
    return mStoreRadio;
  }

  @NonNull
  public static ItemStoreRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; with false,
    // root only supplies layout parameters.
    return (ItemStoreRadioBinding)DataBindingUtil.inflate(inflater, R.layout.item_store_radio, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemStoreRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false mean the view gets no parent layout parameters and is not attached
    // to anything.
    return (ItemStoreRadioBinding)DataBindingUtil.inflate(inflater, R.layout.item_store_radio, null, false, bindingComponent);
  }

  public static ItemStoreRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStoreRadioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Reuses a view already inflated from item_store_radio instead of inflating a new one.
    return (ItemStoreRadioBinding)bind(bindingComponent, view, R.layout.item_store_radio);
  }
}

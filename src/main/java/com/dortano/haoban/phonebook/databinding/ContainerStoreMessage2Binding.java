/*
 * Declares the typed binding for the container_store_message_2 layout: it holds the view model
 * variable and offers inflate and bind factories, while a concrete subclass supplies setViewModel
 * and the binding work. Each overload without a component passes DataBindingUtil's default
 * component to the overload that takes one.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel;

public abstract class ContainerStoreMessage2Binding extends ViewDataBinding {
  // variables
  @Bindable protected StoreMessageViewModel mViewModel;

  protected ContainerStoreMessage2Binding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(@Nullable StoreMessageViewModel ViewModel);

  @Nullable
  public StoreMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContainerStoreMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerStoreMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout under the given parent, adding it to that parent only when attachToRoot
    // is true.
    return DataBindingUtil.<ContainerStoreMessage2Binding>inflate(inflater, R.layout.container_store_message_2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContainerStoreMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerStoreMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view
    // itself.
    return DataBindingUtil.<ContainerStoreMessage2Binding>inflate(inflater, R.layout.container_store_message_2, null, false, bindingComponent);
  }

  public static ContainerStoreMessage2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerStoreMessage2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated; the cast holds only for a view inflated from
    // container_store_message_2.
    return (ContainerStoreMessage2Binding)bind(bindingComponent, view, R.layout.container_store_message_2);
  }
}

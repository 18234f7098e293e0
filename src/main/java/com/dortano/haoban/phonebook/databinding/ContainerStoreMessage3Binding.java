/*
 * Declares the typed binding for the container_store_message_3 layout: it carries the view model
 * variable and offers static inflate and bind factories, with the binding work left to a concrete
 * subclass that implements setViewModel. Overloads without a component hand DataBindingUtil's
 * default component to the overload that takes one.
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

public abstract class ContainerStoreMessage3Binding extends ViewDataBinding {
  // variables
  @Bindable protected StoreMessageViewModel mViewModel;

  protected ContainerStoreMessage3Binding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    // localFieldCount is the number of observable slots the subclass reserves, passed through
    // unchanged.
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(@Nullable StoreMessageViewModel ViewModel);

  @Nullable
  public StoreMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContainerStoreMessage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerStoreMessage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates under the given parent and attaches the result only when attachToRoot is true.
    return DataBindingUtil.<ContainerStoreMessage3Binding>inflate(inflater, R.layout.container_store_message_3, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContainerStoreMessage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerStoreMessage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller adds the root view to a hierarchy.
    return DataBindingUtil.<ContainerStoreMessage3Binding>inflate(inflater, R.layout.container_store_message_3, null, false, bindingComponent);
  }

  public static ContainerStoreMessage3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerStoreMessage3Binding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For an already inflated view; the cast holds only if the view came from
    // container_store_message_3.
    return (ContainerStoreMessage3Binding)bind(bindingComponent, view, R.layout.container_store_message_3);
  }
}

/*
 * Declares the binding for the fragment_shared_store layout. It exposes one RecyclerView field and
 * holds a SharedStoreViewModel. The concrete subclass assigns the view model through setViewModel.
 * Instances come from the inflate overloads, which build the tree from the layout resource, or
 * from the bind overloads, which wrap a view tree already inflated from that layout. Overloads
 * without a DataBindingComponent use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreViewModel;

public abstract class FragmentSharedStoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView staffRecycler;

  /**
   * Backing field for the layout's viewModel variable; it stays null until setViewModel runs.
   */
  @Bindable
  protected SharedStoreViewModel mViewModel;

  /**
   * The recycler is found by the subclass and passed in, so this field is set once and is never
   * null afterwards.
   */
  protected FragmentSharedStoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView staffRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.staffRecycler = staffRecycler;
  }

  /**
   * Abstract so the subclass decides whether a new view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable SharedStoreViewModel viewModel);

  @Nullable
  public SharedStoreViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSharedStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot set to false, a non-null root only supplies layout parameters, and the
    // caller attaches the returned view itself.
    return DataBindingUtil.<FragmentSharedStoreBinding>inflate(inflater, R.layout.fragment_shared_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharedStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Builds a detached tree with no parent.
    return DataBindingUtil.<FragmentSharedStoreBinding>inflate(inflater, R.layout.fragment_shared_store, null, false, component);
  }

  public static FragmentSharedStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSharedStoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes that the view's tree came from this layout resource.
    return (FragmentSharedStoreBinding)bind(component, view, R.layout.fragment_shared_store);
  }
}

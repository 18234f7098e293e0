/*
 * Declares the binding for the fragment_shared_store_group layout. It exposes the included action
 * bar as an ActionbarMainBinding, along with the layout's NestedScrollView, and holds a
 * SharedStoreGroupFragmentViewModel that the concrete subclass assigns through setViewModel.
 * Instances come either from the inflate overloads, which build the tree from the layout resource,
 * or from the bind overloads, which wrap a view tree already inflated from that layout. Overloads
 * that take no DataBindingComponent pass DataBindingUtil's default one.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreGroupFragmentViewModel;

public abstract class FragmentSharedStoreGroupBinding extends ViewDataBinding {
  /**
   * Binding for the included action bar layout, not a plain view; its own variables are set
   * through this object.
   */
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Backing field for the viewModel variable; getViewModel returns null until the subclass assigns
   * a value.
   */
  @Bindable
  protected SharedStoreGroupFragmentViewModel mViewModel;

  protected FragmentSharedStoreGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionbarMainBinding actionBar, NestedScrollView scrollView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Links the included binding to this one as its container, right after the field is assigned,
    // so the child's rebinding is handled through this binding.
    setContainedBinding(this.actionBar);
    this.scrollView = scrollView;
  }

  /**
   * Abstract, so the concrete subclass controls whether a new view model marks any bindings dirty.
   */
  public abstract void setViewModel(@Nullable SharedStoreGroupFragmentViewModel viewModel);

  @Nullable
  public SharedStoreGroupFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSharedStoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedStoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot set to false, a non-null root only provides layout parameters and the
    // caller attaches the view.
    return DataBindingUtil.<FragmentSharedStoreGroupBinding>inflate(inflater, R.layout.fragment_shared_store_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharedStoreGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedStoreGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent; the returned root must be added to a hierarchy by the caller.
    return DataBindingUtil.<FragmentSharedStoreGroupBinding>inflate(inflater, R.layout.fragment_shared_store_group, null, false, component);
  }

  public static FragmentSharedStoreGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSharedStoreGroupBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes that the view tree was inflated from this same layout resource.
    return (FragmentSharedStoreGroupBinding)bind(component, view, R.layout.fragment_shared_store_group);
  }
}

/*
 * Declares the binding for the fragment_shared_store_brand layout. It exposes the included action
 * bar as its own ActionbarMainBinding, together with the layout's NestedScrollView, and it holds a
 * SharedStoreBrandViewModel. The concrete subclass sets up the action bar's click handler and
 * label and forwards clicks to the view model. Instances come from the inflate overloads or, for a
 * view tree already inflated from this layout, from the bind overloads. Overloads without a
 * component use DataBindingUtil's default component.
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
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreBrandViewModel;

public abstract class FragmentSharedStoreBrandBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Backing field for the viewModel variable; null until setViewModel runs, and read by the
   * subclass when the action bar is clicked.
   */
  @Bindable
  protected SharedStoreBrandViewModel mViewModel;

  protected FragmentSharedStoreBrandBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionbarMainBinding actionBar, NestedScrollView scrollView) {
    // _localFieldCount counts the observable fields that the subclass watches, which here includes
    // the included action bar binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Links the included binding to this one as its container, so the action bar's bindings are
    // handled together with this binding rather than on their own.
    setContainedBinding(this.actionBar);
    this.scrollView = scrollView;
  }

  /**
   * Abstract so the subclass can mark the view model dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable SharedStoreBrandViewModel viewModel);

  @Nullable
  public SharedStoreBrandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSharedStoreBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedStoreBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot set to false, root only supplies layout parameters and the caller attaches
    // the view.
    return DataBindingUtil.<FragmentSharedStoreBrandBinding>inflate(inflater, R.layout.fragment_shared_store_brand, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharedStoreBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedStoreBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Produces a detached tree; the caller is responsible for adding it to a parent.
    return DataBindingUtil.<FragmentSharedStoreBrandBinding>inflate(inflater, R.layout.fragment_shared_store_brand, null, false, component);
  }

  public static FragmentSharedStoreBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSharedStoreBrandBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only if the view tree was inflated from this layout resource.
    return (FragmentSharedStoreBrandBinding)bind(component, view, R.layout.fragment_shared_store_brand);
  }
}

/*
 * Binds the activity_store_type layout and exposes its root CoordinatorLayout plus a nullable
 * StoreTypeViewModel variable. The static inflate and bind factories create or attach a binding
 * through DataBindingUtil and cast the result to this type. Overloads without a
 * DataBindingComponent pass DataBindingUtil.getDefaultComponent(), so every path ends in the same
 * layout id and component handling. The concrete subclass supplies setViewModel and the actual
 * rebinding work.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreTypeViewModel;

public abstract class ActivityStoreTypeBinding extends ViewDataBinding {
  /**
   * Root view of the layout, handed in once by the subclass constructor and never reassigned.
   */
  @NonNull
  public final CoordinatorLayout container;

  @Bindable
  protected StoreTypeViewModel mViewModel;

  protected ActivityStoreTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @Nullable
  public StoreTypeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract; the concrete binding decides whether storing a new view model should trigger a
   * rebind.
   */
  public abstract void setViewModel(@Nullable StoreTypeViewModel viewModel);

  @NonNull
  public static ActivityStoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (ActivityStoreTypeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_store_type, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is inflated detached and without parent layout params, and
    // the caller must add it to a hierarchy.
    return (ActivityStoreTypeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_store_type, null, false, component);
  }

  public static ActivityStoreTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoreTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root inflated from activity_store_type, since the result is cast to
    // this binding type.
    return (ActivityStoreTypeBinding)bind(component, view, R.layout.activity_store_type);
  }
}

/*
 * Declares the views and view-model variable of the activity_group_selection layout for a concrete
 * subclass to bind. The public fields hold the mapped views. Two of them, actionBar and searchBar,
 * are bindings of included layouts rather than plain views. The static inflate and bind methods
 * reach DataBindingUtil with this layout's id and cast the result to this type.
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

import com.dortano.haoban.phonebook.R;

public abstract class ActivityGroupSelectionBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;
  @NonNull
  public final com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView breadCrumb;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout container;
  @NonNull
  public final android.widget.FrameLayout frameLayout;
  @NonNull
  public final com.dortano.haoban.base.databinding.WidgetSearchViewBinding searchBar;
  // variables
  @Bindable
  protected com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel mViewModel;

  /**
   * Only actionBar and searchBar are registered as contained bindings, so their rebind requests go
   * through this binding. breadCrumb, container and frameLayout are stored as plain views.
   */
  protected ActivityGroupSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar
    , com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView breadCrumb
    , androidx.coordinatorlayout.widget.CoordinatorLayout container
    , android.widget.FrameLayout frameLayout
    , com.dortano.haoban.base.databinding.WidgetSearchViewBinding searchBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    setContainedBinding(this.actionBar);
    this.breadCrumb = breadCrumb;
    this.container = container;
    this.frameLayout = frameLayout;
    this.searchBar = searchBar;
    setContainedBinding(this.searchBar);
  }
  /**
   * A subclass stores the value in mViewModel and decides which dirty bits that sets.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel ViewModel);
  @Nullable
  public com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ActivityGroupSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGroupSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout's binding class extends this type.
    return (ActivityGroupSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_group_selection, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGroupSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching the view, so the caller must add the root view
    // itself.
    return (ActivityGroupSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_group_selection, null, false, bindingComponent);
  }
  /**
   * Binds a view that is already inflated from activity_group_selection instead of inflating a new
   * one.
   */
  public static ActivityGroupSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityGroupSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id is passed so the view is matched against activity_group_selection before being
    // cast.
    return (ActivityGroupSelectionBinding)bind(bindingComponent, view, R.layout.activity_group_selection);
  }
}

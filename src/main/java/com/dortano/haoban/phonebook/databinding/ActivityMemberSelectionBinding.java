/*
 * Declares the views and the MemberSelectionViewModel variable of the activity_member_selection
 * layout for a concrete subclass to bind. The root container here is a ConstraintLayout. The
 * included actionBar and searchBar bindings are stored next to the plain breadcrumb and frame
 * views. The static inflate and bind methods pass this layout's id to DataBindingUtil and cast the
 * result to this type.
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

public abstract class ActivityMemberSelectionBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;
  @NonNull
  public final com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView breadCrumb;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final android.widget.FrameLayout frameLayout;
  @NonNull
  public final com.dortano.haoban.base.databinding.WidgetSearchViewBinding searchBar;
  // variables
  @Bindable
  protected com.dortano.haoban.phonebook.mvvm.viewModel.MemberSelectionViewModel mViewModel;

  /**
   * Only actionBar and searchBar are registered as contained bindings, so their rebind requests go
   * through this binding. The other three arguments are plain views.
   */
  protected ActivityMemberSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar
    , com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView breadCrumb
    , androidx.constraintlayout.widget.ConstraintLayout container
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
   * A subclass stores the value in mViewModel and sets its own dirty bits to schedule a rebind.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.MemberSelectionViewModel ViewModel);
  @Nullable
  public com.dortano.haoban.phonebook.mvvm.viewModel.MemberSelectionViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ActivityMemberSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMemberSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the binding class chosen for activity_member_selection extends this type.
    return (ActivityMemberSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member_selection, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMemberSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityMemberSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching the view, so the caller must add the root view
    // itself.
    return (ActivityMemberSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_member_selection, null, false, bindingComponent);
  }
  /**
   * Wraps a view that is already inflated from activity_member_selection instead of inflating a
   * new one.
   */
  public static ActivityMemberSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMemberSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id is passed so the view is checked against activity_member_selection before the
    // cast.
    return (ActivityMemberSelectionBinding)bind(bindingComponent, view, R.layout.activity_member_selection);
  }
}

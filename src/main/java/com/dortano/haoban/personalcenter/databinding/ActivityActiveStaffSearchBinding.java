/*
 * Gives typed access to the staff search layout: the list and the search toolbar as final fields,
 * plus a bindable ActiveStaffSearchViewModel that subclasses must accept through setViewModel.
 * Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_active_staff_search, and uses DataBindingUtil.getDefaultComponent() when no
 * component is passed. bind wraps a view that was already inflated from that layout. The view
 * fields are fixed at construction; only the view model changes afterwards.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.R;

/**
 * Binding for activity_active_staff_search: the search toolbar over the result list.
 */
public abstract class ActivityActiveStaffSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dortano.haoban.common.widget.SearchToolbar searchToolbar;

  /**
   * Null until setViewModel runs; the subclass writes it and getViewModel returns it as stored.
   */
  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffSearchViewModel mViewModel;

  protected ActivityActiveStaffSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.dortano.haoban.common.widget.SearchToolbar searchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchToolbar = searchToolbar;
  }

  /**
   * ActivityActiveStaffSearchBindingImpl stores the model, sets a dirty bit and requests a rebind;
   * null is accepted.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffSearchViewModel viewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityActiveStaffSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and a null root supplies none.
   */
  @NonNull
  public static ActivityActiveStaffSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityActiveStaffSearchBinding>inflate(inflater, R.layout.activity_active_staff_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveStaffSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActiveStaffSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached, so the caller must add the root view to a container
    // itself.
    return DataBindingUtil.<ActivityActiveStaffSearchBinding>inflate(inflater, R.layout.activity_active_staff_search, null, false, component);
  }

  public static ActivityActiveStaffSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityActiveStaffSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_active_staff_search layout.
    return (ActivityActiveStaffSearchBinding)bind(component, view, R.layout.activity_active_staff_search);
  }
}

/*
 * Typed handle for the area selection screen layout: the included action bar binding, the
 * RecyclerView and a bindable AreaSelectionViewModel. Static factories inflate or bind
 * activity_area_selection through DataBindingUtil, supplying the default DataBindingComponent when
 * none is given. The constructor registers the action bar as a contained binding, which lets the
 * subclass pass invalidation, pending checks and the lifecycle owner down to it.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.R;

/**
 * Binding for R.layout.activity_area_selection: the shared action bar and the region list.
 */
public abstract class ActivityAreaSelectionBinding extends ViewDataBinding {
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Last view model passed to setViewModel; null until it is set.
   */
  @Bindable
  protected com.dortano.haoban.function.mvvm.viewModel.AreaSelectionViewModel mViewModel;

  /**
   * Views arrive already located by the subclass. The action bar arrives as a binding of its own
   * rather than a plain view.
   */
  protected ActivityAreaSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Links the action bar binding to this one as its container, so rebind requests from the
    // action bar are routed through this binding.
    setContainedBinding(this.actionBar);
    this.recyclerView = recyclerView;
  }

  @Nullable
  public com.dortano.haoban.function.mvvm.viewModel.AreaSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.AreaSelectionViewModel viewModel);

  @NonNull
  public static ActivityAreaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAreaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated screen is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityAreaSelectionBinding>inflate(inflater, R.layout.activity_area_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAreaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the layout comes back detached.
    return DataBindingUtil.<ActivityAreaSelectionBinding>inflate(inflater, R.layout.activity_area_selection, null, false, component);
  }

  public static ActivityAreaSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAreaSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_area_selection layout, and the result is cast to
    // this type.
    return (ActivityAreaSelectionBinding)bind(component, view, R.layout.activity_area_selection);
  }
}

/*
 * Declares the typed list handle and the one bindable value, a BaseRecyclerViewModel, for the
 * selection list layout. Callers create an instance with inflate or bind and then pass the view
 * model to setViewModel, whose bookkeeping lives in ActivityRecyclerSelectionBindingImpl.
 * getViewModel returns whatever was last set, or null before that. Every factory overload ends in
 * ViewDataBinding with the activity_recycler_selection layout id, and uses the default component
 * when none is given.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_recycler_selection. A list of items to select, held by a BaseRecyclerViewModel.
 */
public abstract class ActivityRecyclerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setViewModel is called; the subclass writes it and marks it dirty.
   */
  @Bindable
  protected com.dortano.haoban.base.BaseRecyclerViewModel mViewModel;

  protected ActivityRecyclerSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract so the subclass can record the change and request a rebind as well as storing the
   * value.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.base.BaseRecyclerViewModel ViewModel);

  @Nullable
  public com.dortano.haoban.base.BaseRecyclerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRecyclerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecyclerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ViewDataBinding.<ActivityRecyclerSelectionBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.activity_recycler_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecyclerSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return ViewDataBinding.<ActivityRecyclerSelectionBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.activity_recycler_selection, null, false, component);
  }

  public static ActivityRecyclerSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecyclerSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityRecyclerSelectionBinding)bind(component, view, com.dortano.haoban.base.R.layout.activity_recycler_selection);
  }
}

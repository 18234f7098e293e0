/*
 * Gives typed access to the problem layout: an included action bar binding and a RecyclerView as
 * final fields, plus a bindable ProblemViewModel whose setter subclasses supply. Every inflate
 * overload ends in DataBindingUtil.inflate with R.layout.activity_problem, and uses
 * DataBindingUtil.getDefaultComponent() when no component is passed. bind wraps a view already
 * inflated from that layout.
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
 * Binding for activity_problem: action bar over the FAQ list.
 */
public abstract class ActivityProblemBinding extends ViewDataBinding {
  /**
   * Nested binding for the included action bar, so its views are reached through it rather than as
   * fields here.
   */
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setViewModel runs; getViewModel returns it as stored.
   */
  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel mViewModel;

  protected ActivityProblemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel viewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityProblemBinding>inflate(inflater, R.layout.activity_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates unattached with no parent; the caller adds the root view to a container itself.
    return DataBindingUtil.<ActivityProblemBinding>inflate(inflater, R.layout.activity_problem, null, false, component);
  }

  public static ActivityProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProblemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_problem layout.
    return (ActivityProblemBinding)bind(component, view, R.layout.activity_problem);
  }
}

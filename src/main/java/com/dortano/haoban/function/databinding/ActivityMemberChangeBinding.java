/*
 * Abstract base for the member-change screen's binding, holding the included action bar, a nested
 * scroll view and the @Bindable view model. A subclass supplies setViewModel and the view updates.
 * The static inflate and bind overloads all route through DataBindingUtil with
 * R.layout.activity_member_change, using DataBindingUtil's default component when none is given.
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
 * Binding for R.layout.activity_member_change.
 */
public abstract class ActivityMemberChangeBinding extends ViewDataBinding {
  /**
   * Binding of the included action bar; the constructor registers it with setContainedBinding so
   * it is treated as a child of this binding.
   */
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  /**
   * Exposed as a public final field so callers can reach the scroll container directly.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * This stays null until setViewModel runs; getViewModel returns whatever was last set, including
   * null.
   */
  @Bindable
  protected com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected ActivityMemberChangeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    setContainedBinding(this.actionBar);
    this.scrollView = scrollView;
  }

  @Nullable
  public com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each subclass decides which dirty bits and which rebind a new model triggers.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel viewModel);

  @NonNull
  public static ActivityMemberChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityMemberChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMemberChangeBinding>inflate(inflater, R.layout.activity_member_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving attachment to the caller.
   */
  @NonNull
  public static ActivityMemberChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMemberChangeBinding>inflate(inflater, R.layout.activity_member_change, null, false, component);
  }

  public static ActivityMemberChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from activity_member_change instead of inflating a new one.
   */
  public static ActivityMemberChangeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityMemberChangeBinding)bind(component, view, R.layout.activity_member_change);
  }
}

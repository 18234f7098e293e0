/*
 * Declares the typed references for the regular transaction layout: an included action bar, an
 * included pick view named date, and a scroll view, plus the TransactionRegularViewModel slot.
 * Static inflate and bind factories cast DataBindingUtil's result to this type, using the default
 * component when none is passed. A subclass implements setViewModel and hands the views to the
 * protected constructor.
 */
package com.dortano.haoban.personalcenter.databinding;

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

import com.dortano.haoban.base.databinding.ItemPickViewBinding;
import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel;

public abstract class ActivityTransactionRegularBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final ItemPickViewBinding date;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Null until setViewModel is called; getViewModel returns it as is.
   */
  @Bindable
  protected TransactionRegularViewModel mViewModel;

  protected ActivityTransactionRegularBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionbarMainBinding actionBar, ItemPickViewBinding date,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // The two includes are bindings, not plain views, so each is linked as a contained binding and
    // rebinds with this one; the scroll view needs no such step.
    setContainedBinding(this.actionBar);
    this.date = date;
    setContainedBinding(this.date);
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable TransactionRegularViewModel viewModel);

  @Nullable
  public TransactionRegularViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTransactionRegularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionRegularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null parent supplies layout parameters, and attachToRoot decides whether the inflated
    // root is added to it.
    return (ActivityTransactionRegularBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transaction_regular, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransactionRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false flag leave the inflated root unattached.
    return (ActivityTransactionRegularBinding)DataBindingUtil.inflate(inflater, R.layout.activity_transaction_regular, null, false, component);
  }

  public static ActivityTransactionRegularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTransactionRegularBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_transaction_regular instead of inflating a new
    // one.
    return (ActivityTransactionRegularBinding)bind(component, view, R.layout.activity_transaction_regular);
  }
}

/*
 * Declares the business record screen's binding: a single VerticalListLayout handle and a bindable
 * BusinessRecordViewModel, plus the static factories for the fragment_business_record layout. The
 * factories without a component pass the default one on to the overloads that take it. Every path
 * ends in a cast of the library's ViewDataBinding to this type. The subclass supplies
 * setViewModel; getViewModel returns whatever was last stored, or null before that.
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

import com.dortano.haoban.common.widget.VerticalListLayout;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.BusinessRecordViewModel;

public abstract class FragmentBusinessRecordBinding extends ViewDataBinding {
  @NonNull
  public final VerticalListLayout layoutContainer;

  @Bindable
  protected BusinessRecordViewModel mViewModel;

  protected FragmentBusinessRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      VerticalListLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the subclass passes the layout's root view in this position.
    this.layoutContainer = layoutContainer;
  }

  public abstract void setViewModel(@Nullable BusinessRecordViewModel viewModel);

  @Nullable
  public BusinessRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBusinessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusinessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to root; with false it only takes root's
    // layout parameters.
    return (FragmentBusinessRecordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_business_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentBusinessRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBusinessRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root comes back detached.
    return (FragmentBusinessRecordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_business_record, null, false, bindingComponent);
  }

  public static FragmentBusinessRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBusinessRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view from this layout rather than inflating a new one.
    return (FragmentBusinessRecordBinding)bind(bindingComponent, view, R.layout.fragment_business_record);
  }
}

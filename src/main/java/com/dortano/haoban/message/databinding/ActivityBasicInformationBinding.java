/*
 * Binding class for activity_basic_information, holding the root LinearLayout and the screen's
 * view model. setViewModel is abstract, so the instance returned by inflate or bind supplies it.
 * The inflate overloads without a component pass the default one, and every path ends in
 * DataBindingUtil with this layout's id.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.message.R;

/**
 * Binding for activity_basic_information: the root container and the screen's view model.
 */
public abstract class ActivityBasicInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @Bindable
  protected com.dortano.haoban.message.mvvm.viewmodel.BasicInformationViewModel mViewModel;

  protected ActivityBasicInformationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.message.mvvm.viewmodel.BasicInformationViewModel viewModel);

  @Nullable
  public com.dortano.haoban.message.mvvm.viewmodel.BasicInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (ActivityBasicInformationBinding)DataBindingUtil.<ActivityBasicInformationBinding>inflate(inflater, R.layout.activity_basic_information, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasicInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return (ActivityBasicInformationBinding)DataBindingUtil.<ActivityBasicInformationBinding>inflate(inflater, R.layout.activity_basic_information, null, false, bindingComponent);
  }

  public static ActivityBasicInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBasicInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_basic_information layout; the result is
    // cast to this type.
    return (ActivityBasicInformationBinding)bind(bindingComponent, view, R.layout.activity_basic_information);
  }
}

/*
 * Abstract base for the edit screen's binding. It holds the views the layout exposes and the
 * @Bindable view model, while a concrete subclass writes values into the views. Every static
 * inflate and bind overload ends in DataBindingUtil, which picks the concrete class from
 * R.layout.activity_edit; the overloads that take no component pass DataBindingUtil's default one.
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
 * Binding for R.layout.activity_edit: the shared action bar and one edit field with its clear button.
 */
public abstract class ActivityEditBinding extends ViewDataBinding {
  /**
   * Binding of the included action bar; the constructor registers it with setContainedBinding so
   * it is treated as a child of this binding.
   */
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  @NonNull
  public final android.widget.ImageView clearView;

  @NonNull
  public final android.widget.EditText editText;

  /**
   * This stays null until setViewModel is called; the subclass reads it in its bindings and click
   * handlers.
   */
  @Bindable
  protected com.dortano.haoban.function.mvvm.viewModel.EditViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected ActivityEditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, android.widget.ImageView clearView, android.widget.EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    setContainedBinding(this.actionBar);
    this.clearView = clearView;
    this.editText = editText;
  }

  @Nullable
  public com.dortano.haoban.function.mvvm.viewModel.EditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.EditViewModel viewModel);

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEditBinding>inflate(inflater, R.layout.activity_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view itself.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityEditBinding>inflate(inflater, R.layout.activity_edit, null, false, component);
  }

  public static ActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from activity_edit instead of inflating a new one.
   */
  public static ActivityEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityEditBinding)bind(component, view, R.layout.activity_edit);
  }
}

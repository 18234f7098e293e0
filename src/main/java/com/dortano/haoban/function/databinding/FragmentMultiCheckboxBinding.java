/*
 * Describes the multi-checkbox screen's layout as a binding. It exposes an included action bar
 * binding and a RecyclerView as final fields, along with a bindable MultiCheckboxViewModel. The
 * inflate overloads pass the fragment_multi_checkbox layout to DataBindingUtil, using the default
 * binding component when none is given, and bind wraps a view already inflated from it. A subclass
 * implements setViewModel and the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.function.R;
import com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel;

public abstract class FragmentMultiCheckboxBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included action bar layout; the subclass sets its title and left
   * click through it.
   */
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until setViewModel runs. The subclass reads it during binding and when a click arrives.
   */
  @Bindable
  protected MultiCheckboxViewModel mViewModel;

  protected FragmentMultiCheckboxBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionbarMainBinding actionBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Makes the action bar a child binding, so its pending work and lifecycle owner follow this
    // one.
    setContainedBinding(this.actionBar);
    this.recyclerView = recyclerView;
  }

  @Nullable
  public MultiCheckboxViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MultiCheckboxViewModel viewModel);

  @NonNull
  public static FragmentMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMultiCheckboxBinding>inflate(inflater, R.layout.fragment_multi_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root is not attached to any parent, so the caller must add the returned view itself.
    return DataBindingUtil.<FragmentMultiCheckboxBinding>inflate(inflater, R.layout.fragment_multi_checkbox, null, false, component);
  }

  public static FragmentMultiCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMultiCheckboxBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from fragment_multi_checkbox for the tags read by bind to match.
    return (FragmentMultiCheckboxBinding)bind(component, view, R.layout.fragment_multi_checkbox);
  }
}

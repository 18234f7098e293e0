/*
 * Describes the multi-selection screen's layout as a binding. It exposes an included action bar
 * binding, a RecyclerView, two HBT7TextView views and a LinearLayout as final fields, next to a
 * bindable MultiSelectionViewModel. The inflate overloads hand the fragment_multi_selection layout
 * to DataBindingUtil, supplying the default binding component when the caller gives none. bind
 * wraps a view already inflated from that layout, and setViewModel is left for a subclass to
 * implement.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;
import com.dortano.haoban.function.R;
import com.dortano.haoban.function.mvvm.viewModel.MultiSelectionViewModel;

public abstract class FragmentMultiSelectionBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included action bar layout rather than a plain view.
   */
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final HBT7TextView finishView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HBT7TextView resetView;

  @NonNull
  public final LinearLayout submitLayout;

  /**
   * Null until setViewModel is called on the subclass.
   */
  @Bindable
  protected MultiSelectionViewModel mViewModel;

  protected FragmentMultiSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionbarMainBinding actionBar, HBT7TextView finishView,
      RecyclerView recyclerView, HBT7TextView resetView, LinearLayout submitLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registers the action bar as a child binding, so its pending changes and lifecycle owner go
    // with this binding.
    setContainedBinding(this.actionBar);
    this.finishView = finishView;
    this.recyclerView = recyclerView;
    this.resetView = resetView;
    this.submitLayout = submitLayout;
  }

  @Nullable
  public MultiSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MultiSelectionViewModel viewModel);

  @NonNull
  public static FragmentMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMultiSelectionBinding>inflate(inflater, R.layout.fragment_multi_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, layout params are not resolved and nothing is attached, so the caller must
    // add the root.
    return DataBindingUtil.<FragmentMultiSelectionBinding>inflate(inflater, R.layout.fragment_multi_selection, null, false, component);
  }

  public static FragmentMultiSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMultiSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from fragment_multi_selection for the returned binding to
    // match its views.
    return (FragmentMultiSelectionBinding)bind(component, view, R.layout.fragment_multi_selection);
  }
}

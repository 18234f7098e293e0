/*
 * Binds the fragment_department_selection layout, exposing its ConstraintLayout container and
 * RecyclerView and holding an optional DepartmentSelectionViewModel. A subclass implements
 * setViewModel and the rebinding. The static inflate overloads create the hierarchy through
 * DataBindingUtil, and the bind overloads attach to an existing view. Overloads without a
 * DataBindingComponent fill in DataBindingUtil.getDefaultComponent() and delegate to the fuller
 * overload.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.DepartmentSelectionViewModel;

public abstract class FragmentDepartmentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected DepartmentSelectionViewModel mViewModel;

  /**
   * The implementation passes 0 for _localFieldCount, so no observable fields are tracked for this
   * layout.
   */
  protected FragmentDepartmentSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable DepartmentSelectionViewModel viewModel);

  @Nullable
  public DepartmentSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDepartmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepartmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil creates the binding class registered for fragment_department_selection,
    // which makes the cast valid; attachToRoot true attaches the result to root.
    return (FragmentDepartmentSelectionBinding)DataBindingUtil.<FragmentDepartmentSelectionBinding>inflate(inflater, R.layout.fragment_department_selection, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDepartmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepartmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller adds the root view to its
    // container.
    return (FragmentDepartmentSelectionBinding)DataBindingUtil.<FragmentDepartmentSelectionBinding>inflate(inflater, R.layout.fragment_department_selection, null, false, bindingComponent);
  }

  public static FragmentDepartmentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDepartmentSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Fails the cast unless the view was inflated from fragment_department_selection.
    return (FragmentDepartmentSelectionBinding)bind(bindingComponent, view, R.layout.fragment_department_selection);
  }
}

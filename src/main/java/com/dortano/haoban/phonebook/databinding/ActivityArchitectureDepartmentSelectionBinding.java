/*
 * Declares the typed binding for the department-selection screen layout. It exposes the action
 * bar, breadcrumb, container, frame and search bar as final fields and holds the bindable view
 * model. Every static inflate and bind overload ends in DataBindingUtil with the
 * activity_architecture_department_selection layout. A concrete subclass implements setViewModel
 * and the binding work. The two included layouts, the action bar and the search bar, are
 * registered as contained bindings so that their rebinds are driven through this binding.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.WidgetSearchViewBinding;
import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureDepartmentSelectionViewModel;

public abstract class ActivityArchitectureDepartmentSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final BreadCrumbView breadCrumb;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final WidgetSearchViewBinding searchBar;

  @Bindable
  protected ArchitectureDepartmentSelectionViewModel mViewModel;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable slots to reserve for change tracking.
   */
  protected ActivityArchitectureDepartmentSelectionBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ActionbarMainBinding actionBar, BreadCrumbView breadCrumb,
      ConstraintLayout container, FrameLayout frameLayout, WidgetSearchViewBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Marks the included action bar binding as a child of this one, so its rebind requests are
    // routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.actionBar);
    this.breadCrumb = breadCrumb;
    this.container = container;
    this.frameLayout = frameLayout;
    this.searchBar = searchBar;
    setContainedBinding(this.searchBar);
  }

  /**
   * Abstract so that the implementation can set its dirty flag and request a rebind as well as
   * store the value. Null is accepted and leaves getViewModel returning null.
   */
  public abstract void setViewModel(@Nullable ArchitectureDepartmentSelectionViewModel viewModel);

  @Nullable
  public ArchitectureDepartmentSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityArchitectureDepartmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component when the caller does not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchitectureDepartmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityArchitectureDepartmentSelectionBinding>inflate(inflater, R.layout.activity_architecture_department_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArchitectureDepartmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchitectureDepartmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a hierarchy, for example through setContentView.
    return DataBindingUtil.<ActivityArchitectureDepartmentSelectionBinding>inflate(inflater, R.layout.activity_architecture_department_selection, null, false, component);
  }

  public static ActivityArchitectureDepartmentSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArchitectureDepartmentSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds to a view that is already inflated. The cast assumes the view's layout is
    // activity_architecture_department_selection.
    return (ActivityArchitectureDepartmentSelectionBinding)bind(component, view, R.layout.activity_architecture_department_selection);
  }
}

/*
 * Declares the binding type for the activity_department_radio layout. It exposes the included
 * action-bar and search-bar bindings, a bread-crumb view, a coordinator container, a frame layout
 * and a bindable DepartmentRadioViewModel. Every static inflate and bind overload ends in
 * DataBindingUtil with that layout id, and it uses the default component when no component is
 * given.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.WidgetSearchViewBinding;
import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioViewModel;

public abstract class ActivityDepartmentRadioBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final BreadCrumbView breadCrumb;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final WidgetSearchViewBinding searchBar;

  @Bindable
  protected DepartmentRadioViewModel mViewModel;

  /**
   * Only actionBar and searchBar are registered as contained bindings, because they are bindings
   * of included layouts; the other three are plain views.
   */
  protected ActivityDepartmentRadioBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ActionbarMainBinding actionBar, BreadCrumbView breadCrumb, CoordinatorLayout container,
      FrameLayout frameLayout, WidgetSearchViewBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    setContainedBinding(this.actionBar);
    this.breadCrumb = breadCrumb;
    this.container = container;
    this.frameLayout = frameLayout;
    this.searchBar = searchBar;
    setContainedBinding(this.searchBar);
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable DepartmentRadioViewModel viewModel);

  @Nullable
  public DepartmentRadioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDepartmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDepartmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityDepartmentRadioBinding)DataBindingUtil.inflate(inflater, R.layout.activity_department_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDepartmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and without attaching, so the caller is left to add the returned
    // root to a view tree.
    return (ActivityDepartmentRadioBinding)DataBindingUtil.inflate(inflater, R.layout.activity_department_radio, null, false, component);
  }

  /**
   * Binds a view that is already inflated from activity_department_radio, without inflating again.
   */
  public static ActivityDepartmentRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDepartmentRadioBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityDepartmentRadioBinding)bind(component, view, R.layout.activity_department_radio);
  }
}

/*
 * Holds typed references for the act_staff_select layout and a bindable StaffSelectionViewModel.
 * These are a bottom ConstraintLayout, a container ConstraintLayout, a FrameLayout, a Toolbar and
 * the nested binding of an included search bar. The constructor links that nested binding to this
 * one, so both rebind as a unit. Static inflate and bind overloads resolve a missing component to
 * DataBindingUtil.getDefaultComponent() and cast the result of DataBindingUtil for
 * R.layout.act_staff_select.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.WidgetSearchViewBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel;

public abstract class ActStaffSelectBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The included search view layout is exposed as its own binding object rather than as a plain
   * View.
   */
  @NonNull
  public final WidgetSearchViewBinding searchBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backing field for getViewModel, set only through the subclass's setViewModel. It is null until
   * then.
   */
  @Bindable
  protected StaffSelectionViewModel mViewModel;

  protected ActStaffSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottom, ConstraintLayout container, FrameLayout frameLayout,
      WidgetSearchViewBinding searchBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.container = container;
    this.frameLayout = frameLayout;
    this.searchBar = searchBar;
    // Links the included search bar binding to this one, so its pending bindings are executed
    // together with this binding's. It has to run after searchBar is assigned.
    setContainedBinding(this.searchBar);
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the view model and requests a rebind as needed.
   */
  public abstract void setViewModel(@Nullable StaffSelectionViewModel staffSelectionViewModel);

  @Nullable
  public StaffSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActStaffSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActStaffSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on act_staff_select producing this binding type. A non-null root with
    // attachToRoot false only supplies layout params.
    return (ActStaffSelectBinding)DataBindingUtil.inflate(inflater, R.layout.act_staff_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActStaffSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActStaffSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent, so the caller is responsible for attaching the returned root
    // view.
    return (ActStaffSelectBinding)DataBindingUtil.inflate(inflater, R.layout.act_staff_select, null, false, component);
  }

  public static ActStaffSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActStaffSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing hierarchy inflated from act_staff_select. The cast assumes that layout.
    return (ActStaffSelectBinding)bind(component, view, R.layout.act_staff_select);
  }
}

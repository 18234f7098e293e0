/*
 * Abstract binding for the staff-selection screen layout. It exposes the root container, the
 * toolbar, the search bar frame, a content frame layout, the bottom bar and its OK button, plus a
 * bindable StaffSelectionViewModel. Every static inflate and bind overload ends in DataBindingUtil
 * with R.layout.activity_staff_selection, and uses the default component when none is passed. The
 * concrete subclass implements setViewModel and the view updates.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel;

public abstract class ActivityStaffSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottom;
  @NonNull
  public final Button btOk;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final FrameLayout searchBar;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Holds the model last passed to setViewModel. It stays null until then, and the subclass reads
   * it on each rebind.
   */
  @Bindable
  protected StaffSelectionViewModel mViewModel;

  protected ActivityStaffSelectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottom, Button btOk, ConstraintLayout container,
      FrameLayout frameLayout, FrameLayout searchBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btOk = btOk;
    this.container = container;
    this.frameLayout = frameLayout;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model, sets a dirty bit and schedules a rebind instead of updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable StaffSelectionViewModel viewModel);

  @Nullable
  public StaffSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ((ActivityStaffSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_staff_selection, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityStaffSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attach, the root of the returned binding is detached, so the
    // caller must place binding.getRoot() itself, for example with setContentView.
    return ((ActivityStaffSelectionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_staff_selection, null, false, component));
  }

  public static ActivityStaffSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStaffSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated. For the cast to hold, the view must be the root of
    // activity_staff_selection.
    return (ActivityStaffSelectionBinding)bind(component, view, R.layout.activity_staff_selection);
  }
}

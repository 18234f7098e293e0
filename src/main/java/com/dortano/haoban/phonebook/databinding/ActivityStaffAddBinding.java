/*
 * Abstract view holder for the staff-add screen layout. It exposes the toolbar, scroll view, the
 * two buttons, a linear container and the binding of one included layout, plus a bindable
 * StaffAddViewModel. Every static inflate and bind overload ends in DataBindingUtil with
 * R.layout.activity_staff_add, and uses the default component when none is passed. The concrete
 * subclass implements setViewModel and the view updates.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel;

public abstract class ActivityStaffAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ContainerStaffAdd1Binding container1;
  @NonNull
  public final Button mainButton;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final Toolbar toolbar;
  /**
   * Holds the model last passed to setViewModel. It stays null until then, and the subclass reads
   * it on each rebind and on clicks.
   */
  @Bindable
  protected StaffAddViewModel mViewModel;

  protected ActivityStaffAddBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btSave, LinearLayout container,
      ContainerStaffAdd1Binding container1, Button mainButton, NestedScrollView scrollView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.container = container;
    this.container1 = container1;
    // Registers container1 as a child binding of this one, so the included layout's binding is
    // tied to this parent.
    setContainedBinding(this.container1);
    this.mainButton = mainButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the model, sets a dirty bit and schedules a rebind instead of updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable StaffAddViewModel viewModel);

  @Nullable
  public StaffAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStaffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStaffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ((ActivityStaffAddBinding)DataBindingUtil.inflate(inflater, R.layout.activity_staff_add, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityStaffAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStaffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root of the returned binding is detached, so
    // the caller must place binding.getRoot() itself, for example with setContentView.
    return ((ActivityStaffAddBinding)DataBindingUtil.inflate(inflater, R.layout.activity_staff_add, null, false, component));
  }

  public static ActivityStaffAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStaffAddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated. For the cast to hold, the view must be the root of
    // activity_staff_add.
    return (ActivityStaffAddBinding)bind(component, view, R.layout.activity_staff_add);
  }
}

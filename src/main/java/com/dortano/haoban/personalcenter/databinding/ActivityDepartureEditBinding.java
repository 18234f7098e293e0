/*
 * Holds typed references to the button, image and three text views of the departure-edit layout
 * plus the screen's view model, and supplies static inflate and bind entry points. Variants
 * without a component argument delegate to the ones that take one, using DataBindingUtil's default
 * component, and those cast the library's result to this type. Reacting to a new view model is
 * left to a subclass through the abstract setViewModel.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.DepartureEditViewModel;

public abstract class ActivityDepartureEditBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView role;

  /**
   * Marked bindable so property-change notifications for the view model reach observers.
   * getViewModel returns null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected DepartureEditViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track; every
   * view field is set exactly once here.
   */
  protected ActivityDepartureEditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button, ImageView imageView, TextView name, TextView phone,
      TextView role) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.name = name;
    this.phone = phone;
    this.role = role;
  }

  public abstract void setViewModel(@Nullable DepartureEditViewModel viewModel);

  @Nullable
  public DepartureEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDepartureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, true) resolves to the four-argument form with the
    // default component and attaches the new root to parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDepartureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityDepartureEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_departure_edit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDepartureEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDepartureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing no parent and false returns an unattached hierarchy, so the caller must add the root
    // view itself.
    return (ActivityDepartureEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_departure_edit, null, false, bindingComponent);
  }

  public static ActivityDepartureEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDepartureEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from activity_departure_edit, because the layout id passed here selects
    // which binding to create.
    return (ActivityDepartureEditBinding)bind(bindingComponent, view, R.layout.activity_departure_edit);
  }
}

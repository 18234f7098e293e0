/*
 * Declares the binding for the staff-add layout, holding the main button and the nested
 * editable-item binding for the staff name. The view model is kept in mViewModel, and setting it
 * is left to a subclass. Every static inflate and bind overload resolves through DataBindingUtil
 * with the activity_enterprise_staff_add layout, and uses the default component when none is
 * passed.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.ItemEditableBinding;
import com.dortano.haoban.common.widget.HBMainButton;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel;

public abstract class ActivityEnterpriseStaffAddBinding extends ViewDataBinding {
  @NonNull
  public final HBMainButton button;

  @NonNull
  public final ItemEditableBinding staffName;

  @Bindable
  protected EnterpriseStaffAddViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class to size the observed-field slots that the
   * subclass registers.
   */
  protected ActivityEnterpriseStaffAddBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBMainButton button, ItemEditableBinding staffName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.staffName = staffName;
    // Registers this binding as the container of the included staff-name binding, so the two are
    // bound together.
    setContainedBinding(this.staffName);
  }

  public abstract void setViewModel(@Nullable EnterpriseStaffAddViewModel viewModel);

  @Nullable
  public EnterpriseStaffAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEnterpriseStaffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the overloads use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterpriseStaffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityEnterpriseStaffAddBinding)DataBindingUtil.<ActivityEnterpriseStaffAddBinding>inflate(inflater, R.layout.activity_enterprise_staff_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterpriseStaffAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterpriseStaffAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This inflates with no parent and attachToRoot false, so the caller must add the returned
    // root view to a hierarchy.
    return (ActivityEnterpriseStaffAddBinding)DataBindingUtil.<ActivityEnterpriseStaffAddBinding>inflate(inflater, R.layout.activity_enterprise_staff_add, null, false, component);
  }

  public static ActivityEnterpriseStaffAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEnterpriseStaffAddBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view passed in is expected to be the root inflated from activity_enterprise_staff_add,
    // and the result is cast to this type.
    return (ActivityEnterpriseStaffAddBinding)bind(component, view, R.layout.activity_enterprise_staff_add);
  }
}

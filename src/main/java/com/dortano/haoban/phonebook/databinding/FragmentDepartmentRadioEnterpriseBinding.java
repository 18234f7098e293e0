/*
 * Binds the fragment_department_radio_enterprise layout to a RadioEnterpriseViewModel and exposes
 * its two RecyclerViews as fields. A subclass supplies setViewModel and the rebinding logic, and
 * this class keeps the current view model for getViewModel. The static inflate overloads create
 * the view hierarchy through DataBindingUtil, and the bind overloads wrap a view that is already
 * inflated. Each overload without a DataBindingComponent argument passes
 * DataBindingUtil.getDefaultComponent() to the fuller overload. A caller gets an instance this way
 * and then sets the view model so the layout's expressions have data to read.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioEnterpriseViewModel;

public abstract class FragmentDepartmentRadioEnterpriseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView organizationRecycler;

  @NonNull
  public final RecyclerView storeRecycler;

  @Bindable
  protected RadioEnterpriseViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the enterprise
   * implementation passes 2, one slot for each LiveData it watches.
   */
  protected FragmentDepartmentRadioEnterpriseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView organizationRecycler, RecyclerView storeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.organizationRecycler = organizationRecycler;
    this.storeRecycler = storeRecycler;
  }

  public abstract void setViewModel(@Nullable RadioEnterpriseViewModel viewModel);

  @Nullable
  public RadioEnterpriseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDepartmentRadioEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepartmentRadioEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil picks the binding class registered for this layout
    // id; passing attachToRoot as true adds the new view to root at once.
    return (FragmentDepartmentRadioEnterpriseBinding)DataBindingUtil.<FragmentDepartmentRadioEnterpriseBinding>inflate(inflater, R.layout.fragment_department_radio_enterprise, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDepartmentRadioEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepartmentRadioEnterpriseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so layout params from a parent are not
    // applied and the caller must add binding.getRoot() to a container itself.
    return (FragmentDepartmentRadioEnterpriseBinding)DataBindingUtil.<FragmentDepartmentRadioEnterpriseBinding>inflate(inflater, R.layout.fragment_department_radio_enterprise, null, false, bindingComponent);
  }

  public static FragmentDepartmentRadioEnterpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDepartmentRadioEnterpriseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's static bind with this layout id, so the view must have been inflated
    // from fragment_department_radio_enterprise for the cast to succeed.
    return (FragmentDepartmentRadioEnterpriseBinding)bind(bindingComponent, view, R.layout.fragment_department_radio_enterprise);
  }
}

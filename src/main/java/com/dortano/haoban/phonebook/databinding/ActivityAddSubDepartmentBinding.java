/*
 * Declares the typed references to the add-subdepartment layout's views and included item
 * bindings, together with the bindable group and viewModel variables. The static inflate and bind
 * overloads all resolve through DataBindingUtil to the binding registered for
 * activity_add_sub_department. Setting the variables is left abstract, while the getters return
 * the stored fields.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.ItemEditableBinding;
import com.dortano.haoban.base.databinding.ItemPickViewBinding;
import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.SubdivisionAddViewModel;

public abstract class ActivityAddSubDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final ItemEditableBinding departmentName;

  @NonNull
  public final HBListItemLayout enterpriseMessages;

  @NonNull
  public final ItemPickViewBinding ofGroup;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String mGroup;

  @Bindable
  protected SubdivisionAddViewModel mViewModel;

  /**
   * Registering both included bindings as contained ones attaches them to this binding as their
   * container, so they take part in its rebind cycle.
   */
  protected ActivityAddSubDepartmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btSave, ItemEditableBinding departmentName, HBListItemLayout enterpriseMessages,
      ItemPickViewBinding ofGroup, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.departmentName = departmentName;
    setContainedBinding(this.departmentName);
    this.enterpriseMessages = enterpriseMessages;
    this.ofGroup = ofGroup;
    setContainedBinding(this.ofGroup);
    this.toolbar = toolbar;
  }

  public abstract void setGroup(@Nullable String group);

  @Nullable
  public String getGroup() {
    return mGroup;
  }

  public abstract void setViewModel(@Nullable SubdivisionAddViewModel viewModel);

  @Nullable
  public SubdivisionAddViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddSubDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component configured as DataBindingUtil's
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSubDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding type registered for this layout
    // id.
    return (ActivityAddSubDepartmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_sub_department, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSubDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddSubDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // view hierarchy itself.
    return (ActivityAddSubDepartmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_add_sub_department, null, false, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityAddSubDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAddSubDepartmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the base bind which binding class to create for the view.
    return (ActivityAddSubDepartmentBinding)bind(component, view, R.layout.activity_add_sub_department);
  }
}

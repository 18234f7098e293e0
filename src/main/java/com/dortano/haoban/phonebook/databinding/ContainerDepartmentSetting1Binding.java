/*
 * Binds container_department_setting_1, which is built from three included item bindings: two pick
 * rows, for the group and the store head, and one editable row for the store name. The constructor
 * keeps each included binding and registers it as a contained binding, tying it into this
 * binding's rebinding. A nullable DepartmentSettingViewModel is the layout variable, and its
 * setter is left to the concrete subclass. The static inflate and bind overloads delegate to
 * DataBindingUtil with this layout id, using the default component when none is given.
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
import com.dortano.haoban.base.databinding.ItemPickViewBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel;

public abstract class ContainerDepartmentSetting1Binding extends ViewDataBinding {
  /**
   * Included pick-row binding for the group; its inner views are reached through it, not through
   * this class.
   */
  @NonNull
  public final ItemPickViewBinding ofGroup;

  @NonNull
  public final ItemPickViewBinding storeHead;

  /**
   * Included editable row for the store name; unlike the other two it is an ItemEditableBinding.
   */
  @NonNull
  public final ItemEditableBinding storeName;

  /**
   * Null until the subclass setter runs; getViewModel returns whatever was last set.
   */
  @Bindable
  protected DepartmentSettingViewModel mViewModel;

  protected ContainerDepartmentSetting1Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ItemPickViewBinding ofGroup, ItemPickViewBinding storeHead,
      ItemEditableBinding storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ofGroup = ofGroup;
    // Each included binding is registered right after it is stored, so setContainedBinding is
    // always given the field just assigned.
    setContainedBinding(this.ofGroup);
    this.storeHead = storeHead;
    setContainedBinding(this.storeHead);
    this.storeName = storeName;
    setContainedBinding(this.storeName);
  }

  @Nullable
  public DepartmentSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract; the concrete binding stores the value and decides what to rebind.
   */
  public abstract void setViewModel(@Nullable DepartmentSettingViewModel viewModel);

  @NonNull
  public static ContainerDepartmentSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerDepartmentSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only lends layout params and the caller adds the view
    // itself.
    return (ContainerDepartmentSetting1Binding)DataBindingUtil.inflate(inflater, R.layout.container_department_setting_1, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerDepartmentSetting1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerDepartmentSetting1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached, so the result has no parent layout params.
    return (ContainerDepartmentSetting1Binding)DataBindingUtil.inflate(inflater, R.layout.container_department_setting_1, null, false, component);
  }

  public static ContainerDepartmentSetting1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerDepartmentSetting1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of this layout, since the binding is cast to this type.
    return (ContainerDepartmentSetting1Binding)bind(component, view, R.layout.container_department_setting_1);
  }
}

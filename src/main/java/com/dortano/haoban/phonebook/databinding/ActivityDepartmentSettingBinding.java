/*
 * Declares the binding type for the activity_department_setting layout. It exposes a LinearLayout
 * container, the included container1 binding, a toolbar, a save TextView and a bindable
 * DepartmentSettingViewModel. Every static inflate and bind overload resolves to DataBindingUtil
 * with that layout id, and it falls back to the default component when none is passed.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel;

public abstract class ActivityDepartmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ContainerDepartmentSetting1Binding container1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected DepartmentSettingViewModel mViewModel;

  /**
   * Only container1 is registered as a contained binding, so its rebinds are tied to this binding;
   * the toolbar and save text are plain views.
   */
  protected ActivityDepartmentSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ContainerDepartmentSetting1Binding container1, Toolbar toolbar,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container1 = container1;
    setContainedBinding(this.container1);
    this.toolbar = toolbar;
    this.tvSave = tvSave;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable DepartmentSettingViewModel viewModel);

  @Nullable
  public DepartmentSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityDepartmentSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_department_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDepartmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attaching, the root element's layout parameters are not applied
    // until the caller adds the view to a parent.
    return (ActivityDepartmentSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_department_setting, null, false, component);
  }

  public static ActivityDepartmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_department_setting, without inflating it again.
   */
  public static ActivityDepartmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityDepartmentSettingBinding)bind(component, view, R.layout.activity_department_setting);
  }
}

/*
 * Declares the binding type for the container_enterprise_management_2 layout, which holds two
 * included pick rows: managerHelpManual and managerSetting. The constructor registers both as
 * contained bindings, so their pending work runs inside this binding's pass. The view model is
 * held for getViewModel, and setViewModel is left to the concrete subclass. The inflate overloads
 * all route to DataBindingUtil.inflate with this layout id, and the bind overloads wrap an already
 * inflated view; both cast the result to this type.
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

import com.dortano.haoban.base.databinding.ItemPickViewBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel;

public abstract class ContainerEnterpriseManagement2Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.dortano.haoban.base.databinding.ItemPickViewBinding managerHelpManual;
  @NonNull
  public final com.dortano.haoban.base.databinding.ItemPickViewBinding managerSetting;
    @Bindable
    protected EnterpriseManagementViewModel mViewModel;

  /**
   * Both pick rows must already exist when this constructor runs, because setContainedBinding is
   * called on each one at once.
   */
  protected ContainerEnterpriseManagement2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ItemPickViewBinding managerHelpManual,
      ItemPickViewBinding managerSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerHelpManual = managerHelpManual;
    setContainedBinding(this.managerHelpManual);
    this.managerSetting = managerSetting;
    setContainedBinding(this.managerSetting);
  }

  /**
   * Subclasses decide whether replacing the view model marks anything dirty.
   */
  public abstract void setViewModel(@Nullable EnterpriseManagementViewModel viewModel);

  @Nullable
  public EnterpriseManagementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContainerEnterpriseManagement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerEnterpriseManagement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // The cast succeeds because DataBindingUtil returns the binding class registered for this
    // layout id.
    return (ContainerEnterpriseManagement2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.container_enterprise_management_2, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ContainerEnterpriseManagement2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerEnterpriseManagement2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the view.
    return (ContainerEnterpriseManagement2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.container_enterprise_management_2, null, false, _bindingComponent);
  }

  public static ContainerEnterpriseManagement2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerEnterpriseManagement2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ContainerEnterpriseManagement2Binding)bind(_bindingComponent, view, R.layout.container_enterprise_management_2);
  }
}

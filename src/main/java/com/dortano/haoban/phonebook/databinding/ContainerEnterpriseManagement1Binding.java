/*
 * Declares the binding type for the container_enterprise_management_1 layout: one included switch
 * row, exposed as phoneBookWatermark, plus the bindable view model reference. The inflate and bind
 * overloads with no component argument pass DataBindingUtil's default component. Every overload
 * then asks DataBindingUtil for the binding registered for this layout and casts it to this type.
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

import com.dortano.haoban.base.databinding.ItemSwitchBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel;

public abstract class ContainerEnterpriseManagement1Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.dortano.haoban.base.databinding.ItemSwitchBinding phoneBookWatermark;
    /**
     * Read by getViewModel. Subclasses decide in setViewModel whether storing it triggers any
     * rebinding.
     */
    @Bindable
    protected EnterpriseManagementViewModel mViewModel;

  /**
   * The local field count is given by the subclass. The switch row is registered as a contained
   * binding, so its pending work runs with this binding.
   */
  protected ContainerEnterpriseManagement1Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ItemSwitchBinding phoneBookWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneBookWatermark = phoneBookWatermark;
    setContainedBinding(this.phoneBookWatermark);
  }

  public abstract void setViewModel(@Nullable EnterpriseManagementViewModel viewModel);

  @Nullable
  public EnterpriseManagementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContainerEnterpriseManagement1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerEnterpriseManagement1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // With attachToRoot true, the inflated root view is added to root. With false, root only
    // supplies layout parameters.
    return (ContainerEnterpriseManagement1Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.container_enterprise_management_1, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ContainerEnterpriseManagement1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerEnterpriseManagement1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return (ContainerEnterpriseManagement1Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.container_enterprise_management_1, null, false, _bindingComponent);
  }

  public static ContainerEnterpriseManagement1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerEnterpriseManagement1Binding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Binds to a view that was already inflated from this layout rather than inflating a new one.
    return (ContainerEnterpriseManagement1Binding)bind(_bindingComponent, view, R.layout.container_enterprise_management_1);
  }
}

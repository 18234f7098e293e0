/*
 * Declares the binding type for the group management layout. It exposes the scroll container, the
 * enterprise messages list item and the greet layout, and holds a bindable
 * GroupManagementViewModel whose setter is left to a subclass. The static inflate and bind
 * overloads without a component fall back to DataBindingUtil.getDefaultComponent() and delegate to
 * the versions that take one. Those versions load or attach R.layout.activity_group_management.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.GroupManagementViewModel;

public abstract class ActivityGroupManagementBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final HBListItemLayout enterpriseMessages;

  @NonNull
  public final ConstraintLayout greet;

  /**
   * Returned by getViewModel. Only the subclass's setViewModel assigns it.
   */
  @Bindable
  protected GroupManagementViewModel mViewModel;

  /**
   * Stores the three views passed in. _localFieldCount sizes the base class's slots for observed
   * fields.
   */
  protected ActivityGroupManagementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView container, HBListItemLayout enterpriseMessages,
      ConstraintLayout greet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.enterpriseMessages = enterpriseMessages;
    this.greet = greet;
  }

  public abstract void setViewModel(@Nullable GroupManagementViewModel viewModel);

  @Nullable
  public GroupManagementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return DataBindingUtil.<ActivityGroupManagementBinding>inflate(inflater, R.layout.activity_group_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attach, the root view gets no layout parameters from a parent.
    return DataBindingUtil.<ActivityGroupManagementBinding>inflate(inflater, R.layout.activity_group_management, null, false, component);
  }

  public static ActivityGroupManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupManagementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from this layout, and casts the result to this type.
    return (ActivityGroupManagementBinding)bind(component, view, R.layout.activity_group_management);
  }
}

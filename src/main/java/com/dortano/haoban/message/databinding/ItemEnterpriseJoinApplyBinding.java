/*
 * Gives typed access to one inflated item_enterprise_join_apply row: an avatar, a name, a phone
 * number, a reason text, a ViewSwitcher and the container ConstraintLayout, plus a bindable
 * IEnterpriseJoinApply slot for the request the row shows. A list adapter can create rows with the
 * inflate overloads or wrap an existing item view with bind, and then hand each row its request
 * through setApply. Every factory passes this layout id to DataBindingUtil or
 * ViewDataBinding.bind, and the overloads without a component fill in DataBindingUtil's default
 * component. The abstract setApply is left to an implementing class.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.message.R;

/**
 * Binding for item_enterprise_join_apply: one join request row (avatar, name, phone, reason, and a switcher between the agree button and the result), with the request as its variable.
 */
public abstract class ItemEnterpriseJoinApplyBinding extends ViewDataBinding {
  @NonNull
  public final com.dortano.haoban.common.widget.HBAvatarView avatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView name;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView phoneNumber;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView reason;

  @NonNull
  public final android.widget.ViewSwitcher viewSwitcher;

  @Bindable
  protected com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter.IEnterpriseJoinApply mApply;

  /**
   * The six views must be passed in the order the fields are declared, since each argument is
   * assigned to its matching field.
   */
  protected ItemEnterpriseJoinApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.widget.HBAvatarView avatar, androidx.constraintlayout.widget.ConstraintLayout container, com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView name, com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView phoneNumber, com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView reason, android.widget.ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.reason = reason;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Implementations are expected to store the value in mApply and schedule a rebind so the row
   * reflects the new request.
   */
  public abstract void setApply(@Nullable com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter.IEnterpriseJoinApply apply);

  @Nullable
  public com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter.IEnterpriseJoinApply getApply() {
    return mApply;
  }

  @NonNull
  public static ItemEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // In a RecyclerView adapter, attachToRoot must be false with the parent as root, because the
    // RecyclerView adds the item view itself.
    return (ItemEnterpriseJoinApplyBinding)DataBindingUtil.<ItemEnterpriseJoinApplyBinding>inflate(inflater, R.layout.item_enterprise_join_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // This inflates without a parent, so the row gets no parent layout params until it is
    // attached.
    return (ItemEnterpriseJoinApplyBinding)DataBindingUtil.<ItemEnterpriseJoinApplyBinding>inflate(inflater, R.layout.item_enterprise_join_apply, null, false, bindingComponent);
  }

  public static ItemEnterpriseJoinApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEnterpriseJoinApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_enterprise_join_apply tree, and the result is cast to
    // this class.
    return (ItemEnterpriseJoinApplyBinding)bind(bindingComponent, view, R.layout.item_enterprise_join_apply);
  }
}

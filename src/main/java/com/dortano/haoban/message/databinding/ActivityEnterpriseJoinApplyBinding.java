/*
 * Gives typed access to an inflated activity_enterprise_join_apply layout: the root LinearLayout
 * and the RecyclerView that lists join requests. The layout has no variables, so the class
 * declares no bindable field or setter. Static factories inflate the layout, with or without a
 * parent, or wrap a tree that is already inflated. Each overload without a component passes
 * DataBindingUtil's default component.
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
 * Binding for activity_enterprise_join_apply: the container and the list of join requests.
 */
public abstract class ActivityEnterpriseJoinApplyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The views are stored once here and never reassigned, because both fields are final.
   */
  protected ActivityEnterpriseJoinApplyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout container, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return (ActivityEnterpriseJoinApplyBinding)DataBindingUtil.<ActivityEnterpriseJoinApplyBinding>inflate(inflater, R.layout.activity_enterprise_join_apply, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterpriseJoinApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the caller must add the returned root view to a container
    // itself.
    return (ActivityEnterpriseJoinApplyBinding)DataBindingUtil.<ActivityEnterpriseJoinApplyBinding>inflate(inflater, R.layout.activity_enterprise_join_apply, null, false, bindingComponent);
  }

  public static ActivityEnterpriseJoinApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEnterpriseJoinApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view has to be the root of an activity_enterprise_join_apply tree for the cast to
    // succeed.
    return (ActivityEnterpriseJoinApplyBinding)bind(bindingComponent, view, R.layout.activity_enterprise_join_apply);
  }
}

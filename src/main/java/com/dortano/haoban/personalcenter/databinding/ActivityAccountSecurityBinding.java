/*
 * Abstract binding for the activity_account_security layout. It exposes the root container and the
 * toolbar, holds the AccountSecurityViewModel variable, and offers inflate and bind factories that
 * all end in DataBindingUtil with this layout id. A subclass supplies setViewModel and the click
 * wiring.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.AccountSecurityViewModel;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel; getViewModel returns null until that is called.
   */
  @Bindable
  protected AccountSecurityViewModel mViewModel;

  /**
   * Views arrive already looked up; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected ActivityAccountSecurityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AccountSecurityViewModel viewModel);

  @Nullable
  public AccountSecurityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, which is null unless
    // one was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityAccountSecurityBinding>inflate(inflater, R.layout.activity_account_security, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return DataBindingUtil.<ActivityAccountSecurityBinding>inflate(inflater, R.layout.activity_account_security, null, false, bindingComponent);
  }
  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view is the root of an activity_account_security layout.
    return (ActivityAccountSecurityBinding)bind(bindingComponent, view, R.layout.activity_account_security);
  }
}

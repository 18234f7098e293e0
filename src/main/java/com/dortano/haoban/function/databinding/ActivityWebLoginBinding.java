/*
 * Abstract base for the web-login screen's binding. It holds the included action bar, the tip
 * text, the login button, the cancel text and the @Bindable view model that a subclass reads. The
 * static inflate and bind overloads resolve the concrete binding through DataBindingUtil for
 * R.layout.activity_web_login, using DataBindingUtil's default component when none is passed.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.R;

/**
 * Binding for R.layout.activity_web_login: the web-login confirmation, or the no-permission notice.
 */
public abstract class ActivityWebLoginBinding extends ViewDataBinding {
  /**
   * Binding of the included action bar; the constructor registers it with setContainedBinding so
   * it is treated as a child of this binding.
   */
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  /**
   * A text view that acts as the second button; its label and click behaviour are set by the
   * implementing binding.
   */
  @NonNull
  public final android.widget.TextView cancelButton;

  /**
   * The login action, shown or hidden by the implementing binding.
   */
  @NonNull
  public final android.widget.Button loginButton;

  /**
   * Message area whose text is chosen by the implementing binding.
   */
  @NonNull
  public final android.widget.TextView tipView;

  /**
   * This stays null until setViewModel runs, and it is read by the implementing binding's updates
   * and click handlers.
   */
  @Bindable
  protected com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, passed straight to
   * ViewDataBinding.
   */
  protected ActivityWebLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, android.widget.TextView cancelButton, android.widget.Button loginButton, android.widget.TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    setContainedBinding(this.actionBar);
    this.cancelButton = cancelButton;
    this.loginButton = loginButton;
    this.tipView = tipView;
  }

  @Nullable
  public com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel viewModel);

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWebLoginBinding>inflate(inflater, R.layout.activity_web_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller attaches the root view itself.
   */
  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWebLoginBinding>inflate(inflater, R.layout.activity_web_login, null, false, component);
  }

  public static ActivityWebLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_web_login instead of inflating a new one.
   */
  public static ActivityWebLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityWebLoginBinding)bind(component, view, R.layout.activity_web_login);
  }
}

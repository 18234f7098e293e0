/*
 * Defines the typed binding for the inner application page: a back ImageView and a HaobanWebView
 * taken from the layout, plus a bindable InnerApplicationViewModel. The static inflate and bind
 * overloads pass R.layout.activity_inner_application to DataBindingUtil or ViewDataBinding and
 * cast the result to this type. The overloads without a component use the default component.
 * setViewModel is left to the implementation, which wires the back button's click through the view
 * model.
 */
package com.dortano.haoban.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.workbench.R;

/**
 * Typed access to the views of R.layout.activity_inner_application and the bindable InnerApplicationViewModel.
 */
public abstract class ActivityInnerApplicationBinding extends ViewDataBinding {
  /**
   * Gets a click listener from the implementation that finishes through the view model.
   */
  @NonNull
  public final android.widget.ImageView back;

  /**
   * The binding holds this view but never binds anything to it, so callers configure the web view
   * themselves.
   */
  @NonNull
  public final com.dortano.haoban.base.webview.HaobanWebView webView;

  /**
   * Holds the view model last passed to setViewModel. getViewModel returns it unchanged, including
   * null.
   */
  @Bindable
  protected com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel mViewModel;

  protected ActivityInnerApplicationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView back, com.dortano.haoban.base.webview.HaobanWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.webView = webView;
  }

  /**
   * Implementations must store the model in mViewModel, because click handling reads that field
   * when the click happens.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel viewModel);

  @Nullable
  public com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInnerApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the other layouts, the result is cast explicitly. attachToRoot decides whether root
   * receives the view.
   */
  @NonNull
  public static ActivityInnerApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityInnerApplicationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_inner_application, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInnerApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInnerApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and leaves the view detached, so the caller adds the root view.
    return (ActivityInnerApplicationBinding)DataBindingUtil.inflate(inflater, R.layout.activity_inner_application, null, false, component);
  }

  public static ActivityInnerApplicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated activity_inner_application view. The cast expects the binding
   * registered for that layout.
   */
  public static ActivityInnerApplicationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityInnerApplicationBinding)bind(component, view, R.layout.activity_inner_application);
  }
}

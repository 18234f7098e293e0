/*
 * Gives typed access to an inflated fragment_message layout: the conversation RecyclerView, the
 * search-bar LinearLayout, the SmartRefreshLayout that wraps the list for pull-to-refresh, and a
 * bindable MessageViewModel slot. The root view itself is not a field; the three views are located
 * by id. Static factories inflate the layout or bind an existing tree, always through
 * DataBindingUtil or ViewDataBinding.bind with this layout id. FragmentMessageBindingImpl
 * implements setViewModel.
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
 * Binding for fragment_message, the Messages tab: the search bar, the pull-to-refresh layout and the conversation list, with the tab's view model as its variable.
 */
public abstract class FragmentMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout searchBar;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;

  @Bindable
  protected com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel mViewModel;

  /**
   * The views arrive in the same order FragmentMessageBindingImpl reads them from binding slots 1,
   * 2 and 3.
   */
  protected FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout searchBar, com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  /**
   * Implementations store the model, mark the binding dirty and notify listeners of BR.viewModel.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel viewModel);

  @Nullable
  public com.dortano.haoban.message.mvvm.viewmodel.MessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout params, which a fragment's onCreateView
    // typically needs before the fragment container adds the view.
    return (FragmentMessageBinding)DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // There is no parent, so the root gets no parent layout params until it is added somewhere.
    return (FragmentMessageBinding)DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, null, false, bindingComponent);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a fragment_message tree for the cast to succeed.
    return (FragmentMessageBinding)bind(bindingComponent, view, R.layout.fragment_message);
  }
}

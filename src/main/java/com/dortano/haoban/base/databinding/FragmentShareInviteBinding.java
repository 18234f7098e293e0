/*
 * Declares the accept and cancel buttons of the share-invite screen together with its one bindable
 * value, a ShareInviteViewModel. A caller inflates or binds the layout and then calls
 * setViewModel. FragmentShareInviteBindingImpl routes the button clicks to that view model, so the
 * caller does not need to add listeners to the buttons. Each factory overload ends in
 * ViewDataBinding with the fragment_share_invite layout id, and uses the default component when
 * none is passed.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout fragment_share_invite. Accept builds the shared-contact relation; cancel closes.
 */
public abstract class FragmentShareInviteBinding extends ViewDataBinding {
  /**
   * Its click listener is installed by the subclass; setting another listener on it replaces the
   * one that forwards to the view model.
   */
  @NonNull
  public final android.widget.Button accept;

  @NonNull
  public final android.widget.Button cancel;

  /**
   * Read at click time, so the value held when a button is tapped decides which view model is
   * called; while it is null, clicks do nothing.
   */
  @Bindable
  protected com.dortano.haoban.base.biz.vm.ShareInviteViewModel mViewModel;

  protected FragmentShareInviteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button accept, android.widget.Button cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.cancel = cancel;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.base.biz.vm.ShareInviteViewModel ViewModel);

  @Nullable
  public com.dortano.haoban.base.biz.vm.ShareInviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShareInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ViewDataBinding.<FragmentShareInviteBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.fragment_share_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return ViewDataBinding.<FragmentShareInviteBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.fragment_share_invite, null, false, component);
  }

  public static FragmentShareInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShareInviteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentShareInviteBinding)bind(component, view, com.dortano.haoban.base.R.layout.fragment_share_invite);
  }
}

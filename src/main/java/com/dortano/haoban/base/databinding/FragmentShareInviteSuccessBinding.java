/*
 * Declares the typed handle for the fragment_share_invite_success layout: the close button view
 * and a bindable ShareInviteViewModel slot, whose setter the implementation subclass supplies.
 * Every static inflate and bind overload resolves to the same layout id. The short forms fill in
 * DataBindingUtil's default component, and the forms without a parent inflate the view detached.
 * Callers get a binding from inflate or bind, then call setViewModel so the close button has a
 * view model to act on.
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
 * Binding for layout fragment_share_invite_success. The enterprises already share contacts; close only.
 */
public abstract class FragmentShareInviteSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button close;

  /**
   * Written by setViewModel in the implementation. getViewModel returns it as stored, so it is
   * null until a view model is set.
   */
  @Bindable
  protected com.dortano.haoban.base.biz.vm.ShareInviteViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the implementation
   * passes 0.
   */
  protected FragmentShareInviteSuccessBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button close) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.base.biz.vm.ShareInviteViewModel ViewModel);

  @Nullable
  public com.dortano.haoban.base.biz.vm.ShareInviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShareInviteSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareInviteSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Both inflate paths that take a parent end here, and the layout id decides which binding
    // comes back.
    return ViewDataBinding.<FragmentShareInviteSuccessBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.fragment_share_invite_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareInviteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareInviteSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the root is created unattached and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentShareInviteSuccessBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.fragment_share_invite_success, null, false, component);
  }

  public static FragmentShareInviteSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShareInviteSuccessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on bind returning the binding registered for this layout id.
    return (FragmentShareInviteSuccessBinding)bind(component, view, com.dortano.haoban.base.R.layout.fragment_share_invite_success);
  }
}

/*
 * Abstract data binding type for the invite join enterprise layout, holding typed references to
 * its views and a bindable view model. None of its fields is an included binding: actionBar is a
 * plain Toolbar view, so the constructor only stores references and registers no contained
 * bindings. All inflate and bind overloads go through DataBindingUtil with the
 * activity_invite_join_enterprise layout id, and they use the default binding component when none
 * is given.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.HBAvatarView;
import com.dortano.haoban.common.widget.HBMainButton;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;
import com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel;

public abstract class ActivityInviteJoinEnterpriseBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final HBMainButton agree;

  @NonNull
  public final HBAvatarView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT4TextView enterprise;

  @NonNull
  public final HBT7TextView inviteTitle;

  @NonNull
  public final HBT6TextView name;

  @NonNull
  public final HBT6TextView refuse;

  @NonNull
  public final HBT3TextView shielding;

  @NonNull
  public final HBT1TextView type;

  @NonNull
  public final FrameLayout viewSwitcher;

  /**
   * Returned by getViewModel; it stays null until a subclass assigns it through setViewModel.
   */
  @Bindable
  protected InviteJoinEnterpriseViewModel mViewModel;

  /**
   * The subclass supplies every view already found in the inflated tree, together with the number
   * of observed local fields.
   */
  protected ActivityInviteJoinEnterpriseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar actionBar, HBMainButton agree, HBAvatarView avatar,
      ConstraintLayout container, HBT4TextView enterprise, HBT7TextView inviteTitle,
      HBT6TextView name, HBT6TextView refuse, HBT3TextView shielding, HBT1TextView type,
      FrameLayout viewSwitcher) {
    // No setContainedBinding calls follow, because every field here is a view and not a nested
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.agree = agree;
    this.avatar = avatar;
    this.container = container;
    this.enterprise = enterprise;
    this.inviteTitle = inviteTitle;
    this.name = name;
    this.refuse = refuse;
    this.shielding = shielding;
    this.type = type;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Abstract so that the subclass controls how setting the view model affects pending bindings.
   */
  public abstract void setViewModel(@Nullable InviteJoinEnterpriseViewModel viewModel);

  @Nullable
  public InviteJoinEnterpriseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityInviteJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with it false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityInviteJoinEnterpriseBinding>inflate(inflater, com.dortano.haoban.message.R.layout.activity_invite_join_enterprise, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityInviteJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteJoinEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return DataBindingUtil.<ActivityInviteJoinEnterpriseBinding>inflate(inflater, com.dortano.haoban.message.R.layout.activity_invite_join_enterprise, null, false, bindingComponent);
  }

  public static ActivityInviteJoinEnterpriseBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteJoinEnterpriseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class; the cast holds only if the view came from this
    // layout.
    return (ActivityInviteJoinEnterpriseBinding)bind(bindingComponent, view, com.dortano.haoban.message.R.layout.activity_invite_join_enterprise);
  }
}

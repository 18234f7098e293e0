/*
 * Abstract data binding type for the enterprise join apply detail screen's layout, holding typed
 * references to its views, its four included sub-layout bindings and a bindable view model. The
 * implementation subclass finds the views and passes them to the protected constructor, which
 * links each included binding to this one. All inflate and bind overloads go through
 * DataBindingUtil with the activity_enterprise_join_apply_detail layout id, and they use the
 * default binding component when none is given.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.common.widget.HBAvatarView;
import com.dortano.haoban.common.widget.HBMainButton;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;
import com.dortano.haoban.message.mvvm.viewmodel.EnterpriseJoinApplyDetailViewModel;

public abstract class ActivityEnterpriseJoinApplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final HBMainButton agree;

  /**
   * applyJoin, applyReason and applyTime share one item binding type, but each refers to its own
   * separately included instance of that item layout.
   */
  @NonNull
  public final ItemEnterpriseJoinApplyDetailBinding applyJoin;

  @NonNull
  public final ItemEnterpriseJoinApplyDetailBinding applyReason;

  @NonNull
  public final ItemEnterpriseJoinApplyDetailBinding applyTime;

  @NonNull
  public final HBAvatarView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HBT7TextView name;

  /**
   * Read by getViewModel, and assigned by the subclass's setViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected EnterpriseJoinApplyDetailViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects this binding tracks. The
   * subclass passes 4, one for each included binding.
   */
  protected ActivityEnterpriseJoinApplyDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionbarMainBinding actionBar, HBMainButton agree,
      ItemEnterpriseJoinApplyDetailBinding applyJoin,
      ItemEnterpriseJoinApplyDetailBinding applyReason,
      ItemEnterpriseJoinApplyDetailBinding applyTime, HBAvatarView avatar, CardView cardView,
      LinearLayout container, LinearLayout content, HBT7TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Registering an included binding as contained makes this binding its parent. Only the three
    // item bindings and the action bar are registered; the plain views are only stored.
    setContainedBinding(this.actionBar);
    this.agree = agree;
    this.applyJoin = applyJoin;
    setContainedBinding(this.applyJoin);
    this.applyReason = applyReason;
    setContainedBinding(this.applyReason);
    this.applyTime = applyTime;
    setContainedBinding(this.applyTime);
    this.avatar = avatar;
    this.cardView = cardView;
    this.container = container;
    this.content = content;
    this.name = name;
  }

  /**
   * Abstract so that the subclass decides how setting the view model affects pending bindings.
   */
  public abstract void setViewModel(@Nullable EnterpriseJoinApplyDetailViewModel viewModel);

  @Nullable
  public EnterpriseJoinApplyDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEnterpriseJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterpriseJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with it false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityEnterpriseJoinApplyDetailBinding>inflate(inflater, com.dortano.haoban.message.R.layout.activity_enterprise_join_apply_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityEnterpriseJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterpriseJoinApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a hierarchy.
    return DataBindingUtil.<ActivityEnterpriseJoinApplyDetailBinding>inflate(inflater, com.dortano.haoban.message.R.layout.activity_enterprise_join_apply_detail, null, false, bindingComponent);
  }

  public static ActivityEnterpriseJoinApplyDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEnterpriseJoinApplyDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id so the matching binding class is chosen; the cast holds only if the
    // view was inflated from this layout.
    return (ActivityEnterpriseJoinApplyDetailBinding)bind(bindingComponent, view, com.dortano.haoban.message.R.layout.activity_enterprise_join_apply_detail);
  }
}

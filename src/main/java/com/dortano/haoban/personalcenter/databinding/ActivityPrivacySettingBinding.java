/*
 * Declares the binding for the privacy-settings layout. It exposes two views plus needAgree, a
 * nested ItemSwitchOneWayBinding for an included layout, and holds the PrivacySettingViewModel
 * variable. Static factories inflate or bind R.layout.activity_privacy_setting through
 * DataBindingUtil, using the default component when none is given. A concrete subclass implements
 * setViewModel, so callers create the binding and then assign the view model.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.ItemSwitchOneWayBinding;
import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PrivacySettingViewModel;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final HBListItemLayout container3;

  /**
   * A binding for an included layout, not a view: reach its views and variables through this
   * object.
   */
  @NonNull
  public final ItemSwitchOneWayBinding needAgree;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected PrivacySettingViewModel mViewModel;

  protected ActivityPrivacySettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBListItemLayout container3, ItemSwitchOneWayBinding needAgree,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container3 = container3;
    this.needAgree = needAgree;
    // Registers the included binding as contained by this one, so its rebind requests go through
    // this binding.
    setContainedBinding(this.needAgree);
    this.scrollView = scrollView;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setViewModel(@Nullable PrivacySettingViewModel viewModel);

  @Nullable
  public PrivacySettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return (ActivityPrivacySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_privacy_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPrivacySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_privacy_setting, null, false, component);
  }

  public static ActivityPrivacySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an already inflated activity_privacy_setting layout.
   */
  public static ActivityPrivacySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPrivacySettingBinding)bind(component, view, R.layout.activity_privacy_setting);
  }
}

/*
 * Declares the binding type for the personal center fragment layout. It exposes the five views
 * with ids as public fields, holds the bindable PersonalCenterViewModel and leaves setViewModel to
 * the concrete subclass. Every inflate and bind overload goes through DataBindingUtil with
 * R.layout.fragment_personal_center. Overloads without a DataBindingComponent use the default
 * component.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

/**
 * The class is abstract. Callers get instances through the static inflate and bind methods rather
 * than a constructor.
 */
public abstract class FragmentPersonalCenterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.dortano.haoban.common.widget.ActionView actionSettingCenter;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.FrameLayout ivUserHeadBg;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.RelativeLayout userHead;
  // variables
  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass uses. The views arrive already
   * cast from the subclass's binding array.
   */
  protected FragmentPersonalCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , com.dortano.haoban.common.widget.ActionView actionSettingCenter
    , android.widget.ImageView ivAvatar
    , android.widget.FrameLayout ivUserHeadBg
    , android.widget.TextView tvName
    , android.widget.RelativeLayout userHead
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionSettingCenter = actionSettingCenter;
    this.ivAvatar = ivAvatar;
    this.ivUserHeadBg = ivUserHeadBg;
    this.tvName = tvName;
    this.userHead = userHead;
  }
  /**
   * The implementation stores the model, marks it dirty and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel ViewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false and root is not null, root only supplies layout parameters.
    return (FragmentPersonalCenterBinding)DataBindingUtil.<FragmentPersonalCenterBinding>inflate(inflater, com.dortano.haoban.personalcenter.R.layout.fragment_personal_center, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return (FragmentPersonalCenterBinding)DataBindingUtil.<FragmentPersonalCenterBinding>inflate(inflater, com.dortano.haoban.personalcenter.R.layout.fragment_personal_center, null, false, bindingComponent);
  }
  public static FragmentPersonalCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPersonalCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from fragment_personal_center instead of inflating a new one.
    return (FragmentPersonalCenterBinding)bind(bindingComponent, view, com.dortano.haoban.personalcenter.R.layout.fragment_personal_center);
  }
}

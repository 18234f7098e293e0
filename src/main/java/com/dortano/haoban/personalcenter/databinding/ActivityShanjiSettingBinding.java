/*
 * Holds the typed handle for the activity_shanji_setting layout, exposing the included action bar
 * binding and the root container but declaring no bindable variables. Static inflate and bind
 * helpers delegate to DataBindingUtil with the layout id, using the default component when none is
 * given.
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
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.R;

/**
 * Binding for activity_shanji_setting: the action bar include and the root container.
 */
public abstract class ActivityShanjiSettingBinding extends ViewDataBinding {
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  /**
   * No expression targets this view; the binding only hands over the reference.
   */
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * subclass decides the number.
   */
  protected ActivityShanjiSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.container = container;
  }

  @NonNull
  public static ActivityShanjiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShanjiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and may be null.
    return DataBindingUtil.<ActivityShanjiSettingBinding>inflate(inflater, R.layout.activity_shanji_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShanjiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShanjiSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates detached, so the caller must add the returned root view to a hierarchy itself.
    return DataBindingUtil.<ActivityShanjiSettingBinding>inflate(inflater, R.layout.activity_shanji_setting, null, false, component);
  }

  public static ActivityShanjiSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShanjiSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_shanji_setting layout.
    return (ActivityShanjiSettingBinding)bind(component, view, R.layout.activity_shanji_setting);
  }
}

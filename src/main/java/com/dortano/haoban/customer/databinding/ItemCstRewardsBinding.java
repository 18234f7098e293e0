/*
 * Typed handle for the rewards row layout: three TextViews for count, date and title, plus one
 * bindable string for each. Static factories inflate or bind item_cst_rewards through
 * DataBindingUtil, using the default DataBindingComponent when none is given. The abstract setters
 * are implemented in a subclass that stores each value and rebinds only the matching view. The
 * getters return the last stored value.
 */
package com.dortano.haoban.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.customer.R;

/**
 * Binding for R.layout.item_cst_rewards.
 */
public abstract class ItemCstRewardsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Last value passed to setCount; null until it is set.
   */
  @Bindable
  protected java.lang.String mCount;

  @Bindable
  protected java.lang.String mDate;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * The local field count and the view references come from the subclass constructor after it has
   * located the views.
   */
  protected ItemCstRewardsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView tvCount, android.widget.TextView tvDate, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Values are plain strings, so showing a new value takes another setter call; nothing here
   * observes them.
   */
  public abstract void setCount(@Nullable java.lang.String count);

  @Nullable
  public java.lang.String getCount() {
    return mCount;
  }

  public abstract void setDate(@Nullable java.lang.String date);

  @Nullable
  public java.lang.String getDate() {
    return mDate;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemCstRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCstRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<ItemCstRewardsBinding>inflate(inflater, R.layout.item_cst_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCstRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCstRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the row comes back detached.
    return DataBindingUtil.<ItemCstRewardsBinding>inflate(inflater, R.layout.item_cst_rewards, null, false, component);
  }

  public static ItemCstRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCstRewardsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_cst_rewards layout, and the result is cast to this
    // type.
    return (ItemCstRewardsBinding)bind(component, view, R.layout.item_cst_rewards);
  }
}

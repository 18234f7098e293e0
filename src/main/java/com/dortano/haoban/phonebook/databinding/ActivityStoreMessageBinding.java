/*
 * Binding for the activity_store_message layout, exposing its container LinearLayout and a
 * bindable StoreMessageViewModel. Callers obtain an instance through the static inflate or bind
 * methods, which hand the layout id to DataBindingUtil and fall back to the default
 * DataBindingComponent when none is given. Writing the view model goes through the abstract
 * setViewModel, which a concrete subclass implements.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreMessageViewModel;

public abstract class ActivityStoreMessageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel, so it is null until
   * a view model has been set.
   */
  @Bindable
  protected StoreMessageViewModel mViewModel;

  protected ActivityStoreMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable StoreMessageViewModel viewModel);

  @Nullable
  public StoreMessageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStoreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root, attaching it when attachToRoot is true, and returns the
   * binding mapped from the inflated views.
   */
  @NonNull
  public static ActivityStoreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityStoreMessageBinding>inflate(inflater, R.layout.activity_store_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityStoreMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityStoreMessageBinding>inflate(inflater, R.layout.activity_store_message, null, false, component);
  }

  public static ActivityStoreMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Maps a view that was already inflated from activity_store_message onto a binding instance; the
   * cast assumes the view came from that layout.
   */
  public static ActivityStoreMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityStoreMessageBinding)bind(component, view, R.layout.activity_store_message);
  }
}

/*
 * Typed handle for the country code screen layout: the included action bar binding, a SearchView,
 * an IndexableLayout and a bindable CountryCodeViewModel. Static factories inflate or bind
 * activity_country_code through DataBindingUtil, supplying the default DataBindingComponent when
 * none is given. setViewModel is left abstract for a subclass, and getViewModel returns whatever
 * mViewModel holds.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.R;

/**
 * Binding for R.layout.activity_country_code: the shared action bar, the search bar and the indexed country list.
 */
public abstract class ActivityCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  @NonNull
  public final me.yokeyword.indexablerv.IndexableLayout indexAbleLayout;

  @NonNull
  public final androidx.appcompat.widget.SearchView searchBar;

  /**
   * Read by getViewModel; it stays null until a subclass assigns it.
   */
  @Bindable
  protected com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel mViewModel;

  /**
   * Views arrive already located. The action bar arrives as its own binding, not as a view.
   */
  protected ActivityCountryCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, me.yokeyword.indexablerv.IndexableLayout indexAbleLayout, androidx.appcompat.widget.SearchView searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Links the action bar binding to this one as its container, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.actionBar);
    this.indexAbleLayout = indexAbleLayout;
    this.searchBar = searchBar;
  }

  @Nullable
  public com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.CountryCodeViewModel viewModel);

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the screen is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<ActivityCountryCodeBinding>inflate(inflater, R.layout.activity_country_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the layout comes back detached.
    return DataBindingUtil.<ActivityCountryCodeBinding>inflate(inflater, R.layout.activity_country_code, null, false, component);
  }

  public static ActivityCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCountryCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_country_code layout, and the result is cast to this
    // type.
    return (ActivityCountryCodeBinding)bind(component, view, R.layout.activity_country_code);
  }
}

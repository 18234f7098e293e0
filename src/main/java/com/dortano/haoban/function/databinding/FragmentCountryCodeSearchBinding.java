/*
 * Holds the views of the country code search layout and the view model set on it. Its static
 * factories inflate the layout or attach to a view that is already inflated, and each one ends in
 * DataBindingUtil, which returns the concrete subclass for this layout. That subclass supplies
 * setViewModel and the rebinding steps.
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
 * Binding for R.layout.fragment_country_code_search: the search results and the no-result text.
 */
public abstract class FragmentCountryCodeSearchBinding extends ViewDataBinding {
  /**
   * Shown by the layout when a search has nothing to list. Like recyclerView, it is final and
   * assigned once in the constructor from the slot that mapBindings filled.
   */
  @NonNull
  public final android.widget.TextView noResult;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The last model passed to setViewModel, or null until one is set. It is bindable, so the
   * subclass's notifyPropertyChanged(BR.viewModel) reaches listeners on this binding.
   */
  @Bindable
  protected com.dortano.haoban.function.mvvm.viewModel.CountryCodeSearchViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The search screen
   * passes 0.
   */
  protected FragmentCountryCodeSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView noResult, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResult = noResult;
    this.recyclerView = recyclerView;
  }

  @Nullable
  public com.dortano.haoban.function.mvvm.viewModel.CountryCodeSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.CountryCodeSearchViewModel viewModel);

  @NonNull
  public static FragmentCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. The generic argument types the
   * result, so no cast is needed.
   */
  @NonNull
  public static FragmentCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentCountryCodeSearchBinding>inflate(inflater, R.layout.fragment_country_code_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout_* attributes on the layout's root
   * element have no parent to resolve against.
   */
  @NonNull
  public static FragmentCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCountryCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentCountryCodeSearchBinding>inflate(inflater, R.layout.fragment_country_code_search, null, false, component);
  }

  public static FragmentCountryCodeSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_country_code_search layout; the result of
   * the base bind is then cast to this type.
   */
  public static FragmentCountryCodeSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentCountryCodeSearchBinding)bind(component, view, R.layout.fragment_country_code_search);
  }
}

/*
 * Declares the typed binding for the architecture main screen layout. It exposes the breadcrumb,
 * root LinearLayout container, frame, custom SearchBar and toolbar as final fields and holds an
 * ArchitectureMainViewModel. It has no included layouts, so nothing is registered as a contained
 * binding. The static inflate and bind overloads all resolve to activity_architecture_main through
 * DataBindingUtil, and the concrete subclass implements setViewModel.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.SearchBar;
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel;

public abstract class ActivityArchitectureMainBinding extends ViewDataBinding {
  @NonNull
  public final BreadCrumbView breadCrumb;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only by the implementing subclass through setViewModel. It may stay null until a model is
   * attached.
   */
  @Bindable
  protected ArchitectureMainViewModel mViewModel;

  /**
   * Plain field assignment, because these are ordinary views from the layout, not child bindings.
   */
  protected ActivityArchitectureMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BreadCrumbView breadCrumb, LinearLayout container,
      FrameLayout frameLayout, SearchBar searchBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadCrumb = breadCrumb;
    this.container = container;
    this.frameLayout = frameLayout;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  /**
   * Null is allowed. getViewModel then returns null, and the implementation's click handling does
   * nothing.
   */
  public abstract void setViewModel(@Nullable ArchitectureMainViewModel viewModel);

  @Nullable
  public ArchitectureMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityArchitectureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so each overload ends in the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchitectureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityArchitectureMainBinding>inflate(inflater, R.layout.activity_architecture_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArchitectureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchitectureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Detached inflation: the caller is responsible for attaching the returned root.
    return DataBindingUtil.<ActivityArchitectureMainBinding>inflate(inflater, R.layout.activity_architecture_main, null, false, component);
  }

  public static ActivityArchitectureMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArchitectureMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns the binding for an existing view. The cast holds only when the view was inflated
    // from activity_architecture_main.
    return (ActivityArchitectureMainBinding)bind(component, view, R.layout.activity_architecture_main);
  }
}

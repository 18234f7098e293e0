/*
 * Declares the typed handle for the manage centre layout: five view fields set by the subclass
 * constructor, one bindable ManageCenterViewModel, and static inflate and bind helpers that
 * delegate to DataBindingUtil with the layout id. Overloads without a component use the default
 * one, and those without a parent inflate detached.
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
 * Binding for fragment_manage_center: enterprise header, on-duty count and the grid of staff types.
 */
public abstract class FragmentManageCenterBinding extends ViewDataBinding {
  /**
   * appbar, recyclerView and toolbar are located by id; enterpriseName and onWorkCount receive
   * text from the view model in the subclass's binding pass.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView enterpriseName;

  /**
   * Shows the on-duty count text and also carries a click listener set by the subclass.
   */
  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView onWorkCount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel mViewModel;

  protected FragmentManageCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView enterpriseName, com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView onWorkCount, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.enterpriseName = enterpriseName;
    this.onWorkCount = onWorkCount;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the view model, raises a dirty bit and requests a rebind; views update in
   * the next binding pass, not in this call.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel viewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentManageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentManageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.<FragmentManageCenterBinding>inflate(inflater, R.layout.fragment_manage_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentManageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the returned root gets no layout parameters from a container
    // until it is added to one.
    return DataBindingUtil.<FragmentManageCenterBinding>inflate(inflater, R.layout.fragment_manage_center, null, false, component);
  }

  public static FragmentManageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentManageCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_manage_center layout.
    return (FragmentManageCenterBinding)bind(component, view, R.layout.fragment_manage_center);
  }
}

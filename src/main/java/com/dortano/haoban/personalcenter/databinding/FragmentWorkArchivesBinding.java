/*
 * Declares the typed view handles and the two bindable view models for the work-archives screen,
 * along with the static entry points that create a binding or attach one. Every inflate overload
 * calls DataBindingUtil with R.layout.fragment_work_archives. Some pass the caller's parent and
 * attach flag, and the others pass no parent and false. The bind overloads cast the binding the
 * library returns for a view that already exists. The setters are abstract, so storing a model and
 * scheduling the view update belong to the subclass, and the getters return the protected fields.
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
 * Binding for fragment_work_archives: header with the staff name, work information grid and career timeline.
 */
public abstract class FragmentWorkArchivesBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  /**
   * The subclass fills this view with the staff name of the main view model's user.
   */
  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView staffName;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView workInformationRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView workTrajectoryRecycler;

  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel mViewModel;

  /**
   * The subclass reads the header name from this model's user and calls its finish() when the
   * toolbar's navigation is clicked.
   */
  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel mMainViewModel;

  /**
   * _localFieldCount tells the base class how many observables it may track; the subclass passes
   * 1, for the user LiveData.
   */
  protected FragmentWorkArchivesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView staffName, androidx.appcompat.widget.Toolbar toolbar, androidx.recyclerview.widget.RecyclerView workInformationRecycler, androidx.recyclerview.widget.RecyclerView workTrajectoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.staffName = staffName;
    this.toolbar = toolbar;
    this.workInformationRecycler = workInformationRecycler;
    this.workTrajectoryRecycler = workTrajectoryRecycler;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel viewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMainViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel mainViewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentWorkArchivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkArchivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The parent supplies the root's layout params; with attachToRoot true, the root is also added
    // to that parent straight away.
    return DataBindingUtil.<FragmentWorkArchivesBinding>inflate(inflater, R.layout.fragment_work_archives, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkArchivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached,
    // so the caller must add it to a parent.
    return DataBindingUtil.<FragmentWorkArchivesBinding>inflate(inflater, R.layout.fragment_work_archives, null, false, component);
  }

  public static FragmentWorkArchivesBinding bind(@NonNull View view) {
    // This attaches a binding to a view tree that is already inflated, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWorkArchivesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_work_archives layout.
    return (FragmentWorkArchivesBinding)bind(component, view, R.layout.fragment_work_archives);
  }
}

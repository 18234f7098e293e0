/*
 * Declares the typed handle for the personal archives layout: five view fields set by the subclass
 * constructor, two bindable view models, and static inflate and bind helpers that delegate to
 * DataBindingUtil with the layout id. vm holds a PersonalArchivesViewModel and mainViewModel holds
 * an ArchivesCenterViewModel. Each variable has its own abstract setter and a getter that returns
 * null until it is set. Overloads without a component use the default one.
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
 * Binding for fragment_personal_archives: collapsing header over the business card, edit button and the record template.
 */
public abstract class FragmentPersonalArchivesBinding extends ViewDataBinding {
  /**
   * All five views are final and fixed by the constructor; the binding does not replace them
   * later.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final android.widget.ImageView ivTitleBg;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvEdit;

  /**
   * Protected so the subclass setter can store it; getVm returns it and is null until setVm runs.
   */
  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel mVm;

  /**
   * Kept separate from mVm and set through its own setter, so the two models can be supplied at
   * different times.
   */
  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel mMainViewModel;

  /**
   * Parameter order follows the declared fields; the subclass passes views it has mapped out of
   * the inflated tree.
   */
  protected FragmentPersonalArchivesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appbar, com.google.android.material.appbar.CollapsingToolbarLayout collapsingLayout, android.widget.ImageView ivTitleBg, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.ivTitleBg = ivTitleBg;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
  }

  public abstract void setVm(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel vm);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel getVm() {
    return mVm;
  }

  /**
   * Independent of setVm; either variable may be left null, as the annotations allow.
   */
  public abstract void setMainViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel mainViewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @NonNull
  public static FragmentPersonalArchivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalArchivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<FragmentPersonalArchivesBinding>inflate(inflater, R.layout.fragment_personal_archives, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalArchivesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates without a parent; the caller must attach the returned root view itself.
    return DataBindingUtil.<FragmentPersonalArchivesBinding>inflate(inflater, R.layout.fragment_personal_archives, null, false, component);
  }

  public static FragmentPersonalArchivesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonalArchivesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated fragment_personal_archives layout.
    return (FragmentPersonalArchivesBinding)bind(component, view, R.layout.fragment_personal_archives);
  }
}

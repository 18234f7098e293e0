/*
 * Gives typed access to the archives center layout: an included action bar binding, a tab strip
 * and a ViewPager as final fields, plus a bindable ArchivesCenterViewModel set through the
 * abstract setViewModel. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_archives_center, and uses DataBindingUtil.getDefaultComponent() when no
 * component is passed. bind wraps a view already inflated from that layout. actionBar is itself a
 * binding, so its views are reached through it rather than as fields here.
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
 * Binding for activity_archives_center: action bar, tab strip and the pages.
 */
public abstract class ActivityArchivesCenterBinding extends ViewDataBinding {
  /**
   * Nested binding for the included action bar; the subclass sets its title and left click and
   * flushes its bindings in the same pass as its own.
   */
  @NonNull
  public final com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar;

  @NonNull
  public final com.dortano.haoban.common.widget.PagerSlidingTabStrip tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Null until setViewModel; the subclass's left-click handler reads it at click time.
   */
  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel mViewModel;

  protected ActivityArchivesCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.databinding.ActionbarMainBinding actionBar, com.dortano.haoban.common.widget.PagerSlidingTabStrip tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel viewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityArchivesCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityArchivesCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityArchivesCenterBinding>inflate(inflater, R.layout.activity_archives_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArchivesCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchivesCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached; the caller adds the root view to a container itself.
    return DataBindingUtil.<ActivityArchivesCenterBinding>inflate(inflater, R.layout.activity_archives_center, null, false, component);
  }

  public static ActivityArchivesCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArchivesCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_archives_center layout.
    return (ActivityArchivesCenterBinding)bind(component, view, R.layout.activity_archives_center);
  }
}

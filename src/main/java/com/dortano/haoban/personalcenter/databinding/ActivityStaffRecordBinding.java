/*
 * Declares the typed view references and the view-model slot for the staff record layout, plus
 * static factories that inflate or bind that layout and cast the result to this type. A subclass
 * fills the fields through the protected constructor and implements setViewModel. Each overload
 * without a component passes DataBindingUtil's default component, and each overload without a
 * parent inflates with a null parent and no attaching.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.StaffRecordViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityStaffRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  /**
   * Set only through setViewModel; getViewModel returns it as is, so it is null until a view model
   * is set.
   */
  @Bindable
  protected StaffRecordViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the view arguments come
   * from its mapped binding array.
   */
  protected ActivityStaffRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingLayout,
      FrameLayout frameLayout, ImageView ivTitleBg, Toolbar toolbar, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.frameLayout = frameLayout;
    this.ivTitleBg = ivTitleBg;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
  }

  public abstract void setViewModel(@Nullable StaffRecordViewModel viewModel);

  @Nullable
  public StaffRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStaffRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStaffRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null parent supplies layout parameters, and attachToRoot decides whether the inflated
    // root is added to it.
    return (ActivityStaffRecordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_staff_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStaffRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStaffRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent and false flag leave the inflated root unattached, for the caller to place.
    return (ActivityStaffRecordBinding)DataBindingUtil.inflate(inflater, R.layout.activity_staff_record, null, false, component);
  }

  public static ActivityStaffRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStaffRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_staff_record instead of inflating a new one.
    return (ActivityStaffRecordBinding)bind(component, view, R.layout.activity_staff_record);
  }
}

/*
 * Abstract binding for the activity_active_staff_list layout. The constructor receives each view
 * already looked up, stores it in a public final field, and registers the nested filter binding so
 * it rebinds together with this one. It holds the ActiveStaffListViewModel variable for a
 * subclass's setViewModel. Every inflate and bind factory ends in DataBindingUtil with this layout
 * id, using the default component when none is given.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffListViewModel;

public abstract class ActivityActiveStaffListBinding extends ViewDataBinding {
  @NonNull
  public final HBT2TextView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ConstraintLayout criteriaLayout;

  @NonNull
  public final HBT3TextView dateFilter;

  @NonNull
  public final HBT3TextView departmentFilter;

  @NonNull
  public final LinearLayout dropdownTitle;

  @NonNull
  public final HBT3TextView filtrate;

  /**
   * A nested binding rather than a view; the dropdown's own views are reached through it.
   */
  @NonNull
  public final ItemFiltrateDetailBinding filtrateDropDown;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final HBT4TextView peopleCount;

  /**
   * Written by the subclass's setViewModel; null until that is called.
   */
  @Bindable
  protected ActiveStaffListViewModel mViewModel;

  /**
   * Arguments follow the field order. Several share a type (three HBT3TextView, two LinearLayout),
   * so swapped arguments would still compile but would wire the wrong views.
   */
  protected ActivityActiveStaffListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      HBT2TextView close, LinearLayout container, RecyclerView content,
      ConstraintLayout criteriaLayout, HBT3TextView dateFilter, HBT3TextView departmentFilter,
      LinearLayout dropdownTitle, HBT3TextView filtrate, ItemFiltrateDetailBinding filtrateDropDown,
      View mask, HBT4TextView peopleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.content = content;
    this.criteriaLayout = criteriaLayout;
    this.dateFilter = dateFilter;
    this.departmentFilter = departmentFilter;
    this.dropdownTitle = dropdownTitle;
    this.filtrate = filtrate;
    this.filtrateDropDown = filtrateDropDown;
    // Links the nested binding to this one, so a rebind request from filtrateDropDown is forwarded
    // here and handled in the same pass.
    setContainedBinding(this.filtrateDropDown);
    this.mask = mask;
    this.peopleCount = peopleCount;
  }

  public abstract void setViewModel(@Nullable ActiveStaffListViewModel viewModel);

  @Nullable
  public ActiveStaffListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityActiveStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, DataBindingUtil's default one is used, which is null unless set
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActiveStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityActiveStaffListBinding>inflate(inflater, R.layout.activity_active_staff_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityActiveStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityActiveStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and not attached; the caller must add the returned root itself.
    return DataBindingUtil.<ActivityActiveStaffListBinding>inflate(inflater, R.layout.activity_active_staff_list, null, false, bindingComponent);
  }

  public static ActivityActiveStaffListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityActiveStaffListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view is the root of an activity_active_staff_list layout.
    return (ActivityActiveStaffListBinding)bind(bindingComponent, view, R.layout.activity_active_staff_list);
  }
}

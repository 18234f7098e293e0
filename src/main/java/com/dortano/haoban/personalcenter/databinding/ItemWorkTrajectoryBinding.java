/*
 * Declares the binding type for a work trajectory row. It holds seven views of the
 * item_work_trajectory layout, among them a guideline and a TrajectoryView, plus two bindable
 * values, a boxed selected flag and a WorkTrajectory item, whose setters a subclass implements.
 * The inflate and bind overloads all resolve to that layout and fall back to DataBindingUtil's
 * default component when none is passed.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.TrajectoryView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkTrajectoryAdapter;

public abstract class ItemWorkTrajectoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HBT3TextView monthDay;

  @NonNull
  public final HBT3TextView position;

  @NonNull
  public final HBT6TextView status;

  @NonNull
  public final TrajectoryView trajectoryView;

  @NonNull
  public final HBT3TextView year;

  /**
   * Boxed, so it can be null as well as true or false. How null is handled is left to the
   * subclass's setter.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected WorkTrajectoryAdapter.WorkTrajectory mTrajectory;

  /**
   * monthDay, position and year are all HBT3TextView. A caller that swaps them in this parameter
   * order still compiles but binds the wrong views.
   */
  protected ItemWorkTrajectoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, Guideline guideline, HBT3TextView monthDay,
      HBT3TextView position, HBT6TextView status, TrajectoryView trajectoryView, HBT3TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline = guideline;
    this.monthDay = monthDay;
    this.position = position;
    this.status = status;
    this.trajectoryView = trajectoryView;
    this.year = year;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * The subclass must store the value and refresh the views. This class holds only the field.
   */
  public abstract void setSelected(@Nullable Boolean Selected);

  @Nullable
  public WorkTrajectoryAdapter.WorkTrajectory getTrajectory() {
    return mTrajectory;
  }

  public abstract void setTrajectory(@Nullable WorkTrajectoryAdapter.WorkTrajectory Trajectory);

  @NonNull
  public static ItemWorkTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static ItemWorkTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemWorkTrajectoryBinding>inflate(inflater, R.layout.item_work_trajectory, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWorkTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the row has no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemWorkTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemWorkTrajectoryBinding>inflate(inflater, R.layout.item_work_trajectory, null, false, bindingComponent);
  }

  public static ItemWorkTrajectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_work_trajectory, because the binding that comes back is cast
   * to this type.
   */
  public static ItemWorkTrajectoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemWorkTrajectoryBinding)bind(bindingComponent, view, R.layout.item_work_trajectory);
  }
}

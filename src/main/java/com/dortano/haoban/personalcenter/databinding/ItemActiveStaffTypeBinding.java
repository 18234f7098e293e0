/*
 * Declares the binding for the item_active_staff_type layout. It holds three view references: a
 * ConstraintLayout container and two themed text views, size and type. It also holds one nullable
 * Pair<Integer, Integer> variable. Every inflate and bind overload ends in DataBindingUtil with
 * the same layout id, uses the default binding component when none is given, and returns the
 * result typed as this class. Setting the pair is left abstract, so the subclass decides how a new
 * value reaches the views.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView;
import com.dortano.haoban.personalcenter.R;

import kotlin.Pair;

public abstract class ItemActiveStaffTypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT3TextView size;

  @NonNull
  public final HBT8TextView type;

  @Bindable
  protected Pair<Integer, Integer> mActiveStaff;

  protected ItemActiveStaffTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, HBT3TextView size, HBT8TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.size = size;
    this.type = type;
  }

  /**
   * Implementations store the pair, mark it dirty and schedule a rebind, so the text views are not
   * updated inside this call.
   */
  public abstract void setActiveStaff(@Nullable Pair<Integer, Integer> activeStaff);

  @Nullable
  public Pair<Integer, Integer> getActiveStaff() {
    return mActiveStaff;
  }

  @NonNull
  public static ItemActiveStaffTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActiveStaffTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a parent with attachToRoot false still lets the inflater resolve the root element's
    // layout params against that parent.
    return DataBindingUtil.<ItemActiveStaffTypeBinding>inflate(inflater, R.layout.item_active_staff_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemActiveStaffTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActiveStaffTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root element's layout_ attributes are not applied, so the caller must
    // attach the view with its own layout params.
    return DataBindingUtil.<ItemActiveStaffTypeBinding>inflate(inflater, R.layout.item_active_staff_type, null, false, bindingComponent);
  }

  public static ItemActiveStaffTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemActiveStaffTypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_active_staff_type layout, because the cast assumes the
    // binding belongs to that layout.
    return (ItemActiveStaffTypeBinding)bind(bindingComponent, view, R.layout.item_active_staff_type);
  }
}

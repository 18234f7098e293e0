/*
 * Declares the binding for the item_hb_active_staff layout. It holds an avatar ImageView, a
 * ConstraintLayout container and three themed text views for entry time, name and type. One
 * nullable StaffRecord variable is attached to the binding. Setting the record is abstract, so how
 * its fields reach the views is decided by the implementing subclass. The static inflate and bind
 * overloads route to DataBindingUtil with R.layout.item_hb_active_staff and use the default
 * binding component when none is passed.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.StaffRecord;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.personalcenter.R;

public abstract class ItemHbActiveStaffBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT1TextView staffEntryTime;

  @NonNull
  public final HBT6TextView staffName;

  @NonNull
  public final HBT1TextView staffType;

  /**
   * Record most recently passed to setRecord. It is null until then, and getRecord returns it as
   * is.
   */
  @Bindable
  protected StaffRecord mRecord;

  /**
   * Receives views the subclass has already located. They are stored as final, so the references
   * stay fixed for the binding's lifetime.
   */
  protected ItemHbActiveStaffBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout container,
      HBT1TextView staffEntryTime, HBT6TextView staffName, HBT1TextView staffType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.staffEntryTime = staffEntryTime;
    this.staffName = staffName;
    this.staffType = staffType;
  }

  /**
   * Abstract, so the implementing subclass controls how a record is pushed into the views.
   */
  public abstract void setRecord(@Nullable StaffRecord record);

  @Nullable
  public StaffRecord getRecord() {
    return mRecord;
  }

  @NonNull
  public static ItemHbActiveStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHbActiveStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The given parent lets the inflater resolve the root element's layout params even when
    // attachToRoot is false.
    return DataBindingUtil.<ItemHbActiveStaffBinding>inflate(inflater, R.layout.item_hb_active_staff, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHbActiveStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHbActiveStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the caller must attach the view and supply its
    // layout params.
    return DataBindingUtil.<ItemHbActiveStaffBinding>inflate(inflater, R.layout.item_hb_active_staff, null, false, bindingComponent);
  }

  public static ItemHbActiveStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHbActiveStaffBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_hb_active_staff layout, because the cast assumes the
    // binding belongs to that layout.
    return (ItemHbActiveStaffBinding)bind(bindingComponent, view, R.layout.item_hb_active_staff);
  }
}

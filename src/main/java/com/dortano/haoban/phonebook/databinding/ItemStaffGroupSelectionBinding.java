/*
 * Declares the typed binding for the staff group selection item layout. It exposes the line view
 * and the lower-level TextView and holds two bindable values, a department component and an
 * operate-permission flag, whose setters a subclass must supply. The static inflate and bind
 * overloads all pass item_staff_group_selection to DataBindingUtil, and the overloads that take no
 * component use the default component.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.IDepartment;
import com.dortano.haoban.phonebook.R;

public abstract class ItemStaffGroupSelectionBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView lowerLevel;

  /**
   * The getters read these fields directly; writes go through the abstract setters, so the
   * subclass decides which views get refreshed.
   */
  @Bindable
  protected Boolean mHasOperatePermission;

  @Bindable
  protected IDepartment mComponent;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged, and the view arguments are
   * the already located views that the subclass constructor hands in.
   */
  protected ItemStaffGroupSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View line, TextView lowerLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.lowerLevel = lowerLevel;
  }

  public abstract void setHasOperatePermission(@Nullable Boolean hasOperatePermission);

  @Nullable
  public Boolean getHasOperatePermission() {
    return mHasOperatePermission;
  }

  public abstract void setComponent(@Nullable IDepartment component);

  @Nullable
  public IDepartment getComponent() {
    return mComponent;
  }

  @NonNull
  public static ItemStaffGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStaffGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemStaffGroupSelectionBinding>inflate(inflater, R.layout.item_staff_group_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffGroupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStaffGroupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view
    // somewhere itself.
    return DataBindingUtil.<ItemStaffGroupSelectionBinding>inflate(inflater, R.layout.item_staff_group_selection, null, false, component);
  }

  public static ItemStaffGroupSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStaffGroupSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses or creates the binding for a view already inflated from item_staff_group_selection
    // and casts it to this type.
    return (ItemStaffGroupSelectionBinding)bind(component, view, R.layout.item_staff_group_selection);
  }
}

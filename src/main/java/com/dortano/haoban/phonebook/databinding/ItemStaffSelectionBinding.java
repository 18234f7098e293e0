/*
 * Declares the typed binding for the staff selection item layout, exposing its avatar, checkbox
 * and name views and one bindable staff value. Subclasses supply setStaff. The static inflate and
 * bind overloads all pass item_staff_selection to DataBindingUtil, and the overloads that take no
 * component use the default component.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.vo.StaffVO;
import com.dortano.haoban.phonebook.R;

public abstract class ItemStaffSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView name;

  /**
   * Read through getStaff and written only through the abstract setter, so that the subclass can
   * schedule a rebind.
   */
  @Bindable
  protected StaffVO mStaff;

  /**
   * The three views arrive already located by the subclass constructor and are stored in the
   * public final fields.
   */
  protected ItemStaffSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView checkbox, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.name = name;
  }

  public abstract void setStaff(@Nullable StaffVO staff);

  @Nullable
  public StaffVO getStaff() {
    return mStaff;
  }

  @NonNull
  public static ItemStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated item is added to root.
    return DataBindingUtil.<ItemStaffSelectionBinding>inflate(inflater, R.layout.item_staff_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemStaffSelectionBinding>inflate(inflater, R.layout.item_staff_selection, null, false, component);
  }

  public static ItemStaffSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStaffSelectionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from item_staff_selection, cast to this
    // type.
    return (ItemStaffSelectionBinding)bind(component, view, R.layout.item_staff_selection);
  }
}

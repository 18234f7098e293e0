/*
 * Defines the binding for the regular staff list item: the avatar, container, name and position
 * views, plus one RegularStaffAdapter.IRegularStaff variable. Every static factory resolves to
 * DataBindingUtil with R.layout.item_regular_staff. It either inflates that layout fresh or wraps
 * a view already inflated from it, and fills in the default DataBindingComponent when the caller
 * gives none. The item is filled by calling setRegularStaff, which the concrete subclass
 * implements by scheduling the views to update.
 */
package com.dortano.haoban.message.databinding;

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

import com.dortano.haoban.common.widget.HBAvatarView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.message.R;
import com.dortano.haoban.message.mvvm.view.adapter.RegularStaffAdapter;

public abstract class ItemRegularStaffBinding extends ViewDataBinding {
  @NonNull
  public final HBAvatarView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT6TextView name;

  @NonNull
  public final HBT2TextView position;

  /**
   * The value last passed to setRegularStaff. It is null until one is set, and getRegularStaff
   * returns it unchanged.
   */
  @Bindable
  protected RegularStaffAdapter.IRegularStaff mRegularStaff;

  protected ItemRegularStaffBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBAvatarView avatar, ConstraintLayout container, HBT6TextView name,
      HBT2TextView position) {
    // The parent is built first, with _localFieldCount for its observable-field tracking. The four
    // view references are then fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.name = name;
    this.position = position;
  }

  /**
   * The implementation records the change and requests a rebind. Views pick up the new staff
   * member on that pass, not during this call.
   */
  public abstract void setRegularStaff(@Nullable RegularStaffAdapter.IRegularStaff regularStaff);

  @Nullable
  public RegularStaffAdapter.IRegularStaff getRegularStaff() {
    return mRegularStaff;
  }

  @NonNull
  public static ItemRegularStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegularStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return (ItemRegularStaffBinding)DataBindingUtil.<ItemRegularStaffBinding>inflate(inflater, R.layout.item_regular_staff, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemRegularStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRegularStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root view is not yet in any
    // hierarchy.
    return (ItemRegularStaffBinding)DataBindingUtil.<ItemRegularStaffBinding>inflate(inflater, R.layout.item_regular_staff, null, false, bindingComponent);
  }

  public static ItemRegularStaffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRegularStaffBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_regular_staff, looking up its views instead of
    // creating new ones.
    return (ItemRegularStaffBinding)bind(bindingComponent, view, R.layout.item_regular_staff);
  }
}

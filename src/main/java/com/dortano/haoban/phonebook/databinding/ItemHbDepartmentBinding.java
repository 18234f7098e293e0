/*
 * Gives typed access to the item_hb_department layout: its one TextView and a nullable GroupVO
 * department variable. Static factories either inflate that layout or wrap a view already inflated
 * from it. DataBindingUtil picks the concrete binding class for the layout id, and the subclass
 * supplies setDepartment.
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

import com.dortano.haoban.base.entitiy.vo.GroupVO;
import com.dortano.haoban.phonebook.R;

public abstract class ItemHbDepartmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. The next rebind after a change replaces its text from the
   * department, so text written here directly does not last.
   */
  @NonNull
  public final TextView textView;

  @Bindable
  protected GroupVO mDepartment;

  protected ItemHbDepartmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Implementations store the value, which may be null, and schedule a rebind.
   */
  public abstract void setDepartment(@Nullable GroupVO department);

  @Nullable
  public GroupVO getDepartment() {
    return mDepartment;
  }

  @NonNull
  public static ItemHbDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the row; attachToRoot decides whether the inflated view is
   * also added to root.
   */
  @NonNull
  public static ItemHbDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ItemHbDepartmentBinding)DataBindingUtil.<ItemHbDepartmentBinding>inflate(inflater, R.layout.item_hb_department, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHbDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHbDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the view is returned detached and the root's layout_ attributes are
    // not applied.
    return (ItemHbDepartmentBinding)DataBindingUtil.<ItemHbDepartmentBinding>inflate(inflater, R.layout.item_hb_department, null, false, component);
  }

  public static ItemHbDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates no views; the view must already have been inflated from item_hb_department.
   */
  public static ItemHbDepartmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemHbDepartmentBinding)bind(component, view, R.layout.item_hb_department);
  }
}

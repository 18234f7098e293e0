/*
 * Declares the binding type for a work message row. It holds the container, number and title views
 * and one bindable IWorkInformation item, whose setter a subclass implements to update the views.
 * Every inflate and bind overload resolves to the item_work_message layout and uses
 * DataBindingUtil's default component when none is given.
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

import com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkInformationAdapter;

public abstract class ItemWorkMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT8TextView number;

  @NonNull
  public final HBT2TextView title;

  /**
   * May be null. The implementation then sets both texts to null.
   */
  @Bindable
  protected WorkInformationAdapter.IWorkInformation mWorkMessage;

  /**
   * Stores views the subclass has already looked up, in the order container, number, title.
   */
  protected ItemWorkMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, HBT8TextView number, HBT2TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.number = number;
    this.title = title;
  }

  @Nullable
  public WorkInformationAdapter.IWorkInformation getWorkMessage() {
    return mWorkMessage;
  }

  public abstract void setWorkMessage(@Nullable WorkInformationAdapter.IWorkInformation WorkMessage);

  @NonNull
  public static ItemWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static ItemWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemWorkMessageBinding>inflate(inflater, R.layout.item_work_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWorkMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the row has no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemWorkMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemWorkMessageBinding>inflate(inflater, R.layout.item_work_message, null, false, bindingComponent);
  }

  public static ItemWorkMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_work_message, because the binding that comes back is cast to
   * this type.
   */
  public static ItemWorkMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemWorkMessageBinding)bind(bindingComponent, view, R.layout.item_work_message);
  }
}

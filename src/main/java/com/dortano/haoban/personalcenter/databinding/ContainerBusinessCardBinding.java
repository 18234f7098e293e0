/*
 * Declares the typed view handles and the two bindable inputs, a StaffRecord and an HBStaff, for
 * the business card layout, along with the static factories that produce a binding for it. Callers
 * inflate or bind through the static methods. These resolve to the container_business_card layout
 * and cast the library's ViewDataBinding result to this type. The concrete subclass fills the view
 * fields through the constructor and supplies both setters. The getters return only what those
 * setters last stored, so they are null until a setter runs.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.HBStaff;
import com.dortano.haoban.base.entitiy.StaffRecord;
import com.dortano.haoban.personalcenter.R;

public abstract class ContainerBusinessCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView officeLevel;

  @NonNull
  public final LinearLayout titleCard;

  @Bindable
  protected StaffRecord mRecord;

  @Bindable
  protected HBStaff mStaff;

  protected ContainerBusinessCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView name, TextView officeLevel, LinearLayout titleCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
    this.officeLevel = officeLevel;
    this.titleCard = titleCard;
  }

  public abstract void setRecord(@Nullable StaffRecord record);

  @Nullable
  public StaffRecord getRecord() {
    return mRecord;
  }

  public abstract void setStaff(@Nullable HBStaff staff);

  @Nullable
  public HBStaff getStaff() {
    return mStaff;
  }

  @NonNull
  public static ContainerBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null, on to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A non-null root lends its layout parameters to the inflated views; attachToRoot decides
    // whether they are also added to it.
    return (ContainerBusinessCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.container_business_card, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContainerBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root is detached and gets no parent layout
    // parameters.
    return (ContainerBusinessCardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.container_business_card, null, false, bindingComponent);
  }

  public static ContainerBusinessCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerBusinessCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from the business card layout instead of inflating a new one.
    return (ContainerBusinessCardBinding)bind(bindingComponent, view, R.layout.container_business_card);
  }
}

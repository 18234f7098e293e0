/*
 * Binds container_business_card_1, a card showing a staff member's avatar, name, role and
 * position. It holds four view references set once in the constructor and a nullable StaffRecord
 * variable. The concrete subclass implements setStaff and fills the views from that record. All
 * static inflate and bind overloads end in DataBindingUtil with the same layout id, substituting
 * the default DataBindingComponent when none is passed.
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

import com.dortano.haoban.base.entitiy.StaffRecord;
import com.dortano.haoban.phonebook.R;

public abstract class ContainerBusinessCard1Binding extends ViewDataBinding {
  /**
   * Receives the staff head picture, drawn together with the clerk name by the subclass.
   */
  @NonNull
  public final ImageView avatar;

  /**
   * Shows the staff role; the subclass makes it invisible when the role is null.
   */
  @NonNull
  public final TextView level;

  @NonNull
  public final TextView name;

  /**
   * Bound to the staff position name.
   */
  @NonNull
  public final TextView officeLevel;

  /**
   * Null until setStaff is called; with a null record every text view is set to null on rebind.
   */
  @Bindable
  protected StaffRecord mStaff;

  /**
   * The subclass passes the views in this order: avatar, level, name, officeLevel.
   */
  protected ContainerBusinessCard1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView level, TextView name, TextView officeLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.level = level;
    this.name = name;
    this.officeLevel = officeLevel;
  }

  @Nullable
  public StaffRecord getStaff() {
    return mStaff;
  }

  public abstract void setStaff(@Nullable StaffRecord staff);

  @NonNull
  public static ContainerBusinessCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerBusinessCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated card is added to root; otherwise root only supplies
    // layout params.
    return (ContainerBusinessCard1Binding)DataBindingUtil.inflate(inflater, R.layout.container_business_card_1, root, attachToRoot, component);
  }

  @NonNull
  public static ContainerBusinessCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContainerBusinessCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates the card with no parent, so the caller must attach it to a hierarchy.
    return (ContainerBusinessCard1Binding)DataBindingUtil.inflate(inflater, R.layout.container_business_card_1, null, false, component);
  }

  public static ContainerBusinessCard1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContainerBusinessCard1Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a container_business_card_1 layout, since the result is cast to
    // this binding type.
    return (ContainerBusinessCard1Binding)bind(component, view, R.layout.container_business_card_1);
  }
}

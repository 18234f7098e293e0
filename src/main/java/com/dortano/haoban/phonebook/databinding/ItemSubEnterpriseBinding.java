/*
 * Abstract data-binding base for the item_sub_enterprise layout: it exposes an avatar IconView and
 * a name HBT6TextView and holds the bound ISubEnterprise. The static inflate overloads inflate
 * that layout through DataBindingUtil and cast the result. The bind overloads wrap an
 * already-inflated view. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Writing the data into the views is left to the subclass's
 * setData and its binding pass.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.ISubEnterprise;
import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.R;

public abstract class ItemSubEnterpriseBinding extends ViewDataBinding {
  @NonNull
  public final IconView avatar;

  @NonNull
  public final HBT6TextView name;

  /**
   * Set through setData; getData returns the stored reference, null until a value is bound.
   */
  @Bindable
  protected ISubEnterprise mData;

  protected ItemSubEnterpriseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IconView avatar, HBT6TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
  }

  /**
   * Abstract so the concrete binding decides how a new value marks its views for update; null is
   * accepted.
   */
  public abstract void setData(@Nullable ISubEnterprise data);

  @Nullable
  public ISubEnterprise getData() {
    return mData;
  }

  @NonNull
  public static ItemSubEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil mapping item_sub_enterprise to this binding type.
    return (ItemSubEnterpriseBinding)DataBindingUtil.inflate(inflater, R.layout.item_sub_enterprise, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSubEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent layout parameters, leaving the caller to attach the view.
    return (ItemSubEnterpriseBinding)DataBindingUtil.inflate(inflater, R.layout.item_sub_enterprise, null, false, bindingComponent);
  }

  public static ItemSubEnterpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubEnterpriseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Creates the binding over an existing item_sub_enterprise view instead of inflating a new
    // one.
    return (ItemSubEnterpriseBinding)bind(bindingComponent, view, R.layout.item_sub_enterprise);
  }
}

/*
 * Gives typed access to the item_hb_enterprise layout: its avatar and name views and a nullable
 * EnterpriseVO variable. Factory methods either inflate the layout through DataBindingUtil or
 * attach to a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default one. setEnterprise is left to the subclass, which stores the value in mEnterprise and
 * schedules the views to be refreshed from it.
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

import com.dortano.haoban.base.entitiy.vo.EnterpriseVO;
import com.dortano.haoban.common.widget.HBAvatarView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.R;

public abstract class ItemHbEnterpriseBinding extends ViewDataBinding {
  /**
   * Receives the enterprise's image and title on each rebind after a change.
   */
  @NonNull
  public final HBAvatarView avatar;

  /**
   * Its text is replaced with the enterprise title whenever a rebind runs after a change, so text
   * set here directly does not last.
   */
  @NonNull
  public final HBT6TextView name;

  /**
   * Returned by getEnterprise and written only through setEnterprise.
   */
  @Bindable
  protected EnterpriseVO mEnterprise;

  protected ItemHbEnterpriseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBAvatarView avatar, HBT6TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.name = name;
  }

  public abstract void setEnterprise(@Nullable EnterpriseVO enterprise);

  @Nullable
  public EnterpriseVO getEnterprise() {
    return mEnterprise;
  }

  @NonNull
  public static ItemHbEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHbEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When root is given but not attached to, it still supplies layout params for the inflated
    // row.
    return (ItemHbEnterpriseBinding)DataBindingUtil.<ItemHbEnterpriseBinding>inflate(inflater, R.layout.item_hb_enterprise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHbEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHbEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the row comes back detached and its root layout_ attributes are
    // not applied.
    return (ItemHbEnterpriseBinding)DataBindingUtil.<ItemHbEnterpriseBinding>inflate(inflater, R.layout.item_hb_enterprise, null, false, component);
  }

  public static ItemHbEnterpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates no views; the view must come from item_hb_enterprise.
   */
  public static ItemHbEnterpriseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemHbEnterpriseBinding)bind(component, view, R.layout.item_hb_enterprise);
  }
}

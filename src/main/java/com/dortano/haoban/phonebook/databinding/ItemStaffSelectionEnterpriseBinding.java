/*
 * Declares the typed binding for the enterprise block of the staff selection layout. It exposes a
 * LinearLayout container, a department list, a store list and the binding of an included
 * enterprise header, and it holds one bindable enterprise value whose setter a subclass supplies.
 * The static inflate and bind overloads all pass item_staff_selection_enterprise to
 * DataBindingUtil, and the overloads without a component use the default component.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.base.entitiy.vo.EnterpriseVO;
import com.dortano.haoban.phonebook.R;

public abstract class ItemStaffSelectionEnterpriseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView departmentRecycler;

  /**
   * The included header has its own binding, and the subclass passes the enterprise down to it.
   */
  @NonNull
  public final ItemHbEnterpriseBinding enterprise;

  @NonNull
  public final RecyclerView storeRecycler;

  @Bindable
  protected EnterpriseVO mEnterprise;

  /**
   * The views and the included binding arrive already located by the subclass constructor.
   */
  protected ItemStaffSelectionEnterpriseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RecyclerView departmentRecycler,
      ItemHbEnterpriseBinding enterprise, RecyclerView storeRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.departmentRecycler = departmentRecycler;
    this.enterprise = enterprise;
    // Links the included binding to this one, so that its rebind requests go through this binding.
    setContainedBinding(this.enterprise);
    this.storeRecycler = storeRecycler;
  }

  public abstract void setEnterprise(@Nullable EnterpriseVO enterprise);

  @Nullable
  public EnterpriseVO getEnterprise() {
    return mEnterprise;
  }

  @NonNull
  public static ItemStaffSelectionEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStaffSelectionEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Uses the given component for binding adapters, or the default component when the short
    // overload is used.
    return DataBindingUtil.<ItemStaffSelectionEnterpriseBinding>inflate(inflater, R.layout.item_staff_selection_enterprise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStaffSelectionEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStaffSelectionEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemStaffSelectionEnterpriseBinding>inflate(inflater, R.layout.item_staff_selection_enterprise, null, false, component);
  }

  public static ItemStaffSelectionEnterpriseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemStaffSelectionEnterpriseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns the binding for a view already inflated from item_staff_selection_enterprise, cast
    // to this type.
    return (ItemStaffSelectionEnterpriseBinding)bind(component, view, R.layout.item_staff_selection_enterprise);
  }
}

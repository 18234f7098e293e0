/*
 * Holds the views of one country code row, a ConstraintLayout container and a themed name text
 * view, plus the CountryCodeAdapter.CountryCodeEntity set on it. The static factories inflate the
 * layout or attach to an existing row through DataBindingUtil, which returns the concrete subclass
 * that implements setCountryCode and the binding passes.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.R;

/**
 * Binding for R.layout.item_country_code_item.
 */
public abstract class ItemCountryCodeItemBinding extends ViewDataBinding {
  /**
   * The row's container, final and assigned once in the constructor from the slot that mapBindings
   * filled.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  /**
   * The themed text view that holds the country name.
   */
  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView countryName;

  /**
   * The last entity passed to setCountryCode, or null before any. It is bindable, so a property
   * change can be sent for it.
   */
  @Bindable
  protected com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity mCountryCode;

  /**
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected ItemCountryCodeItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countryName = countryName;
  }

  /**
   * Returns only what was last set. Nothing is read from the views.
   */
  @Nullable
  public com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity getCountryCode() {
    return mCountryCode;
  }

  /**
   * The implementation stores the entity and schedules a rebind of the row.
   */
  public abstract void setCountryCode(@Nullable com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity countryCode);

  @NonNull
  public static ItemCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * In a list, pass the parent with attachToRoot false, so layout params resolve against it while
   * the list adds the row itself.
   */
  @NonNull
  public static ItemCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCountryCodeItemBinding>inflate(inflater, R.layout.item_country_code_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_* attributes on the container have nothing to resolve against.
   */
  @NonNull
  public static ItemCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemCountryCodeItemBinding>inflate(inflater, R.layout.item_country_code_item, null, false, component);
  }

  public static ItemCountryCodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_country_code_item layout; the result of the base
   * bind is cast to this type.
   */
  public static ItemCountryCodeItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemCountryCodeItemBinding)bind(component, view, R.layout.item_country_code_item);
  }
}

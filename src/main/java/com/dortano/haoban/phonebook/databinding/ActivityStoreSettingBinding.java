/*
 * Holds the views of the store settings screen and the view model they bind to, and creates or
 * attaches that binding. The static inflate and bind methods all go through DataBindingUtil with
 * the activity_store_setting layout. A concrete subclass implements setVm. The constructor stores
 * each view and registers the four item bindings it includes, so those items are updated along
 * with this binding.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.ItemEditableBinding;
import com.dortano.haoban.base.databinding.ItemPhoneInputBinding;
import com.dortano.haoban.base.databinding.ItemPickViewBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM;

public abstract class ActivityStoreSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final ItemEditableBinding code;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemEditableBinding name;

  @NonNull
  public final ItemPickViewBinding ofGroup;

  @NonNull
  public final ItemPhoneInputBinding phone;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ItemEditableBinding storeCode;

  @NonNull
  public final ItemEditableBinding storeName;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected StoreSettingVM mVm;

  protected ActivityStoreSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button btSave, ItemEditableBinding code, LinearLayout container, ItemEditableBinding name,
      ItemPickViewBinding ofGroup, ItemPhoneInputBinding phone, NestedScrollView scrollView,
      ItemEditableBinding storeCode, ItemEditableBinding storeName, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.code = code;
    // Registers the included item binding with this one so that its pending bindings run as part
    // of this binding's; btSave, container, scrollView and toolbar are plain views and need no
    // such call.
    setContainedBinding(this.code);
    this.container = container;
    this.name = name;
    setContainedBinding(this.name);
    this.ofGroup = ofGroup;
    setContainedBinding(this.ofGroup);
    this.phone = phone;
    setContainedBinding(this.phone);
    this.scrollView = scrollView;
    this.storeCode = storeCode;
    setContainedBinding(this.storeCode);
    this.storeName = storeName;
    setContainedBinding(this.storeName);
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable StoreSettingVM vm);

  @Nullable
  public StoreSettingVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was set as DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast only holds if the layout's binding class is this type; otherwise it throws
    // ClassCastException.
    return (ActivityStoreSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_store_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityStoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the root view is not attached anywhere; the caller must add
    // it, for example with setContentView(binding.getRoot()).
    return (ActivityStoreSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_store_setting, null, false, bindingComponent);
  }

  public static ActivityStoreSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoreSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view, which must be the root of activity_store_setting.
    return (ActivityStoreSettingBinding)bind(bindingComponent, view, R.layout.activity_store_setting);
  }
}

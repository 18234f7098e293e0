/*
 * Declares the typed binding for the item_phone_input layout. It exposes five located views as
 * final fields and holds five bindable values: region, region click listener, validation result,
 * number and editable flag. Their setters are abstract and left to a subclass. The inflate
 * overloads build the layout through DataBindingUtil, and the bind overloads wrap a view that is
 * already inflated; both hand back DataBindingUtil's result as this type. Getters only read the
 * protected fields, so a value changed without its setter is not pushed to the views.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.R;
import com.dortano.haoban.common.validation.ValidationResult;
import com.dortano.haoban.common.widget.easyTheme.IconView;

public abstract class ItemPhoneInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaCode;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView plus;

  @NonNull
  public final TextView textView;

  @NonNull
  public final IconView triangle;

  @Bindable
  protected String mPhoneRegion;

  @Bindable
  protected View.OnClickListener mPhoneRegionClick;

  @Bindable
  protected ValidationResult mValid;

  @Bindable
  protected String mPhoneNumber;

  @Bindable
  protected Boolean mEditable;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed observable objects.
   * The views arrive already located, in the order areaCode, editText, plus, textView, triangle.
   */
  protected ItemPhoneInputBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView areaCode, EditText editText, TextView plus, TextView textView,
      IconView triangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCode = areaCode;
    this.editText = editText;
    this.plus = plus;
    this.textView = textView;
    this.triangle = triangle;
  }

  /**
   * Abstract so the concrete binding can store the value and mark the part of the layout that
   * shows it for rebinding; the matching getter just returns the stored field.
   */
  public abstract void setPhoneRegion(@Nullable String phoneRegion);

  @Nullable
  public String getPhoneRegion() {
    return mPhoneRegion;
  }

  public abstract void setPhoneRegionClick(@Nullable View.OnClickListener phoneRegionClick);

  @Nullable
  public View.OnClickListener getPhoneRegionClick() {
    return mPhoneRegionClick;
  }

  public abstract void setValid(@Nullable ValidationResult valid);

  @Nullable
  public ValidationResult getValid() {
    return mValid;
  }

  public abstract void setPhoneNumber(@Nullable String phoneNumber);

  @Nullable
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  public abstract void setEditable(@Nullable Boolean editable);

  @Nullable
  public Boolean getEditable() {
    return mEditable;
  }

  /**
   * Falls back to the default DataBindingComponent kept by DataBindingUtil, which may be null when
   * none has been set.
   */
  @NonNull
  public static ItemPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit type argument fixes DataBindingUtil's generic result to this binding type; with
    // attachToRoot true the inflated layout is also added to root.
    return DataBindingUtil.<ItemPhoneInputBinding>inflate(inflater, R.layout.item_phone_input, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container itself.
    return DataBindingUtil.<ItemPhoneInputBinding>inflate(inflater, R.layout.item_phone_input, null, false, bindingComponent);
  }

  public static ItemPhoneInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhoneInputBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The inherited ViewDataBinding.bind looks the layout up by id; the cast relies on view being
    // the root of an item_phone_input layout.
    return (ItemPhoneInputBinding)bind(bindingComponent, view, R.layout.item_phone_input);
  }
}

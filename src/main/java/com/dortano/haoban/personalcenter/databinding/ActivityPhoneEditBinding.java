/*
 * Declares the binding for the phone-edit layout: each view the layout gives an id is a public
 * final field, and the class holds the PhoneEditViewModel variable. Static factories inflate or
 * bind R.layout.activity_phone_edit through DataBindingUtil and cast the result to this type. A
 * concrete subclass supplies setViewModel and the binding logic, so callers get an instance from
 * inflate or bind and then assign the view model. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.HBMainButton;
import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT9TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel;

/**
 * Abstract because setViewModel and the rebinding live in the subclass; the view fields are
 * assigned once in the constructor and stay fixed for the binding's lifetime.
 */
public abstract class ActivityPhoneEditBinding extends ViewDataBinding {
  @NonNull
  public final HBMainButton button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout formCode;

  @NonNull
  public final ConstraintLayout formPhone;

  @NonNull
  public final HBT1TextView introduce;

  @NonNull
  public final HBT9TextView newPhoneTitle;

  @NonNull
  public final TextView phoneRegion;

  @NonNull
  public final TextView plus;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final HBT3TextView title;

  @NonNull
  public final IconView triangle;

  @NonNull
  public final HBT3TextView verificationCodeButton;

  @NonNull
  public final EditText verifyEdit;

  @NonNull
  public final HBT3TextView verifyTitle;

  @Bindable
  protected PhoneEditViewModel mViewModel;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is how
   * many observable fields the binding tracks, which the subclass passes as 5.
   */
  protected ActivityPhoneEditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBMainButton button, EditText editText, ConstraintLayout formCode,
      ConstraintLayout formPhone, HBT1TextView introduce, HBT9TextView newPhoneTitle,
      TextView phoneRegion, TextView plus, NestedScrollView scrollView, HBT3TextView title,
      IconView triangle, HBT3TextView verificationCodeButton, EditText verifyEdit,
      HBT3TextView verifyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.formCode = formCode;
    this.formPhone = formPhone;
    this.introduce = introduce;
    this.newPhoneTitle = newPhoneTitle;
    this.phoneRegion = phoneRegion;
    this.plus = plus;
    this.scrollView = scrollView;
    this.title = title;
    this.triangle = triangle;
    this.verificationCodeButton = verificationCodeButton;
    this.verifyEdit = verifyEdit;
    this.verifyTitle = verifyTitle;
  }

  /**
   * Accepts null, in which case the views are bound as if every view model value were null.
   */
  public abstract void setViewModel(@Nullable PhoneEditViewModel viewModel);

  @Nullable
  public PhoneEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityPhoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityPhoneEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_phone_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityPhoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPhoneEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_phone_edit, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_phone_edit layout.
   */
  public static ActivityPhoneEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPhoneEditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPhoneEditBinding)bind(component, view, R.layout.activity_phone_edit);
  }
}

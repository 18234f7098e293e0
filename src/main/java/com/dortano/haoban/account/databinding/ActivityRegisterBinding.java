/*
 * Declares the typed view fields and factory methods for the registration layout. A caller gets an
 * instance from one of the inflate overloads or from bind. Each of these goes through
 * DataBindingUtil, which builds the binding class registered for R.layout.activity_register. That
 * class passes the views it finds into the protected constructor, which stores each one in a final
 * field. mViewModel backs getViewModel and the layout's expressions; a subclass writes it in
 * setViewModel.
 */
package com.dortano.haoban.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.account.R;
import com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel;

/**
 * Typed access to the views of R.layout.activity_register and the bindable RegisterViewModel.
 * ActivityRegisterBindingImpl supplies setViewModel and does the binding.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout form;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.Button getVerifyCode;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView hasSendVerificationCode;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout inputCodeContainer;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView inputPhone;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout inputPhoneContainer;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView inputVerificationCode;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.widget.LinearLayout llInput;

  @NonNull
  public final android.widget.LinearLayout notReceiveCode;

  @NonNull
  public final android.widget.TextView phoneRegion;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView phoneTitle;

  @NonNull
  public final android.widget.LinearLayout regionLayout;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView resendVerifyCode;

  @NonNull
  public final io.victoralbertos.breadcumbs_view.BreadcrumbsView step;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.IconView triangle;

  @NonNull
  public final com.dortano.haoban.common.widget.verification.VerifyEditText verificationCode;

  @Bindable
  protected RegisterViewModel mViewModel;

  protected ActivityRegisterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout form, android.widget.FrameLayout frameLayout, android.widget.Button getVerifyCode, com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView hasSendVerificationCode, androidx.constraintlayout.widget.ConstraintLayout inputCodeContainer, com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView inputPhone, androidx.constraintlayout.widget.ConstraintLayout inputPhoneContainer, com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView inputVerificationCode, android.view.View line, android.widget.LinearLayout llInput, android.widget.LinearLayout notReceiveCode, android.widget.TextView phoneRegion, com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView phoneTitle, android.widget.LinearLayout regionLayout, com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView resendVerifyCode, io.victoralbertos.breadcumbs_view.BreadcrumbsView step, com.dortano.haoban.common.widget.easyTheme.IconView triangle, com.dortano.haoban.common.widget.verification.VerifyEditText verificationCode) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, so it
    // can size its listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    // The views come in the order of the constructor's parameters, so a subclass must pass them in
    // exactly this order.
    this.form = form;
    this.frameLayout = frameLayout;
    this.getVerifyCode = getVerifyCode;
    this.hasSendVerificationCode = hasSendVerificationCode;
    this.inputCodeContainer = inputCodeContainer;
    this.inputPhone = inputPhone;
    this.inputPhoneContainer = inputPhoneContainer;
    this.inputVerificationCode = inputVerificationCode;
    this.line = line;
    this.llInput = llInput;
    this.notReceiveCode = notReceiveCode;
    this.phoneRegion = phoneRegion;
    this.phoneTitle = phoneTitle;
    this.regionLayout = regionLayout;
    this.resendVerifyCode = resendVerifyCode;
    this.step = step;
    this.triangle = triangle;
    this.verificationCode = verificationCode;
  }

  /**
   * An implementation stores the value in mViewModel and asks for a rebind, as
   * ActivityEntranceBindingImpl's setViewModel does.
   */
  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    // This is null until setViewModel is called with a value, or after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil. With a non-null root and
    // attachToRoot false, the root only supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding built for
    // R.layout.activity_register.
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root layout attributes of the layout file are not turned into
    // LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the overload with a root, with root null and attachToRoot false.
    return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_register, such as one set with
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind(component, view, layoutId) builds the binding for the given view
    // through the registered mapper.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}

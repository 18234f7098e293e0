/*
 * Connects the password-change screen layout, activity_password_edit, to typed fields and a
 * PasswordEditViewModel slot. The fields are a container, a title text, two PasswordInputView
 * fields and a submit button. Instances come from the inflate overloads or from bind. The concrete
 * binding chosen by DataBindingUtil fills the final fields through the protected constructor, and
 * stores the model in mViewModel.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PasswordEditViewModel;
import com.dortano.haoban.personalcenter.widget.PasswordInputView;

public abstract class ActivityPasswordEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView pleaseSetNewPassword;

  /**
   * Holds the confirmation entry. The concrete binding links it to the model's ensurePassword.
   */
  @NonNull
  public final PasswordInputView psvConfirmPwd;

  /**
   * Holds the new password entry. The concrete binding links it to the model's password.
   */
  @NonNull
  public final PasswordInputView psvNewPwd;

  @NonNull
  public final Button submit;

  @Bindable
  protected PasswordEditViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of watched LiveData slots.
   */
  protected ActivityPasswordEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView pleaseSetNewPassword, PasswordInputView psvConfirmPwd,
      PasswordInputView psvNewPwd, Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pleaseSetNewPassword = pleaseSetNewPassword;
    this.psvConfirmPwd = psvConfirmPwd;
    this.psvNewPwd = psvNewPwd;
    this.submit = submit;
  }

  /**
   * Abstract, so the concrete binding decides which flags and rebinds assigning the model
   * triggers.
   */
  public abstract void setViewModel(@Nullable PasswordEditViewModel viewModel);

  @Nullable
  public PasswordEditViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPasswordEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_password_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with a null parent and attachToRoot false. The caller must add the root
    // to a parent.
    return (ActivityPasswordEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_password_edit, null, false, component);
  }

  public static ActivityPasswordEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPasswordEditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from activity_password_edit, because the result is cast to this type.
    return (ActivityPasswordEditBinding)bind(component, view, R.layout.activity_password_edit);
  }
}

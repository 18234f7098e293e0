/*
 * Declares the typed view fields and the two bindable view-model variables of the password-login
 * layout, leaving both setters abstract. The static inflate and bind helpers obtain instances
 * through DataBindingUtil or the base class for R.layout.fragment_password_login, and each
 * overload without a DataBindingComponent forwards the default one.
 */
package com.dortano.haoban.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.account.R;
import com.dortano.haoban.account.mvvm.viewModel.LoginViewModel;
import com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel;
import com.dortano.haoban.common.widget.easyTheme.IconView;

/**
 * The views arrive through the constructor and are kept in final fields, so they stay fixed for
 * the life of the binding.
 */
public abstract class FragmentPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconPassword;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView phoneRegion;

  @NonNull
  public final IconView triangle;

  @NonNull
  public final TextView tvRegister;

  /**
   * Read back by getViewModel; it remains null until something assigns it.
   */
  @Bindable
  protected PasswordLoginViewModel mViewModel;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots the concrete
   * binding may register.
   */
  protected FragmentPasswordLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container, ImageView iconPassword, ImageView iconPhone,
      EditText password, EditText phoneNumber, TextView phoneRegion, IconView triangle,
      TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.iconPassword = iconPassword;
    this.iconPhone = iconPhone;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.phoneRegion = phoneRegion;
    this.triangle = triangle;
    this.tvRegister = tvRegister;
  }

  public abstract void setViewModel(@Nullable PasswordLoginViewModel viewModel);

  @Nullable
  public PasswordLoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout and returns its generated binding; when attachToRoot is true, the
    // inflated tree is added to root.
    return (FragmentPasswordLoginBinding)DataBindingUtil.<FragmentPasswordLoginBinding>inflate(inflater, R.layout.fragment_password_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null root and false for attachToRoot, so the view is inflated detached from any
    // parent.
    return (FragmentPasswordLoginBinding)DataBindingUtil.<FragmentPasswordLoginBinding>inflate(inflater, R.layout.fragment_password_login, null, false, bindingComponent);
  }

  public static FragmentPasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPasswordLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that was already inflated from R.layout.fragment_password_login instead of
    // inflating a new one.
    return (FragmentPasswordLoginBinding)bind(bindingComponent, view, R.layout.fragment_password_login);
  }
}

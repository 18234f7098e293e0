/*
 * Gives typed references to the bind-phone layout's views together with the BindPhoneViewModel
 * shown in them, and leaves how values reach the views to a subclass. Each static factory below
 * inflates or binds R.layout.activity_bind_phone through DataBindingUtil or ViewDataBinding, then
 * casts the result to this type. The view references never change after construction. mViewModel
 * is the only mutable state, and it is written only through the abstract setter.
 */
package com.dortano.haoban.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.account.R;
import com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel;
import com.dortano.haoban.common.widget.HBMainButton;
import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final HBMainButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout form;

  @NonNull
  public final IconView iconPassword;

  @NonNull
  public final IconView iconPhone;

  @NonNull
  public final TextView phoneRegion;

  @NonNull
  public final LinearLayout regionLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final IconView triangle;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final HBT3TextView verificationCodeButton;

  @Bindable
  protected BindPhoneViewModel mViewModel;

  /**
   * The caller resolves each view and hands it in. _localFieldCount is passed on to
   * ViewDataBinding as the number of observed fields it must track.
   */
  protected ActivityBindPhoneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar actionBar, HBMainButton button, ConstraintLayout container,
      LinearLayout form, IconView iconPassword, IconView iconPhone, TextView phoneRegion,
      LinearLayout regionLayout, NestedScrollView scrollView, IconView triangle,
      EditText verificationCode, HBT3TextView verificationCodeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.button = button;
    this.container = container;
    this.form = form;
    this.iconPassword = iconPassword;
    this.iconPhone = iconPhone;
    this.phoneRegion = phoneRegion;
    this.regionLayout = regionLayout;
    this.scrollView = scrollView;
    this.triangle = triangle;
    this.verificationCode = verificationCode;
    this.verificationCodeButton = verificationCodeButton;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable BindPhoneViewModel viewModel);

  @Nullable
  public BindPhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not yet added to the hierarchy.
    return (ActivityBindPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given here, so the root view gets no layout parameters from a container.
    return (ActivityBindPhoneBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}

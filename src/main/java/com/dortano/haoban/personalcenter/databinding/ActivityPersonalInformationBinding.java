/*
 * Connects the personal-information layout, activity_personal_information, to a
 * PersonalInformationViewModel slot and to the bindings of its included rows. The rows are an
 * avatar row, three rows of the same user-information type (nickname, QQ, WeChat) and a separate
 * sex row. The protected constructor stores each row binding and registers it as contained by this
 * binding. The inflate and bind overloads resolve the layout through DataBindingUtil or
 * ViewDataBinding.bind.
 */
package com.dortano.haoban.personalcenter.databinding;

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

import com.dortano.haoban.base.databinding.ItemAvatarBinding;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel;

public abstract class ActivityPersonalInformationBinding extends ViewDataBinding {
  /**
   * A binding from the base module's avatar item layout, rather than a plain view.
   */
  @NonNull
  public final ItemAvatarBinding avatar;

  @NonNull
  public final LinearLayout container;

  /**
   * nickName, qq and wechat share the ItemUserInformationBinding type. Each is a separate
   * instance, one per included row.
   */
  @NonNull
  public final ItemUserInformationBinding nickName;

  @NonNull
  public final ItemUserInformationBinding qq;

  /**
   * The sex row uses its own binding type, ItemUserInformationSexBinding.
   */
  @NonNull
  public final ItemUserInformationSexBinding sexLayout;

  @NonNull
  public final ItemUserInformationBinding wechat;

  @Bindable
  protected PersonalInformationViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's watcher table. The five view arguments arrive already
   * created by the subclass.
   */
  protected ActivityPersonalInformationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ItemAvatarBinding avatar, LinearLayout container,
      ItemUserInformationBinding nickName, ItemUserInformationBinding qq,
      ItemUserInformationSexBinding sexLayout, ItemUserInformationBinding wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    // Registers the avatar binding as contained by this one, so that its rebind requests are
    // handled through this binding. Each included row below is registered the same way. container
    // is a plain view and is not registered.
    setContainedBinding(this.avatar);
    this.container = container;
    this.nickName = nickName;
    setContainedBinding(this.nickName);
    this.qq = qq;
    setContainedBinding(this.qq);
    this.sexLayout = sexLayout;
    setContainedBinding(this.sexLayout);
    this.wechat = wechat;
    setContainedBinding(this.wechat);
  }

  /**
   * Abstract, so the concrete binding decides what a new model triggers.
   */
  public abstract void setViewModel(@Nullable PersonalInformationViewModel viewModel);

  @Nullable
  public PersonalInformationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPersonalInformationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // parent.
    return (ActivityPersonalInformationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_personal_information, null, false, component);
  }

  public static ActivityPersonalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPersonalInformationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from activity_personal_information, because the result is
    // cast to this type.
    return (ActivityPersonalInformationBinding)bind(component, view, R.layout.activity_personal_information);
  }
}

/*
 * Gives typed references to the entrance layout's views and holds the EntranceViewModel for them.
 * How the model reaches those views is left to a subclass that implements setViewModel. The static
 * factories inflate or bind R.layout.activity_entrance through DataBindingUtil or ViewDataBinding
 * and cast the result to this type. View fields are fixed at construction, and the view model is
 * the only mutable state.
 */
package com.dortano.haoban.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.account.R;
import com.dortano.haoban.account.mvvm.viewModel.EntranceViewModel;
import com.dortano.haoban.common.widget.carouse.CarouselLayout;

public abstract class ActivityEntranceBinding extends ViewDataBinding {
  @NonNull
  public final CarouselLayout carouseLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView loginByAccount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView registerByPhone;

  @NonNull
  public final Button wechatLogin;

  /**
   * Read by getViewModel. It stays null until the subclass's setter stores a model.
   */
  @Bindable
  protected EntranceViewModel mViewModel;

  /**
   * The subclass resolves the views and passes them in. _localFieldCount tells ViewDataBinding how
   * many observed fields it tracks.
   */
  protected ActivityEntranceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CarouselLayout carouseLayout, ConstraintLayout container,
      Guideline guideline, TextView loginByAccount, ImageView logo, TextView or,
      TextView registerByPhone, Button wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouseLayout = carouseLayout;
    this.container = container;
    this.guideline = guideline;
    this.loginByAccount = loginByAccount;
    this.logo = logo;
    this.or = or;
    this.registerByPhone = registerByPhone;
    this.wechatLogin = wechatLogin;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable EntranceViewModel viewModel);

  @Nullable
  public EntranceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not yet in the hierarchy.
    return (ActivityEntranceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view receives no layout parameters from a container.
    return (ActivityEntranceBinding)DataBindingUtil.inflate(inflater, R.layout.activity_entrance, null, false, component);
  }

  public static ActivityEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEntranceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view of this layout that is already inflated, instead of inflating a new one.
    return (ActivityEntranceBinding)bind(component, view, R.layout.activity_entrance);
  }
}

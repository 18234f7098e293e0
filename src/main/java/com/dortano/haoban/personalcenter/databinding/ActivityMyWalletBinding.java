/*
 * Connects the wallet screen layout, activity_my_wallet, to typed view fields and a slot for a
 * MyWalletViewModel. Callers get an instance from one of the inflate overloads, or from bind on a
 * view that already exists. Each of these passes the layout id to DataBindingUtil or to
 * ViewDataBinding.bind. The concrete binding chosen there fills the final view fields through the
 * protected constructor. The model is stored by the subclass's setViewModel and read back through
 * getViewModel.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.MyWalletViewModel;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HBT3TextView text;

  @NonNull
  public final HBT3TextView yuan;

  @Bindable
  protected MyWalletViewModel mViewModel;

  /**
   * Takes views that the subclass has already located. _localFieldCount goes to the base class,
   * which sizes its table of LiveData and observable watchers from it.
   */
  protected ActivityMyWalletBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Toolbar actionBar, TextView balance, ConstraintLayout container, ImageView image,
      HBT3TextView text, HBT3TextView yuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.balance = balance;
    this.container = container;
    this.image = image;
    this.text = text;
    this.yuan = yuan;
  }

  /**
   * Abstract, so each concrete binding decides what assigning the model triggers.
   */
  public abstract void setViewModel(@Nullable MyWalletViewModel viewModel);

  @Nullable
  public MyWalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMyWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false. The returned root has no parent, so the
    // caller must attach it.
    return (ActivityMyWalletBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  public static ActivityMyWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type, so the view passed in must have been inflated from
    // activity_my_wallet.
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}

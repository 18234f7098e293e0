/*
 * Base binding for the business-card activity layout, holding public references to its app bar,
 * collapsing toolbar, background frames, menu icon, toolbar and the included card binding. The
 * static inflate and bind overloads all end in DataBindingUtil with layout activity_business_card,
 * using the default component when none is given. The concrete subclass supplies setViewModel and
 * the binding logic.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityBusinessCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;
  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;
  @NonNull
  public final FrameLayout flBg;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ContainerBusinessCard1Binding infoCard;
  @NonNull
  public final ImageView ivMenu;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final View vBg;
  /**
   * Set only through the subclass's setViewModel; getViewModel returns it as stored, including
   * null.
   */
  @Bindable
  protected BusinessCardViewModel mViewModel;

  protected ActivityBusinessCardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, CollapsingToolbarLayout collapsingLayout, FrameLayout flBg,
      FrameLayout frameLayout, ContainerBusinessCard1Binding infoCard, ImageView ivMenu,
      Toolbar toolbar, View vBg) {
    // _localFieldCount is the number of observables the subclass tracks and is passed straight to
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.flBg = flBg;
    this.frameLayout = frameLayout;
    this.infoCard = infoCard;
    // Registers the included card binding as a child of this binding so that it is driven together
    // with its parent.
    setContainedBinding(this.infoCard);
    this.ivMenu = ivMenu;
    this.toolbar = toolbar;
    this.vBg = vBg;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed and leaves bound values
   * at their defaults.
   */
  public abstract void setViewModel(@Nullable BusinessCardViewModel viewModel);

  @Nullable
  public BusinessCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which may be null if none was set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates the layout under root and attaches it only if attachToRoot is true; the cast relies
    // on this layout producing this binding type.
    return (ActivityBusinessCardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_business_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return (ActivityBusinessCardBinding) DataBindingUtil.inflate(inflater, R.layout.activity_business_card, null, false, component);
  }

  public static ActivityBusinessCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBusinessCardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated view of this layout rather than inflating a new one.
    return (ActivityBusinessCardBinding)bind(component, view, R.layout.activity_business_card);
  }
}

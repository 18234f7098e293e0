/*
 * Binding for the activity_store_radio layout, exposing its coordinator container, bread-crumb
 * view, frame layout and the child bindings of two included layouts, the action bar and the search
 * bar, plus a bindable StoreRadioViewModel. The static inflate and bind methods create an instance
 * through DataBindingUtil with this layout id, using the default DataBindingComponent when none is
 * given. Writing the view model is left to the abstract setViewModel of a concrete subclass.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.databinding.WidgetSearchViewBinding;
import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.viewModel.StoreRadioViewModel;

public abstract class ActivityStoreRadioBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarMainBinding actionBar;

  @NonNull
  public final BreadCrumbView breadCrumb;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final WidgetSearchViewBinding searchBar;

  /**
   * Set only through the subclass's setViewModel and read back by getViewModel; null until a view
   * model has been set.
   */
  @Bindable
  protected StoreRadioViewModel mViewModel;

  /**
   * The two setContainedBinding calls link each included child binding to this binding as its
   * container; the other three views are simply stored.
   */
  protected ActivityStoreRadioBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ActionbarMainBinding actionBar, BreadCrumbView breadCrumb,
      CoordinatorLayout container, FrameLayout frameLayout, WidgetSearchViewBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    setContainedBinding(this.actionBar);
    this.breadCrumb = breadCrumb;
    this.container = container;
    this.frameLayout = frameLayout;
    this.searchBar = searchBar;
    setContainedBinding(this.searchBar);
  }

  public abstract void setViewModel(@Nullable StoreRadioViewModel viewModel);

  @Nullable
  public StoreRadioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStoreRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStoreRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityStoreRadioBinding>inflate(inflater, R.layout.activity_store_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ActivityStoreRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityStoreRadioBinding>inflate(inflater, R.layout.activity_store_radio, null, false, component);
  }

  public static ActivityStoreRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityStoreRadioBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityStoreRadioBinding)bind(component, view, R.layout.activity_store_radio);
  }
}

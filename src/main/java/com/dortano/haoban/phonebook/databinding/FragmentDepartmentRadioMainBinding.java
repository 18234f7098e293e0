/*
 * Binds the fragment_department_radio_main layout, exposing its LinearLayout container and
 * RecyclerView and keeping an optional RadioMainViewModel. The subclass decides what setViewModel
 * does and how the layout is rebound. The inflate overloads create the view hierarchy with
 * DataBindingUtil, and the bind overloads attach to a view that already exists. Each overload
 * without a DataBindingComponent delegates with the default component, so all paths end in the
 * three-argument or five-argument forms.
 */
package com.dortano.haoban.phonebook.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioMainViewModel;

public abstract class FragmentDepartmentRadioMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RadioMainViewModel mViewModel;

  /**
   * The implementation passes 0 for _localFieldCount because this layout observes no LiveData or
   * observable fields.
   */
  protected FragmentDepartmentRadioMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RadioMainViewModel viewModel);

  @Nullable
  public RadioMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDepartmentRadioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepartmentRadioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid because DataBindingUtil builds the binding class registered for
    // fragment_department_main's layout id; attachToRoot true adds the view to root.
    return (FragmentDepartmentRadioMainBinding)DataBindingUtil.<FragmentDepartmentRadioMainBinding>inflate(inflater, R.layout.fragment_department_radio_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDepartmentRadioMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDepartmentRadioMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a container.
    return (FragmentDepartmentRadioMainBinding)DataBindingUtil.<FragmentDepartmentRadioMainBinding>inflate(inflater, R.layout.fragment_department_radio_main, null, false, bindingComponent);
  }

  public static FragmentDepartmentRadioMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDepartmentRadioMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from fragment_department_radio_main for ViewDataBinding's bind to return
    // this type.
    return (FragmentDepartmentRadioMainBinding)bind(bindingComponent, view, R.layout.fragment_department_radio_main);
  }
}

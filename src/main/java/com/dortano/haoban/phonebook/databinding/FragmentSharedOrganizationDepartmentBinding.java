/*
 * Declares the binding for the fragment_shared_organization_department layout. It exposes the
 * layout's VerticalScrollWrapperView and its two RecyclerViews as final fields, and holds a
 * SharedGroupViewModel that the concrete subclass assigns through setViewModel. An instance is
 * obtained in one of two ways. The inflate overloads build the view tree from the layout resource.
 * The bind overloads wrap a view tree that already exists. Overloads that take no
 * DataBindingComponent pass on DataBindingUtil's default component.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.base.view.VerticalScrollWrapperView;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedGroupViewModel;

public abstract class FragmentSharedOrganizationDepartmentBinding extends ViewDataBinding {
  @NonNull
  public final VerticalScrollWrapperView container;

  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final RecyclerView memberRecycler;

  /**
   * Backing field for the layout's viewModel variable; it stays null until setViewModel is called,
   * and getViewModel returns it unchanged.
   */
  @Bindable
  protected SharedGroupViewModel mViewModel;

  /**
   * Receives views that have already been looked up, so the fields are assigned once here and
   * never change; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected FragmentSharedOrganizationDepartmentBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, VerticalScrollWrapperView container,
      RecyclerView groupRecycler, RecyclerView memberRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.groupRecycler = groupRecycler;
    this.memberRecycler = memberRecycler;
  }

  /**
   * Left abstract so the subclass decides whether assigning the view model marks any bindings
   * dirty.
   */
  public abstract void setViewModel(@Nullable SharedGroupViewModel viewModel);

  @Nullable
  public SharedGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSharedOrganizationDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedOrganizationDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters, or none if it is null.
    return DataBindingUtil.<FragmentSharedOrganizationDepartmentBinding>inflate(inflater, R.layout.fragment_shared_organization_department, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSharedOrganizationDepartmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharedOrganizationDepartmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy.
    return DataBindingUtil.<FragmentSharedOrganizationDepartmentBinding>inflate(inflater, R.layout.fragment_shared_organization_department, null, false, component);
  }

  public static FragmentSharedOrganizationDepartmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSharedOrganizationDepartmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from this same layout resource.
    return (FragmentSharedOrganizationDepartmentBinding)bind(component, view, R.layout.fragment_shared_organization_department);
  }
}

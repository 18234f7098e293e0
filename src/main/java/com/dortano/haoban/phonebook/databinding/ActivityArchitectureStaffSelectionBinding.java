/*
 * Declares the typed binding for the staff-selection screen, whose layout is built from three
 * included layouts: a big-title action bar, the phone book container and its empty-state
 * container. Each included binding is exposed as a final field and registered as a contained
 * binding, so rebind requests from the children go through this binding. Instances come from the
 * static inflate and bind overloads, which all target activity_architecture_staff_selection
 * through DataBindingUtil. A subclass implements setViewModel for the
 * ArchitectureStaffSelectionViewModel.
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

import com.dortano.haoban.base.databinding.ActionbarBigTextBinding;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureStaffSelectionViewModel;

public abstract class ActivityArchitectureStaffSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarBigTextBinding bigTitle;

  @NonNull
  public final ContainerPhoneBookBinding phoneBook;

  @NonNull
  public final ContainerPhoneBookEmptyBinding phoneBookEmpty;

  /**
   * Assigned by the subclass in setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected ArchitectureStaffSelectionViewModel mViewModel;

  /**
   * The three child bindings arrive already built, and the constructor only stores and registers
   * them.
   */
  protected ActivityArchitectureStaffSelectionBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ActionbarBigTextBinding bigTitle,
      ContainerPhoneBookBinding phoneBook, ContainerPhoneBookEmptyBinding phoneBookEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigTitle = bigTitle;
    // Each setContainedBinding call ties that child to this binding. Without it, the child would
    // schedule its rebinds independently.
    setContainedBinding(this.bigTitle);
    this.phoneBook = phoneBook;
    setContainedBinding(this.phoneBook);
    this.phoneBookEmpty = phoneBookEmpty;
    setContainedBinding(this.phoneBookEmpty);
  }

  public abstract void setViewModel(@Nullable ArchitectureStaffSelectionViewModel viewModel);

  @Nullable
  public ArchitectureStaffSelectionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityArchitectureStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so this overload behaves the same as the form that takes a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchitectureStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityArchitectureStaffSelectionBinding>inflate(inflater, R.layout.activity_architecture_staff_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArchitectureStaffSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityArchitectureStaffSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, which leaves attaching the root to the caller.
    return DataBindingUtil.<ActivityArchitectureStaffSelectionBinding>inflate(inflater, R.layout.activity_architecture_staff_selection, null, false, component);
  }

  public static ActivityArchitectureStaffSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArchitectureStaffSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_architecture_staff_selection.
    return (ActivityArchitectureStaffSelectionBinding)bind(component, view, R.layout.activity_architecture_staff_selection);
  }
}

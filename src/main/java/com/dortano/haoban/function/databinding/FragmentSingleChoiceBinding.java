/*
 * Holds the views of the single-choice layout: a title, a list of choices and a cancel button
 * inside a frame, plus the view model that drives them. The static factories inflate the layout or
 * attach to an existing root view, and each ends in DataBindingUtil, which returns the concrete
 * subclass. The subclass supplies setViewModel, the title binding and the click handling.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.function.R;

/**
 * Binding for R.layout.fragment_single_choice: an overlay with a title, the choices and a cancel button.
 */
public abstract class FragmentSingleChoiceBinding extends ViewDataBinding {
  /**
   * The cancel button. The subclass attaches a click callback that hides the view model.
   */
  @NonNull
  public final android.widget.TextView cancelView;

  /**
   * The root frame, slot 0 in the subclass's bindings array. Clicking it also hides the view
   * model.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Shows the title that the subclass copies from the view model's LiveData.
   */
  @NonNull
  public final android.widget.TextView titleView;

  /**
   * The last model passed to setViewModel, or null before any. The subclass reads it at click
   * time, so clicks made while it is null are ignored.
   */
  @Bindable
  protected com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel mViewModel;

  /**
   * The subclass passes 1 as _localFieldCount: one slot for the title LiveData.
   */
  protected FragmentSingleChoiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView cancelView, android.widget.FrameLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Nullable
  public com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind, which re-reads
   * the title.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.SingleChoiceViewModel viewModel);

  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root before the binding is returned.
   */
  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSingleChoiceBinding>inflate(inflater, R.layout.fragment_single_choice, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the layout_* attributes on the root frame have no parent to
   * resolve against.
   */
  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSingleChoiceBinding>inflate(inflater, R.layout.fragment_single_choice, null, false, component);
  }

  public static FragmentSingleChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_single_choice layout; the result of the base
   * bind is cast to this type.
   */
  public static FragmentSingleChoiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (FragmentSingleChoiceBinding)bind(component, view, R.layout.fragment_single_choice);
  }
}

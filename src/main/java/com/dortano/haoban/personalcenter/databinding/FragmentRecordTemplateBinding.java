/*
 * Declares the binding type for the record template fragment layout. It exposes the
 * layoutContainer LinearLayout, holds the bindable RecordTemplateViewModel and leaves setViewModel
 * to a concrete subclass. Every inflate and bind overload goes through DataBindingUtil with
 * R.layout.fragment_record_template, and those without a DataBindingComponent use the default
 * component.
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

/**
 * The class is abstract. Callers get instances through the static inflate and bind methods.
 */
public abstract class FragmentRecordTemplateBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout layoutContainer;
  // variables
  @Bindable
  protected com.dortano.haoban.personalcenter.mvvm.viewmodel.RecordTemplateViewModel mViewModel;

  /**
   * The subclass passes its observed-slot count and the container view it found during mapping.
   */
  protected FragmentRecordTemplateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , LinearLayout layoutContainer
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
  }
  /**
   * The subclass stores the model and decides what to rebind.
   */
  public abstract void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.RecordTemplateViewModel ViewModel);

  @Nullable
  public com.dortano.haoban.personalcenter.mvvm.viewmodel.RecordTemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecordTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRecordTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false and root is not null, root only supplies layout parameters.
    return (FragmentRecordTemplateBinding)DataBindingUtil.<FragmentRecordTemplateBinding>inflate(inflater, com.dortano.haoban.personalcenter.R.layout.fragment_record_template, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentRecordTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentRecordTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the returned view is not attached.
    return (FragmentRecordTemplateBinding)DataBindingUtil.<FragmentRecordTemplateBinding>inflate(inflater, com.dortano.haoban.personalcenter.R.layout.fragment_record_template, null, false, bindingComponent);
  }
  public static FragmentRecordTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static FragmentRecordTemplateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from fragment_record_template instead of inflating a new one.
    return (FragmentRecordTemplateBinding)bind(bindingComponent, view, com.dortano.haoban.personalcenter.R.layout.fragment_record_template);
  }
}

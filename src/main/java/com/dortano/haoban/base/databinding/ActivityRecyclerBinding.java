/*
 * Exposes the single RecyclerView of the activity_recycler layout as a typed final handle, with no
 * bindable variables at all. The inflate overloads create the view tree from the layout id, and
 * the bind overloads wrap a view tree that already exists. All of them end in ViewDataBinding,
 * with the default DataBindingComponent filled in when the caller passes none.
 * ActivityRecyclerBindingImpl supplies the concrete constructor.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_recycler. A full-screen list.
 */
public abstract class ActivityRecyclerBinding extends ViewDataBinding {
  /**
   * Callers attach their own adapter and layout manager here; the binding sets nothing on this
   * view.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected ActivityRecyclerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ViewDataBinding.<ActivityRecyclerBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.activity_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return ViewDataBinding.<ActivityRecyclerBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.activity_recycler, null, false, component);
  }

  public static ActivityRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecyclerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityRecyclerBinding)bind(component, view, com.dortano.haoban.base.R.layout.activity_recycler);
  }
}

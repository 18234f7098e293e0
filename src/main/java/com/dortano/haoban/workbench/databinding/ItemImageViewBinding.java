/*
 * Gives typed access to the ImageView in R.layout.item_image_view. Each inflate overload reaches
 * DataBindingUtil.inflate with that layout id. It uses the default DataBindingComponent when none
 * is given, and a null parent with no attach when no parent is given. bind wraps an existing view,
 * and the result is cast to this type.
 */
package com.dortano.haoban.workbench.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.workbench.R;

/**
 * Typed access to the view of R.layout.item_image_view; the layout has no variables.
 */
public abstract class ItemImageViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  /**
   * Subclasses pass the ImageView taken from the inflated tree, and _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ItemImageViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemImageViewBinding)DataBindingUtil.inflate(inflater, R.layout.item_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemImageViewBinding)DataBindingUtil.inflate(inflater, R.layout.item_image_view, null, false, component);
  }

  public static ItemImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImageViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The protected bind checks the view against the layout id, so the cast only holds for the
    // root of an item_image_view layout.
    return (ItemImageViewBinding)bind(component, view, R.layout.item_image_view);
  }
}

/*
 * Gives typed access to a layout's container and text views, and offers static entry points that
 * inflate the layout or bind an existing view. Each overload without a DataBindingComponent fills
 * in DataBindingUtil's default component and delegates. Every path ends in DataBindingUtil.inflate
 * or ViewDataBinding.bind with the same layout id. A subclass supplies the views through the
 * protected constructor.
 */
package com.dortano.haoban.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.R;

/**
 * Binding for R.layout.widget_image_upload_button: the add button's box and its text. No variables.
 */
public abstract class WidgetImageUploadButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount is the number of observed fields and goes straight to ViewDataBinding.
   */
  protected WidgetImageUploadButtonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
  }

  @NonNull
  public static WidgetImageUploadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetImageUploadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is added to root.
    return DataBindingUtil.<WidgetImageUploadButtonBinding>inflate(inflater, R.layout.widget_image_upload_button, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetImageUploadButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetImageUploadButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the layout root's layout params are not resolved against any parent.
    return DataBindingUtil.<WidgetImageUploadButtonBinding>inflate(inflater, R.layout.widget_image_upload_button, null, false, component);
  }

  /**
   * For a view already inflated, for example by a plain LayoutInflater.
   */
  public static WidgetImageUploadButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetImageUploadButtonBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Meant for the root view of this layout; the result is cast to this type.
    return (WidgetImageUploadButtonBinding)bind(component, view, R.layout.widget_image_upload_button);
  }
}

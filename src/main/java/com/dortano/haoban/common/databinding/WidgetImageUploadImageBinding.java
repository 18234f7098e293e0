/*
 * Holds the delete and image views of a layout and the bindable imageUrl that drives the image.
 * The getter reads the protected field directly, while setting goes through the abstract
 * setImageUrl so that the subclass can flag the change and schedule a rebind. The static inflate
 * and bind overloads fall back to DataBindingUtil's default component and all resolve to the same
 * layout id.
 */
package com.dortano.haoban.common.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.R;

/**
 * Binding for R.layout.widget_image_upload_image: the image loaded from imageUrl, and its delete
 * button.
 */
public abstract class WidgetImageUploadImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected Uri mImageUrl;

  protected WidgetImageUploadImageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView delete, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.imageView = imageView;
  }

  @Nullable
  public Uri getImageUrl() {
    // Returns the last value set, which the view may not show until the next rebind.
    return mImageUrl;
  }

  /**
   * An implementation has to store the Uri and schedule a rebind; writing mImageUrl alone does not
   * update the view.
   */
  public abstract void setImageUrl(@Nullable Uri imageUrl);

  @NonNull
  public static WidgetImageUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetImageUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is added to root.
    return DataBindingUtil.<WidgetImageUploadImageBinding>inflate(inflater, R.layout.widget_image_upload_image, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetImageUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetImageUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the result is unattached and the layout root's params are not resolved.
    return DataBindingUtil.<WidgetImageUploadImageBinding>inflate(inflater, R.layout.widget_image_upload_image, null, false, component);
  }

  public static WidgetImageUploadImageBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WidgetImageUploadImageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The result is cast to this type, so pass this layout's root view.
    return (WidgetImageUploadImageBinding)bind(component, view, R.layout.widget_image_upload_image);
  }
}

/*
 * Declares the typed binding for the archive_image_list layout. It exposes the layout's
 * RecyclerView and title text view as fields and holds the ArchiveImageList that supplies the
 * title. Callers get an instance through the inflate overloads or bind, which all go through
 * DataBindingUtil with the layout id and use the default binding component when none is passed.
 * The concrete subclass supplies setImageList and the copying of the item into the views.
 */
package com.dortano.haoban.personalcenter.databinding;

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

import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveImageList;

public abstract class ArchiveImageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HBT4TextView textView;

  /**
   * Bindable, so the notifyPropertyChanged(BR.imageList) call in the setter reaches listeners;
   * getImageList reads it back.
   */
  @Bindable
  protected ArchiveImageList mImageList;

  protected ArchiveImageListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, HBT4TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public abstract void setImageList(@Nullable ArchiveImageList imageList);

  @Nullable
  public ArchiveImageList getImageList() {
    return mImageList;
  }

  @NonNull
  public static ArchiveImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, the parent supplies only layout parameters and the caller adds
    // the root view itself.
    return DataBindingUtil.<ArchiveImageListBinding>inflate(inflater, R.layout.archive_image_list, root, attachToRoot, component);
  }

  @NonNull
  public static ArchiveImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the root comes back detached for the caller to place.
    return DataBindingUtil.<ArchiveImageListBinding>inflate(inflater, R.layout.archive_image_list, null, false, component);
  }

  public static ArchiveImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ArchiveImageListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base-class result is cast, so the view must be the root of an archive_image_list layout
    // for the lookup to yield this type.
    return (ArchiveImageListBinding)bind(component, view, R.layout.archive_image_list);
  }
}

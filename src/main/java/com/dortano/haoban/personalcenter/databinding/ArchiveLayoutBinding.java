/*
 * Declares the typed binding for the archive_layout layout, whose root LinearLayout is exposed as
 * container next to an HBListItemLayout field. It holds the ComponentContainer item bound to the
 * layout. Instances come from the inflate overloads or bind, which pass the layout id to
 * DataBindingUtil and fall back to the default binding component. setContainer is left to the
 * concrete subclass.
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
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.ComponentContainer;

public abstract class ArchiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HBListItemLayout layout_2;

  /**
   * Bindable backing field; getContainer returns it and ArchiveLayoutBindingImpl replaces it in
   * setContainer.
   */
  @Bindable
  protected ComponentContainer mContainer;

  protected ArchiveLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, HBListItemLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.layout_2 = layout_2;
  }

  public abstract void setContainer(@Nullable ComponentContainer container);

  @Nullable
  public ComponentContainer getContainer() {
    return mContainer;
  }

  @NonNull
  public static ArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, the parent supplies only layout parameters and the caller adds
    // the root itself.
    return DataBindingUtil.<ArchiveLayoutBinding>inflate(inflater, R.layout.archive_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing no parent and false inflates a detached root for the caller to add later.
    return DataBindingUtil.<ArchiveLayoutBinding>inflate(inflater, R.layout.archive_layout, null, false, component);
  }

  public static ArchiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ArchiveLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base-class result is cast, so the view must be the root of an archive_layout layout.
    return (ArchiveLayoutBinding)bind(component, view, R.layout.archive_layout);
  }
}

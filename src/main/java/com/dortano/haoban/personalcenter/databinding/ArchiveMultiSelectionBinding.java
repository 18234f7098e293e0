/*
 * Declares the typed binding for the archive_multi_selection layout: a RecyclerView named content,
 * an IconView named pickView and a title text view, plus the ArchiveMultiSelection item held in
 * mSelection. The static inflate and bind methods resolve the layout through DataBindingUtil and
 * default the binding component when none is supplied. setSelection is abstract, so a subclass
 * decides how the item reaches the views.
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

import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveMultiSelection;

public abstract class ArchiveMultiSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final IconView pickView;

  @NonNull
  public final HBT4TextView textView;

  /**
   * Bindable field that getSelection returns; subclasses replace it in setSelection.
   */
  @Bindable
  protected ArchiveMultiSelection mSelection;

  protected ArchiveMultiSelectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView content, IconView pickView, HBT4TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.pickView = pickView;
    this.textView = textView;
  }

  public abstract void setSelection(@Nullable ArchiveMultiSelection selection);

  @Nullable
  public ArchiveMultiSelection getSelection() {
    return mSelection;
  }

  @NonNull
  public static ArchiveMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, the parent supplies only layout parameters and the caller
    // attaches the root.
    return DataBindingUtil.<ArchiveMultiSelectionBinding>inflate(inflater, R.layout.archive_multi_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ArchiveMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root comes back detached for the caller to place.
    return DataBindingUtil.<ArchiveMultiSelectionBinding>inflate(inflater, R.layout.archive_multi_selection, null, false, component);
  }

  public static ArchiveMultiSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ArchiveMultiSelectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base-class result is cast, so the view must be the root of an archive_multi_selection
    // layout for this to yield the right type.
    return (ArchiveMultiSelectionBinding)bind(component, view, R.layout.archive_multi_selection);
  }
}

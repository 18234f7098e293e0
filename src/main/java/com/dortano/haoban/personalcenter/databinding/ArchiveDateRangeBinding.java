/*
 * Declares the binding surface for the archive_date_range layout, which shows a title, two date
 * texts, an arrow IconView and a content container, bound to one ArchiveDateRangeSelection
 * variable. The static inflate and bind overloads hand the layout resource to DataBindingUtil,
 * using the default component when none is given, and cast the result to this type. A concrete
 * subclass supplies setDateRange and the actual view updates.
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

import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateRangeSelection;

public abstract class ArchiveDateRangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final HBT4TextView date1;

  @NonNull
  public final HBT4TextView date2;

  @NonNull
  public final IconView pickView;

  @NonNull
  public final HBT4TextView textView;

  /**
   * Holds the current selection for getDateRange. The subclass's setDateRange writes it and
   * schedules a rebind.
   */
  @Bindable
  protected ArchiveDateRangeSelection mDateRange;

  /**
   * _localFieldCount is the number of observable fields the subclass may register; the view
   * arguments come from its mapBindings result.
   */
  protected ArchiveDateRangeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, HBT4TextView date1, HBT4TextView date2, IconView pickView,
      HBT4TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.date1 = date1;
    this.date2 = date2;
    this.pickView = pickView;
    this.textView = textView;
  }

  public abstract void setDateRange(@Nullable ArchiveDateRangeSelection DateRange);

  @Nullable
  public ArchiveDateRangeSelection getDateRange() {
    return mDateRange;
  }

  @NonNull
  public static ArchiveDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only while R.layout.archive_date_range is bound to a subclass of this type.
    return (ArchiveDateRangeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.archive_date_range, root, attachToRoot, component);
  }

  @NonNull
  public static ArchiveDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the inflated root is left detached, and the caller is
    // responsible for adding it to a hierarchy.
    return (ArchiveDateRangeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.archive_date_range, null, false, component);
  }

  public static ArchiveDateRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ArchiveDateRangeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was inflated from archive_date_range without data binding. The view must
    // come from that layout for the cast to succeed.
    return (ArchiveDateRangeBinding)bind(component, view, R.layout.archive_date_range);
  }
}

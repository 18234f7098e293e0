/*
 * Holds typed references to the five id-bearing views of the act_contacts_search_multi_select
 * layout, including a bottom RelativeLayout, plus a bindable SearchStaffVM. Static factories
 * inflate that layout or bind an existing view tree. The overloads without a component delegate
 * with DataBindingUtil.getDefaultComponent(), so all paths reach either DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout resource. The subclass implements setVm and provides the
 * view lookups and the selection-count bindings.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.widget.SearchToolbar;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SearchStaffVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActContactsSearchMultiSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final View titleLine;

  @NonNull
  public final SearchToolbar toolbar;

  /**
   * Read by getVm and by the subclass when it recomputes its views. It is null until setVm is
   * called.
   */
  @Bindable
  protected SearchStaffVM mVm;

  /**
   * The views are passed in already cast. _localFieldCount tells ViewDataBinding how many
   * observable slots to allocate; the subclass passes 1.
   */
  protected ActContactsSearchMultiSelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottom, RecyclerView recyclerView,
      SmartRefreshLayout srl, View titleLine, SearchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.titleLine = titleLine;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores vm and schedules a rebind so that the views tied to the selection
   * count refresh.
   */
  public abstract void setVm(@Nullable SearchStaffVM vm);

  @Nullable
  public SearchStaffVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActContactsSearchMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActContactsSearchMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on act_contacts_search_multi_select mapping to this binding type. When
    // attachToRoot is false, root only supplies layout params.
    return (ActContactsSearchMultiSelectBinding)DataBindingUtil.inflate(inflater, R.layout.act_contacts_search_multi_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActContactsSearchMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActContactsSearchMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (ActContactsSearchMultiSelectBinding)DataBindingUtil.inflate(inflater, R.layout.act_contacts_search_multi_select, null, false, component);
  }

  public static ActContactsSearchMultiSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActContactsSearchMultiSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must already be the root of an act_contacts_search_multi_select hierarchy for the
    // cast to hold.
    return (ActContactsSearchMultiSelectBinding)bind(component, view, R.layout.act_contacts_search_multi_select);
  }
}

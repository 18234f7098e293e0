/*
 * Holds typed references to the four id-bearing views of the act_contacts_search_click layout,
 * plus a bindable SearchStaffVM. Static factories either inflate that layout or attach to a view
 * hierarchy that is already inflated. Every inflate overload ends in DataBindingUtil.inflate with
 * this layout resource, and the overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies setVm and maps the views, so
 * callers get instances from these factories rather than through the protected constructor.
 */
package com.dortano.haoban.phonebook.databinding;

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

import com.dortano.haoban.common.widget.SearchToolbar;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SearchStaffVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActContactsSearchClickBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final View titleLine;

  @NonNull
  public final SearchToolbar toolbar;

  /**
   * Backing field for getVm. It is written only by the subclass's setVm, so it stays null until a
   * caller sets a view model.
   */
  @Bindable
  protected SearchStaffVM mVm;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
   * may register. The four views arrive already resolved from the layout.
   */
  protected ActContactsSearchClickBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout srl, View titleLine, SearchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.srl = srl;
    this.titleLine = titleLine;
    this.toolbar = toolbar;
  }

  public abstract void setVm(@Nullable SearchStaffVM vm);

  @Nullable
  public SearchStaffVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActContactsSearchClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActContactsSearchClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the binding registered for act_contacts_search_click is this type.
    // Passing attachToRoot=false with a non-null root still uses the root's layout params without
    // adding the view to it.
    return (ActContactsSearchClickBinding)DataBindingUtil.inflate(inflater, R.layout.act_contacts_search_click, root, attachToRoot, component);
  }

  @NonNull
  public static ActContactsSearchClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActContactsSearchClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot=false, the returned root view has no parent and the
    // caller must add it somewhere.
    return (ActContactsSearchClickBinding)DataBindingUtil.inflate(inflater, R.layout.act_contacts_search_click, null, false, component);
  }

  public static ActContactsSearchClickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActContactsSearchClickBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Use this for a view that was already inflated from act_contacts_search_click, such as an
    // activity's content view. The cast assumes that layout.
    return (ActContactsSearchClickBinding)bind(component, view, R.layout.act_contacts_search_click);
  }
}

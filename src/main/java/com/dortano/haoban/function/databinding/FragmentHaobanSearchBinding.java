/*
 * Describes the search screen's layout as a binding object. Public final fields give direct access
 * to its panels, lists, cancel text and the nested search bar binding, and a bindable view model
 * field feeds the layout's expressions. The static inflate overloads all end in DataBindingUtil
 * with the fragment_haoban_search layout, using the default binding component when none is given.
 * bind attaches to a view already inflated from that layout. A concrete subclass supplies
 * setViewModel and the update logic.
 */
package com.dortano.haoban.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.base.databinding.WidgetSearchViewBinding;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.function.R;
import com.dortano.haoban.function.mvvm.viewModel.SearchViewModel;

public abstract class FragmentHaobanSearchBinding extends ViewDataBinding {
  @NonNull
  public final HBT3TextView cancelSearch;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT4TextView recent;

  @NonNull
  public final ConstraintLayout recentPanel;

  @NonNull
  public final RecyclerView recentSearch;

  /**
   * Holds the binding of the included search bar layout, not a plain view, so the search bar's own
   * views are reached through it.
   */
  @NonNull
  public final WidgetSearchViewBinding searchBar;

  @NonNull
  public final ConstraintLayout searchPanel;

  @NonNull
  public final RecyclerView searchShared;

  @NonNull
  public final RecyclerView searchStaff;

  /**
   * Stays null until setViewModel runs. The subclass reads it when it evaluates expressions and
   * when it handles clicks.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected FragmentHaobanSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBT3TextView cancelSearch, ConstraintLayout container, HBT4TextView recent,
      ConstraintLayout recentPanel, RecyclerView recentSearch, WidgetSearchViewBinding searchBar,
      ConstraintLayout searchPanel, RecyclerView searchShared, RecyclerView searchStaff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelSearch = cancelSearch;
    this.container = container;
    this.recent = recent;
    this.recentPanel = recentPanel;
    this.recentSearch = recentSearch;
    this.searchBar = searchBar;
    // Registers the search bar as a child binding, so its pending changes and lifecycle owner are
    // handled together with this one.
    setContainedBinding(this.searchBar);
    this.searchPanel = searchPanel;
    this.searchShared = searchShared;
    this.searchStaff = searchStaff;
  }

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @NonNull
  public static FragmentHaobanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHaobanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentHaobanSearchBinding>inflate(inflater, R.layout.fragment_haoban_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHaobanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHaobanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, layout params are not resolved against a container and nothing is attached,
    // so the caller must add the returned root itself.
    return DataBindingUtil.<FragmentHaobanSearchBinding>inflate(inflater, R.layout.fragment_haoban_search, null, false, component);
  }

  public static FragmentHaobanSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHaobanSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a fragment_haoban_search layout for the returned binding to
    // match its views.
    return (FragmentHaobanSearchBinding)bind(component, view, R.layout.fragment_haoban_search);
  }
}

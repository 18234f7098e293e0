/*
 * Declares the binding for the item_filtrate_detail layout. It holds two themed text views for
 * finishing and resetting, two RecyclerViews for types and statuses, and three nullable click
 * listeners. The listeners are stored here and read back through getters. The subclass setters
 * mark each listener dirty and attach it on the next binding pass. No variable feeds the
 * RecyclerViews, so callers configure them through these references. Every inflate and bind
 * overload resolves to R.layout.item_filtrate_detail through DataBindingUtil.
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

import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;
import com.dortano.haoban.personalcenter.R;

public abstract class ItemFiltrateDetailBinding extends ViewDataBinding {
  @NonNull
  public final HBT7TextView finishView;

  @NonNull
  public final HBT7TextView resetView;

  @NonNull
  public final RecyclerView statusRecyclerView;

  @NonNull
  public final RecyclerView typeRecyclerView;

  /**
   * Listener the subclass attaches to resetView.
   */
  @Bindable
  protected View.OnClickListener mCancelClick;

  /**
   * Listener the subclass attaches to finishView.
   */
  @Bindable
  protected View.OnClickListener mFinishClick;

  /**
   * Listener the subclass attaches to the root LinearLayout, not to any of the named views.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ItemFiltrateDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBT7TextView finishView, HBT7TextView resetView,
      RecyclerView statusRecyclerView, RecyclerView typeRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finishView = finishView;
    this.resetView = resetView;
    this.statusRecyclerView = statusRecyclerView;
    this.typeRecyclerView = typeRecyclerView;
  }

  /**
   * Each setter stores its listener, sets its own dirty bit and schedules a rebind. Passing null
   * removes the view's listener on the next pass.
   */
  public abstract void setCancelClick(@Nullable View.OnClickListener cancelClick);

  public abstract void setFinishClick(@Nullable View.OnClickListener finishClick);

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getCancelClick() {
    return mCancelClick;
  }

  @Nullable
  public View.OnClickListener getFinishClick() {
    return mFinishClick;
  }

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemFiltrateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFiltrateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The given parent lets the inflater resolve the root element's layout params even when
    // attachToRoot is false.
    return DataBindingUtil.<ItemFiltrateDetailBinding>inflate(inflater, R.layout.item_filtrate_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFiltrateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFiltrateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the root element's layout_ attributes are not applied, so the caller must
    // supply layout params when attaching.
    return DataBindingUtil.<ItemFiltrateDetailBinding>inflate(inflater, R.layout.item_filtrate_detail, null, false, bindingComponent);
  }

  public static ItemFiltrateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFiltrateDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root view of an item_filtrate_detail layout, because the cast assumes the
    // binding belongs to that layout.
    return (ItemFiltrateDetailBinding)bind(bindingComponent, view, R.layout.item_filtrate_detail);
  }
}

/*
 * Typed handle for the goods row layout. It keeps references to the image and the four text views,
 * holds the bindable good item, and builds instances through DataBindingUtil from the layout id.
 * Every static factory ends in one of two DataBindingUtil calls, inflate or bind, and the
 * overloads without a component pass the default DataBindingComponent. Views come in through the
 * constructor from a subclass, which also implements setGood, so callers use only the factories,
 * the view fields and the good accessors.
 */
package com.dortano.haoban.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.customer.R;

/**
 * Binding for R.layout.item_cst_consume_record_goods.
 */
public abstract class ItemCstConsumeRecordGoodsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView goodsImage;

  @NonNull
  public final android.widget.TextView tvGoodsAttr;

  @NonNull
  public final android.widget.TextView tvGoodsCount;

  @NonNull
  public final android.widget.TextView tvGoodsName;

  @NonNull
  public final android.widget.TextView tvGoodsPrice;

  /**
   * Current row item. getGood returns it, and the subclass's setGood stores it and schedules a
   * rebind of the texts.
   */
  @Bindable
  protected com.dortano.haoban.customer.model.ConsumeInfoModel.Body mGood;

  /**
   * _localFieldCount goes to ViewDataBinding, which keeps that many observed-field slots. The view
   * arguments must already be located in the inflated layout.
   */
  protected ItemCstConsumeRecordGoodsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView goodsImage, android.widget.TextView tvGoodsAttr, android.widget.TextView tvGoodsCount, android.widget.TextView tvGoodsName, android.widget.TextView tvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsImage = goodsImage;
    this.tvGoodsAttr = tvGoodsAttr;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  public abstract void setGood(@Nullable com.dortano.haoban.customer.model.ConsumeInfoModel.Body good);

  @Nullable
  public com.dortano.haoban.customer.model.ConsumeInfoModel.Body getGood() {
    return mGood;
  }

  @NonNull
  public static ItemCstConsumeRecordGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCstConsumeRecordGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ItemCstConsumeRecordGoodsBinding>inflate(inflater, R.layout.item_cst_consume_record_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCstConsumeRecordGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCstConsumeRecordGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the row comes back detached and without layout parameters from a
    // parent.
    return DataBindingUtil.<ItemCstConsumeRecordGoodsBinding>inflate(inflater, R.layout.item_cst_consume_record_goods, null, false, component);
  }

  public static ItemCstConsumeRecordGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCstConsumeRecordGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_cst_consume_record_goods layout, and the result is cast
    // to this type.
    return (ItemCstConsumeRecordGoodsBinding)bind(component, view, R.layout.item_cst_consume_record_goods);
  }
}

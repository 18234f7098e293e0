/*
 * Declares the handles and bindable values for a two-line content row, an IconView and two text
 * views fed by a Drawable and two strings. The setters are abstract, so storing a value and
 * updating the views belong to the subclass. The getters return the last value stored, which may
 * be null. The static inflate overloads call DataBindingUtil with R.layout.item_2_line_content,
 * and bind attaches to a view already inflated from that layout.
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

import com.dortano.haoban.personalcenter.R;

/**
 * Binding for item_2_line_content: an icon beside a title line and a detail line.
 */
public abstract class Item2LineContentBinding extends ViewDataBinding {
  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView content1View;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView content2View;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.IconView iconView;

  /**
   * The subclass puts mIcon, mContent1 and mContent2 into iconView, content1View and content2View
   * in that order.
   */
  @Bindable
  protected android.graphics.drawable.Drawable mIcon;

  @Bindable
  protected java.lang.String mContent1;

  @Bindable
  protected java.lang.String mContent2;

  /**
   * The subclass passes 0 here: these are plain values that nothing observes, so the views change
   * only when a setter is called.
   */
  protected Item2LineContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView content1View, com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView content2View, com.dortano.haoban.common.widget.easyTheme.IconView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1View = content1View;
    this.content2View = content2View;
    this.iconView = iconView;
  }

  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

  @Nullable
  public android.graphics.drawable.Drawable getIcon() {
    return mIcon;
  }

  public abstract void setContent1(@Nullable java.lang.String content1);

  @Nullable
  public java.lang.String getContent1() {
    return mContent1;
  }

  public abstract void setContent2(@Nullable java.lang.String content2);

  @Nullable
  public java.lang.String getContent2() {
    return mContent2;
  }

  @NonNull
  public static Item2LineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; attachToRoot true also adds the row to it at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item2LineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<Item2LineContentBinding>inflate(inflater, R.layout.item_2_line_content, root, attachToRoot, component);
  }

  @NonNull
  public static Item2LineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static Item2LineContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes are not applied until the caller adds the row
    // to a parent.
    return DataBindingUtil.<Item2LineContentBinding>inflate(inflater, R.layout.item_2_line_content, null, false, component);
  }

  public static Item2LineContentBinding bind(@NonNull View view) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Item2LineContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated item_2_line_content layout.
    return (Item2LineContentBinding)bind(component, view, R.layout.item_2_line_content);
  }
}

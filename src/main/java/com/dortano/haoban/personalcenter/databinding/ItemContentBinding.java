/*
 * Declares the binding for the item_content layout. Its single view is a themed text view named
 * container, driven by one nullable String variable. The inflate and bind overloads route to
 * DataBindingUtil with R.layout.item_content and use the default binding component when none is
 * given. How content reaches the view is left to the subclass.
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

import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.personalcenter.R;

public abstract class ItemContentBinding extends ViewDataBinding {
  @NonNull
  public final HBT4TextView container;

  /**
   * Last string given to setContent, null until it is set.
   */
  @Bindable
  protected String mContent;

  protected ItemContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBT4TextView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implementations mark the value dirty and schedule a rebind rather than writing the text
   * immediately.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemContentBinding>inflate(inflater, R.layout.item_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the caller attaches the view and supplies its layout params.
    return DataBindingUtil.<ItemContentBinding>inflate(inflater, R.layout.item_content, null, false, bindingComponent);
  }

  public static ItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_content layout, because the cast assumes the binding
    // belongs to that layout.
    return (ItemContentBinding)bind(bindingComponent, view, R.layout.item_content);
  }
}

/*
 * Declares the bindable state of a small text row: an icon drawable, a title and a text string,
 * plus the icon, pickView and textView views from item_small_text_view. The setters are abstract,
 * so a concrete subclass decides which view shows which value; the getters return the stored
 * fields directly. inflate and bind create instances with either a given binding component or the
 * default one.
 */
package com.dortano.haoban.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.R;
import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView;

public abstract class ItemSmallTextViewBinding extends ViewDataBinding {
  @NonNull
  public final IconView icon;

  @NonNull
  public final TextView pickView;

  @NonNull
  public final HBT5TextView textView;

  /**
   * Null until setIcon stores a value; getIcon returns it unchanged.
   */
  @Bindable
  protected Drawable mIcon;

  /**
   * Null until setTitle stores a value; getTitle returns it unchanged.
   */
  @Bindable
  protected String mTitle;

  /**
   * Null until setText stores a value; getText returns it unchanged.
   */
  @Bindable
  protected String mText;

  protected ItemSmallTextViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IconView icon, TextView pickView, HBT5TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.pickView = pickView;
    this.textView = textView;
  }

  /**
   * Implementations store the value and mark it for the next rebind.
   */
  public abstract void setIcon(@Nullable Drawable Icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemSmallTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmallTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates item_small_text_view; root supplies layout params and becomes the parent only when
    // attachToRoot is true.
    return DataBindingUtil.<ItemSmallTextViewBinding>inflate(inflater, R.layout.item_small_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmallTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root view has no layout params until it is added to a
    // container.
    return DataBindingUtil.<ItemSmallTextViewBinding>inflate(inflater, R.layout.item_small_text_view, null, false, component);
  }

  public static ItemSmallTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSmallTextViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_small_text_view layout.
    return (ItemSmallTextViewBinding)bind(component, view, R.layout.item_small_text_view);
  }
}

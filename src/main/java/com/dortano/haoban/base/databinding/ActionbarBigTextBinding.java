/*
 * Declares the typed view handles and bindable values for the big-text action bar, and leaves the
 * setters to ActionbarBigTextBindingImpl. Callers get an instance from inflate or bind, then pass
 * the title, the right-hand text and the click listener through the setters. Each getter only
 * returns the value last passed to its setter. Every factory overload ends in ViewDataBinding with
 * the actionbar_big_text layout id, and uses the default DataBindingComponent when none is passed.
 */
package com.dortano.haoban.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout actionbar_big_text. A large title with an optional glyph button on the right.
 */
public abstract class ActionbarBigTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Shows mRight and receives mOnClick; the subclass hides it whenever mRight is null.
   */
  @NonNull
  public final android.widget.TextView rightText;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mRight;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * _localFieldCount counts the observable fields the subclass watches;
   * ActionbarBigTextBindingImpl passes 0.
   */
  protected ActionbarBigTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rightText = rightText;
  }

  /**
   * Abstract so the subclass can mark the title dirty and schedule a rebind as well as storing it.
   */
  public abstract void setTitle(@Nullable java.lang.String Title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setRight(@Nullable java.lang.String Right);

  @Nullable
  public java.lang.String getRight() {
    return mRight;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener OnClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActionbarBigTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarBigTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ViewDataBinding.<ActionbarBigTextBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.actionbar_big_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarBigTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarBigTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    return ViewDataBinding.<ActionbarBigTextBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.actionbar_big_text, null, false, component);
  }

  /**
   * Wraps an already inflated actionbar_big_text view instead of inflating a new one.
   */
  public static ActionbarBigTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActionbarBigTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActionbarBigTextBinding)bind(component, view, com.dortano.haoban.base.R.layout.actionbar_big_text);
  }
}

/*
 * Declares the typed handle for the item_avatar layout: a title TextView, an avatar ImageView and
 * three bindable values (the title text, a click listener and an image URL). The setters are
 * abstract. The implementation subclass stores each value in the protected field here and
 * schedules a rebind, and the getters return those fields as stored. Every inflate and bind
 * overload targets the item_avatar layout id, and the short forms supply DataBindingUtil's default
 * component.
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
 * Binding for layout item_avatar. A titled row with an avatar image; the whole row is clickable.
 */
public abstract class ItemAvatarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.ImageView avatar;

  /**
   * Shown in textView; it is null until setTitle is called.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * It is null until setClick is called. Binding null removes the listener from the row's root
   * view.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * The implementation loads this URL into avatar; a null URL empties the image instead.
   */
  @Bindable
  protected java.lang.String mImageUrl;

  protected ItemAvatarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, android.widget.ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.avatar = avatar;
  }

  public abstract void setTitle(@Nullable java.lang.String Title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setClick(@Nullable android.view.View.OnClickListener Click);

  @Nullable
  public android.view.View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setImageUrl(@Nullable java.lang.String ImageUrl);

  @Nullable
  public java.lang.String getImageUrl() {
    return mImageUrl;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates with the given parent and attach flag and returns the binding made for item_avatar.
    return ViewDataBinding.<ItemAvatarBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.item_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // This is the detached form: a null parent and attachToRoot false, so the caller must add the
    // returned root to a parent.
    return ViewDataBinding.<ItemAvatarBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.item_avatar, null, false, component);
  }

  public static ItemAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAvatarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on bind returning the binding registered for item_avatar's layout id.
    return (ItemAvatarBinding)bind(component, view, com.dortano.haoban.base.R.layout.item_avatar);
  }
}

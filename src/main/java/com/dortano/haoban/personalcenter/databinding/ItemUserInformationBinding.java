/*
 * Declares the typed binding for the user information row: the two child views as final fields,
 * and three bindable variables whose setters ItemUserInformationBindingImpl supplies. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.item_user_information, and uses
 * the default DataBindingComponent when none is passed. bind wraps a view already inflated from
 * that layout. The getters read the protected fields directly, so getContent also returns typed
 * text once the implementation's inverse listener has copied it in.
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
 * Binding for item_user_information: a title and its editable content; content is two-way; onClick is the row's click.
 */
public abstract class ItemUserInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText contentText;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView textView;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mContent;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The subclass passes the views it found while mapping the layout and its count of observed
   * fields, so both view fields are set before any binding pass runs.
   */
  protected ItemUserInformationBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText contentText, com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.textView = textView;
  }

  /**
   * Abstract; the implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setContent(@Nullable java.lang.String content);

  @Nullable
  public java.lang.String getContent() {
    return mContent;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, a given parent only supplies layout params, and the returned root
    // is not added to it.
    return DataBindingUtil.<ItemUserInformationBinding>inflate(inflater, R.layout.item_user_information, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller must add the root view itself.
    return DataBindingUtil.<ItemUserInformationBinding>inflate(inflater, R.layout.item_user_information, null, false, component);
  }

  public static ItemUserInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated item_user_information layout.
    return (ItemUserInformationBinding)bind(component, view, R.layout.item_user_information);
  }
}

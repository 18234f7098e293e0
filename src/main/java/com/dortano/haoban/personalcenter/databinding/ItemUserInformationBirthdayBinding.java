/*
 * Declares the typed binding for the birthday row: an IconView and a text view as final fields,
 * plus three bindable variables whose setters the subclass supplies. Every inflate overload ends
 * in DataBindingUtil.inflate with R.layout.item_user_information_birthday, and uses the default
 * DataBindingComponent when none is passed. bind wraps a view already inflated from that layout.
 * Getters return the protected fields as they stand.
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
 * Binding for item_user_information_birthday: a title, the birthday text and an arrow shown while a click is set.
 */
public abstract class ItemUserInformationBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.IconView arrowRight;

  @NonNull
  public final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView textView;

  @Bindable
  protected java.lang.String mBirthday;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected android.view.View.OnClickListener mOnClick;

  /**
   * The subclass calls this with the views it found while mapping the layout; _localFieldCount is
   * how many observable fields it tracks.
   */
  protected ItemUserInformationBirthdayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.dortano.haoban.common.widget.easyTheme.IconView arrowRight, com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.textView = textView;
  }

  /**
   * Abstract, as are the other two setters; the matching getter reads mBirthday, which is
   * protected so the subclass can store into it.
   */
  public abstract void setBirthday(@Nullable java.lang.String birthday);

  @Nullable
  public java.lang.String getBirthday() {
    return mBirthday;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ItemUserInformationBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserInformationBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Passing a parent with attachToRoot false lets it supply layout params without adding the
    // view to it.
    return DataBindingUtil.<ItemUserInformationBirthdayBinding>inflate(inflater, R.layout.item_user_information_birthday, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserInformationBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserInformationBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller adds the root view itself.
    return DataBindingUtil.<ItemUserInformationBirthdayBinding>inflate(inflater, R.layout.item_user_information_birthday, null, false, component);
  }

  /**
   * Uses the default component, like the one-argument inflate.
   */
  public static ItemUserInformationBirthdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserInformationBirthdayBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated item_user_information_birthday layout.
    return (ItemUserInformationBirthdayBinding)bind(component, view, R.layout.item_user_information_birthday);
  }
}

/*
 * Declares the binding type for the sex selection row. It holds the arrow, selector and title
 * views and two bindable values, title and sex, and leaves the setters to a subclass that updates
 * the views. All the static inflate and bind methods resolve to the item_user_information_sex
 * layout. The overloads that take no DataBindingComponent use DataBindingUtil's default component.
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

import com.dortano.haoban.common.widget.SexSelector;
import com.dortano.haoban.common.widget.easyTheme.PickView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.personalcenter.R;

public abstract class ItemUserInformationSexBinding extends ViewDataBinding {
  @NonNull
  public final PickView arrowRight;

  @NonNull
  public final SexSelector sexSelector;

  @NonNull
  public final HBT6TextView textView;

  @Bindable
  protected String mTitle;

  /**
   * Boxed so that it can be null. The implementation turns null into 0 before passing it to the
   * selector.
   */
  @Bindable
  protected Integer mSex;

  /**
   * Receives views the subclass has already looked up and only stores them.
   */
  protected ItemUserInformationSexBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PickView arrowRight, SexSelector sexSelector, HBT6TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.sexSelector = sexSelector;
    this.textView = textView;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public Integer getSex() {
    return mSex;
  }

  public abstract void setSex(@Nullable Integer Sex);

  @NonNull
  public static ItemUserInformationSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the caller must add the
   * returned view itself.
   */
  @NonNull
  public static ItemUserInformationSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemUserInformationSexBinding>inflate(inflater, R.layout.item_user_information_sex, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemUserInformationSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserInformationSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses no parent and does not attach, so the row gets parent layout parameters only once it is
    // added somewhere.
    return DataBindingUtil.<ItemUserInformationSexBinding>inflate(inflater, R.layout.item_user_information_sex, null, false, bindingComponent);
  }

  public static ItemUserInformationSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_user_information_sex, because the binding that comes back is
   * cast to this type.
   */
  public static ItemUserInformationSexBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemUserInformationSexBinding)bind(bindingComponent, view, R.layout.item_user_information_sex);
  }
}

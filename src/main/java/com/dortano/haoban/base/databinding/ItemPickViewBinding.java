/*
 * Declares the typed binding for the item_pick_view layout. It exposes four located views as final
 * fields and holds seven bindable values: pick text, title, content click, validation result, icon
 * drawable, root click and pick hint. Their setters are abstract and left to a subclass. The
 * inflate overloads build the layout through DataBindingUtil, and the bind overloads wrap a view
 * that is already inflated; both return DataBindingUtil's result as this type. Getters only read
 * the protected fields, so a value changed without its setter is not pushed to the views.
 */
package com.dortano.haoban.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.R;
import com.dortano.haoban.common.validation.ValidationResult;

public abstract class ItemPickViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView pickView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected String mPick;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected ValidationResult mValid;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected View.OnClickListener mRootClick;

  @Bindable
  protected String mPickHint;

  /**
   * _localFieldCount goes to ViewDataBinding for its table of observed observable objects. The
   * views arrive already located, in the order content, icon, pickView, textView.
   */
  protected ItemPickViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView content, ImageView icon, ImageView pickView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.pickView = pickView;
    this.textView = textView;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule the matching view update;
   * the getter just returns the stored field.
   */
  public abstract void setPick(@Nullable String pick);

  @Nullable
  public String getPick() {
    return mPick;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setValid(@Nullable ValidationResult valid);

  @Nullable
  public ValidationResult getValid() {
    return mValid;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setRootClick(@Nullable View.OnClickListener rootClick);

  @Nullable
  public View.OnClickListener getRootClick() {
    return mRootClick;
  }

  public abstract void setPickHint(@Nullable String pickHint);

  @Nullable
  public String getPickHint() {
    return mPickHint;
  }

  /**
   * Falls back to the default DataBindingComponent kept by DataBindingUtil, which may be null when
   * none has been set.
   */
  @NonNull
  public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit type argument fixes the generic result to this binding type; with attachToRoot
    // true the inflated layout is also added to root.
    return DataBindingUtil.<ItemPickViewBinding>inflate(inflater, R.layout.item_pick_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller places binding.getRoot() itself.
    return DataBindingUtil.<ItemPickViewBinding>inflate(inflater, R.layout.item_pick_view, null, false, bindingComponent);
  }

  public static ItemPickViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPickViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The inherited ViewDataBinding.bind looks the layout up by id; the cast relies on view being
    // the root of an item_pick_view layout.
    return (ItemPickViewBinding)bind(bindingComponent, view, R.layout.item_pick_view);
  }
}

/*
 * Declares the bindable state of a small picker row: an optional icon, a title, the picked value
 * with a hint, and two click listeners. Callers set values through the abstract setters, and the
 * implementation turns them into view updates. The title goes to textView, the pick and its hint
 * to content, the icon to icon, the root listener to the whole row and the other listener to
 * content. The static inflate and bind methods create the binding from the item_small_pick_view
 * layout.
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
import com.dortano.haoban.common.widget.easyTheme.IconView;

public abstract class ItemSmallPickViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  /**
   * Shows an arrow glyph that is set once on a full rebind and is not tied to any bindable value.
   */
  @NonNull
  public final IconView pickView;

  @NonNull
  public final TextView textView;

  /**
   * When this is null, the implementation hides the icon view with View.GONE.
   */
  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTitle;

  /**
   * Two-way value: changes flow from setPick into content, and from content's text back into this
   * field.
   */
  @Bindable
  protected String mPick;

  @Bindable
  protected String mPickHint;

  /**
   * Attached to the row's root layout.
   */
  @Bindable
  protected View.OnClickListener mRootClick;

  /**
   * Attached to the content text view, not to the root.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected ItemSmallPickViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView content, ImageView icon, IconView pickView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.pickView = pickView;
    this.textView = textView;
  }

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

  public abstract void setPick(@Nullable String Pick);

  @Nullable
  public String getPick() {
    return mPick;
  }

  public abstract void setPickHint(@Nullable String PickHint);

  @Nullable
  public String getPickHint() {
    return mPickHint;
  }

  public abstract void setRootClick(@Nullable View.OnClickListener RootClick);

  @Nullable
  public View.OnClickListener getRootClick() {
    return mRootClick;
  }

  public abstract void setClick(@Nullable View.OnClickListener Click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ItemSmallPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmallPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated row is added to root at once; with false, root only
    // supplies layout params.
    return DataBindingUtil.<ItemSmallPickViewBinding>inflate(inflater, R.layout.item_small_pick_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallPickViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSmallPickViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSmallPickViewBinding>inflate(inflater, R.layout.item_small_pick_view, null, false, component);
  }

  public static ItemSmallPickViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSmallPickViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from item_small_pick_view for the cast to hold.
    return (ItemSmallPickViewBinding)bind(component, view, R.layout.item_small_pick_view);
  }
}

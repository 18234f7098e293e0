/*
 * Declares the bindable state of a switch row: an icon drawable, a title and a checked flag. It
 * also holds references to the Switch, the IconView and the title text view from item_switch. A
 * concrete subclass implements the setters and moves the values into those views, while the
 * getters only read back the stored fields. Instances come from inflate, which builds the layout,
 * or from bind, which wraps an existing view.
 */
package com.dortano.haoban.base.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.R;
import com.dortano.haoban.common.widget.easyTheme.IconView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView;

public abstract class ItemSwitchBinding extends ViewDataBinding {
  /**
   * The switch widget itself; mChecked holds the bound value separately from the widget's state.
   */
  @NonNull
  public final Switch checkable;

  @NonNull
  public final IconView icon;

  @NonNull
  public final HBT5TextView textView;

  @Bindable
  protected Drawable mIcon;

  @Bindable
  protected String mTitle;

  /**
   * A primitive, so getChecked returns false before setChecked is ever called.
   */
  @Bindable
  protected boolean mChecked;

  protected ItemSwitchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Switch checkable, IconView icon, HBT5TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkable = checkable;
    this.icon = icon;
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

  /**
   * Subclasses store the flag and schedule the update of the switch.
   */
  public abstract void setChecked(boolean Checked);

  public boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates item_switch under root, attaching it only when attachToRoot is true.
    return DataBindingUtil.<ItemSwitchBinding>inflate(inflater, R.layout.item_switch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemSwitchBinding>inflate(inflater, R.layout.item_switch, null, false, component);
  }

  public static ItemSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSwitchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an item_switch layout.
    return (ItemSwitchBinding)bind(component, view, R.layout.item_switch);
  }
}

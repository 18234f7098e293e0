/*
 * Declares the typed view holder for the actionbar_main layout. It exposes three public view
 * references, nine bindable values with getters, and abstract setters that a subclass must
 * implement to store each value and schedule a rebind. The static inflate overloads create the
 * layout through DataBindingUtil, using the default DataBindingComponent when none is passed. The
 * bind overloads attach to a view already inflated from that layout. Callers get an instance from
 * these factories and set values; the subclass then pushes them into the views on the next binding
 * pass.
 */
package com.dortano.haoban.common.databinding;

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

import com.dortano.haoban.common.R;
import com.dortano.haoban.common.validation.ValidationResult;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView;

public abstract class ActionbarMainBinding extends ViewDataBinding {
  /**
   * Color int shared by leftButton and mainTitle. Zero is accepted and is replaced by a color
   * resource during the binding pass.
   */
  @Bindable
  protected int mTextColor;

  @Bindable
  protected String mLeft;

  @Bindable
  protected ValidationResult mRightValid;

  /**
   * Boxed so that null can be stored. The binding pass unboxes it with safeUnbox, which turns null
   * into 0.
   */
  @Bindable
  protected Integer mRightVisible;

  @Bindable
  protected View.OnClickListener mLeftClick;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mRight;

  @Bindable
  protected int mBackground;

  @Bindable
  protected View.OnClickListener mRightClick;

  /**
   * Assigned once in the constructor from the view found in the layout, and non-null for the life
   * of the binding.
   */
  @NonNull
  public final HBT7TextView leftButton;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView rightButton;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ActionbarMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, HBT7TextView leftButton, TextView mainTitle, TextView rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.mainTitle = mainTitle;
    this.rightButton = rightButton;
  }

  /**
   * Implementations must store the value in the matching m-field, because the getters here only
   * read those fields.
   */
  public abstract void setTextColor(int textColor);

  public int getTextColor() {
    return mTextColor;
  }

  @Nullable
  public String getLeft() {
    return mLeft;
  }

  public abstract void setLeft(@Nullable String left);

  public abstract void setRightValid(@Nullable ValidationResult rightValid);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getRight() {
    return mRight;
  }

  public int getBackground() {
    return mBackground;
  }

  public abstract void setRightVisible(@Nullable Integer rightVisible);

  public abstract void setLeftClick(@Nullable View.OnClickListener leftClick);

  public abstract void setTitle(@Nullable String title);

  public abstract void setBackground(int background);

  @Nullable
  public View.OnClickListener getRightClick() {
    return mRightClick;
  }

  public abstract void setRightClick(@Nullable View.OnClickListener rightClick);

  public abstract void setRight(@Nullable String right);

  @Nullable
  public ValidationResult getRightValid() {
    return mRightValid;
  }

  @Nullable
  public Integer getRightVisible() {
    return mRightVisible;
  }

  @Nullable
  public View.OnClickListener getLeftClick() {
    return mLeftClick;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActionbarMainBinding>inflate(inflater, R.layout.actionbar_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActionbarMainBinding>inflate(inflater, R.layout.actionbar_main, null, false, component);
  }

  /**
   * Does not inflate anything. The view must come from the actionbar_main layout, and the result
   * is cast to this type.
   */
  public static ActionbarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActionbarMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActionbarMainBinding)bind(component, view, R.layout.actionbar_main);
  }
}

/*
 * Declares the typed handle for the item_editable layout: a title TextView, a content EditText and
 * five bindable values (title, hint, editContent, valid and pattern). The implementation subclass
 * owns the abstract setters; each stores into the protected field here and schedules a rebind.
 * Text typed into content flows back through setEditContent, so after binding, getEditContent
 * reflects the user's input. Every inflate and bind overload targets the item_editable layout id,
 * and the short forms use DataBindingUtil's default component.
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
 * Binding for layout item_editable. A titled input whose text (editContent) is bound both ways.
 */
public abstract class ItemEditableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.EditText content;

  /**
   * Rendered into textView.
   */
  @Bindable
  protected java.lang.String mTitle;

  /**
   * Shown as content's hint.
   */
  @Bindable
  protected java.lang.String mHint;

  /**
   * Flows both ways: it is set from outside to fill content, and updated from content's text
   * watcher once the first rebind has installed that watcher.
   */
  @Bindable
  protected java.lang.String mEditContent;

  /**
   * Handed, together with content, to an adapter in the implementation whenever valid, editContent
   * or a full rebind is dirty.
   */
  @Bindable
  protected com.dortano.haoban.common.validation.ValidationResult mValid;

  /**
   * The implementation wraps this in a single InputFilter through HBPatterns, which replaces any
   * filters content already had.
   */
  @Bindable
  protected java.util.regex.Pattern mPattern;

  protected ItemEditableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView, android.widget.EditText content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.content = content;
  }

  public abstract void setTitle(@Nullable java.lang.String Title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setHint(@Nullable java.lang.String Hint);

  @Nullable
  public java.lang.String getHint() {
    return mHint;
  }

  /**
   * The override checks equality first, so calling it with the current value is a no-op that fires
   * no property change.
   */
  public abstract void setEditContent(@Nullable java.lang.String EditContent);

  @Nullable
  public java.lang.String getEditContent() {
    return mEditContent;
  }

  public abstract void setValid(@Nullable com.dortano.haoban.common.validation.ValidationResult Valid);

  @Nullable
  public com.dortano.haoban.common.validation.ValidationResult getValid() {
    return mValid;
  }

  public abstract void setPattern(@Nullable java.util.regex.Pattern Pattern);

  @Nullable
  public java.util.regex.Pattern getPattern() {
    return mPattern;
  }

  @NonNull
  public static ItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates with the given parent and attach flag and returns the binding made for
    // item_editable.
    return ViewDataBinding.<ItemEditableBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.item_editable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEditableBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the root comes back unattached for the caller to place.
    return ViewDataBinding.<ItemEditableBinding>inflateInternal(inflater, com.dortano.haoban.base.R.layout.item_editable, null, false, component);
  }

  public static ItemEditableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEditableBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on bind returning the binding registered for item_editable's layout id.
    return (ItemEditableBinding)bind(component, view, com.dortano.haoban.base.R.layout.item_editable);
  }
}

/*
 * Defines the binding for the system notification list item: container, content, "more" and title
 * views, plus one SystemNotificationAdapter.ISystemNotification variable. Every static factory
 * resolves to DataBindingUtil with R.layout.item_system_notification, either inflating that layout
 * or wrapping a view already inflated from it. The default DataBindingComponent is used when none
 * is given. Callers fill the item through setNotification, which the concrete subclass implements
 * by flagging the change and scheduling a rebind; the item's time view is not exposed here.
 */
package com.dortano.haoban.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView;
import com.dortano.haoban.message.R;
import com.dortano.haoban.message.mvvm.view.adapter.SystemNotificationAdapter;

public abstract class ItemSystemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT2TextView content;

  @NonNull
  public final HBT1TextView more;

  @NonNull
  public final HBT5TextView title;

  /**
   * The notification last passed to setNotification. It is null until one is set, and
   * getNotification returns it unchanged.
   */
  @Bindable
  protected SystemNotificationAdapter.ISystemNotification mNotification;

  protected ItemSystemNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, HBT2TextView content, HBT1TextView more,
      HBT5TextView title) {
    // The parent is built first, with _localFieldCount for its observable-field tracking. The four
    // view references are then fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.content = content;
    this.more = more;
    this.title = title;
  }

  /**
   * The implementation records the change and requests a rebind, so views update on a later pass
   * rather than inside this call.
   */
  public abstract void setNotification(@Nullable SystemNotificationAdapter.ISystemNotification notification);

  @Nullable
  public SystemNotificationAdapter.ISystemNotification getNotification() {
    return mNotification;
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ItemSystemNotificationBinding)DataBindingUtil.<ItemSystemNotificationBinding>inflate(inflater, R.layout.item_system_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return (ItemSystemNotificationBinding)DataBindingUtil.<ItemSystemNotificationBinding>inflate(inflater, R.layout.item_system_notification, null, false, bindingComponent);
  }

  public static ItemSystemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSystemNotificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_system_notification, looking up its views instead of
    // inflating new ones.
    return (ItemSystemNotificationBinding)bind(bindingComponent, view, R.layout.item_system_notification);
  }
}

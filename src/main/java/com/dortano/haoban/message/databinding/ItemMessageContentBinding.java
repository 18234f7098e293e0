/*
 * Defines the binding for the message content list item: four typed views from the layout and one
 * IMMessage variable, with factory methods that inflate the layout or wrap a view already inflated
 * from it. Every inflate and bind path ends in DataBindingUtil with R.layout.item_message_content.
 * When the caller gives no DataBindingComponent, the library default is filled in. Callers get an
 * instance here and pass a message to setConversation, which the concrete subclass implements.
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
import com.dortano.haoban.im.entity.IMMessage;
import com.dortano.haoban.message.R;

public abstract class ItemMessageContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HBT2TextView content;

  @NonNull
  public final HBT1TextView more;

  @NonNull
  public final HBT5TextView title;

  /**
   * Holds the message last passed to setConversation. getConversation returns it as is, so it is
   * null until a message is set.
   */
  @Bindable
  protected IMMessage mConversation;

  protected ItemMessageContentBinding(DataBindingComponent _bindingComponent, View _root,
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
   * The concrete binding flags the change and schedules a rebind, so views update on that later
   * pass and not inside this call.
   */
  public abstract void setConversation(@Nullable IMMessage conversation);

  @Nullable
  public IMMessage getConversation() {
    return mConversation;
  }

  @NonNull
  public static ItemMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the library's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ItemMessageContentBinding)DataBindingUtil.<ItemMessageContentBinding>inflate(inflater, R.layout.item_message_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMessageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMessageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ItemMessageContentBinding)DataBindingUtil.<ItemMessageContentBinding>inflate(inflater, R.layout.item_message_content, null, false, bindingComponent);
  }

  public static ItemMessageContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMessageContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_message_content, looking up its views instead of
    // inflating new ones.
    return (ItemMessageContentBinding)bind(bindingComponent, view, R.layout.item_message_content);
  }
}

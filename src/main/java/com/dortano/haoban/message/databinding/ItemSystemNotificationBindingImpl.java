/*
 * Implements the system notification item binding: it maps the card's views into slots, keeps a
 * dirty-flag word and, on rebind, writes a notification's title and content, passes its time to a
 * time-setting adapter, and sets the visibility of the "more" view. setNotification and
 * invalidateAll set bits under the object's lock and request a rebind. executeBindings takes and
 * clears those bits in one step and recomputes all four outputs when either low bit is set. The
 * root card and the time text view are held privately as mboundView0 and mboundView2.
 */
package com.dortano.haoban.message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView;
import com.dortano.haoban.message.BR;
import com.dortano.haoban.message.R;

public class ItemSystemNotificationBindingImpl extends ItemSystemNotificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The container has no binding expression, so it is found by its id and placed in slot 5.
    sViewsWithIds.put(R.id.container, 5);
  }
  // views
  @NonNull
  private final CardView mboundView0;
  @NonNull
  private final HBT1TextView mboundView2;

  public ItemSystemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills six slots: 0 is the root card, 1 the title, 2 the time view, 3 the
    // content, 4 the "more" view and 5 the container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemSystemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[3]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView) bindings[4]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView) bindings[1]
        );
    // Clears the binding tags that mapBindings used to locate each view.
    this.content.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (HBT1TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.more.setTag(null);
    this.title.setTag(null);
    // Links the root view to this binding so the library can find the binding from the view later.
    setRootTag(root);
    // Schedules a first full pass, so the views show the state for a null notification before any
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-rebind bit 0x2. A pending 0x1 is dropped, which is harmless because 0x2
        // alone recomputes everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a change that executeBindings has not yet applied.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the notification id is accepted; any other id returns false and changes nothing.
    if (BR.notification == variableId) {
      setNotification((com.dortano.haoban.message.mvvm.view.adapter.SystemNotificationAdapter.ISystemNotification) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNotification(@Nullable com.dortano.haoban.message.mvvm.view.adapter.SystemNotificationAdapter.ISystemNotification Notification) {
    this.mNotification = Notification;
    synchronized(this) {
      // ORing 0x1 keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.notification);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never asks for a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing together under the lock means a set made during this pass raises a bit
    // again and is applied by a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String notificationContent = null;
    boolean notificationContentLengthGt100 = false;
    long notificationTime = 0;
    int notificationContentLength = 0;
    int notificationContentLengthGt100ViewVisibleViewInvisible = 0;
    com.dortano.haoban.message.mvvm.view.adapter.SystemNotificationAdapter.ISystemNotification notification = mNotification;
    java.lang.String notificationTitle = null;

    // Mask 0x3 covers a new notification (0x1) and a full invalidate (0x2); either one recomputes
    // all outputs.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null notification the title and content stay null, the time stays 0 and the
        // content length falls back to 0.
        if (notification != null) {
          // read notification.content
          notificationContent = notification.getContent();
          // read notification.time
          notificationTime = notification.getTime();
          // read notification.title
          notificationTitle = notification.getTitle();
        }


        // read (notification.content)?.length
        notificationContentLength = (notificationContent != null) ? (notificationContent.length()) : (0);


        // read ((notification.content)?.length) > (100)
        notificationContentLengthGt100 = (notificationContentLength) > (100);
      // Example: 101 characters gives 101 > 100, so bit 0x8 is recorded and "more" becomes
      // VISIBLE. Exactly 100 characters, or null content, gives bit 0x4 and INVISIBLE.
      if((dirtyFlags & 0x3L) != 0) {
        if(notificationContentLengthGt100) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // "more" keeps its space but is only shown for content longer than 100 characters
        notificationContentLengthGt100ViewVisibleViewInvisible = notificationContentLengthGt100 ? View.VISIBLE : View.INVISIBLE;
    }
    // Views are written only in a pass that computed the values above; otherwise the locals would
    // still hold their null and 0 defaults.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, notificationContent);
      // The raw time value goes to TextViewAdapterKt.setTime on the time view; with a null
      // notification that value is 0.
      com.dortano.haoban.common.databinding.TextViewAdapterKt.setTime(this.mboundView2, notificationTime);
      this.more.setVisibility(notificationContentLengthGt100ViewVisibleViewInvisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, notificationTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): notification
      flag 1 (0x2L): null
      flag 2 (0x4L): notification.content?.length > 100 is false
      flag 3 (0x8L): notification.content?.length > 100 is true
    flag mapping end*/
}

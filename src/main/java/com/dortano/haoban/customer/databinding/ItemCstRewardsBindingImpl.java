/*
 * Writes three string variables into three TextViews, with one dirty bit each: count 0x1, date 0x2
 * and title 0x4, plus 0x8 set by invalidateAll. A setter stores its value, sets its bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and rewrites only
 * the views whose own bit or the invalidate bit is set. The constructor's invalidateAll makes the
 * first pass write all three views, null values included.
 */
package com.dortano.haoban.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.customer.BR;

public class ItemCstRewardsBindingImpl extends ItemCstRewardsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No id lookups are needed: all four slots are filled from binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemCstRewardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root layout at 0 and the three TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCstRewardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is count, 2 is date and 1 is title. No fields are observed, so the local field count
    // is 0.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCount.setTag(null);
    this.tvDate.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the pending bits with 0x8, which every view test below includes, so no view is
      // skipped.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids that match none of the three variables return false and store nothing.
    if (BR.count == variableId) {
      setCount((java.lang.String) variable);
    }
    else if (BR.date == variableId) {
      setDate((java.lang.String) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCount(@Nullable java.lang.String Count) {
    this.mCount = Count;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  public void setDate(@Nullable java.lang.String Date) {
    this.mDate = Date;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.date);
    super.requestRebind();
  }

  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared under the lock, so a setter running during this pass marks the next pass instead.
      mDirtyFlags = 0;
    }
    java.lang.String count = mCount;
    java.lang.String date = mDate;
    java.lang.String title = mTitle;
    // 0x9 is the count bit combined with the invalidate bit. After only setDate the bits are 0x2,
    // so only the 0xa test passes and just tvDate is rewritten.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, count);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, date);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): count
      flag 1 (0x2L): date
      flag 2 (0x4L): title
      flag 3 (0x8L): null
  flag mapping end*/
}

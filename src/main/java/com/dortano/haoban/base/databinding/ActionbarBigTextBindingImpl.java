/*
 * Keeps the action bar's views in step with its three bindable values through one dirty-flag word.
 * Each setter stores its value, sets its own bit under the instance lock, notifies property
 * observers and requests a rebind. executeBindings then takes and clears the word and refreshes
 * only the views whose bit is set, or all of them when the full-refresh bit 0x8 is set.
 */
package com.dortano.haoban.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.BR;
import com.dortano.haoban.base.R;

public class ActionbarBigTextBindingImpl extends ActionbarBigTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


  public ActionbarBigTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are collected: the ConstraintLayout root at index 0, the title at 1 and the
    // right text at 2, matching the casts below. Both lookup tables are null, so all three are
    // found by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActionbarBigTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.rightText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with the full-refresh bit 0x8 and schedules the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns false for ids this layout does not declare; a value of the wrong type fails its cast
   * with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.right == variableId) {
      setRight((java.lang.String) variable);
    }
    else if (BR.onClick == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setRight(@Nullable java.lang.String Right) {
    this.mRight = Right;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.right);
    super.requestRebind();
  }

  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    this.mOnClick = OnClick;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing in one locked step means a setter that runs mid-bind sets a fresh bit
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mTitle = this.mTitle;
    java.lang.String mRight = this.mRight;
    android.view.View.OnClickListener mOnClick = this.mOnClick;
    // 0x9 is title (0x1) or full refresh (0x8). After a lone setTitle the word is 0x1, so this
    // block runs. Both 0x1 & 0xa and 0x1 & 0xc are 0, so the right text is untouched.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mTitle);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, mRight);
      this.rightText.setVisibility(mRight == null ? android.view.View.GONE : android.view.View.VISIBLE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.rightText.setOnClickListener(mOnClick);
    }

  }

  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): right
      flag 2 (0x4L): onClick
      flag 3 (0x8L): null
  flag mapping end*/
}

/*
 * Wires three click listeners onto the filter panel. Each setter records its listener and sets its
 * own bit: finishClick 0x1, cancelClick 0x2, click 0x4. invalidateAll sets 0x8. executeBindings
 * clears the bits under the lock and reapplies a listener only when its own bit or the
 * full-refresh bit is set, so changing one listener leaves the other two alone. The RecyclerViews
 * are mapped but never bound here.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

public class ItemFiltrateDetailBindingImpl extends ItemFiltrateDetailBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * mapBindings places the views with these ids into slots 3 and 4, and fills the remaining slots
   * from the layout's tagged views.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.type_recycler_view, 3);
    sViewsWithIds.put(R.id.status_recycler_view, 4);
  }
  /**
   * The root LinearLayout is kept privately because it only receives the general click listener.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemFiltrateDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 resetView, 2 finishView, 3 typeRecyclerView and 4
    // statusRecyclerView, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemFiltrateDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[2]
        , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Tags are cleared on the root, finishView and resetView; the two RecyclerViews are not
    // touched here.
    this.finishView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.resetView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit, set alone so all three listeners are applied on the next
        // pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, and a value that is not an OnClickListener fails the cast.
    if (BR.finishClick == variableId) {
      setFinishClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.cancelClick == variableId) {
      setCancelClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.click == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFinishClick(@Nullable View.OnClickListener FinishClick) {
    // Each setter owns one distinct bit, so the masks in executeBindings reapply only the listener
    // that changed.
    this.mFinishClick = FinishClick;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.finishClick);
    super.requestRebind();
  }

  @Override
  public void setCancelClick(@Nullable View.OnClickListener CancelClick) {
    this.mCancelClick = CancelClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.cancelClick);
    super.requestRebind();
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.click);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All three fields are read, but each is applied only when its branch below matches.
    android.view.View.OnClickListener finishClickValue = mFinishClick;
    android.view.View.OnClickListener cancelClickValue = mCancelClick;
    android.view.View.OnClickListener clickValue = mClick;

    // 0x9 combines the finishClick bit 0x1 with the full-refresh bit 0x8. For example, after
    // setFinishClick alone the flags are 0x1, so only this branch runs.
    if ((dirtyFlags & 0x9L) != 0) {
      this.finishView.setOnClickListener(finishClickValue);
    }
    // 0xc pairs the click bit 0x4 with 0x8, and the listener goes on the root layout.
    if ((dirtyFlags & 0xcL) != 0) {
      this.mboundView0.setOnClickListener(clickValue);
    }
    // 0xa pairs the cancelClick bit 0x2 with 0x8, and cancelClick lands on resetView.
    if ((dirtyFlags & 0xaL) != 0) {
      this.resetView.setOnClickListener(cancelClickValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): finishClick
      flag 1 (0x2L): cancelClick
      flag 2 (0x4L): click
      flag 3 (0x8L): null
    flag mapping end*/
}

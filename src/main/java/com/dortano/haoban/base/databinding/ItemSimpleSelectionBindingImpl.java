/*
 * Concrete binding for the selection row: it keeps a bitmask of pending changes and, when the
 * framework runs executeBindings, copies mSelection into the text view. setSelection and
 * invalidateAll only mark bits and request a rebind. The view update happens later, with the mask
 * read and cleared under the instance lock.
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

public class ItemSimpleSelectionBindingImpl extends ItemSimpleSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the image view is found by id, into slot 2 of the bindings array; slots 0 and 1 are
    // tagged views that mapBindings finds by tag.
    sViewsWithIds.put(R.id.selected, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView selectionText;
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemSimpleSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root layout, 1 the selection text, 2 the selected image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemSimpleSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers left on the views once mapBindings has located
    // them.
    this.rootLayout.setTag(null);
    this.selectionText = (com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView) bindings[1];
    this.selectionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means rebind everything; assigning it replaces any bits already pending.
        mDirtyFlags = 0x2L;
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
    if (BR.selection == variableId) {
      setSelection((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelection(@Nullable String Selection) {
    this.mSelection = Selection;
    synchronized(this) {
      // Bit 0x1 marks the selection as changed; the OR keeps any bits already pending.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selection);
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
      // Copying and then zeroing inside the lock lets setters called during this update queue a
      // fresh rebind instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String Selection = mSelection;
    // Mask 0x3 matches either the selection bit or the full-rebind bit. For example, after
    // invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the text is set (to null) even
    // if setSelection was never called.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectionText, Selection);
    }
  }
}

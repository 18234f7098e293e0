/*
 * Binds a layout that has no variables: it only locates its views and keeps ViewDataBinding's
 * dirty-flag bookkeeping. The FrameLayout root lands in slot 0, and the container and text views
 * are found by id and handed to the superclass. Nothing is ever written to the views, so
 * executeBindings just clears the single flag that invalidateAll sets.
 */
package com.dortano.haoban.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.R;

public class WidgetImageUploadButtonBindingImpl extends WidgetImageUploadButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the ids to slots 1 and 2 of the array mapBindings fills; the 3 below is that array's
    // size, the root plus two.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.text, 2);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public WidgetImageUploadButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WidgetImageUploadButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's tag is cleared once the root is held in a field.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One flag means invalidated; it only makes hasPendingBindings true until the next
        // executeBindings.
        mDirtyFlags = 0x1L;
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
    // There are no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no values to apply; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set until the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Loads imageUrl into the image view and only exposes the delete button. setImageUrl stores the
 * Uri, sets its bit and requests a rebind. executeBindings later takes and clears the flags under
 * the lock and calls the loader once per pass, however many sets came before it. The first pass
 * after construction always runs the load, even when the Uri is null.
 */
package com.dortano.haoban.common.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.BR;
import com.dortano.haoban.common.R;

/**
 * Dirty bits: 0x1 imageUrl, 0x2 invalidate-all. The image goes through the "imageUrl" binding
 * adapter (ImageViewAdapterKt.loadImage) with no placeholder, error image or radius.
 */
public class WidgetImageUploadImageBindingImpl extends WidgetImageUploadImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only delete is found by id, in slot 2; the image view carries a binding and is found through
    // its tag, in slot 1.
    sViewsWithIds.put(R.id.delete, 2);
  }
  @NonNull
  private final FrameLayout mboundView0;

  public WidgetImageUploadImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WidgetImageUploadImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes (delete, imageView), so slot 2 goes to delete and slot 1 to imageView,
    // matching the id table.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        );
    // The image view's tag is cleared once the view is held in a field.
    this.imageView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits, but 0x2 is within the 0x3 mask, so the image still loads.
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
      // A null value is accepted; a non-Uri throws ClassCastException.
      if (BR.imageUrl == variableId) {
        setImageUrl((Uri) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setImageUrl(@Nullable Uri ImageUrl) {
    // Stored before the bit is set, so the next pass reads the new Uri.
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.imageUrl);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so field changes never rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear together; a setImageUrl during the load sets the bit again and causes
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Uri imageUrl = mImageUrl;

    // Either bit triggers the load. Two setImageUrl calls before a frame leave only 0x1, so there
    // is one load with the last Uri.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null Uri is passed on as well, so what the view shows for null is up to loadImage.
      com.dortano.haoban.common.databinding.ImageViewAdapterKt.loadImage(this.imageView, imageUrl, (java.lang.Integer) null, (java.lang.Integer) null, (java.lang.Float) null);
    }
  }

  /**
   * All bits set until the constructor's invalidateAll.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

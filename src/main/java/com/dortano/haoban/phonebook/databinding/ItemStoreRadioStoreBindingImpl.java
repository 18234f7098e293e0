/*
 * Concrete binding for item_store_radio_store. It shows the bound store's name in the title view
 * and a fixed lower-level label in lowerLevel. A long dirty mask is shared between the setters and
 * executeBindings. Bit 0x1 marks a new HBStore, and bit 0x2 marks full invalidation. Setters set
 * bits and request a rebind; executeBindings takes and clears the mask, then updates only the
 * views those bits cover.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.HBStore;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemStoreRadioStoreBindingImpl extends ItemStoreRadioStoreBinding {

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
  private final HBT6TextView title;

  /**
   * All bits set at start, so the binding counts as pending until its first pass clears the mask.
   */
  private long mDirtyFlags = -1L;

  public ItemStoreRadioStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three bound views, all located by binding tag because no ids or includes are registered:
      // root container at 0, title at 1, lowerLevel at 2.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemStoreRadioStoreBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            );
    this.container.setTag(null);
    this.lowerLevel.setTag(null);
    // title is kept here privately because the base class exposes only container and lowerLevel.
    this.title = (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1];
    this.title.setTag(null);
    setRootTag(_root);
    // Guarantees an initial full bind, setting bit 0x2 so the constant label is written at least
    // once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 2; since 2 & 3 is non-zero, the store name is still refreshed
        // on the next pass.
        mDirtyFlags = 2L;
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
    // Returns false for ids this layout does not declare, so generic callers can try another
    // binding.
    if (BR.storeRadio == variableId) {
      setStoreRadio((com.dortano.haoban.base.entitiy.HBStore) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStoreRadio(@Nullable HBStore StoreRadio) {
    this.mStoreRadio = StoreRadio;
    synchronized(this) {
      // Updated under the same lock executeBindings uses to read and reset the mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.storeRadio);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // this layout observes no fields
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reset happens inside the lock, so a concurrent setStoreRadio either lands in this snapshot
      // or sets a bit for the next pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // storeRadio
    com.dortano.haoban.base.entitiy.HBStore storeRadio = mStoreRadio;
    // storeRadio.storeName
    java.lang.String storeRadioStoreName = null;

    // Runs for a new store (mask 1) or a full invalidation (mask 2); e.g. mask 2 gives 2 & 3 = 2,
    // so the name is re-read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With no store bound, storeRadioStoreName stays null and the title is cleared.
        if (storeRadio != null) {
            // read storeRadio.storeName
            storeRadioStoreName = storeRadio.getStoreName();
        }
    }
    if ((dirtyFlags & 0x2L) != 0) {

        // Concatenates two string resources; it is redone only when bit 0x2 is set, never for a
        // mere store change.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerLevel, (this.lowerLevel.getResources().getString(R.string.font_tree)+this.lowerLevel.getResources().getString(R.string.lower_level)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, storeRadioStoreName);
    }
  }
}

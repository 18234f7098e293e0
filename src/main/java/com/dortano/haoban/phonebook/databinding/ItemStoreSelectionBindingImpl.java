/*
 * Concrete binding for item_store_selection that writes the bound StoreVO's title into the name
 * view. The checkbox has no binding expression; it is only located by id and exposed. A dirty mask
 * is shared under a lock: setStore sets bit 0x1, invalidateAll sets 0x2. executeBindings snapshots
 * and clears the mask, then rewrites the name when either bit is set.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.vo.StoreVO;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemStoreSelectionBindingImpl extends ItemStoreSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Registers the checkbox by its view id at binding index 2, so mapBindings finds it without a
    // binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout container;

  /**
   * Starts fully set so the binding is pending until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ItemStoreSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots: 0 the root container, 1 the name view found by tag, 2 the checkbox found by
      // id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemStoreSelectionBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
    // The root container is held privately here, since the base class exposes only checkbox and
    // name.
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    // Only tag-located views have their tags cleared; the checkbox was found by id and is left as
    // is.
    this.name.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the mask to 2; any 0x1 bit is dropped, but 2 & 3 still triggers the name update.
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
    // Any id other than store returns false, so the call is reported as not handled.
    if (BR.store == variableId) {
      setStore((com.dortano.haoban.base.entitiy.vo.StoreVO) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStore(@Nullable StoreVO Store) {
    this.mStore = Store;
    synchronized(this) {
      // Guarded by the lock that executeBindings holds while reading and zeroing the mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.store);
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
      // Zeroing inside the lock keeps changes made during binding for a later pass.
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // store
    com.dortano.haoban.base.entitiy.vo.StoreVO store = mStore;
    // store.title
    java.lang.String storeTitle = null;

    // Matches mask 1 after setStore or mask 2 after invalidateAll; either way the title is read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null store leaves storeTitle null, clearing the name text.
        if (store != null) {
            // read store.title
            storeTitle = store.getTitle();
        }
    }
    // Both bits feed the name, so it is rewritten on any pending change.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, storeTitle);
    }
  }
}

/*
 * Concrete binding for item_store_radio that tracks pending work in a two-bit dirty mask. Bit 0x1
 * means the storeRadio variable changed, and bit 0x2 means a full invalidation. setStoreRadio and
 * invalidateAll set bits and request a rebind. executeBindings later copies and clears the mask
 * under the lock, then writes the title and, on full invalidation only, the fixed lower-level
 * label.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.AbstractStoreRadioFragment;

public class ItemStoreRadioBindingImpl extends ItemStoreRadioBinding {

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
   * Starts at -1, with every bit set, so hasPendingBindings reports work even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ItemStoreRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings finds 3 views by their binding tags, since both lookup tables are null: index
      // 0 is the root container, 1 the title, and 2 lowerLevel.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemStoreRadioBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
      super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            );
    // Clearing the tags removes the binding markers mapBindings relied on; setRootTag then tags
    // the root with this binding so bind() can find it again.
    this.container.setTag(null);
    this.lowerLevel.setTag(null);
    this.title = (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1];
    this.title.setTag(null);
    setRootTag(_root);
    // Marks everything dirty so the first pass fills both text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing, so a pending 0x1 bit is dropped; the 0x3 checks in
        // executeBindings still fire on 0x2 alone.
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
    // Any other id returns false, telling the caller this layout has no such variable.
    if (BR.storeRadio == variableId) {
      setStoreRadio((com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.AbstractStoreRadioFragment.IStoreRadio) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setStoreRadio(@Nullable AbstractStoreRadioFragment.IStoreRadio StoreRadio) {
    this.mStoreRadio = StoreRadio;
    // The lock guards the mask shared with executeBindings; mStoreRadio itself is written outside
    // it.
    synchronized(this) {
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
      // Copying and zeroing together means a setStoreRadio call made during binding sets fresh
      // bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // storeRadio
    com.dortano.haoban.phonebook.mvvm.view.fragment.storeRadio.mvvm.view.fragment.AbstractStoreRadioFragment.IStoreRadio storeRadio = mStoreRadio;
    // storeRadio.title
    java.lang.String storeRadioTitle = null;

    // 0x3 matches either bit: after setStoreRadio the mask is 1, and 1 & 3 is non-zero, so the
    // title is read and rewritten.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null storeRadio leaves storeRadioTitle null, which clears the title text.
        if (storeRadio != null) {
            // read storeRadio.title
            storeRadioTitle = storeRadio.getTitle();
        }
    }
    // After setStoreRadio alone, 1 & 2 is 0, so this label, which depends on no variable, is only
    // rebuilt on full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerLevel, (this.lowerLevel.getResources().getString(R.string.font_tree)+this.lowerLevel.getResources().getString(R.string.lower_level)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, storeRadioTitle);
    }
  }
}

/*
 * Carries out the item_multi_checkbox binding with a two-bit dirty word: 0x1 for type and 0x2 for
 * a full rebind. setType stores the value, sets its bit and requests a rebind. executeBindings
 * takes and clears the bits and, when either bit is set, pushes the Type's text and selected state
 * into the checkbox. This binding installs no listener on the checkbox, so a tap changes the box
 * but not the Type.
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

public class ItemMultiCheckboxBindingImpl extends ItemMultiCheckboxBinding {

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


  public ItemMultiCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns 2 views: index 0 is the root ConstraintLayout and index 1 is the
    // checkbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemMultiCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.checkbox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside mask 0x3, so the constructor's first pass renders the box.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An unknown id returns false, and a value that is not a Type fails the cast.
    if (BR.type == variableId) {
      setType((com.dortano.haoban.base.view.adapter.TypeAdapter.Type) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable com.dortano.haoban.base.view.adapter.TypeAdapter.Type Type) {
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.type);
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
      // Snapshot and reset happen under the setters' lock, so a bit set mid-pass survives to the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dortano.haoban.base.view.adapter.TypeAdapter.Type mType = this.mType;
    java.lang.String typeText = null;
    boolean typeIsSelected = false;
    if ((dirtyFlags & 0x3L) != 0) {
      // A null Type keeps the defaults of null text and unchecked, which clears whatever an
      // earlier Type showed.
      if (mType != null) {
        typeText = mType.getText();
        typeIsSelected = mType.isSelected();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkbox, typeText);
      // Text and check state come from the same reading of mType in this pass.
      androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, typeIsSelected);
    }

  }

  /**
   * Starts all-ones, but the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): type
      flag 1 (0x2L): null
  flag mapping end*/
}

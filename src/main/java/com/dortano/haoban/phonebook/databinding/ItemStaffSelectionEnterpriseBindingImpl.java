/*
 * Binds the enterprise block of the staff selection layout by passing one enterprise value to the
 * included header binding. setEnterprise sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2 and also invalidates the header. executeBindings takes and clears the bits under
 * the object lock, hands the enterprise to the header and then runs the header's pending work in
 * the same pass. The two RecyclerViews are only held here; nothing in this binding fills them.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.base.entitiy.vo.EnterpriseVO;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemStaffSelectionEnterpriseBindingImpl extends ItemStaffSelectionEnterpriseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: 0 is the container root, 1 is the included header, 2 is the department list and
    // 3 is the store list.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"item_hb_enterprise"},
        new int[] {1},
        new int[] {R.layout.item_hb_enterprise});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.department_recycler, 2);
    sViewsWithIds.put(R.id.store_recycler, 3);
  }

  public ItemStaffSelectionEnterpriseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns the slot array, which the private
    // constructor casts into the superclass fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemStaffSelectionEnterpriseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (ItemHbEnterpriseBinding) bindings[1]
        , (RecyclerView) bindings[3]
    );
    // The container is the root view itself, so no separate root field is kept; its binding tag is
    // cleared before setRootTag.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 falls inside the 0x3 mask, so a full invalidation also re-pushes the enterprise
        // to the header.
        mDirtyFlags = 0x2L;
    }
    // The header is invalidated as well, so it redraws everything in the same pass.
    enterprise.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts, because executeBindings runs it as well.
    if (enterprise.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.enterprise == variableId) {
      setEnterprise((EnterpriseVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnterprise(@Nullable EnterpriseVO enterprise) {
    this.mEnterprise = enterprise;
    synchronized(this) {
      // Bit 0x1 and bit 0x2 trigger the same work here, since this binding has only the one mask.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.enterprise);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    enterprise.setLifecycleOwner(lifecycleOwner);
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
    EnterpriseVO enterprise = mEnterprise;
    // Example: the flags are 0x1 after setEnterprise or 0x2 after invalidateAll; either one AND
    // 0x3 is nonzero, so the header receives the value, even when that value is null.
    if ((dirtyFlags & 0x3L) != 0) {
      this.enterprise.setEnterprise(enterprise);
    }
    // Runs after the header has received the value, so the header binds the new enterprise in this
    // same pass.
    executeBindingsOn(this.enterprise);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): enterprise
      flag 1 (0x2L): null
  flag mapping end*/
}

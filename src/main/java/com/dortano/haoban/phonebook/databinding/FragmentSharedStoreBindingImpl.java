/*
 * Concrete binding for the store layout. It keeps the root ConstraintLayout privately and hands
 * the staff recycler to the base class. One dirty bit, 0x2, drives a one-time call that adds item
 * decoration to the recycler. Setting the view model stores it without scheduling any work.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.databinding.RecyclerViewAdapterKt;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreViewModel;

public class FragmentSharedStoreBindingImpl extends FragmentSharedStoreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentSharedStoreBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 2-slot array: the root layout goes at index 0 and the recycler at index
    // 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentSharedStoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields, so no observable changes ever reach onFieldChange.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears both lookup tags so the views are not treated as binding targets again.
    this.mboundView0.setTag(null);
    this.staffRecycler.setTag(null);
    setRootTag(root);
    // Schedules the first bind, which applies the recycler's item decoration.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 outright, which discards any other bits left over from the all-ones start
        // value.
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
    if (BR.viewModel == variableId) {
      setViewModel((SharedStoreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference; executeBindings never reads it, so no rebind is requested.
   */
  public void setViewModel(@Nullable SharedStoreViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and reset together under the lock. A bit set while the bind is running
      // therefore stays in place for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True only after invalidateAll; a later pass with flags at 0 leaves the recycler as it is.
    if ((dirtyFlags & 0x2L) != 0) {
        RecyclerViewAdapterKt.setItemDecoration(this.staffRecycler, true);
    }
  }
  /**
   * All ones until the constructor's invalidateAll runs, so pending work is reported from the
   * moment the object exists.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

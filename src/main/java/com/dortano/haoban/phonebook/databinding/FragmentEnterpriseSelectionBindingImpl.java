/*
 * Binds the enterprise-selection layout by mapping its four views out of the inflated root and
 * tracking pending work in a dirty-flag bitmask. The only work is constant: invalidateAll sets bit
 * 0x2, and the next executeBindings clears it and applies item decorations to both recycler views.
 * setViewModel only stores the model and marks nothing dirty, so changing the view model causes no
 * view updates. No observable fields are registered, so onFieldChange always reports no change.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class FragmentEnterpriseSelectionBindingImpl extends FragmentEnterpriseSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The checkbox has an id but no binding expression, so it is listed here and mapBindings
    // places it at index 3 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox, 3);
  }

  /**
   * Starts with every bit set so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentEnterpriseSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: container at 0, department recycler at 1, store recycler at 2 and checkbox at 3,
    // matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentEnterpriseSelectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dortano.haoban.common.widget.HBCheckBox) bindings[3]
        , (LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Clears the tags that mapBindings used to locate these views, so the views no longer carry
    // binding markers.
    this.container.setTag(null);
    this.departmentRecycler.setTag(null);
    this.storeRecycler.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, because 0x2 is the only bit this binding ever acts on.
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
    // Any other variable id returns false, which tells the caller the variable does not belong to
    // this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.EnterpriseSelectionViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.EnterpriseSelectionViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears under the lock, so an invalidation arriving mid-pass sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets 0x2, so decorations are applied on the first bind and after each
    // invalidateAll, not on view model changes.
    if ((dirtyFlags & 0x2L) != 0) {
      com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.departmentRecycler, true);
      com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.storeRecycler, true);
    }
  }
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

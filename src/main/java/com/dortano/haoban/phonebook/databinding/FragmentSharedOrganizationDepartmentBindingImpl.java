/*
 * Concrete binding for the organization-department layout. It maps the three views at
 * construction, and it uses a single dirty bit to run one-time setup that adds item decoration to
 * both recyclers. Assigning the view model only stores it, because no expression in this binding
 * reads the view model.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.base.view.VerticalScrollWrapperView;
import com.dortano.haoban.common.databinding.RecyclerViewAdapterKt;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedGroupViewModel;

public class FragmentSharedOrganizationDepartmentBindingImpl extends FragmentSharedOrganizationDepartmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentSharedOrganizationDepartmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills a 3-slot array, with the container at index 0 and the
    // two recyclers at indexes 1 and 2; neither included layouts nor extra id lookups are needed,
    // so both tables are null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentSharedOrganizationDepartmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields because nothing observable is watched, so onFieldChange never has a
    // field to react to.
    super(bindingComponent, root, 0
        , (VerticalScrollWrapperView) bindings[0]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // Clears the tags that marked these views for lookup, so they are not matched again as binding
    // targets.
    this.container.setTag(null);
    this.groupRecycler.setTag(null);
    this.memberRecycler.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first executeBindings, which is the only time the
    // decorations are applied unless invalidateAll runs again.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces, rather than ORs into, the flags, so after invalidateAll only bit 0x2 is
        // pending.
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
      setViewModel((SharedGroupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the value without setting a dirty bit or requesting a rebind, since executeBindings
   * never reads it.
   */
  public void setViewModel(@Nullable SharedGroupViewModel ViewModel) {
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
      // Flags are copied and cleared under the lock, so a flag set during the bind is kept for the
      // next pass instead of being lost. For example, after invalidateAll the copy is 0x2 and the
      // field becomes 0; a second call then sees 0 and does nothing.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        RecyclerViewAdapterKt.setItemDecoration(this.groupRecycler, true);
        RecyclerViewAdapterKt.setItemDecoration(this.memberRecycler, true);
    }
  }
  /**
   * Starts as all ones, which makes hasPendingBindings true even before the constructor's
   * invalidateAll narrows the flags to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for act_contacts_search_click that slots the root and its four id-bearing
 * children into the base class fields and then marks itself for a first rebind. No layout
 * expression reads the view model. For that reason setVm only stores the reference, onFieldChange
 * reports no change, and executeBindings clears the pending flags without touching any view.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

@SuppressWarnings("unchecked")
public class ActContactsSearchClickBindingImpl extends ActContactsSearchClickBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the array that mapBindings fills. Index 0 is the root, so
    // indices 1 to 4 must match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.title_line, 2);
    sViewsWithIds.put(R.id.srl, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActContactsSearchClickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root plus four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActContactsSearchClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no LiveData or observable is ever registered by this binding.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (android.view.View) bindings[2]
        , (com.dortano.haoban.common.widget.SearchToolbar) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, which lets DataBindingUtil.getBinding(root)
    // return it later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this binding uses, the invalidate-all bit. It replaces the all-ones
        // starting value.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SearchStaffVM) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  public void setVm(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SearchStaffVM Vm) {
    // Nothing is marked dirty and no rebind is requested, because no view depends on vm.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The pending flags are read and reset under the same lock that invalidateAll uses. No view is
    // updated afterwards.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Starting at all ones makes hasPendingBindings true even before the constructor's invalidateAll
   * narrows the value to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}

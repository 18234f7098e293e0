/*
 * Binds activity_store_type by mapping three views: the root coordinator, an AppBarLayout and an
 * included actionbar_main binding. On each rebind it sets the included action bar's title to the
 * store_of_type string. The constructor calls mapBindings once, clears view tags, registers the
 * included binding and marks everything dirty through invalidateAll, so the first executeBindings
 * applies the title. The view model is stored by setViewModel but no view reads it here.
 * Invalidation, pending-binding checks and the lifecycle owner are forwarded to the included
 * binding.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.phonebook.BR;

public class ActivityStoreTypeBindingImpl extends ActivityStoreTypeBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three binding slots: 0 is the root, 1 the AppBarLayout, 2 the included action bar;
    // setIncludes places actionbar_main inside view 1 at slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
            new String[] {"actionbar_main"},
            new int[] {2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
    sViewsWithIds = null;
  }
  @NonNull
  private final com.google.android.material.appbar.AppBarLayout mboundView1;
  @Nullable
  private final com.dortano.haoban.common.databinding.ActionbarMainBinding mboundView11;

  public ActivityStoreTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills an array of 3 entries in slot order, which the
    // private constructor then unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityStoreTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      );
    this.container.setTag(null);
    this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2];
    // Registers the included binding as a child of this one; executeBindings later drives it
    // through executeBindingsOn.
    setContainedBinding(this.mboundView11);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs the mask; 0x2 is the only flag this binding reads, so the title
        // is reapplied on the next pass.
        mDirtyFlags = 0x2L;
    }
    // The included binding is invalidated too, otherwise its own views would not refresh on a full
    // rebind.
    mboundView11.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included action bar counts as pending here, so flushing this binding
    // also flushes it.
    if (mboundView11.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted; any other id returns false and leaves state unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.StoreTypeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StoreTypeViewModel ViewModel) {
    // Only stores the reference: no dirty flag is set and no rebind is requested, because nothing
    // in executeBindings reads the view model.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included action bar shares the same lifecycle owner as this binding.
    mboundView11.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and cleared under the lock, so a change arriving during this pass sets
        // new flags and causes another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // Runs only after invalidateAll set 0x2; later passes with no flags skip the string
        // resource lookup.
        this.mboundView11.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.store_of_type));
    }
    // Runs the included binding's pending work after its title is set, so the new title shows in
    // the same pass.
    executeBindingsOn(mboundView11);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never cause a rebind.
    return false;
  }

  // 0x2L: full rebind requested by invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

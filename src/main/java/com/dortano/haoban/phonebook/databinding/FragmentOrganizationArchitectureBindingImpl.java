/*
 * Binds the organization-architecture layout. Setting the main view model marks bit 0x2 and
 * requests a rebind. executeBindings then reads the view model's manageMode LiveData, registers it
 * in observer slot 0, and shows or hides subButtonLayout from its value. Later LiveData changes
 * arrive through onFieldChange, which sets bit 0x1 so the next pass re-reads the value. Bit 0x8,
 * set by invalidateAll, applies item decorations and the "watermark" adapter to both recycler
 * views. setViewModel only stores the department view model and triggers nothing.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class FragmentOrganizationArchitectureBindingImpl extends FragmentOrganizationArchitectureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The swipe-refresh layout has an id but no expression, so mapBindings places it at index 4.
    sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
  }
  /**
   * The root ConstraintLayout is kept separately because the base class exposes no field for it.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentOrganizationArchitectureBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root at 0, department recycler at 1, staff recycler at 2, sub-button layout at 3
    // and swipe-refresh layout at 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentOrganizationArchitectureBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One observable slot is reserved, used for the manageMode LiveData at index 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.dortano.haoban.common.widget.SubButtonLayout) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
    this.departmentRecycler.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.staffRecycler.setTag(null);
    this.subButtonLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x8 alone still satisfies the 0xb mask in executeBindings, so an invalidation
      // recomputes visibility as well as redoing the recycler setup.
      mDirtyFlags = 0x8L;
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
    if (BR.mainViewModel == variableId) {
      setMainViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.architecture.OrganizationArchitectureDepartmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMainViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel MainViewModel) {
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
      // OR keeps any pending LiveData or invalidation bits, so this setter never cancels other
      // queued work.
      mDirtyFlags |= 0x2L;
    }
    // Notifies listeners of this binding's own mainViewModel property before scheduling the
    // rebind.
    notifyPropertyChanged(BR.mainViewModel);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.OrganizationArchitectureDepartmentViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, so every other id falls through and reports no
        // change.
        return onChangeMainViewModelManageMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMainViewModelManageMode(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelManageMode, int fieldId) {
    // Only a whole-object change (BR._all), which LiveData emits on setValue, marks the binding
    // dirty; returning true tells the base class to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears under the lock, so changes landing during the pass set fresh bits and
      // trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean mainViewModelManageModeGetValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelManageModeGetValue = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelManageMode = null;
    int androidxDatabindingViewDataBindingSafeUnboxMainViewModelManageModeGetValueViewVISIBLEViewGONE = 0;
    com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel mainViewModel = mMainViewModel;

    // 0xb is 0x1, 0x2 and 0x8 together: a LiveData change, a new main view model or a full
    // invalidation all recompute the visibility.
    if ((dirtyFlags & 0xbL) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.manageMode
                    mainViewModelManageMode = mainViewModel.getManageMode();
                }
                // Re-registers slot 0 on every pass, so a new view model's LiveData replaces the
                // old one, and a null LiveData leaves the slot with no observer; the LiveData is
                // only observed once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, mainViewModelManageMode);


                if (mainViewModelManageMode != null) {
                    // read mainViewModel.manageMode.getValue()
                    mainViewModelManageModeGetValue = mainViewModelManageMode.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.manageMode.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelManageModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelManageModeGetValue);
        if((dirtyFlags & 0xbL) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelManageModeGetValue) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.manageMode.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelManageModeGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelManageModeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Only invalidateAll sets 0x8, so decorations and watermarks are applied on the first bind and
    // after each invalidateAll, not on view model changes.
    if ((dirtyFlags & 0x8L) != 0) {
      com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.departmentRecycler, true);
      com.dortano.haoban.common.databinding.ViewAdapterKt.watermark(departmentRecycler, "watermark");
      com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.staffRecycler, true);
      com.dortano.haoban.common.databinding.ViewAdapterKt.watermark(staffRecycler, "watermark");
    }
    if ((dirtyFlags & 0xbL) != 0) {

            this.subButtonLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMainViewModelManageModeGetValueViewVISIBLEViewGONE);
    }
  }
  /* flag mapping
        flag 0 (0x1L): mainViewModel.manageMode
        flag 1 (0x2L): mainViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): mainViewModel.manageMode.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): mainViewModel.manageMode.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

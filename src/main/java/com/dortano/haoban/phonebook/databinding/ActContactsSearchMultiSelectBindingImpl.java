/*
 * Concrete binding for act_contacts_search_multi_select. Besides filling the five id-bearing
 * fields, it drives a TextView and a Button that have no ids from the number of selected items.
 * Data follows the chain vm, then vm.getVm(), then its getMSelectedItems() LiveData, then that
 * LiveData's list. The list's size fills two format strings and enables the button only when the
 * size is positive. Setting vm raises dirty bit 0x2, and a LiveData change raises 0x1; either one
 * schedules executeBindings, which re-reads the whole chain and writes all three view properties.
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
public class ActContactsSearchMultiSelectBindingImpl extends ActContactsSearchMultiSelectBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices start at 3 because 0 to 2 hold the root, the TextView and the Button, which are
    // found by their binding tags rather than by ids.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.title_line, 4);
    sViewsWithIds.put(R.id.srl, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.bottom, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.Button mboundView2;

  public ActContactsSearchMultiSelectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: three views without ids plus five with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActContactsSearchMultiSelectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A single local field slot, index 0, is used to observe the selected-items LiveData.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
        , (android.view.View) bindings[4]
        , (com.dortano.haoban.common.widget.SearchToolbar) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.Button) bindings[2];
    // Clearing the binding tags on the three tagged views leaves their tag slots free once the
    // mapping is done.
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. Any set bit makes executeBindings recompute everything.
        mDirtyFlags = 0x4L;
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
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 marks vm as changed. notifyPropertyChanged tells listeners on this binding's vm
      // property, and requestRebind schedules executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the one registered by updateLiveDataRegistration(0, ...) in executeBindings. Any
    // other slot id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVmVmMSelectedItems((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmVmMSelectedItems(
      androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> VmMSelectedItems,
      int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Returning true makes the base class
    // schedule a rebind, and any other fieldId is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dortano.haoban.phonebook.mvvm.view.fragment.staffSelection.mvvm.viewModel.SearchStaffVM vm = mVm;
    androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> vmMSelectedItems = null;
    int vmMSelectedItemsSizeJava0ULangInteger0 = 0;
    java.lang.String buttonsPosVmMSelectedItemsSizeStringInteger = null;
    java.lang.String textJava0UtilArrayListImplSizeStringInteger = null;
    com.dortano.haoban.phonebook.ui.act.StaffSelectionAct.ArcStaffSelectVM vmVm = null;
    java.util.List<java.lang.Object> vmMSelectedItemsValue = null;
    boolean buttonsPosVmMSelectedItemsSizeBooleanTrueBooleanFalse = false;
    java.lang.Integer vmMSelectedItemsSizeJava0ULangInteger = null;

    // The mask 0x7 covers all three bits, so any cause of dirtiness recomputes every value.
    if ((dirtyFlags & 0x7L) != 0) {
          // read vm.getVm()
          vmVm = (vm != null) ? vm.getVm() : null;
          // read vm.getVm().getMSelectedItems()
          vmMSelectedItems = (vmVm != null) ? vmVm.getMSelectedItems() : null;

          // Observation is moved to whatever LiveData the current chain yields. If vm or its inner
          // view model is replaced, updates come from the new list holder.
          updateLiveDataRegistration(0, vmMSelectedItems);

          // read vm.getVm().getMSelectedItems().getValue()
          vmMSelectedItemsValue = (vmMSelectedItems != null) ? vmMSelectedItems.getValue() : null;
          // read vm.getVm().getMSelectedItems().getValue().size()
          vmMSelectedItemsSizeJava0ULangInteger0 = ((vmMSelectedItemsValue != null) ? vmMSelectedItemsValue.size() : 0);
          // Every null along the chain (vm, inner view model, LiveData or its value) gives a size
          // of 0. For example, a list of 3 items gives 3, and an unset value gives 0.
          vmMSelectedItemsSizeJava0ULangInteger = vmMSelectedItemsSizeJava0ULangInteger0;
          // read (vm.getVm().getMSelectedItems().getValue().size()) > (0)
          buttonsPosVmMSelectedItemsSizeBooleanTrueBooleanFalse = (androidx.databinding.ViewDataBinding.safeUnbox(vmMSelectedItemsSizeJava0ULangInteger) > 0);
        // read String.format(@string/ok_button_format, vm.getVm().getMSelectedItems().getValue().size())
        buttonsPosVmMSelectedItemsSizeStringInteger = java.lang.String.format(mboundView2.getResources().getString(R.string.ok_button_format), vmMSelectedItemsSizeJava0ULangInteger);
        // read String.format(@string/selected_size, vm.getVm().getMSelectedItems().getValue().size())
        textJava0UtilArrayListImplSizeStringInteger = java.lang.String.format(mboundView1.getResources().getString(R.string.selected_size), vmMSelectedItemsSizeJava0ULangInteger);
    }
    // Same mask as above, so the views are written on every rebind that has any pending bit.
    if ((dirtyFlags & 0x7L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textJava0UtilArrayListImplSizeStringInteger);
      // The button's enabled state and both labels are written together, which keeps them
      // consistent with a single size reading.
      this.mboundView2.setEnabled(buttonsPosVmMSelectedItemsSizeBooleanTrueBooleanFalse);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, buttonsPosVmMSelectedItemsSizeStringInteger);
    }
  }
  /* dirty flags
      0x1L: vm.vm.mSelectedItems
      0x2L: vm
      0x4L: invalidate all
  */
  private long mDirtyFlags = 0xffffffffffffffffL;
}

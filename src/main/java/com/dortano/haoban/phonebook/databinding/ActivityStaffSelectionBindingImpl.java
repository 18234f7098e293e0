/*
 * Concrete binding for the staff-selection screen. It maps seven view slots from the inflated tree
 * and uses a StaffSelectionViewModel to drive the toolbar title, the bottom bar's visibility, the
 * OK button's enabled state and a selected-count text. Setting the model, or a change in one of
 * its three observed LiveData, sets bits in mDirtyFlags. executeBindings later snapshots those
 * bits and updates just the views they cover. There are no inverse listeners or click callbacks,
 * so data flows from the model to the views in one direction.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ActivityStaffSelectionBindingImpl extends ActivityStaffSelectionBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so no include table is needed.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // search_bar and frame_layout have IDs but no bound expressions. They are found by ID and
        // placed in slots 5 and 6.
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.search_bar, 5);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.frame_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityStaffSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are: 0 the root container, 1 the toolbar, 2 the bottom bar, 3 the count
        // TextView, 4 btOk, 5 the search bar and 6 the frame layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStaffSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, one for each LiveData slot registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.bottom.setTag(null);
        this.btOk.setTag(null);
        this.container.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-refresh bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every branch mask (0x1f, 0x19, 0x1a and 0x1c), so the next pass
                // rereads and reapplies everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, the dirty bits alone decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the one variable handled here. Any other id returns false and leaves the
        // state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of the 0x19, 0x1a and 0x1c masks. A new model therefore refreshes the
            // visibility, the count and the title, and re-registers all three observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 isBottomLayoutVisible, 1 selectedCount and 2 option, matching the
        // updateLiveDataRegistration calls. A true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBottomLayoutVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelOption((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.api.Option>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBottomLayoutVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBottomLayoutVisible, int fieldId) {
        // A notification with BR._all marks the field dirty. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOption(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.api.Option> ViewModelOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsBottomLayoutVisibleViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomLayoutVisibleGet = false;
        boolean viewModelSelectedCountEnabledInt = false;
        java.lang.String viewModelOptionGetTitle = null;
        java.lang.String javaLangStringFormatMboundView3AndroidStringSelected_staff_sizeViewModelSelectedCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBottomLayoutVisible = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.staffSelection.StaffSelectionViewModel ViewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedCount = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.api.Option> ViewModelOption = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGet = 0;
        java.lang.Integer viewModelSelectedCountGet = null;
        com.dortano.haoban.base.api.Option viewModelOptionGet = null;

        // For example, an option change sets 0x4. This block runs, and of the three branches below
        // only the 0x1c branch matches, so only the toolbar title is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isBottomLayoutVisible
                        ViewModelIsBottomLayoutVisible = ViewModel.isBottomLayoutVisible();
                    }
                // Moves the slot-0 observer to the current LiveData. A null model leaves nothing
                // observed in that slot.
                updateLiveDataRegistration(0, ViewModelIsBottomLayoutVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isBottomLayoutVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomLayoutVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsBottomLayoutVisible != null ? ViewModelIsBottomLayoutVisible.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    // safeUnbox turns a null model, LiveData or value into false.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomLayoutVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isBottomLayoutVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsBottomLayoutVisibleViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelIsBottomLayoutVisibleGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Example: a count of 3 enables btOk and formats selected_staff_size with 3. A count
            // of 0, a negative count, or null (unboxed to 0) disables the button. The format call
            // itself receives the boxed Integer as read, so a null count is passed to getString as
            // null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.selectedCount
                        ViewModelSelectedCount = ViewModel.getSelectedCount();
                    }
                // Re-registering slot 1 moves the observer to whichever count LiveData the current
                // model returns.
                updateLiveDataRegistration(1, ViewModelSelectedCount);


                if (ViewModelSelectedCount != null) {
                    // read ViewModel.selectedCount.getValue()
                    viewModelSelectedCountGet = ViewModelSelectedCount.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.selectedCount.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedCountGet);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.selectedCount.getValue()) <= 0 ?false:true
                    viewModelSelectedCountEnabledInt = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedCountGet) <= (0)) ? (false) : (true);

                    // read @string/selected_staff_size, ViewModel.selectedCount.getValue()
                    javaLangStringFormatMboundView3AndroidStringSelected_staff_sizeViewModelSelectedCount = mboundView3.getResources().getString(R.string.selected_staff_size, viewModelSelectedCountGet);
            }
            // The title stays null if the model, the option LiveData or its value is null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.option
                        ViewModelOption = ViewModel.getOption();
                    }
                updateLiveDataRegistration(2, ViewModelOption);


                if (ViewModelOption != null) {
                    // read ViewModel.option.getValue()
                    viewModelOptionGet = ViewModelOption.getValue();
                }


                // getTitle is called only on a non-null Option.
                if (viewModelOptionGet != null) {
                    // read ViewModel.option.getValue().getTitle()
                    viewModelOptionGetTitle = viewModelOptionGet.getTitle();
                }
            }
        }
        // true shows the bottom bar. false or null sets GONE, which also removes the bar from the
        // layout.
        if ((dirtyFlags & 0x19L) != 0) {

            this.bottom.setVisibility(viewModelIsBottomLayoutVisibleViewGONEViewVISIBLE);
        }
        // The enabled state and the text are applied together, so both always reflect the same
        // count read.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btOk.setEnabled(viewModelSelectedCountEnabledInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringFormatMboundView3AndroidStringSelected_staff_sizeViewModelSelectedCount);
        }
        // setTitle receives null when no option is available.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.toolbar.setTitle(viewModelOptionGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBottomLayoutVisible
        flag 1 (0x2L): viewModel.selectedCount
        flag 2 (0x4L): viewModel.option
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isBottomLayoutVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isBottomLayoutVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}

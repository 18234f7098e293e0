/*
 * Binds the staff record screen to a StaffRecordViewModel: the record LiveData feeds the included
 * business card, the edit-mode LiveData switches the edit button's label, and a click on that
 * button calls viewModel.more(). setViewModel sets bit 0x4 and schedules a rebind; executeBindings
 * then reads and re-registers whichever LiveData its dirty bits require, and onFieldChange sets
 * 0x1 or 0x2 when a registered LiveData changes. The click listener is created once in the
 * constructor and attached only on the full pass marked by 0x8, which invalidateAll sets.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

public class ActivityStaffRecordBindingImpl extends ActivityStaffRecordBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the card frame, 2 the edit text, 3 the included card and 4
        // to 8 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The business card include sits under slot 1 and lands at index 3, read back as
        // mboundView11.
        sIncludes.setIncludes(1, 
            new String[] {"container_business_card"},
            new int[] {3},
            new int[] {R.layout.container_business_card});
        // These ids place views that have no binding expressions at indices 4 to 8, so the base
        // constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing_layout, 5);
        sViewsWithIds.put(R.id.iv_title_bg, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.frame_layout, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.dortano.haoban.personalcenter.databinding.ContainerBusinessCardBinding mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityStaffRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStaffRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is viewModel.staffRecord and field 1 is viewModel.editMode,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dortano.haoban.personalcenter.databinding.ContainerBusinessCardBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.tvEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside every mask that executeBindings tests (0xd, 0xe, 0x8), so a
                // full pass reads both LiveData, sets the label and attaches the listener.
                mDirtyFlags = 0x8L;
        }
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
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.StaffRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.StaffRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads both LiveData and moves
            // their registrations to the new instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on slot 0 and slot 1 being registered with these LiveData types
                // in executeBindings.
                return onChangeViewModelStaffRecord((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord>) object, fieldId);
            case 1 :
                return onChangeViewModelEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStaffRecord(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord> ViewModelStaffRecord, int fieldId) {
        // A LiveData change arrives as BR._all, so this sets 0x1 and returns true to request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        // Same handling for edit mode, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord> staffRecord = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.StaffRecordViewModel viewModel = mViewModel;
        boolean viewModelEditModeGetValue = false;
        java.lang.String viewModelEditModeTvEditAndroidStringSaveTvEditAndroidStringFontMore = null;
        com.dortano.haoban.base.entitiy.StaffRecord viewModelStaffRecordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditMode = null;

        // 0xf covers the record, edit-mode, view-model and full-rebind bits; with none of them
        // set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 plus 0x4 plus 0x8: the record changed, the view model was replaced, or a
            // full pass is due.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.staffRecord
                    staffRecord = (viewModel != null) ? viewModel.getStaffRecord() : null;
                    // Registering at slot 0 replaces the LiveData observed there; passing null
                    // when there is no view model drops the old observer.
                    updateLiveDataRegistration(0, staffRecord);


                    // With no view model or no LiveData the record stays null, and the card then
                    // receives null.
                    if (staffRecord != null) {
                        // read viewModel.staffRecord.getValue()
                        viewModelStaffRecordGetValue = staffRecord.getValue();
                    }
            }
            // 0xe is 0x2 plus 0x4 plus 0x8, the edit-mode counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.editMode
                    viewModelEditMode = (viewModel != null) ? viewModel.getEditMode() : null;
                    updateLiveDataRegistration(1, viewModelEditMode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue())
                    viewModelEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    // safeUnbox turns a missing LiveData or a null value into false, so the label
                    // falls back to the font_more string; only true selects save.
                    if(viewModelEditModeGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.editMode.getValue()) ? R.string.save : R.string.font_more
                viewModelEditModeTvEditAndroidStringSaveTvEditAndroidStringFontMore = ((viewModelEditModeGetValue) ? (tvEdit.getResources().getString(R.string.save)) : (tvEdit.getResources().getString(R.string.font_more)));
            }
        }
        // The card is given the record only when its inputs changed, and the value may be null.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView11.setRecord(viewModelStaffRecordGetValue);
        }
        // The listener never changes, so it is attached only on the full pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvEdit.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: editMode holding true writes the save string; holding null or false writes
            // font_more.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEdit, viewModelEditModeTvEditAndroidStringSaveTvEditAndroidStringFontMore);
        }
        // The card runs its own pending bindings on every pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dortano.haoban.personalcenter.mvvm.viewmodel.StaffRecordViewModel viewModel = mViewModel;
        // Holds true when a view model is set; with none, the click does nothing.
        boolean viewModelIsEmpty = false;

        viewModelIsEmpty = (viewModel) != (null);
        if (viewModelIsEmpty) {

            // sourceId is not checked, since this binding creates a single click callback.
            viewModel.more();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.staffRecord
        flag 1 (0x2L): viewModel.editMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.editMode.getValue() ? R.string.save : R.string.font_more
        flag 5 (0x20L): viewModel.editMode.getValue() ? R.string.save : R.string.font_more
    flag mapping end*/
}

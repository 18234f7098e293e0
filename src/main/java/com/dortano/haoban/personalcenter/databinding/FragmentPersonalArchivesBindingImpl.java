/*
 * Binds the personal archives fragment layout to two view models: the editMode LiveData of a
 * PersonalArchivesViewModel sets the label of tvEdit, and the user and staffRecord LiveData of an
 * ArchivesCenterViewModel feed the included business card binding. Setters and LiveData change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the sources whose bits are set, re-registers the LiveData
 * observers and pushes the values to the views. A click on tvEdit goes through one callback object
 * to vm.editOrSave(). The included card binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Implementing the callback Listener lets each callback object built with a source id call back
 * into _internalCallbackOnClick on this binding.
 */
public class FragmentPersonalArchivesBindingImpl extends FragmentPersonalArchivesBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the number of binding slots given to mapBindings. setIncludes records that
        // the view in slot 1 holds the container_business_card layout, whose binding is placed in
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"container_business_card"},
            new int[] {3},
            new int[] {R.layout.container_business_card});
        // These views have ids but no expressions, so they get fixed slots 4 to 7, which the
        // constructor casts into the app bar, the collapsing layout, the title background and the
        // toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsing_layout, 5);
        sViewsWithIds.put(R.id.iv_title_bg, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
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
    private final android.view.View.OnClickListener mCallback21;

    public FragmentPersonalArchivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-element array: slots 0 to 2 are tagged
        // views, slot 3 is the included binding and slots 4 to 7 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalArchivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields: editMode (0), user (1) and staffRecord (2).
        // These ids must match the onFieldChange switch and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dortano.haoban.personalcenter.databinding.ContainerBusinessCardBinding) bindings[3];
        // Registers the included card binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.tvEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x20. That bit is in the masks 0x29, 0x32 and 0x34, so the first
        // executeBindings runs every block: the click listener, the editMode text, and the staff
        // and record for the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed. No pending work is lost, because 0x20
                // alone already selects every block in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The included card is invalidated too, so a full refresh also redraws it.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included card counts.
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
        // Unknown variable ids leave the binding unchanged and return false, so a caller can tell
        // that the variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel) variable);
        }
        else if (BR.mainViewModel == variableId) {
            setMainViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel Vm) {
        // Flag 0x8 is part of mask 0x29. The next pass therefore reads editMode from the new vm
        // and moves observer slot 0 onto its LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setMainViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Flag 0x10 is in both 0x32 and 0x34, so a new main view model refreshes both the user
            // and the staff record.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding observes its LiveData under the same
        // lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmEditMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelUser((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBStaff>) object, fieldId);
            case 2 :
                return onChangeMainViewModelStaffRecord((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmEditMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmEditMode, int fieldId) {
        // Any fieldId other than BR._all returns false, and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelUser(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBStaff> MainViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelStaffRecord(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord> MainViewModelStaffRecord, int fieldId) {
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
        // The flags are copied and reset under the lock. A change that arrives while bindings run
        // then sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEditModeGetValueJavaLangString = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBStaff> mainViewModelUser = null;
        com.dortano.haoban.base.entitiy.StaffRecord mainViewModelStaffRecordGetValue = null;
        boolean vmEditModeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmEditMode = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel mainViewModel = mMainViewModel;
        com.dortano.haoban.base.entitiy.HBStaff mainViewModelUserGetValue = null;
        java.lang.Boolean vmEditModeGetValueJavaLangObject = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord> mainViewModelStaffRecord = null;

        // 0x29 = editMode value (0x1) | vm (0x8) | full refresh (0x20).
        if ((dirtyFlags & 0x29L) != 0) {


                if (vm != null) {
                    // read vm.editMode
                    vmEditMode = vm.getEditMode();
                }
            // Points observer slot 0 at whatever LiveData vm holds now, so later value changes
            // reach onChangeVmEditMode.
            updateLiveDataRegistration(0, vmEditMode);


                // With a missing vm or a null value, the Boolean stays null. safeUnbox turns null
                // into false, so the label falls back to R.string.edit.
                if (vmEditMode != null) {
                    // read vm.editMode.getValue()
                    vmEditModeGetValueJavaLangObject = vmEditMode.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.editMode.getValue())
                vmEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmEditModeGetValueJavaLangObject);
            // Records in the local copy which branch of the save/edit choice was taken: 0x80 for
            // true, 0x40 for false.
            if((dirtyFlags & 0x29L) != 0) {
                if(vmEditModeGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read vm.editMode.getValue().booleanValue() ? @string/save : @string/edit
                vmEditModeGetValueJavaLangString = ((vmEditModeGetValue) ? (tvEdit.getResources().getString(R.string.save)) : (tvEdit.getResources().getString(R.string.edit)));
        }
        // 0x32 = user value (0x2) | mainViewModel (0x10) | full refresh (0x20).
        if ((dirtyFlags & 0x32L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.getUser()
                    mainViewModelUser = mainViewModel.getUser();
                }
            updateLiveDataRegistration(1, mainViewModelUser);


                if (mainViewModelUser != null) {
                    // read mainViewModel.getUser().getValue()
                    mainViewModelUserGetValue = mainViewModelUser.getValue();
                }
        }
        // 0x34 = staffRecord value (0x4) | mainViewModel (0x10) | full refresh (0x20).
        if ((dirtyFlags & 0x34L) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.getStaffRecord()
                    mainViewModelStaffRecord = mainViewModel.getStaffRecord();
                }
            updateLiveDataRegistration(2, mainViewModelStaffRecord);


                if (mainViewModelStaffRecord != null) {
                    // read mainViewModel.getStaffRecord().getValue()
                    mainViewModelStaffRecordGetValue = mainViewModelStaffRecord.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // If mainViewModel or its user LiveData is missing, null is passed on to the card.
            this.mboundView11.setStaff(mainViewModelUserGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView11.setRecord(mainViewModelStaffRecordGetValue);
        }
        // The callback object never changes, so the listener is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvEdit.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEdit, vmEditModeGetValueJavaLangString);
        }
        // Runs the card's pending bindings after its staff and record have been set, so it shows
        // them in the same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalArchivesViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // mVm is read once into a local variable; if it is null when the click happens, the click
        // does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.editOrSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.editMode
        flag 1 (0x2L): mainViewModel.user
        flag 2 (0x4L): mainViewModel.staffRecord
        flag 3 (0x8L): vm
        flag 4 (0x10L): mainViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.editMode.getValue().booleanValue() ? @string/save : @string/edit == false
        flag 7 (0x80L): vm.editMode.getValue().booleanValue() ? @string/save : @string/edit == true
    flag mapping end*/
}

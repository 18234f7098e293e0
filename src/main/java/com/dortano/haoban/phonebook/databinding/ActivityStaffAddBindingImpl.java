/*
 * Concrete binding for the staff-add screen. It maps nine view slots out of the inflated tree,
 * including three included layouts inside the linear container, and keeps them in step with a
 * StaffAddViewModel. A new model reference, a change in one of its three LiveData fields, or a
 * change in the first included binding sets bits in mDirtyFlags. A rebind then runs
 * executeBindings, which snapshots and clears those bits and updates only the views they cover.
 * The two checkable includes work in both directions: managerMode and isDepartmentHead set their
 * checked state, and the inverse listeners write user toggles back into the same LiveData. A click
 * on mainButton calls addStaffAndContinue on the current model.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;

/**
 * Implements the click callback interface, so the OnClickListener created with id 1 routes
 * mainButton clicks to _internalCallbackOnClick.
 */
public class ActivityStaffAddBindingImpl extends ActivityStaffAddBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The nine slots match the array size passed to mapBindings. setIncludes(2, …) marks the
        // view in slot 2 (the LinearLayout container) as the parent of the three includes, whose
        // bindings go to slots 4, 5 and 6 in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"container_staff_add_1", "container_staff_add_2", "container_staff_add_3"},
            new int[] {4, 5, 6},
            new int[] {com.dortano.haoban.phonebook.R.layout.container_staff_add_1,
                com.dortano.haoban.phonebook.R.layout.container_staff_add_2,
                com.dortano.haoban.phonebook.R.layout.container_staff_add_3});
        // The toolbar and the scroll view have IDs but no bound expressions. They are found by ID
        // and placed in slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.toolbar, 7);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.scrollView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.dortano.haoban.phonebook.databinding.ContainerStaffAdd2Binding mboundView2;
    @Nullable
    private final com.dortano.haoban.phonebook.databinding.ContainerStaffAdd3Binding mboundView21;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public ActivityStaffAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the nine-element array that the private
        // constructor casts from. For example, slot 1 is btSave, slot 3 is mainButton and slot 5
        // is the second include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityStaffAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: the three LiveData slots 0 to 2 registered in
        // executeBindings, plus container1, which onFieldChange handles as slot 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dortano.haoban.phonebook.databinding.ContainerStaffAdd1Binding) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.btSave.setTag(null);
        this.container.setTag(null);
        this.mainButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dortano.haoban.phonebook.databinding.ContainerStaffAdd2Binding) bindings[5];
        // Each remaining include's binding is registered as a child of this one, in the same way
        // the parent constructor registers container1.
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (com.dortano.haoban.phonebook.databinding.ContainerStaffAdd3Binding) bindings[6];
        setContainedBinding(this.mboundView21);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback33 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // This call must follow every field assignment above, because it calls invalidateAll on
        // the three child bindings and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every branch mask in executeBindings includes it,
                // so the next pass rereads the model, re-registers the observers and attaches the
                // listeners.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, so a full refresh reaches the included layouts.
        // Their own pending work runs through executeBindingsOn at the end of executeBindings.
        container1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit, or if any of the three child
            // bindings reports pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (container1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the one variable handled here. Any other id returns false and leaves the
        // state untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of the 0x31, 0x32, 0x34 and 0x30 masks. A new model therefore rereads
            // all three LiveData, re-registers their observers and is pushed into container1. It
            // does not reattach listeners, because that needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed to each child. LiveData registered by a binding is
        // observed only while an owner is set, so without this the includes would not follow
        // LiveData changes.
        super.setLifecycleOwner(lifecycleOwner);
        container1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0 form validation, 1
        // managerMode, 2 isDepartmentHead) or 3 for container1. A true return makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 1 :
                return onChangeViewModelManagerMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsDepartmentHead((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeContainer1((com.dortano.haoban.phonebook.databinding.ContainerStaffAdd1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        // A notification with BR._all, which is what LiveData changes report, marks the field
        // dirty. Any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagerMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManagerMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDepartmentHead(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDepartmentHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContainer1(com.dortano.haoban.phonebook.databinding.ContainerStaffAdd1Binding Container1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // update sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationGet = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel ViewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManagerMode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDepartmentHead = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelManagerModeGetViewModelManagerMode = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsDepartmentHeadGetViewModelIsDepartmentHead = false;

        // 0x37 combines the refresh bit, the model bit and the three LiveData bits. For example, a
        // managerMode change sets 0x2, so this block runs, and of its three inner branches only
        // the 0x32 branch matches.
        if ((dirtyFlags & 0x37L) != 0) {


            // With a null model, ViewModelFormValidation stays null. updateLiveDataRegistration
            // then drops the slot-0 observer, and both buttons receive a null result.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.formValidation
                        ViewModelFormValidation = ViewModel.getFormValidation();
                    }
                updateLiveDataRegistration(0, ViewModelFormValidation);


                if (ViewModelFormValidation != null) {
                    // read ViewModel.formValidation.getValue()
                    viewModelFormValidationGet = ViewModelFormValidation.getValue();
                }
            }
            // If the model, the LiveData or its value is null, safeUnbox yields false, so the
            // switch shows as unchecked.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.managerMode
                        ViewModelManagerMode = ViewModel.getManagerMode();
                    }
                // Re-registering slot 1 moves the observer to whichever LiveData the current model
                // returns.
                updateLiveDataRegistration(1, ViewModelManagerMode);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.managerMode.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelManagerModeGetViewModelManagerMode = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelManagerMode != null ? ViewModelManagerMode.getValue() : null);
            }
            // The same pattern for isDepartmentHead in slot 2. Its value feeds the include held in
            // mboundView2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.isDepartmentHead
                        ViewModelIsDepartmentHead = ViewModel.isDepartmentHead();
                    }
                updateLiveDataRegistration(2, ViewModelIsDepartmentHead);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDepartmentHead.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsDepartmentHeadGetViewModelIsDepartmentHead = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsDepartmentHead != null ? ViewModelIsDepartmentHead.getValue() : null);
            }
        }
        // Both buttons receive the same ValidationResult through the validation adapter whenever
        // the form validation, the model or a full refresh is dirty.
        if ((dirtyFlags & 0x31L) != 0) {

            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.btSave, viewModelFormValidationGet);
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.mainButton, viewModelFormValidationGet);
        }
        // container1 receives the model reference itself and binds its own views from it.
        if ((dirtyFlags & 0x30L) != 0) {

            this.container1.setViewModel(ViewModel);
        }
        // On a full refresh this attaches the click callback and the two inverse listeners, which
        // forward checked changes in the includes back into the model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mainButton.setOnClickListener(mCallback33);
            // The previous listener fields let setBindingInverseListener remove the old listener
            // before adding the new one. They are updated at the end of this pass.
            setBindingInverseListener(this.mboundView2, mOldEventChecked592348956, mboundView2checked);
            setBindingInverseListener(this.mboundView21, mOldEventChecked1377673532, mboundView21checked);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView2 shows isDepartmentHead. When the user toggles it, mboundView2checked
            // writes the new value back into the same LiveData.
            this.mboundView2.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelIsDepartmentHeadGetViewModelIsDepartmentHead);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // mboundView21 is tied to managerMode in the same two-way manner, through
            // mboundView21checked.
            this.mboundView21.setChecked(androidxDatabindingViewDataBindingSafeUnboxViewModelManagerModeGetViewModelManagerMode);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Records which listeners are now attached, so the next full refresh compares against
            // them.
            this.mOldEventChecked592348956 = mboundView2checked;
            this.mOldEventChecked1377673532 = mboundView21checked;
        }
        // The child bindings run their pending work last, after container1 has been given the
        // current model.
        executeBindingsOn(container1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel ViewModel = mViewModel;



        // The model is read once into a local, so the null check and the call use the same
        // instance. With no model set, a click does nothing. sourceId and the view are not
        // consulted, since id 1 is the one callback.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {




            ViewModel.addStaffAndContinue();
        }
    }

    /**
     * The listeners attached to mboundView2 and mboundView21 at the last full refresh, or null
     * before the first one.
     */
    private InverseBindingListener mOldEventChecked592348956;
    private InverseBindingListener mOldEventChecked1377673532;

    /**
     * Inverse listener for the checked property of mboundView2. It reads getChecked and stores the
     * result in isDepartmentHead, and skips the write when the model or its LiveData is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView2checked = new ViewDataBinding.PropertyChangedInverseListener(BR.checked){

        @Override
        public void onChange() {
            // Inverse of viewModel.isDepartmentHead
            //         is viewModel.isDepartmentHead.setValue((boolean) callbackArg_0)
            boolean isCallbackAttached_callbackArg_0 = mboundView2.getChecked();
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel ViewModel = mViewModel;
            // viewModel.isDepartmentHead != null
            boolean ViewModelIsDepartmentHeadJavaLangObjectNull = false;
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel.isDepartmentHead
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsDepartmentHead = null;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelIsDepartmentHead = ViewModel.isDepartmentHead();

                ViewModelIsDepartmentHeadJavaLangObjectNull = (ViewModelIsDepartmentHead) != (null);
                if (ViewModelIsDepartmentHeadJavaLangObjectNull) {




                    // setValue notifies every observer of the LiveData. That includes this
                    // binding's slot-2 observer, which sets 0x4 and leads to a rebind of
                    // mboundView2.
                    ViewModelIsDepartmentHead.setValue(((boolean) (isCallbackAttached_callbackArg_0)));
                }
            }
        }
    };
    /**
     * The same inverse path for mboundView21, writing the checked state into managerMode.
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView21checked = new ViewDataBinding.PropertyChangedInverseListener(BR.checked){

        @Override
        public void onChange() {
            // Inverse of viewModel.managerMode
            //         is viewModel.managerMode.setValue((boolean) callbackArg_0)
            boolean isCallbackAttached_callbackArg_0 = mboundView21.getChecked();
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel ViewModel = mViewModel;
            // viewModel.managerMode != null
            boolean ViewModelManagerModeJavaLangObjectNull = false;
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel.managerMode
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManagerMode = null;



            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {


                ViewModelManagerMode = ViewModel.getManagerMode();

                ViewModelManagerModeJavaLangObjectNull = (ViewModelManagerMode) != (null);
                if (ViewModelManagerModeJavaLangObjectNull) {




                    // Observers of managerMode, including slot 1 here, receive the new value, and
                    // this binding sets 0x2.
                    ViewModelManagerMode.setValue(((boolean) (isCallbackAttached_callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formValidation
        flag 1 (0x2L): viewModel.managerMode
        flag 2 (0x4L): viewModel.isDepartmentHead
        flag 3 (0x8L): container1
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

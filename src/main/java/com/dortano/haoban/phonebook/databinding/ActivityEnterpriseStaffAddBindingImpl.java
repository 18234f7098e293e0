/*
 * Connects the staff-adding screen's views to an EnterpriseStaffAddViewModel in both directions.
 * Values flow from five LiveData fields of the view model into the name editor, the phone input
 * include, and the button and text view that show validation state. Three inverse listeners push
 * edits from the name and phone fields back into the matching MutableLiveData. One long bit mask,
 * mDirtyFlags, records which inputs changed: setters and LiveData callbacks set bits under a lock,
 * and executeBindings clears the mask and refreshes only the views those bits cover. Clicks are
 * sent by numeric id to saveExit, selectRegion or saveContinue on the view model.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;

/**
 * Implements the click Listener interface so that the three OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick with their own ids.
 */
public class ActivityEnterpriseStaffAddBindingImpl extends ActivityEnterpriseStaffAddBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six bound views in total, and slot 2, the HBListItemLayout, hosts two included
        // layouts whose bindings fill slots 4 and 5. That is why the constructor takes staffName
        // from bindings[4] and the phone input from bindings[5].
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"item_editable", "item_phone_input"},
            new int[] {4, 5},
            new int[] {com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_phone_input});
        // Null means no view is tracked by id alone beyond the ones the layout tags for binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView2;
    /**
     * Binding of the included phone input. It is set as a contained binding, and this class passes
     * invalidation, pending checks, lifecycle owner and execution down to it by hand, just as it
     * does for staffName.
     */
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPhoneInputBinding mboundView21;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * The three mOldEvent fields remember the inverse listener installed on the last full bind, so
     * that setBindingInverseListener can remove the old one before adding the new one. They stay
     * null until the first executeBindings with bit 0x80.
     */
    private InverseBindingListener mOldEventPhoneNumber1727876470;
    private InverseBindingListener mOldEventPhoneRegion966967216;
    private InverseBindingListener mOldEventEditContent39152166;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener mboundView21phoneNumber = new ViewDataBinding.PropertyChangedInverseListener(BR.phoneNumber) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.phoneNumber.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = mboundView21.getPhoneNumber();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel viewModel = mViewModel;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhoneNumber();
                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {


                    viewModelPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for the region: the include's phoneRegion value is copied into
     * viewModel.phoneRegion, and nothing happens when the view model or the LiveData is null.
     */
    private ViewDataBinding.PropertyChangedInverseListener mboundView21phoneRegion = new ViewDataBinding.PropertyChangedInverseListener(BR.phoneRegion) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneRegion
            //         is viewModel.phoneRegion.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = mboundView21.getPhoneRegion();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel viewModel = mViewModel;
            // viewModel.phoneRegion != null
            boolean viewModelPhoneRegionJavaLangObjectNull = false;
            // viewModel.phoneRegion
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneRegion = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneRegion = viewModel.getPhoneRegion();
                viewModelPhoneRegionJavaLangObjectNull = (viewModelPhoneRegion) != (null);
                if (viewModelPhoneRegionJavaLangObjectNull) {


                    viewModelPhoneRegion.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Listens to the name editor's editContent property but writes into viewModel.staffName. The
     * source and target names differ, so renaming either side needs both ends of this pair
     * changed.
     */
    private ViewDataBinding.PropertyChangedInverseListener staffNameeditContent = new ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of staffName.editContent
            //         is viewModel.staffName.setValue(callbackArg_0)
            java.lang.String callbackArg_0 = staffName.getEditContent();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel viewModel = mViewModel;
            // viewModel.staffName != null
            boolean viewModelStaffNameJavaLangObjectNull = false;
            // viewModel.staffName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStaffName = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStaffName = viewModel.getStaffName();
                viewModelStaffNameJavaLangObjectNull = (viewModelStaffName) != (null);
                if (viewModelStaffNameJavaLangObjectNull) {


                    viewModelStaffName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 staffName LiveData, 0x2 formValidation, 0x4 phoneRegion, 0x8 phoneNumber,
     * 0x10 phoneValidation, 0x20 the staffName include, 0x40 view model replaced, 0x80 full
     * rebind. The field starts with all bits set until the constructor's invalidateAll narrows it
     * to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ActivityEnterpriseStaffAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills six slots as laid out by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEnterpriseStaffAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches local field ids 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (com.dortano.haoban.common.widget.HBMainButton) bindings[3]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[4]
            );
        // Clearing the tags removes the layout's binding markers now that the views are held in
        // fields.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dortano.haoban.base.databinding.ItemPhoneInputBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        // listeners
        mCallback37 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. Until it runs, the views show only what the layout itself
        // sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 is part of every mask in executeBindings, so
                // it covers any other pending bits. For example, 0x80 & 0xc4 is non-zero, so
                // phoneRegion is read again.
                mDirtyFlags = 0x80L;
        }
        // The includes keep their own dirty state, so they are invalidated separately.
        staffName.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either include still owes an update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (staffName.hasPendingBindings()) {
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
        // Only the viewModel id is accepted. Any other id returns false and changes nothing, and a
        // value of the wrong type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is inside every LiveData mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so the next pass
            // reads and registers all five LiveData again from the new model. The 0x80-only setup
            // of listeners, hint and title is not repeated.
            mDirtyFlags |= 0x40L;
        }
        // Lets observers of this binding's viewModel property see the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes observe their own LiveData, so they need the same owner to receive updates
        // while it is active.
        staffName.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration below, 0 to 4, plus 5 for
        // the staffName include. Each handler sets its own dirty bit and returns true, so the base
        // class schedules a rebind. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStaffName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhoneValidation((androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 5 :
                return onChangeStaffName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStaffName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStaffName, int fieldId) {
        // Only a whole-object change, BR._all, marks the slot dirty. Any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneValidation(androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelPhoneValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStaffName(com.dortano.haoban.base.databinding.ItemEditableBinding StaffName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x20 is left out of mask 0xdf in executeBindings, so a change in the include
                    // does not re-read any LiveData. The include catches up through
                    // executeBindingsOn(staffName).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStaffNameGetValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationGetValue = null;
        java.lang.String viewModelPhoneRegionGetValue = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel viewModel = mViewModel;
        com.dortano.haoban.common.validation.ValidationResult viewModelPhoneValidationGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelPhoneValidation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneRegion = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStaffName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;

        // 0xdf covers every bit except 0x20, the include-only change.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.staffName
                    viewModelStaffName = viewModel.getStaffName();
                }
                // Registration runs even with null. That drops observation of whatever LiveData
                // slot 0 held before, and later values from the new one arrive through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelStaffName);


                // With no view model or no LiveData the value stays null, and null is what the
                // editor receives below.
                if (viewModelStaffName != null) {
                    // read viewModel.staffName.getValue()
                    viewModelStaffNameGetValue = viewModelStaffName.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                if (viewModel != null) {
                    // read viewModel.formValidation
                    viewModelFormValidation = viewModel.getFormValidation();
                }
                updateLiveDataRegistration(1, viewModelFormValidation);


                if (viewModelFormValidation != null) {
                    // read viewModel.formValidation.getValue()
                    viewModelFormValidationGetValue = viewModelFormValidation.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneRegion
                    viewModelPhoneRegion = viewModel.getPhoneRegion();
                }
                updateLiveDataRegistration(2, viewModelPhoneRegion);


                if (viewModelPhoneRegion != null) {
                    // read viewModel.phoneRegion.getValue()
                    viewModelPhoneRegionGetValue = viewModelPhoneRegion.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                updateLiveDataRegistration(3, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phoneValidation
                    viewModelPhoneValidation = viewModel.getPhoneValidation();
                }
                updateLiveDataRegistration(4, viewModelPhoneValidation);


                if (viewModelPhoneValidation != null) {
                    // read viewModel.phoneValidation.getValue()
                    viewModelPhoneValidationGetValue = viewModelPhoneValidation.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The same form validation result styles both the button and the text view through the
            // validation adapter.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.button, viewModelFormValidationGetValue);
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.mboundView1, viewModelFormValidationGetValue);
        }
        // One-time setup on a full rebind: click listeners, item decoration, inverse listeners and
        // fixed strings.
        if ((dirtyFlags & 0x80L) != 0) {

            this.button.setOnClickListener(mCallback37);
            this.mboundView1.setOnClickListener(mCallback35);
            com.dortano.haoban.common.databinding.HBListItemLayoutAdapterKt.setItemDecoration(this.mboundView2, true);
            // Passing the previously stored listener lets it be removed before the new one is
            // added, so repeated full rebinds do not stack listeners.
            setBindingInverseListener(this.mboundView21, (ViewDataBinding.PropertyChangedInverseListener) mOldEventPhoneNumber1727876470, mboundView21phoneNumber);
            setBindingInverseListener(this.mboundView21, (ViewDataBinding.PropertyChangedInverseListener) mOldEventPhoneRegion966967216, mboundView21phoneRegion);
            this.mboundView21.setPhoneRegionClick(mCallback36);
            setBindingInverseListener(this.staffName, (ViewDataBinding.PropertyChangedInverseListener) mOldEventEditContent39152166, staffNameeditContent);
            // The hint and title come from resources and are set only on a full rebind, not when
            // the view model changes.
            this.staffName.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.required));

            this.staffName.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.name));
        }
        // Example: a phoneNumber update sets 0x8. Since 0x8 & 0xdf and 0x8 & 0xc8 are non-zero,
        // the number is read and pushed here, while the other blocks, whose masks lack 0x8, are
        // skipped.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView21.setPhoneNumber(viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView21.setPhoneRegion(viewModelPhoneRegionGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView21.setValid(viewModelPhoneValidationGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.staffName.setEditContent(viewModelStaffNameGetValue);
        }
        // Stored after installation so the next full rebind can replace these listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mOldEventPhoneNumber1727876470 = mboundView21phoneNumber;
            this.mOldEventPhoneRegion966967216 = mboundView21phoneRegion;
            this.mOldEventEditContent39152166 = staffNameeditContent;
        }
        // The includes run last, so the values just set on them are applied in this same pass.
        executeBindingsOn(staffName);
        executeBindingsOn(mboundView21);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        final int callbackArg_0_ = sourceId;
        // sourceId is the id given in the constructor: 3 for the button, 1 for the text view, 2
        // for the region picker. Any other id does nothing.
        switch(callbackArg_0_) {
            // Button: mViewModel is read once into a local, and with no view model the click is
            // ignored.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveContinue();
                }
                break;
            }
            // Text view: calls saveExit, again only when a view model is set.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.saveExit();
                }
                break;
            }
            // Region click on the phone input: calls selectRegion, or does nothing without a view
            // model.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseStaffAddViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectRegion();
                }
                break;
            }
        }
    }
}

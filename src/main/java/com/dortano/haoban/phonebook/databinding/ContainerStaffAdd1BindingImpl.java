/*
 * Keeps a staff-entry form in step with a StaffAddViewModel. Four included rows (name, phone,
 * position, brand) show the view model's LiveData values, and edits made in the rows are written
 * back into that LiveData. A change from any watched LiveData or included binding arrives in
 * onFieldChange, which sets one bit per source in mDirtyFlags. A rebind then runs executeBindings,
 * which snapshots and clears those bits and refreshes only the affected rows. Edits come back
 * through four inverse listeners that call setValue on the matching MutableLiveData, and taps on
 * the brand row or the phone region go through _internalCallbackOnClick to the view model.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel;

public class ContainerStaffAdd1BindingImpl extends ContainerStaffAdd1Binding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    /**
     * Lists the layouts included into the root so mapBindings can create their bindings; 5 is the
     * size of the bindings array, with slot 0 holding the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // Slot 0 (the root) holds four includes in this order: slots 1 and 3 are item_editable
        // rows, slot 2 is the phone input and slot 4 is the pick view. The private constructor
        // reads these same slots, so reordering here means reordering there.
        sIncludes.setIncludes(0, 
            new String[] {"item_editable", "item_phone_input", "item_editable", "item_pick_view"},
            new int[] {1, 2, 3, 4},
            new int[] {com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_phone_input,
                com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // No plain views with ids are looked up, so only the root and the included bindings reach
        // the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Built in the constructor with source id 1 and set as the phone row's region click;
     * mCallback32 uses id 2 and is set as the brand row's click. Both lead into
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mOldEventEditContent1654231870;
    /**
     * These four fields hold the inverse listeners registered by the last one-time setup pass and
     * are null before it. They are handed to setBindingInverseListener as the listener to replace,
     * so a later full invalidation swaps listeners instead of stacking a second one on each row.
     */
    private androidx.databinding.InverseBindingListener mOldEventPhoneNumber842075972;
    private androidx.databinding.InverseBindingListener mOldEventPhoneRegion700472216;
    private androidx.databinding.InverseBindingListener mOldEventEditContent1454749822;
    /**
     * Writes the name row's editContent back into viewModel.staffName whenever that row reports a
     * BR.editContent change; it is registered during the one-time setup in executeBindings.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener nameeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of viewModel.staffName.value
            //         is viewModel.staffName.setValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // name.getEditContent()
            java.lang.String nameEditContent = name.getEditContent();
            // viewModel.staffName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStaffName1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staffName != null
            boolean viewModelStaffNameJavaLangObjectNull = false;
            // viewModel
            StaffAddViewModel viewModel = mViewModel;


            // With no view model, or a null staffName LiveData, the edit is dropped rather than
            // throwing, so typing before setViewModel has no effect on any model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStaffName1 = viewModel.getStaffName();

                viewModelStaffNameJavaLangObjectNull = (viewModelStaffName1) != (null);
                if (viewModelStaffNameJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread. The new value then
                    // reaches this binding's observer, sets bit 0x2, and the next pass pushes the
                    // same text back into the name row.
                    viewModelStaffName1.setValue(((java.lang.String) (nameEditContent)));
                }
            }
        }
    };
    /**
     * Same write-back as nameeditContent, but for the phone row's phoneNumber property into
     * viewModel.phoneNumber.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phonephoneNumber = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.phoneNumber) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.value
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // phone.getPhoneNumber()
            java.lang.String phonePhoneNumber = phone.getPhoneNumber();
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel
            StaffAddViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // read viewModel.phoneNumber

                viewModelPhoneNumber1 = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber1) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber1.setValue(((java.lang.String) (phonePhoneNumber)));
                }
            }
        }
    };
    /**
     * Registered on the same phone binding as phonephoneNumber but keyed to BR.phoneRegion, and
     * feeds viewModel.phoneRegion.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phonephoneRegion = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.phoneRegion) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneRegion.value
            //         is viewModel.phoneRegion.setValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // phone.getPhoneRegion()
            java.lang.String phonePhoneRegion = phone.getPhoneRegion();
            // viewModel.phoneRegion != null
            boolean viewModelPhoneRegionJavaLangObjectNull = false;
            // viewModel.phoneRegion
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneRegion1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            StaffAddViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                // read viewModel.phoneRegion
                viewModelPhoneRegion1 = viewModel.getPhoneRegion();

                viewModelPhoneRegionJavaLangObjectNull = (viewModelPhoneRegion1) != (null);
                if (viewModelPhoneRegionJavaLangObjectNull) {




                    viewModelPhoneRegion1.setValue(((java.lang.String) (phonePhoneRegion)));
                }
            }
        }
    };
    /**
     * Listens on the same BR.editContent id as nameeditContent, but is registered on the position
     * binding, so each row updates only its own LiveData (positionName here).
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener positioneditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of viewModel.positionName.value
            //         is viewModel.positionName.setValue((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // position.getEditContent()
            java.lang.String positionEditContent = position.getEditContent();
            // viewModel.positionName != null
            boolean viewModelPositionNameJavaLangObjectNull = false;
            // viewModel.positionName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPositionName1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            StaffAddViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelPositionName1 = viewModel.getPositionName();

                viewModelPositionNameJavaLangObjectNull = (viewModelPositionName1) != (null);
                if (viewModelPositionNameJavaLangObjectNull) {


                    viewModelPositionName1.setValue(((java.lang.String) (positionEditContent)));
                }
            }
        }
    };
    // Structure for state and dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root using sIncludes and fills the 5-slot array that the private
     * constructor unpacks.
     */
    public ContainerStaffAdd1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContainerStaffAdd1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of local field ids, 0 to 11, that onFieldChange dispatches on.
        super(bindingComponent, root, 12
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[4]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[1]
            , (com.dortano.haoban.base.databinding.ItemPhoneInputBinding) bindings[2]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[3]
            );
        // Slot 0 is the root; its tag is cleared, and setRootTag attaches this binding to the root
        // view.
        this.mboundView0 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 must match the case labels in _internalCallbackOnClick.
        mCallback31 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Sets the 0x2000 bit so that the first executeBindings pass does the one-time setup and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 is in every mask tested in executeBindings, so
                // by itself it refreshes every group. Any earlier bits, including the all-ones
                // starting value, are discarded.
                mDirtyFlags = 0x2000L;
        }
        // The included rows are invalidated as well, so their own views refresh when
        // executeBindingsOn runs them.
        name.invalidateAll();
        phone.invalidateAll();
        position.invalidateAll();
        brand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each included row; pending work in any of
            // them counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (name.hasPendingBindings()) {
            return true;
        }
        if (phone.hasPendingBindings()) {
            return true;
        }
        if (position.hasPendingBindings()) {
            return true;
        }
        if (brand.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; returning false tells the caller the id is not a variable
        // of this layout.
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
        // The field is assigned outside the lock and only the flag update is synchronized. Bit
        // 0x1000 is in every LiveData mask, so a new view model makes the next pass re-read all
        // eight LiveData sources and move their observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each included row so their LiveData observation follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        name.setLifecycleOwner(lifecycleOwner);
        phone.setLifecycleOwner(lifecycleOwner);
        position.setLifecycleOwner(lifecycleOwner);
        brand.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one dirty bit: 0 phone 0x1, 1 staffName 0x2, 2 positionName 0x4, 3
        // phoneRegion 0x8, 4 brand 0x10, 5 staffValid 0x20, 6 phoneNumber 0x40, 7 phoneValid 0x80,
        // 8 crumb 0x100, 9 position 0x200, 10 name 0x400, 11 positionValid 0x800. 0x1000 marks a
        // new view model and 0x2000 a full invalidation. Each cast relies on that id having been
        // registered with the type named here.
        switch (localFieldId) {
            case 0 :
                return onChangePhone((com.dortano.haoban.base.databinding.ItemPhoneInputBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStaffName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPositionName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeBrand((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 5 :
                return onChangeViewModelStaffValid((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelPhoneValid((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 8 :
                return onChangeViewModelCrumb((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb>) object, fieldId);
            case 9 :
                return onChangePosition((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 10 :
                return onChangeName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 11 :
                return onChangeViewModelPositionValid((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangePhone(com.dortano.haoban.base.databinding.ItemPhoneInputBinding Phone, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; a change to a single property of the
        // phone row returns false and leaves that property to the row itself.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaffName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStaffName, int fieldId) {
        // LiveData updates arrive as BR._all, so each new staffName value sets 0x2 and returns
        // true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositionName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPositionName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is outside 0x39ee and every other mask in executeBindings, so it only requests a
     * pass in which the brand row's own bindings run through executeBindingsOn.
     */
    private boolean onChangeBrand(com.dortano.haoban.base.databinding.ItemPickViewBinding Brand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 selects the staffValid group, whose value goes to name.setValid.
     */
    private boolean onChangeViewModelStaffValid(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelStaffValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 selects the phoneValid group, whose value goes to phone.setValid.
     */
    private boolean onChangeViewModelPhoneValid(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelPhoneValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 selects the crumb group, which feeds the brand row's pick text.
     */
    private boolean onChangeViewModelCrumb(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> ViewModelCrumb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200, like 0x400 for the name row, is outside every read mask and only leads to that
     * row's own bindings running.
     */
    private boolean onChangePosition(com.dortano.haoban.base.databinding.ItemEditableBinding Position, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(com.dortano.haoban.base.databinding.ItemEditableBinding Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 selects the positionValid group, whose value goes to position.setValid.
     */
    private boolean onChangeViewModelPositionValid(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelPositionValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and schedules another pass instead of being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.common.validation.ValidationResult viewModelStaffValidJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelStaffValid = null;
        java.lang.String viewModelPositionNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStaffName = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelPositionValidJavaLangObjectNull = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelPositionValid = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        java.lang.String viewModelPhoneRegionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPositionName = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelPhoneValidJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> viewModelCrumb = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        java.lang.String viewModelStaffNameGetValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelPhoneValid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneRegion = null;
        com.dortano.haoban.base.entitiy.BreadCrumb viewModelCrumbGetValue = null;
        java.lang.String viewModelCrumbGetValueGetName = null;
        // Read once, so every group in this pass works from the same view model reference.
        com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel viewModel = mViewModel;

        // 0x39ee is the union of every LiveData group's bit with 0x1000 and 0x2000. The row bits
        // 0x1, 0x10, 0x200 and 0x400 are excluded, so a change reported only by a row skips all
        // reads. Example: staffName posts, bit 0x2 is set, 0x2 & 0x39ee is nonzero, and only the
        // 0x3002 group below runs.
        if ((dirtyFlags & 0x39eeL) != 0) {


            // Each group runs on its own bit, a new view model (0x1000), or a full invalidation
            // (0x2000).
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.staffName
                        viewModelStaffName = viewModel.getStaffName();
                    }
                    // Registration runs even when the LiveData is null, which removes any observer
                    // left from an earlier view model. The id 1 must match case 1 in
                    // onFieldChange.
                    updateLiveDataRegistration(1, viewModelStaffName);


                    // A null LiveData leaves the value null, and that null is then handed to the
                    // name row.
                    if (viewModelStaffName != null) {
                        // read viewModel.staffName.value
                        viewModelStaffNameGetValue = viewModelStaffName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positionName
                        viewModelPositionName = viewModel.getPositionName();
                    }
                    updateLiveDataRegistration(2, viewModelPositionName);


                    if (viewModelPositionName != null) {
                        // read viewModel.positionName.value
                        viewModelPositionNameGetValue = viewModelPositionName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneRegion
                        viewModelPhoneRegion = viewModel.getPhoneRegion();
                    }
                    updateLiveDataRegistration(3, viewModelPhoneRegion);


                    if (viewModelPhoneRegion != null) {
                        // read viewModel.phoneRegion.value
                        viewModelPhoneRegionGetValue = viewModelPhoneRegion.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.staffValid
                        viewModelStaffValid = viewModel.getStaffValid();
                    }
                    updateLiveDataRegistration(5, viewModelStaffValid);


                    if (viewModelStaffValid != null) {
                        // read viewModel.staffValid.value
                        viewModelStaffValidJavaLangObjectNull = viewModelStaffValid.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(6, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.value
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneValid
                        viewModelPhoneValid = viewModel.getPhoneValid();
                    }
                    updateLiveDataRegistration(7, viewModelPhoneValid);


                    if (viewModelPhoneValid != null) {
                        // read viewModel.phoneValid.value
                        viewModelPhoneValidJavaLangObjectNull = viewModelPhoneValid.getValue();
                    }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.crumb
                        viewModelCrumb = viewModel.getCrumb();
                    }
                    updateLiveDataRegistration(8, viewModelCrumb);


                    if (viewModelCrumb != null) {
                        // read viewModel.crumb.value
                        viewModelCrumbGetValue = viewModelCrumb.getValue();
                    }


                    // The brand row shows the crumb's name; a null crumb LiveData or a null crumb
                    // value both yield a null name.
                    if (viewModelCrumbGetValue != null) {
                        // read viewModel.crumb.value.name
                        viewModelCrumbGetValueGetName = viewModelCrumbGetValue.getName();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.positionValid
                        viewModelPositionValid = viewModel.getPositionValid();
                    }
                    updateLiveDataRegistration(11, viewModelPositionValid);


                    if (viewModelPositionValid != null) {
                        // read viewModel.positionValid.value
                        viewModelPositionValidJavaLangObjectNull = viewModelPositionValid.getValue();
                    }
            }
        }
        // Runs only after invalidateAll: wires the click callbacks and inverse listeners, and sets
        // the fixed titles, hints and input patterns from resources.
        if ((dirtyFlags & 0x2000L) != 0) {
            // one-time setup after invalidateAll()

            this.brand.setClick(mCallback32);
            this.brand.setPickHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.please_select));
            this.brand.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.brand));
            // Replaces the listener recorded on the previous setup pass with the current one, so
            // repeated invalidations leave a single listener per property.
            setBindingInverseListener(this.name, mOldEventEditContent1654231870, nameeditContent);
            this.name.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.required));
            this.name.setPattern(com.dortano.haoban.common.validation.HBPatterns.INSTANCE.getSTAFF_NAME());
            this.name.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.name));
            setBindingInverseListener(this.phone, mOldEventPhoneNumber842075972, phonephoneNumber);
            setBindingInverseListener(this.phone, mOldEventPhoneRegion700472216, phonephoneRegion);
            this.phone.setPhoneRegionClick(mCallback31);
            setBindingInverseListener(this.position, mOldEventEditContent1454749822, positioneditContent);
            this.position.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.not_required));
            this.position.setPattern(com.dortano.haoban.common.validation.HBPatterns.INSTANCE.getOFFICE_POSITION());
            this.position.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.office_position));
        }
        // Each setter uses the same mask as its read group, so a row only receives a value read in
        // this pass; the null locals of skipped groups never reach the views.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.brand.setPick(viewModelCrumbGetValueGetName);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.name.setEditContent(viewModelStaffNameGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.name.setValid(viewModelStaffValidJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.phone.setPhoneNumber(viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.phone.setPhoneRegion(viewModelPhoneRegionGetValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.phone.setValid(viewModelPhoneValidJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.position.setEditContent(viewModelPositionNameGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.position.setValid(viewModelPositionValidJavaLangObjectNull);
        }
        // Recorded after registration so that the next setup pass removes exactly these listeners.
        if ((dirtyFlags & 0x2000L) != 0) {
            mOldEventEditContent1654231870 = nameeditContent;
            mOldEventPhoneNumber842075972 = phonephoneNumber;
            mOldEventPhoneRegion700472216 = phonephoneRegion;
            mOldEventEditContent1454749822 = positioneditContent;
        }
        // The included rows then apply the values just set on them within this same pass, in name,
        // phone, position, brand order.
        executeBindingsOn(name);
        executeBindingsOn(phone);
        executeBindingsOn(position);
        executeBindingsOn(brand);
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 2 is the brand row's click and 1 is the phone
        // region click.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click is ignored while no view model is set.
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectDepartment();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StaffAddViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached from mCallback31, which was set on the phone row's region click
                    // during the one-time setup.
                    viewModel.phoneRegionClick();
                }
                break;
            }
        }
    }
}

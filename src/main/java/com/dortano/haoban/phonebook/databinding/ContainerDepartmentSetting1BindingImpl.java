/*
 * Binds a department-setting view model to a list layout holding one editable row (storeName) and
 * two pick rows (storeHead, ofGroup). Changes to the view model, its LiveData fields or the
 * included bindings set bits in one shared dirty-flag word. The next rebind runs executeBindings,
 * which takes a snapshot of that word, reads only the flagged values, pushes them into the rows
 * and re-registers observers. Fixed titles, hints, click callbacks and the inverse pick listener
 * are applied only while bit 0x400 is set, which invalidateAll sets from the constructor. Row
 * clicks reach the view model through _internalCallbackOnClick, and edits to the ofGroup pick are
 * written back into the parent department's name.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.phonebook.BR;

public class ContainerDepartmentSetting1BindingImpl extends ContainerDepartmentSetting1Binding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    /**
     * Include table for root index 0: item_editable goes to binding slot 1 and the two
     * item_pick_view layouts go to slots 2 and 3. The capacity of 4 matches the array size that
     * mapBindings is given.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_editable", "item_pick_view", "item_pick_view"},
            new int[] {1, 2, 3},
            new int[] {com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_pick_view,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // No views are looked up by id outside the include table, so no id map is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOfGroupClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mStoreHeadClickCallback;
    /**
     * The inverse listener last registered on ofGroup. It is null until the first full bind, after
     * which executeBindings stores ofGrouppick here so the next registration can swap the old
     * listener for the new one.
     */
    private InverseBindingListener mOldEventPick;
    /**
     * Fires when ofGroup's pick property (BR.pick) changes and copies the picked text into the
     * parent department's name. It walks viewModel, then parentDepartment, then getValue(), and
     * stops quietly at the first null, so a pick made before any department exists is dropped.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener ofGrouppick
            = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.pick) {
        @Override
        public void onChange() {
            // Inverse of viewModel.parentDepartment.departmentName
            //         is viewModel.parentDepartment.setDepartmentName(pick)
            java.lang.String ofGroupPickGet = ofGroup.getPick();
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;
            // viewModel.parentDepartment
            androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBDepartment> viewModelParentDepartment = null;
            // viewModel.parentDepartment != null
            boolean viewModelParentDepartmentJavaLangObjectNull = false;
            // viewModel.parentDepartment.getValue()
            com.dortano.haoban.base.entitiy.HBDepartment viewModelParentDepartmentGetValue = null;
            // viewModel.parentDepartment.getValue() != null
            boolean viewModelParentDepartmentGetValueJavaLangObjectNull = false;
            if ((viewModel) != (null)) {
                // viewModel.parentDepartment
                viewModelParentDepartment = viewModel.getParentDepartment();

                viewModelParentDepartmentJavaLangObjectNull = (viewModelParentDepartment) != (null);
                if (viewModelParentDepartmentJavaLangObjectNull) {


                    // viewModel.parentDepartment.getValue()
                    viewModelParentDepartmentGetValue = viewModelParentDepartment.getValue();

                    viewModelParentDepartmentGetValueJavaLangObjectNull = (viewModelParentDepartmentGetValue) != (null);
                    if (viewModelParentDepartmentGetValueJavaLangObjectNull) {


                        // Mutates the current HBDepartment object in place. The LiveData is not
                        // given a new value here.
                        viewModelParentDepartmentGetValue.setDepartmentName(ofGroupPickGet);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills four slots: [0] the root layout and [1]–[3] the
     * included bindings, placed according to sIncludes.
     */
    public ContainerDepartmentSetting1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerDepartmentSetting1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observable local fields, matching cases 0–8 of onFieldChange and bits
        // 0x1–0x100 of the flag mapping.
        super(bindingComponent, root, 9
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[3]
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[2]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[1]
            );
        this.mboundView0 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[0];
        // Clears the layout tag on the root that mapBindings read, so the view carries no binding
        // marker of its own.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mOfGroupClickCallback = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        mStoreHeadClickCallback = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x400 so the first executeBindings applies the fixed texts and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing any pending bits with bit 10 alone. Every read
            // mask in executeBindings includes 0x400, so this single bit still forces a full pass.
            // For example, 0x400 & 0x604 = 0x400, which is nonzero, so the parent department is
            // re-read.
            mDirtyFlags = 0x400L;
        }
        // The included bindings are invalidated too, so their own views are fully redrawn as well.
        storeName.invalidateAll();
        storeHead.invalidateAll();
        ofGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding, or any of the three included bindings, still
            // has changes that have not been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeName.hasPendingBindings()) {
            return true;
        }
        if (storeHead.hasPendingBindings()) {
            return true;
        }
        if (ofGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 (0x200) is part of every per-field mask, so a new view model forces all six
            // LiveData fields to be read again and re-registered.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of the @Bindable viewModel property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so that their LiveData observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        storeName.setLifecycleOwner(lifecycleOwner);
        storeHead.setLifecycleOwner(lifecycleOwner);
        ofGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping at the end of the class: 0 and 2–6 are LiveData
        // slots, and 1, 7 and 8 are the included bindings. A true return means the change marked
        // this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStaffList((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOfGroup((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelParentDepartment((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBDepartment>) object, fieldId);
            case 3 :
                return onChangeViewModelDepartmentNameValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 4 :
                return onChangeViewModelParentNameValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 5 :
                return onChangeViewModelCrumb((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb>) object, fieldId);
            case 6 :
                return onChangeViewModelManagerNameValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 7 :
                return onChangeStoreHead((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 8 :
                return onChangeStoreName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStaffList(androidx.lifecycle.LiveData<java.lang.String> ViewModelStaffList, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any specific property id returns
        // false and does not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfGroup(com.dortano.haoban.base.databinding.ItemPickViewBinding OfGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentDepartment(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBDepartment> ViewModelParentDepartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartmentNameValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelDepartmentNameValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelParentNameValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelParentNameValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCrumb(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> ViewModelCrumb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManagerNameValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelManagerNameValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreHead(com.dortano.haoban.base.databinding.ItemPickViewBinding StoreHead, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreName(com.dortano.haoban.base.databinding.ItemEditableBinding StoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while the bind
        // runs set fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelParentDepartmentDepartmentName = null;
        java.lang.String viewModelStaffListGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStaffList = null;
        // mViewModel is read once into a local, so every block below works from the same view
        // model even if setViewModel runs concurrently.
        com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBDepartment> viewModelParentDepartment = null;
        com.dortano.haoban.base.entitiy.HBDepartment viewModelParentDepartmentGetValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelDepartmentNameValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelDepartmentNameValidationGetValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelParentNameValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelParentNameValidationGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> viewModelCrumb = null;
        java.lang.String viewModelCrumbName = null;
        com.dortano.haoban.base.entitiy.BreadCrumb viewModelCrumbGetValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelManagerNameValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelManagerNameValidationGetValue = null;

        // 0x67d covers bits 0, 2–6, 9 and 10: any flagged LiveData field, a new view model, or the
        // initial full bind.
        if ((dirtyFlags & 0x67dL) != 0) {


                // 0x601 is staffList (0x1) plus viewModel (0x200) plus the initial bind (0x400).
                // Each of the following blocks uses the same pattern with its own field bit.
                if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.staffList
                        viewModelStaffList = viewModel.getStaffList();
                    }
                    // Registration runs even when the LiveData is null. This drops the observer on
                    // slot 0 left over from a previous view model.
                    updateLiveDataRegistration(0, viewModelStaffList);

                    if (viewModelStaffList != null) {
                        // read viewModel.staffList.getValue()
                        viewModelStaffListGetValue = viewModelStaffList.getValue();
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parentDepartment
                        viewModelParentDepartment = viewModel.getParentDepartment();
                    }
                    // If either the LiveData or its value is null, departmentName stays null, and
                    // ofGroup receives a null pick.
                    updateLiveDataRegistration(2, viewModelParentDepartment);

                    if (viewModelParentDepartment != null) {
                        // read viewModel.parentDepartment.getValue()
                        viewModelParentDepartmentGetValue = viewModelParentDepartment.getValue();
                    }


                    if (viewModelParentDepartmentGetValue != null) {
                        // read viewModel.parentDepartment.getValue().departmentName
                        viewModelParentDepartmentDepartmentName = viewModelParentDepartmentGetValue.getDepartmentName();
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.departmentNameValidation
                        viewModelDepartmentNameValidation = viewModel.getDepartmentNameValidation();
                    }
                    updateLiveDataRegistration(3, viewModelDepartmentNameValidation);

                    if (viewModelDepartmentNameValidation != null) {
                        // read viewModel.departmentNameValidation.getValue()
                        viewModelDepartmentNameValidationGetValue = viewModelDepartmentNameValidation.getValue();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.parentNameValidation
                        viewModelParentNameValidation = viewModel.getParentNameValidation();
                    }
                    updateLiveDataRegistration(4, viewModelParentNameValidation);

                    if (viewModelParentNameValidation != null) {
                        // read viewModel.parentNameValidation.getValue()
                        viewModelParentNameValidationGetValue = viewModelParentNameValidation.getValue();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.crumb
                        viewModelCrumb = viewModel.getCrumb();
                    }
                    updateLiveDataRegistration(5, viewModelCrumb);

                    if (viewModelCrumb != null) {
                        // read viewModel.crumb.getValue()
                        viewModelCrumbGetValue = viewModelCrumb.getValue();
                    }


                    // A null BreadCrumb leaves viewModelCrumbName null, which clears storeName's
                    // edit content below.
                    if (viewModelCrumbGetValue != null) {
                        // read viewModel.crumb.getValue().name
                        viewModelCrumbName = viewModelCrumbGetValue.getName();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.managerNameValidation
                        viewModelManagerNameValidation = viewModel.getManagerNameValidation();
                    }
                    updateLiveDataRegistration(6, viewModelManagerNameValidation);

                    if (viewModelManagerNameValidation != null) {
                        // read viewModel.managerNameValidation.getValue()
                        viewModelManagerNameValidationGetValue = viewModelManagerNameValidation.getValue();
                    }
                }
        }
        // Runs only on a full invalidation. Resource strings and click callbacks do not depend on
        // view-model data.
        if ((dirtyFlags & 0x400L) != 0) {

            this.ofGroup.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.of_group));
            this.ofGroup.setPickHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.not_set));
            // Swaps the previously registered pick listener (null on the first pass) for
            // ofGrouppick on ofGroup.
            setBindingInverseListener(this.ofGroup, mOldEventPick, ofGrouppick);
            this.ofGroup.setClick(mOfGroupClickCallback);
            this.storeHead.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.department_head));
            this.storeHead.setPickHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.not_set));
            this.storeHead.setClick(mStoreHeadClickCallback);
            this.storeName.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.department_name));
            this.storeName.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.required));
        }
        // Each setter is guarded by the same mask as the read block that produced its value, so a
        // local still holding its null default is never pushed.
        if ((dirtyFlags & 0x610L) != 0) {

            this.ofGroup.setValid(viewModelParentNameValidationGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.ofGroup.setPick(viewModelParentDepartmentDepartmentName);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.storeHead.setValid(viewModelManagerNameValidationGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.storeHead.setPick(viewModelStaffListGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.storeName.setValid(viewModelDepartmentNameValidationGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.storeName.setEditContent(viewModelCrumbName);
        }
        // Stored only after registration, so the next full bind removes exactly the listener that
        // was added here.
        if ((dirtyFlags & 0x400L) != 0) {
            // remember the registered inverse listener for the next rebind
            mOldEventPick = ofGrouppick;
        }
        // Applies the values just set to the included bindings' views now, rather than waiting for
        // their own scheduled rebind.
        executeBindingsOn(storeName);
        executeBindingsOn(storeHead);
        executeBindingsOn(ofGroup);
    }
    /**
     * Invoked by the two OnClickListener objects created in the constructor. sourceId identifies
     * which row was clicked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;

        // Unknown ids fall through without any effect, and a click while no view model is set is
        // ignored.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectDepartmentHead();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectDepartmentParent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.staffList
        flag 1 (0x2L): ofGroup
        flag 2 (0x4L): viewModel.parentDepartment
        flag 3 (0x8L): viewModel.departmentNameValidation
        flag 4 (0x10L): viewModel.parentNameValidation
        flag 5 (0x20L): viewModel.crumb
        flag 6 (0x40L): viewModel.managerNameValidation
        flag 7 (0x80L): storeHead
        flag 8 (0x100L): storeName
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}

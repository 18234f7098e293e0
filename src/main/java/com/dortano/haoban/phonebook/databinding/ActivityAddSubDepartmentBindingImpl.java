/*
 * Keeps the add-subdepartment form in step with a SubdivisionAddViewModel. The name field shows
 * deptName and writes edits back into it, the group picker shows the crumb's name and calls
 * chooseDepartment on click, and save is enabled only while the name is non-empty. The setters and
 * LiveData observers set bits in mDirtyFlags and request a rebind. executeBindings consumes the
 * bits and updates only the affected views, loading string resources only on a full invalidate.
 * Both included item bindings are invalidated, given the lifecycle owner and executed in the same
 * pass.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.BR;

public class ActivityAddSubDepartmentBindingImpl extends ActivityAddSubDepartmentBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the enterpriseMessages container, hosts two included layouts, whose bindings go
        // to indices 3 and 4 of the six-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"item_editable", "item_pick_view"},
            new int[] {3, 4},
            new int[] {com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // The toolbar is located by id at index 5 and gets no expressions from this binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1, handed to the group picker; it routes clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // listeners
    private androidx.databinding.InverseBindingListener mOldEventDepartmentNameEditContent;
    // Inverse Binding Event Handlers
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener departmentNameeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        // Runs when the included field reports an editContent change and pushes the text into
        // viewModel.deptName. With no view model or no LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.deptName.getValue()
            java.lang.String callbackArg_0 = departmentName.getEditContent();
            com.dortano.haoban.phonebook.mvvm.viewModel.SubdivisionAddViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeptName = viewModel.getDeptName();
                if (viewModelDeptName != null) {
                    // If the LiveData is being observed, this update comes back through
                    // onFieldChange slot 3 and re-evaluates the save button's enabled state.
                    viewModelDeptName.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityAddSubDepartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a six-slot array of views and included bindings, indexed as in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddSubDepartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are ids 0 to 3 in onFieldChange: the two included bindings, then the
        // crumb and deptName LiveData.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[1]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2]
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        this.btSave.setTag(null);
        this.enterpriseMessages.setTag(null);
        // The root layout has no public field, so it is held privately to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which is tied to no variable. The 0x64 and 0x68 masks both
                // contain it, so a full invalidate recomputes every value and also runs the
                // one-time strings, listeners and inverse binding setup.
                mDirtyFlags = 0x40L;
        }
        // Each included binding has its own dirty bits and must be invalidated on its own.
        departmentName.invalidateAll();
        ofGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (departmentName.hasPendingBindings()) {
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
        // Only group and viewModel are accepted; any other id returns false.
        if (BR.group == variableId) {
            setGroup((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.SubdivisionAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGroup(@Nullable java.lang.String Group) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mGroup = Group;
    }
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.SubdivisionAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 is in both 0x64 and 0x68, so a new view model makes the next pass refetch and
            // re-register crumb and deptName.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        departmentName.setLifecycleOwner(lifecycleOwner);
        ofGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the included bindings, and slots 2 and 3 are the LiveData registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDepartmentName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 1 :
                return onChangeOfGroup((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCrumb((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb>) object, fieldId);
            case 3 :
                return onChangeViewModelDeptName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDepartmentName(com.dortano.haoban.base.databinding.ItemEditableBinding DepartmentName, int fieldId) {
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
    private boolean onChangeViewModelCrumb(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> ViewModelCrumb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 2 is only in mask 0x64, so a crumb change updates only the picker text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeptName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeptName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 3 is only in mask 0x68, so a name change updates the field text and the
                    // save button.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets changes made during this pass schedule
        // a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCrumbName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeptName = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> viewModelCrumb = null;
        java.lang.String viewModelDeptNameValue = null;
        com.dortano.haoban.base.entitiy.BreadCrumb viewModelCrumbValue = null;
        boolean viewModelDeptNameValueLengthGt0 = false;
        int viewModelDeptNameValueLength = 0;
        java.lang.String androidStringRequired = null;
        java.lang.Boolean btSaveEnabled = null;
        java.lang.String androidStringOfGroup = null;
        java.lang.String androidStringDepartmentName = null;
        // A single local read keeps the whole pass on one view model instance.
        com.dortano.haoban.phonebook.mvvm.viewModel.SubdivisionAddViewModel viewModel = mViewModel;
        java.lang.String androidStringPleaseSelect = null;

        // 0x64 combines crumb (0x4), viewModel (0x20) and full invalidate (0x40).
        if ((dirtyFlags & 0x64L) != 0) {



                if (viewModel != null) {
                    // read viewModel.crumb
                    viewModelCrumb = viewModel.getCrumb();
                }
                // Moves the slot-2 observer onto the current crumb LiveData, or removes it when
                // there is none.
                updateLiveDataRegistration(2, viewModelCrumb);


                if (viewModelCrumb != null) {
                    // read viewModel.crumb.getValue()
                    viewModelCrumbValue = viewModelCrumb.getValue();
                }


                // A missing crumb leaves the name null, which clears the picker text.
                if (viewModelCrumbValue != null) {
                    // read viewModel.crumb.getValue().getName()
                    viewModelCrumbName = viewModelCrumbValue.getName();
                }
        }
        // 0x68 combines deptName (0x8), viewModel and full invalidate.
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deptName
                    viewModelDeptName = viewModel.getDeptName();
                }
                updateLiveDataRegistration(3, viewModelDeptName);


                if (viewModelDeptName != null) {
                    // read viewModel.deptName.getValue()
                    viewModelDeptNameValue = viewModelDeptName.getValue();
                }


                // read viewModel.deptName.getValue().length()
                viewModelDeptNameValueLength = ((viewModelDeptNameValue) != null) ? (viewModelDeptNameValue.length()) : (0);


                // read viewModel.deptName.getValue().length() > 0
                viewModelDeptNameValueLengthGt0 = (viewModelDeptNameValueLength) > (0);


                // read btSave.setEnabled(viewModel.deptName.getValue().length() > 0)
                btSaveEnabled = viewModelDeptNameValueLengthGt0;
        }
        // These strings do not depend on the view model, so they are read from the root's
        // resources only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {



                // read getRoot().getResources().getString(R.string.required)
                androidStringRequired = getRoot().getResources().getString(R.string.required);
                // read getRoot().getResources().getString(R.string.of_group)
                androidStringOfGroup = getRoot().getResources().getString(R.string.of_group);
                // read getRoot().getResources().getString(R.string.department_name)
                androidStringDepartmentName = getRoot().getResources().getString(R.string.department_name);
                // read getRoot().getResources().getString(R.string.please_select)
                androidStringPleaseSelect = getRoot().getResources().getString(R.string.please_select);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Example: a null or empty name gives length 0 and disables save, while "ab" gives
            // length 2 > 0 and enables it. The boxed flag is always assigned inside this branch,
            // so unboxing here has a value.
            this.btSave.setEnabled(btSaveEnabled);
            this.departmentName.setEditContent(viewModelDeptNameValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Replaces the previously attached inverse listener (null on the first pass) with the
            // current one, so edits in the field reach the inverse handler.
            setBindingInverseListener(this.departmentName, mOldEventDepartmentNameEditContent, departmentNameeditContent);
            this.departmentName.setHint(androidStringRequired);
            this.departmentName.setTitle(androidStringDepartmentName);
            // The picker's click runs mCallback3, which leads to chooseDepartment.
            this.ofGroup.setClick(mCallback3);
            this.ofGroup.setPickHint(androidStringPleaseSelect);
            this.ofGroup.setTitle(androidStringOfGroup);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Shows the crumb's name, or null when no crumb is available.
            this.ofGroup.setPick(viewModelCrumbName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Remembers the attached listener so the next full pass can detach it before attaching
            // again.
            this.mOldEventDepartmentNameEditContent = departmentNameeditContent;
        }
        // Runs both included bindings within this pass so that their views update together with
        // this layout.
        androidx.databinding.ViewDataBinding.executeBindingsOn(departmentName);
        androidx.databinding.ViewDataBinding.executeBindingsOn(ofGroup);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.phonebook.mvvm.viewModel.SubdivisionAddViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored until a view model is set; sourceId is not checked because only one
        // callback exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.chooseDepartment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): departmentName
        flag 1 (0x2L): ofGroup
        flag 2 (0x4L): viewModel.crumb
        flag 3 (0x8L): viewModel.deptName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

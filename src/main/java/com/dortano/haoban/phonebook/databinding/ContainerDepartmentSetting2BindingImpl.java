/*
 * Drives a department visibility settings panel made of two switch rows and four pick rows, all
 * included layouts under one root list-item view. The constructor maps the seven views, takes
 * ownership of the included bindings, creates four click callbacks numbered 1 to 4, and calls
 * invalidateAll so that the first executeBindings pass sets every title and listener. Changes to
 * the view model, or to its department LiveData, set dirty bits. executeBindings reads and clears
 * those bits under the lock, recomputes row visibility and switch state from the department's
 * visible type, and then runs each included binding. Clicks come back through
 * _internalCallbackOnClick, which calls the view model method matching the callback id.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;

/**
 * Implements the callback Listener so that each wrapped OnClickListener can report its numeric id
 * back to this binding on click.
 */
public class ContainerDepartmentSetting2BindingImpl extends ContainerDepartmentSetting2Binding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots of the bindings array are index 0 for the root and indices 1 to 6 for
        // the included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The three arrays line up by position (include tag, bindings index, layout resource), so
        // bindings[1] and bindings[4] are switch rows and bindings 2, 3, 5 and 6 are pick rows,
        // all children of slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"item_switch", "item_pick_view", "item_pick_view", "item_switch", "item_pick_view", "item_pick_view"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {com.dortano.haoban.base.R.layout.item_switch, com.dortano.haoban.base.R.layout.item_pick_view, com.dortano.haoban.base.R.layout.item_pick_view, com.dortano.haoban.base.R.layout.item_switch, com.dortano.haoban.base.R.layout.item_pick_view, com.dortano.haoban.base.R.layout.item_pick_view});
        // No other id-bearing views are looked up, so mapBindings fills only the root and the
        // includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView0;
    /**
     * Pick rows at bindings 2 and 3, shown only when the department's visible type is 1.
     */
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView01;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView02;
    /**
     * Pick rows at bindings 5 and 6, shown only when the visible type is 2.
     */
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView03;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView04;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ContainerDepartmentSetting2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must match the slot count of sIncludes, or the casts in the private
        // constructor index the wrong views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContainerDepartmentSetting2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local observable slots are 0 for the department LiveData, 1 for
        // departmentVisible and 2 for selfVisible, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dortano.haoban.base.databinding.ItemSwitchBinding) bindings[1]
            , (com.dortano.haoban.base.databinding.ItemSwitchBinding) bindings[4]
            );
        this.mboundView0 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[0];
        // Clears the root's layout tag that mapBindings used, so that setRootTag can attach this
        // binding to the root instead.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[2];
        // Links each included binding to this one, so its pending work runs from this binding's
        // executeBindings.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[3];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[5];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[6];
        setContainedBinding(this.mboundView04);
        setRootTag(root);
        // listeners
        mCallback62 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 3);
        mCallback63 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        mCallback61 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        // Queues the first full pass, because the constructor itself sets no titles, listeners or
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is set only here, and it gates the one-time title and listener setup.
                // It also falls inside mask 0x19, so 0x10 & 0x19 = 0x10 and the
                // department-dependent values are recomputed too.
                mDirtyFlags = 0x10L;
        }
        // Each include is invalidated as well, so its own bindings rerun in the next pass.
        departmentVisible.invalidateAll();
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        selfVisible.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the six includes still has dirty state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (departmentVisible.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (selfVisible.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x8 lies within mask 0x19, so the next pass re-reads the department LiveData
            // from the new view model.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of the @Bindable viewModel property, then schedules a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData changes are only observed while a lifecycle owner is set, so the includes
        // receive the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        departmentVisible.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        selfVisible.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true, which asks for a rebind, only when the change is reported as BR._all.
        // Other field ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartment((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBDepartment>) object, fieldId);
            case 1 :
                return onChangeDepartmentVisible((com.dortano.haoban.base.databinding.ItemSwitchBinding) object, fieldId);
            case 2 :
                return onChangeSelfVisible((com.dortano.haoban.base.databinding.ItemSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartment(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBDepartment> ViewModelDepartment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not in either mask tested by executeBindings, so a change here updates nothing in
     * this class, and the include rebinds itself through executeBindingsOn.
     */
    private boolean onChangeDepartmentVisible(com.dortano.haoban.base.databinding.ItemSwitchBinding DepartmentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelfVisible(com.dortano.haoban.base.databinding.ItemSwitchBinding SelfVisible, int fieldId) {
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
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDepartmentVisibleType = 0;
        java.lang.String stringValueResource = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;
        boolean departmentVisibleChecked = false;
        boolean selfVisibleChecked = false;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBDepartment> viewModelDepartment = null;
        com.dortano.haoban.base.entitiy.HBDepartment viewModelDepartmentValue = null;
        java.lang.String stringValueResource1 = null;
        int viewModelDepartmentVisibleTypeGetVisi = 0;
        int viewModelDepartmentVisibleTypeGetVisi2 = 0;
        java.lang.String stringValueResource2 = null;
        boolean viewModelDepartmentVisibleTypeGetVisi3 = false;
        boolean viewModelDepartmentVisibleType2 = false;
        java.lang.String stringValueResource3 = null;
        boolean viewModelDepartmentVisibleTypeGetVisi4 = false;
        boolean viewModelDepartmentVisibleType1 = false;
        java.lang.String stringValueResource4 = null;
        java.lang.String stringValueResource5 = null;

        // Mask 0x19 covers bit 0 (the department LiveData changed), bit 3 (the view model was
        // replaced) and bit 4 (full invalidation).
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.department
                    viewModelDepartment = viewModel.getDepartment();
                }
            // Observes the current LiveData in slot 0 and drops any previously observed one. When
            // the view model is null, the null argument ends observation.
            updateLiveDataRegistration(0, viewModelDepartment);


            if (viewModelDepartment != null) {
                // read viewModel.department.getValue()
                viewModelDepartmentValue = viewModelDepartment.getValue();
            }


            // A null view model, LiveData or value leaves the type at 0. For example, type 0 or 3
            // makes both comparisons false, so all four pick rows are GONE and both switches are
            // unchecked.
            if (viewModelDepartmentValue != null) {
                // read viewModel.department.getValue().getVisibleType()
                viewModelDepartmentVisibleType = viewModelDepartmentValue.getVisibleType();
            }
            // read viewModel.department.getValue().getVisibleType() == 1
            viewModelDepartmentVisibleType1 = (viewModelDepartmentVisibleType) == (1);
            // read viewModel.department.getValue().getVisibleType() == 2
            viewModelDepartmentVisibleType2 = (viewModelDepartmentVisibleType) == (2);
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelDepartmentVisibleType1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelDepartmentVisibleType2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        // read viewModel.department.getValue().getVisibleType() == 1 ? View.VISIBLE : View.GONE
        viewModelDepartmentVisibleTypeGetVisi = ((viewModelDepartmentVisibleType1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.department.getValue().getVisibleType() == 2
        viewModelDepartmentVisibleTypeGetVisi3 = (viewModelDepartmentVisibleType) == (2);
        // read viewModel.department.getValue().getVisibleType() == 2 ? View.VISIBLE : View.GONE
        viewModelDepartmentVisibleTypeGetVisi2 = ((viewModelDepartmentVisibleTypeGetVisi3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read viewModel.department.getValue().getVisibleType() == 1
        viewModelDepartmentVisibleTypeGetVisi4 = (viewModelDepartmentVisibleType) == (1);
        }
        // Resource strings are read only on a full invalidation, because nothing else sets bit
        // 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

            // read @string/only_common_department_visible
            stringValueResource1 = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.only_common_department_visible);
            // read @string/setting_member_visible_not_allow
            stringValueResource5 = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.setting_member_visible_not_allow);
            // read @string/setting_member_visible_not_allow
            stringValueResource4 = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.setting_member_visible_not_allow);
            // read @string/setting_member_visible
            stringValueResource3 = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.setting_member_visible);
            // read @string/setting_member_visible
            stringValueResource2 = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.setting_member_visible);
            // read @string/only_self_visible
            stringValueResource = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.only_self_visible);
        }
        // Type 1 checks departmentVisible and type 2 checks selfVisible, so at most one switch is
        // checked.
        if ((dirtyFlags & 0x19L) != 0) {

            // read viewModel.department.getValue().getVisibleType() == 1
            departmentVisibleChecked = viewModelDepartmentVisibleTypeGetVisi4;

            // read viewModel.department.getValue().getVisibleType() == 2
            selfVisibleChecked = viewModelDepartmentVisibleTypeGetVisi3;
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Titles and click listeners are pushed to the includes only on a full invalidation.
            // Each setter marks that include dirty for its own executeBindingsOn below.
            this.departmentVisible.setTitle(stringValueResource1);
            this.mboundView01.setClick(mCallback60);
            this.mboundView01.setTitle(stringValueResource4);
            this.mboundView02.setTitle(stringValueResource3);
            this.mboundView02.setClick(mCallback61);
            this.mboundView03.setTitle(stringValueResource5);
            this.mboundView03.setClick(mCallback62);
            this.mboundView04.setClick(mCallback63);
            this.mboundView04.setTitle(stringValueResource2);
            this.selfVisible.setTitle(stringValueResource);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.departmentVisible.setChecked(departmentVisibleChecked);
            // Example: with type 1, rows 01 and 02 get VISIBLE and rows 03 and 04 get GONE. With
            // type 2 the result is reversed.
            this.mboundView01.getRoot().setVisibility(viewModelDepartmentVisibleTypeGetVisi);
            this.mboundView02.getRoot().setVisibility(viewModelDepartmentVisibleTypeGetVisi);
            this.mboundView03.getRoot().setVisibility(viewModelDepartmentVisibleTypeGetVisi2);
            this.mboundView04.getRoot().setVisibility(viewModelDepartmentVisibleTypeGetVisi2);
            this.selfVisible.setChecked(selfVisibleChecked);
        }
        // Runs each include's pending bindings now, so the nested views reflect the values set
        // above within this same pass.
        executeBindingsOn(departmentVisible);
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(selfVisible);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time. If no view model is set, every click does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectVisibleStaffForbidden();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectVisibleStaff();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectVisibleDepartmentForbidden();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectVisibleDepartment();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.department
        flag 1 (0x2L): departmentVisible
        flag 2 (0x4L): selfVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.department.getValue().getVisibleType() == 2 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.department.getValue().getVisibleType() == 2 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.department.getValue().getVisibleType() == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.department.getValue().getVisibleType() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

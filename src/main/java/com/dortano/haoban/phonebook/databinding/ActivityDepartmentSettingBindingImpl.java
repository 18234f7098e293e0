/*
 * Binds the department setting screen, whose content comes from an included
 * container_department_setting_1 layout held as container1. Only viewModel is a variable here.
 * executeBindings forwards it to container1 and then runs container1's own bindings. Invalidation,
 * pending checks and the lifecycle owner pass down to container1 the same way, and changes it
 * reports arrive through onFieldChange as observed field 0.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ActivityDepartmentSettingBindingImpl extends ActivityDepartmentSettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five mapped views: the include sits at index 2 inside the root at index 0, and
        // container, toolbar and tvSave are found by id at 1, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"container_department_setting_1"},
            new int[] {2},
            new int[] {R.layout.container_department_setting_1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tvSave, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityDepartmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included binding, which setContainedBinding below registers as
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (ContainerDepartmentSetting1Binding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.container1);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2 (0x4), which executeBindings treats like a viewModel change, so
                // the first pass forwards the view model even when it is null.
                mDirtyFlags = 0x4L;
        }
        container1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, so a caller waiting on this binding also waits
        // for container1.
        if (container1.hasPendingBindings()) {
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

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings follow one lifecycle.
        container1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainer1((ContainerDepartmentSetting1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer1(ContainerDepartmentSetting1Binding Container1, int fieldId) {
        // Only a whole-binding change from container1 is recorded; any other property id is
        // ignored and returns false.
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
        com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentSettingViewModel viewModel = mViewModel;
        // 0x6 is viewModel (0x2) or invalidation (0x4). After setViewModel the flags are 0x2 and
        // the value is forwarded; a change from container1 alone (0x1) skips this and only reruns
        // the include.
        if ((dirtyFlags & 0x6L) != 0) {

            this.container1.setViewModel(viewModel);
        }
        // Runs the include's pending bindings on every pass, after the view model has been handed
        // over.
        executeBindingsOn(container1);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): container1
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

/*
 * Keeps a boolean checked value in step, both ways, with the included switch layout exposed as
 * departmentHead. setChecked stores the value, marks dirty bit 0x2 and requests a rebind, and the
 * next executeBindings pass pushes it into the switch. When the switch reports its own checked
 * change, departmentHeadchecked reads it back through setChecked. Only a full invalidation (bit
 * 0x4) sets the switch title from the department_head string and installs that listener.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.phonebook.BR;

public class ContainerStaffAdd2BindingImpl extends ContainerStaffAdd2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_switch"},
            new int[] {1},
            new int[] {com.dortano.haoban.base.R.layout.item_switch});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView0;
    // listeners
    private InverseBindingListener mOldEventChecked1298770942;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener departmentHeadchecked = new ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
        // Runs when the switch reports BR.checked; setChecked ignores the value it already holds.
        @Override
        public void onChange() {
            // copy the switch state back into the checked variable
            boolean switchChecked = departmentHead.getChecked();
            setChecked(switchChecked);
        }
    };
    /**
     * Bit 0x1 means the included switch binding changed as a whole, 0x2 means checked changed, and
     * 0x4 means everything must be rebound; the all-ones start value is replaced with 0x4 by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ContainerStaffAdd2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContainerStaffAdd2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0 is the included switch binding, and onFieldChange routes
        // it to onChangeDepartmentHead.
        super(bindingComponent, root, 1
            , (com.dortano.haoban.base.databinding.ItemSwitchBinding) bindings[1]
            );
        this.mboundView0 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        departmentHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (departmentHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean checked) {
        // Returning on an equal value ends the round trip of the two-way binding: a value pushed
        // into the switch that comes back through the inverse listener matches mChecked and stops
        // here without another rebind.
        if (this.mChecked == checked) return;
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        departmentHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDepartmentHead((com.dortano.haoban.base.databinding.ItemSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDepartmentHead(com.dortano.haoban.base.databinding.ItemSwitchBinding DepartmentHead, int fieldId) {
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
            // Snapshot and clear in one locked step, so bits a setter adds during this pass stay
            // set and its requestRebind schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // checked
        boolean checked = mChecked;
        // departmentHead.title
        java.lang.String departmentHeadTitle = null;

        // Example: after only setChecked(true), dirtyFlags is 0x2, so this branch and the listener
        // branch are skipped while the 0x6 test below passes; after invalidateAll it is 0x4 and
        // all three branches run.
        if ((dirtyFlags & 0x4L) != 0) {

                // read departmentHead.title
                departmentHeadTitle = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.department_head);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.departmentHead.setTitle(departmentHeadTitle);
            // Hands over the listener recorded on the previous full pass, null on the first,
            // together with the current one, so the registration on the switch is swapped.
            setBindingInverseListener(this.departmentHead, mOldEventChecked1298770942, departmentHeadchecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.departmentHead.setChecked(checked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            mOldEventChecked1298770942 = departmentHeadchecked;
        }
        // Runs the include's pending updates now, so its title and checked state reach its views
        // in this same pass.
        executeBindingsOn(departmentHead);
    }
}

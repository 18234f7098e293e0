/*
 * Ties a boolean checked value to the included switch layout exposed as seniorManagerMode, in both
 * directions. The variable reaches the switch on the next executeBindings pass after setChecked
 * marks bit 0x2; a checked change reported by the switch comes back through
 * seniorManagerModechecked, which calls setChecked. Only a full invalidation, bit 0x4, sets the
 * title from the senior_manager_mode string and swaps the inverse listener in.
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

public class ContainerStaffAdd3BindingImpl extends ContainerStaffAdd3Binding  {

    /**
     * Two binding slots: the root in slot 0 and the one item_switch include in slot 1, read back
     * as bindings[1] in the private constructor.
     */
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
    private InverseBindingListener mOldEventChecked1275940386;
    // Inverse Binding Event Handlers
    private ViewDataBinding.PropertyChangedInverseListener seniorManagerModechecked = new ViewDataBinding.PropertyChangedInverseListener(BR.checked) {
        // Runs when the switch reports BR.checked; setChecked ignores the value it already holds.
        @Override
        public void onChange() {
            // copy the switch state back into the checked variable
            boolean switchChecked = seniorManagerMode.getChecked();
            setChecked(switchChecked);
        }
    };
    /**
     * Bits: 0x1 for a whole change of the included switch binding, 0x2 for checked, 0x4 for a full
     * rebind. All bits start set until the constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;
    public ContainerStaffAdd3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContainerStaffAdd3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the included switch binding is field 0 in
        // onFieldChange.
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
            // Overwrites pending bits, as 0x4 by itself makes every branch of executeBindings run.
            mDirtyFlags = 0x4L;
        }
        seniorManagerMode.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (seniorManagerMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.checked == variableId) {
            // Unboxing the Boolean throws NullPointerException when variable is null.
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean checked) {
        // Without this check, a value echoed back from the switch through the inverse listener
        // would mark 0x2 and request yet another rebind each time.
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
        seniorManagerMode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSeniorManagerMode((com.dortano.haoban.base.databinding.ItemSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeniorManagerMode(com.dortano.haoban.base.databinding.ItemSwitchBinding SeniorManagerMode, int fieldId) {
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
        // localize variables for thread safety
        // checked
        boolean checked = mChecked;
        // seniorManagerMode.title
        java.lang.String seniorManagerModeTitle = null;

        // Worked case: a switch toggle calls setChecked, leaving dirtyFlags at 0x2; 0x2 & 0x4 is
        // 0, so title and listener are left alone, and 0x2 & 0x6 is 2, so only the checked value
        // is pushed.
        if ((dirtyFlags & 0x4L) != 0) {

                // read seniorManagerMode.title
                seniorManagerModeTitle = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.senior_manager_mode);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.seniorManagerMode.setTitle(seniorManagerModeTitle);
            setBindingInverseListener(this.seniorManagerMode, mOldEventChecked1275940386, seniorManagerModechecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.seniorManagerMode.setChecked(checked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Recorded after setBindingInverseListener so the next full pass hands this instance
            // in as the one to replace.
            mOldEventChecked1275940386 = seniorManagerModechecked;
        }
        // Flushes the include's own pending bindings before this pass returns.
        executeBindingsOn(seniorManagerMode);
    }
}

/*
 * Binds a container whose root LinearLayout includes two item_pick_view rows, held as the nested
 * bindings managerHelpManual and managerSetting. Most of its work is passing things on:
 * invalidation, pending-binding checks and lifecycle owners all go to both rows, and each bind
 * pass runs the rows' own bindings. The dirty bits are 0x1 and 0x2 for changes reported by the
 * first and second row, 0x4 for a new EnterpriseManagementViewModel and 0x8 for full invalidation.
 * executeBindings runs both rows whichever bits are set.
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

public class ContainerEnterpriseManagement2BindingImpl extends ContainerEnterpriseManagement2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: the root at 0 and the two included rows at 1 and 2, both built from
        // item_pick_view and both placed inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"item_pick_view", "item_pick_view"},
            new int[] {1, 2},
            new int[] {R.layout.item_pick_view, R.layout.item_pick_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ContainerEnterpriseManagement2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContainerEnterpriseManagement2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives observable slots 0 and 1 to the two row bindings, which
        // is how their change notices reach onFieldChange.
        super(bindingComponent, root, 2
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[1]
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each row as contained in this binding, so the rows are driven by this
        // binding's bind passes.
        setContainedBinding(this.managerHelpManual);
        setContainedBinding(this.managerSetting);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8, then invalidates both rows so their own views
                // are fully rebound as well.
                mDirtyFlags = 0x8L;
        }
        managerHelpManual.invalidateAll();
        managerSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either row still has work. A row with pending bindings
        // keeps the whole container pending even when mDirtyFlags is 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (managerHelpManual.hasPendingBindings()) {
            return true;
        }
        if (managerSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel ViewModel) {
        // Raises 0x4 and a property change even for the same instance; the pass that follows still
        // runs both rows again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives both rows the same owner, so observation inside them follows the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        managerHelpManual.setLifecycleOwner(lifecycleOwner);
        managerSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is managerHelpManual and slot 1 is managerSetting; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeManagerHelpManual((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 1 :
                return onChangeManagerSetting((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManagerHelpManual(com.dortano.haoban.base.databinding.ItemPickViewBinding ManagerHelpManual, int fieldId) {
        // Only BR._all marks the row dirty. Any other property id leaves the flags unchanged and
        // returns false; the same holds for managerSetting with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManagerSetting(com.dortano.haoban.base.databinding.ItemPickViewBinding ManagerSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Clearing the flags inside the lock keeps any bits set during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel viewModel = mViewModel;
        // Runs each row's pending bindings now, in this order, rather than waiting for the rows to
        // schedule their own passes.
        executeBindingsOn(managerHelpManual);
        executeBindingsOn(managerSetting);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): managerHelpManual
        flag 1 (0x2L): managerSetting
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}

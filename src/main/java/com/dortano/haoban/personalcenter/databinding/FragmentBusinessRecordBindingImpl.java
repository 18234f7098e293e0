/*
 * Concrete binding for the business record layout, whose only view is the root VerticalListLayout
 * in slot 0. It follows the same dirty-bit steps as the other bindings: invalidateAll sets bit 0x2
 * and asks for a rebind, and executeBindings takes and clears the bits under the instance lock.
 * The binding pass writes no view from the view model, so setViewModel only stores the reference.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.BusinessRecordViewModel;

public class FragmentBusinessRecordBindingImpl extends FragmentBusinessRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentBusinessRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is collected from binding tags; no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.VerticalListLayout) bindings[0]
            );
        // Clears the root list's lookup tag now that it is held in a field.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate-all; hasPendingBindings reports true until the next
                // pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, and a value that is not a
        // BusinessRecordViewModel throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((BusinessRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BusinessRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the bits under the lock. Nothing else happens in the pass, so a rebind only
        // resets the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: invalidate all
    */
}

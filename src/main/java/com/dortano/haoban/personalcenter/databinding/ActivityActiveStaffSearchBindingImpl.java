/*
 * Concrete binding behind the staff search screen. The public constructor has mapBindings locate
 * three views: the root LinearLayout at index 0, the toolbar at 1 and the list at 2. It passes
 * them to the superclass and queues a full first bind. Rebinding is driven by one long of dirty
 * flags guarded by the instance lock: setViewModel and invalidateAll set bits and request a
 * rebind, and executeBindings takes and clears them. No view reads the view model during a bind,
 * so a pass clears the flags without touching any view.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Staff search screen: the search toolbar over the result list.
 */
public class ActivityActiveStaffSearchBindingImpl extends ActivityActiveStaffSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is looked up by its id; the root and the toolbar are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityActiveStaffSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityActiveStaffSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange never
        // receives a change to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dortano.haoban.common.widget.SearchToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchToolbar.setTag(null);
        setRootTag(root);
        // Sets every flag so the first executeBindings pass runs even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the low 32 bits; any nonzero value is enough for hasPendingBindings
                // and executeBindings to act.
                mDirtyFlags = 0xffffffffL;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; mViewModel is written first so the next
            // pass reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a setViewModel that runs during
            // this pass leaves its bit set and asks for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ActiveStaffSearchViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // the search box and the list are driven by the activity
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

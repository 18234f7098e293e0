/*
 * Concrete binding for fragment_selection_main that finds both of its views by their binding tags,
 * because no ids are registered. On a full invalidation it turns on item decoration for the
 * RecyclerView. A single dirty bit, 0x2, is set by invalidateAll and consumed by executeBindings,
 * while the view model is only stored.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.common.databinding.RecyclerViewAdapterKt;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.mvvm.viewModel.groupSelection.SelectionMainViewModel;

public class FragmentSelectionMainBindingImpl extends FragmentSelectionMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; mapBindings locates slot 0, the root ConstraintLayout, and
        // slot 1, the RecyclerView, from their tags.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    public FragmentSelectionMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSelectionMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has no cases and always returns
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((SelectionMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference for getViewModel only; no dirty bit is set and no rebind is requested,
     * so this call does not lead to executeBindings.
     */
    public void setViewModel(@Nullable SelectionMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, which the constructor calls, so the decoration is applied on
        // the first pass after inflation.
        if ((dirtyFlags & 0x2L) != 0) {
                    RecyclerViewAdapterKt.setItemDecoration(this.recyclerView, true);
        }
    }
}

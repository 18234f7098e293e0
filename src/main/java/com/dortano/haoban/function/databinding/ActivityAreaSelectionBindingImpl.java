/*
 * Binds the area selection screen: slot 0 is the root LinearLayout, slot 1 the AppBarLayout, slot
 * 2 the action bar included inside it, and slot 3 the RecyclerView found by id. Dirty bits are 0x1
 * for a change of observed local field 0, 0x2 for the view model and 0x4 set by invalidateAll. On
 * an invalidate pass it sets the action bar title from function_area_title. Every pass then runs
 * the action bar's own pending bindings.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class ActivityAreaSelectionBindingImpl extends ActivityAreaSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 matches the slot count. setIncludes(1, ...) says that inside the view in slot 1 the
        // actionbar_main layout is included, and its binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main"},
            new int[] {2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no expression, so it is found by id and placed in slot 3.
        sViewsWithIds.put(com.dortano.haoban.function.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public ActivityAreaSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAreaSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x4, so the next pass sets the title again.
                mDirtyFlags = 0x4L;
        }
        // The action bar is invalidated too, so it rebinds all of its own views in the next pass.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action bar counts as pending here as well.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.AreaSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.AreaSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The action bar gets the same lifecycle owner, so both bindings follow one lifecycle.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a BR._all change sets 0x1 and returns true; any other field id is ignored.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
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
        com.dortano.haoban.function.mvvm.viewModel.AreaSelectionViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {

        }
        // The title is written only when the invalidate bit is set. A pass caused by setViewModel
        // alone (0x2) leaves the title as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionBar.setTitle(getRoot().getResources().getString(com.dortano.haoban.function.R.string.function_area_title));
        }
        // Runs after the title is set, so the action bar applies the new title in this same pass.
        executeBindingsOn(actionBar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

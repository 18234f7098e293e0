/*
 * Concrete binding for fragment_shared_enterprise that maps a ConstraintLayout root, both
 * RecyclerViews and the SubButtonLayout. On a full invalidation it gives each RecyclerView item
 * decoration and a watermark. invalidateAll sets the single dirty bit 0x2, and the constructor
 * calls it, so the first pass always applies these settings. executeBindings clears the flags
 * before acting on them.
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
import com.dortano.haoban.common.databinding.ViewAdapterKt;
import com.dortano.haoban.common.widget.SubButtonLayout;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedEnterpriseViewModel;

public class FragmentSharedEnterpriseBindingImpl extends FragmentSharedEnterpriseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes=null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the SubButtonLayout is found by id, at slot 3; slots 0 to 2 are found from their
        // tags.
        sViewsWithIds.put(R.id.sub_button_layout, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    public FragmentSharedEnterpriseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSharedEnterpriseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the views go to the base class in organization, store,
        // sub-button order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (SubButtonLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.organizationRecycler.setTag(null);
        this.storeRecycler.setTag(null);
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
        // Any id other than BR.viewModel is rejected with false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SharedEnterpriseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; setting it marks no dirty bit, so executeBindings takes no
     * account of it.
     */
    public void setViewModel(@Nullable SharedEnterpriseViewModel ViewModel) {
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
        // The flags are copied and zeroed inside the lock, so an invalidation that arrives
        // mid-pass sets its bit again and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both recyclers are treated the same way: setItemDecoration with true, then watermark
        // with the literal text "watermark".
        if ((dirtyFlags & 0x2L) != 0) {
                    RecyclerViewAdapterKt.setItemDecoration(this.organizationRecycler, true);
                    ViewAdapterKt.watermark(this.organizationRecycler, "watermark");
                    RecyclerViewAdapterKt.setItemDecoration(this.storeRecycler, true);
                    ViewAdapterKt.watermark(this.storeRecycler, "watermark");
        }
    }
}

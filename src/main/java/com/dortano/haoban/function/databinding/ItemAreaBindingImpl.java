/*
 * Binds one region row to a District by copying its name into nameView. setRegion sets bit 0x1 and
 * invalidateAll sets 0x2, both under the instance lock and both followed by a rebind request.
 * executeBindings takes and clears the bits in one step, then writes the name whenever either bit
 * is set.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class ItemAreaBindingImpl extends ItemAreaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only pick_view needs an id entry, in slot 2. Slot 0 (root) and slot 1 (name) are found
        // through their layout tags.
        sViewsWithIds.put(com.dortano.haoban.function.R.id.pick_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAreaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, name and pick view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on views that get values in code, so pickView keeps its tag.
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh assigns 0x2 and drops any earlier bit, which it covers.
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
        // Only BR.region is accepted. Other ids return false, so a list adapter can tell the
        // variable does not belong to this row.
        if (BR.region == variableId) {
            setRegion((com.dortano.haoban.base.entitiy.District) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegion(@Nullable com.dortano.haoban.base.entitiy.District Region) {
        this.mRegion = Region;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.region);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.base.entitiy.District region = mRegion;
        // 0x3 catches both bits. Example: rebinding a recycled row calls setRegion, which sets
        // 0x1, and 0x1 & 0x3 != 0, so the new name replaces the old one.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String regionName = null;
            if (region != null) {
                // read region.name
                regionName = region.getName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, regionName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the area row that maps a LinearLayout root and one text view, then writes
 * the bound HBArea's name into that text view. A dirty mask under the object's lock records
 * changes: setHbArea sets 0x1 and invalidateAll sets 0x2. executeBindings reads and clears the
 * mask and applies the name when either bit is present. No observable fields are watched, so
 * rebinding happens only through those two calls.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.HBArea;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView;
import com.dortano.haoban.phonebook.BR;

public class ItemHbAreaBindingImpl extends ItemHbAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set at first so the binding reports pending work before the constructor's
     * invalidateAll sets the mask to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemHbAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root and 1 is textView; no id map or includes are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHbAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HBT5TextView) bindings[1]
            );
        // Tags are cleared after the views are picked out, and setRootTag stores this binding on
        // the root for later bind calls.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 2 rather than ORing, since a full refresh already covers the name update.
            mDirtyFlags = 2L;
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
        // Any other variable id returns false; a value that is not an HBArea fails the cast.
        if (BR.hbArea == variableId) {
            setHbArea((HBArea) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHbArea(@Nullable HBArea HbArea) {
        this.mHbArea = HbArea;
        // Set under the same lock that executeBindings uses to read and reset the mask.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hbArea);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hbAreaName = null;
        com.dortano.haoban.base.entitiy.HBArea hbArea = mHbArea;

        // Mask 0x3 matches both a new area and a full refresh; with a null hbArea the name stays
        // null and null is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
                if (hbArea != null) {
                    // read hbArea.name
                    hbAreaName = hbArea.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, hbAreaName);
        }
    }

}

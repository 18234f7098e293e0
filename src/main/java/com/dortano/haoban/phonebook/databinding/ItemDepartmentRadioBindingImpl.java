/*
 * Concrete binding for the department radio row that finds three views in the inflated layout. It
 * copies the bound GroupVO's title into the unnamed text view at slot 1 and writes a fixed
 * two-resource string into lowerLevel. Changes are tracked in a bit mask guarded by the object's
 * lock: setArchitecture sets 0x1, invalidateAll sets 0x2, and executeBindings reads and clears the
 * mask before touching views. No observable fields are watched, so only the setter or
 * invalidateAll schedules a rebind.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.vo.GroupVO;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemDepartmentRadioBindingImpl extends ItemDepartmentRadioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final HBT6TextView mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows the mask to 2.
     */
    private long mDirtyFlags = -1L;

    public ItemDepartmentRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 3 slots (0 is the root container, 1 the title text view, 2
        // lowerLevel); this layout needs no id map and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDepartmentRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (HBT6TextView) bindings[2]
            );
        // Clears each view's tag once the view has been picked out; setRootTag then stores this
        // binding on the root so bind can find it again.
        this.container.setTag(null);
        this.lowerLevel.setTag(null);
        this.mboundView1 = (HBT6TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x2 alone already makes executeBindings refresh
            // both text views.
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
        if (BR.architecture == variableId) {
            setArchitecture((GroupVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchitecture(@Nullable GroupVO Architecture) {
        this.mArchitecture = Architecture;
        // The flag is set under the lock because executeBindings reads and clears the same mask
        // under that lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.architecture);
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
        java.lang.String architectureTitle = null;
        com.dortano.haoban.base.entitiy.vo.GroupVO architecture = mArchitecture;

        // Mask 0x3 matches either a new architecture (0x1) or a full invalidate (0x2); a null
        // architecture leaves the title null, and that null is what reaches the text view.
        if ((dirtyFlags & 0x3L) != 0) {
                if (architecture != null) {
                    // read architecture.title
                    architectureTitle = architecture.getTitle();
                }
        }
        // Only a full invalidate rewrites lowerLevel, since its text depends on resources alone;
        // after setArchitecture the mask is 0x1, so this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerLevel, this.lowerLevel.getResources().getString(R.string.font_tree) + this.lowerLevel.getResources().getString(R.string.lower_level));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, architectureTitle);
        }
    }

}

/*
 * Concrete binding for the group selection row that maps four views from the inflated layout. It
 * sets the unnamed text view at slot 1 to the bound architecture's title and lowerLevel to a fixed
 * string built from two resources. A dirty mask guarded by the object's lock records what changed:
 * setArchitecture sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the mask,
 * then updates only the views those bits cover; the checkbox is mapped but never written to.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.HBCheckBox;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.architecture.IArchitecture;

public class ItemGroupSelectionBindingImpl extends ItemGroupSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    // views
    @NonNull
    private final HBT6TextView mboundView1;

    /**
     * Every bit is set at first so the binding counts as pending until invalidateAll narrows the
     * mask to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemGroupSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 4 slots: 0 container, 1 the title view, 2 lowerLevel and 3 the checkbox found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HBCheckBox) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (HBT6TextView) bindings[2]
            );
        // Clears tags only on views found by binding tag; the checkbox found by id keeps its tag,
        // and setRootTag links this binding to the root.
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
                // 0x2 alone makes executeBindings refresh both text views, so earlier bits need
                // not be kept.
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
        // Unknown variable ids return false; a value that is not an IArchitecture fails the cast.
        if (BR.architecture == variableId) {
            setArchitecture((IArchitecture) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchitecture(@Nullable IArchitecture Architecture) {
        this.mArchitecture = Architecture;
        // Set under the lock that executeBindings also takes, so a change cannot slip between its
        // read and its reset of the mask.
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
        com.dortano.haoban.phonebook.architecture.IArchitecture architecture = mArchitecture;

        // Reads the title on either a new value (0x1) or a full refresh (0x2); with a null
        // architecture the title stays null and the view receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (architecture != null) {
                    // read architecture.title
                    architectureTitle = architecture.getTitle();
                }
        }
        // lowerLevel depends only on resources, so it is rewritten only on a full refresh; a mask
        // of 0x1 skips it.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowerLevel, this.lowerLevel.getResources().getString(R.string.font_tree) + this.lowerLevel.getResources().getString(R.string.lower_level));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, architectureTitle);
        }
    }
}

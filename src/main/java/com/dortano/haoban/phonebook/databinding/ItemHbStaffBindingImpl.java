/*
 * Binds one staff row. The constructor finds the root layout, avatar and name views once, and ends
 * with invalidateAll to force the first pass. Each later StaffVO change goes through setStaff,
 * which sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits under
 * the instance lock, reads the staff title and image, and hands them to loadClerkImage for the
 * avatar and to the name TextView.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;

public class ItemHbStaffBindingImpl extends ItemHbStaffBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemHbStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views come back: 0 is the root layout, 1 the avatar and 2 the name. Both static
        // tables are null, so no included layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHbStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding markers left on the views once mapBindings has resolved them.
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the refresh-all bit. It lies inside the 0x3 mask, so both
                // views are rebound even if no staff was ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so a generic caller can tell the variable was not
        // accepted.
        if (BR.staff == variableId) {
            setStaff((com.dortano.haoban.base.entitiy.vo.StaffVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaff(@Nullable com.dortano.haoban.base.entitiy.vo.StaffVO Staff) {
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers learn of the new staff immediately; the views change only on the scheduled
        // executeBindings.
        notifyPropertyChanged(BR.staff);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setStaff that runs after this point sets a fresh
            // bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.base.entitiy.vo.StaffVO staff = mStaff;
        java.lang.String staffTitle = null;
        com.dortano.haoban.common.lang.Image staffImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null staff both values stay null and the adapters still run with them
                // rather than keeping the earlier values.
                if (staff != null) {
                    // read staff.title
                    staffTitle = staff.getTitle();
                    // read staff.imageUrl
                    staffImageUrl = staff.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title serves both as the label text and as the second argument of
            // loadClerkImage, beside the image.
            com.dortano.haoban.common.databinding.HBAvatarAdapterKt.loadClerkImage(this.avatar, staffImageUrl, staffTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, staffTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): null
    flag mapping end*/
}

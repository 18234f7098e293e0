/*
 * Shows one StaffRecord as a card. The avatar gets the head picture together with the clerk name,
 * the name view gets the clerk name, and the position name goes into both officeLevel and an
 * unnamed HBT2TextView. No observable slots are registered, so only setStaff or invalidateAll
 * schedule a rebind. Changes made inside a StaffRecord after it is set do not show until setStaff
 * is called again.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;

public class ContainerBusinessCard2BindingImpl extends ContainerBusinessCard2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 has no public field in the base binding, so only this class writes to it.
     */
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView mboundView4;
    // old state
    private long mDirtyFlags = -1L;
    public ContainerBusinessCard2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views: the root at 0, avatar at 1, name at 2, officeLevel at 3 and the
        // HBT2TextView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContainerBusinessCard2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so onFieldChange never receives a slot to handle.
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.HBAvatarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.officeLevel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate. The single mask 0x3 covers it together with the
                // staff bit 0x1, so both lead to the same complete rebind.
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
        // Returns false for any other variable id, so a generic caller can tell that this layout
        // has no such variable.
        if (BR.staff == variableId) {
            setStaff((com.dortano.haoban.base.entitiy.StaffRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaff(@Nullable com.dortano.haoban.base.entitiy.StaffRecord Staff) {
        this.mStaff = Staff;
        synchronized(this) {
            // Bit 0x1 is the only per-variable bit, and it refreshes every view on the card.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.staff);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, as nothing is registered for change notification.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.dortano.haoban.common.lang.Image staffHeadPic = null;
        java.lang.String staffPositionName = null;
        com.dortano.haoban.base.entitiy.StaffRecord staff = mStaff;
        java.lang.String staffClerkName = null;

        // Any set bit (0x1 or 0x2) re-reads all three staff values, since every view depends on
        // the same record.
        if ((dirtyFlags & 0x3L) != 0) {



                // read staff.getClerkName()
                staffClerkName = null;
                // read staff.getHeadPic()
                staffHeadPic = null;
                // read staff.getPositionName()
                staffPositionName = null;
                // read staff != null
                boolean staffJavaLangObjectNull = (staff) != (null);


            // A null staff leaves all three values null, so the texts are cleared and the avatar
            // adapter receives null picture and name.
            if (staffJavaLangObjectNull) {


                    // read staff.getClerkName()
                    staffClerkName = staff.getClerkName();
                    // read staff.getHeadPic()
                    staffHeadPic = staff.getHeadPic();
                    // read staff.getPositionName()
                    staffPositionName = staff.getPositionName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dortano.haoban.common.databinding.HBAvatarAdapterKt.setContent(this.avatar, staffHeadPic, staffClerkName);
            // The same position name is written to both mboundView4 and officeLevel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, staffPositionName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, staffClerkName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeLevel, staffPositionName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): null
    flag mapping end*/
}

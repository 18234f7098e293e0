/*
 * Fills one staff row from a StaffRecord: the avatar image, the name, a clerk-type label and the
 * hire-date text. setRecord stores the record, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings takes and clears the flags under the lock and, if any were set, writes all four
 * views from the record. With a null record every target gets null, and a record with no hire date
 * leaves only the date text empty. The record is not observed, so edits to it appear only after
 * another setRecord or invalidateAll.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Staff row: avatar, name, clerk type and entry date of one StaffRecord.
 */
public class ItemHbActiveStaffBindingImpl extends ItemHbActiveStaffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all five, the root included, are located by binding tags.
        sViewsWithIds = null;
    }

    public ItemHbActiveStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: container 0, avatar 1, name 2, type 3, entry time 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHbActiveStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout is passed in as container, so this class keeps no separate
        // root field; staffEntryTime comes from slot 4 even though it is passed before staffName.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView) bindings[4]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView) bindings[3]
            );
        this.container.setTag(null);
        this.avatar.setTag(null);
        this.staffName.setTag(null);
        this.staffType.setTag(null);
        this.staffEntryTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A value of the wrong type throws ClassCastException here.
        if (BR.record == variableId) {
            setRecord((com.dortano.haoban.base.entitiy.StaffRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRecord(@Nullable com.dortano.haoban.base.entitiy.StaffRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            // Bit 0x1 is the only flag this row uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.record);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.base.entitiy.StaffRecord record = mRecord;
        if (dirtyFlags != 0) {
            // The head picture and the clerk name both go to setClerkImage; both are null when no
            // record is set.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setClerkImage(this.avatar, record != null ? record.getHeadPic() : null, record != null ? record.getClerkName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffName, record != null ? record.getClerkName() : null);
            // The type label needs a Context, which comes from the root view, to turn the record's
            // clerk type into text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffType, record != null ? com.dortano.haoban.common.annotationEnum.ClerkType.INSTANCE.getText(getRoot().getContext(), record.getClerkType()) : null);
            // The hire date is checked for null before getDateText is called, so a record without
            // one shows no date instead of throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffEntryTime, record != null && record.getHireDate() != null ? record.getHireDate().getDateText() : null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

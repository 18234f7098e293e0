/*
 * Keeps the business card views in step with a StaffRecord. setRecord stores the record, marks it
 * dirty and asks for a rebind; the binding pass then copies the record's picture, name, position
 * and a formatted work-days line into the views. A single long of dirty bits, guarded by locking
 * on the instance, is shared between the setters and executeBindings. The pass takes a snapshot of
 * the bits and clears them before reading any value. The row holding the work-days line is made
 * invisible when either the enterprise name or the days text is empty.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dortano.haoban.base.entitiy.HBStaff;
import com.dortano.haoban.base.entitiy.StaffRecord;
import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

public class ContainerBusinessCardBindingImpl extends ContainerBusinessCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Row that wraps the work-days text, held in slot 4; its visibility follows the enterprise
     * name and the days.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows the formatted work-days string, held in slot 5.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ContainerBusinessCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are collected from the layout's binding tags into slots 0 to 5; no ids are
        // mapped because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContainerBusinessCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 is the root row, 1 the avatar, 2 the name, 3 the position, 4 and 5 the
        // work-days row and its text. A local field count of 0 means no observable values are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears each view's lookup tag now that the view is held in a field.
        this.avatar.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.name.setTag(null);
        this.officeLevel.setTag(null);
        this.titleCard.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first pass fills every view even before any
        // record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone is enough because every update block in the
                // pass tests mask 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set, that is, after a setter or invalidateAll and
            // before the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id. A value of the wrong type throws ClassCastException, and an unknown
        // id returns false without storing anything.
        if (BR.record == variableId) {
            setRecord((StaffRecord) variable);
        }
        else if (BR.staff == variableId) {
            setStaff((com.dortano.haoban.base.entitiy.HBStaff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable StaffRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the record property are told of the change before the rebind is queued.
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }
    @Override
    public void setStaff(@Nullable HBStaff staff) {
        // Only stores the value; the binding pass reads no staff value, so no dirty bit is set
        // here.
        this.mStaff = staff;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during the pass marks a fresh
        // change instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one record even if setRecord runs again
        // meanwhile.
        StaffRecord record = mRecord;
        int mboundView4Visibility = android.view.View.VISIBLE;
        java.lang.String recordEnterpriseName = null;
        java.lang.String recordGetDays = null;
        java.lang.String recordClerkName = null;
        boolean recordEnterpriseNameIsEmpty = false;
        boolean hideWorkDays = false;
        java.lang.String recordPositionName = null;
        java.lang.String recordEnterpriseNameBoundViewMboundView5AndroidStringWorkDaysRecordEnterpriseNameRecordGetDays = null;
        com.dortano.haoban.common.lang.Image recordHeadPic = null;
        android.content.res.Resources boundView5Resources = null;

        // Mask 0x5 covers the record bit 0x1 and the invalidate-all bit 0x4; with neither set,
        // every view is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record every value stays null, so the name counts as empty and the
                // work-days row is hidden.
                if (record != null) {
                    // read record.enterpriseName
                    recordEnterpriseName = record.getEnterpriseName();
                    // read record.headPic
                    recordHeadPic = record.getHeadPic();
                    // read record.positionName
                    recordPositionName = record.getPositionName();
                    // read record.clerkName
                    recordClerkName = record.getClerkName();
                    // read record.getDays()
                    recordGetDays = record.getDays();
                }


                // read TextUtils.isEmpty(record.enterpriseName)
                recordEnterpriseNameIsEmpty = android.text.TextUtils.isEmpty(recordEnterpriseName);
            // Marks in the local snapshot which branch applies: 0x8 for a present name, 0x10 for
            // an empty one. These bits never reach mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(recordEnterpriseNameIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read context.getString(R.string.work_days, record.enterpriseName, record.getDays())
            boundView5Resources = mboundView5.getResources();
            // Formats the string on every pass, even when the row will be hidden, using the view's
            // resources with the name and days as arguments.
            recordEnterpriseNameBoundViewMboundView5AndroidStringWorkDaysRecordEnterpriseNameRecordGetDays = boundView5Resources.getString(R.string.work_days, recordEnterpriseName, recordGetDays);
        }
        // Must come after the 0x8 bit is set above, or a present name would leave hideWorkDays
        // false. Example: name "A" and days "" set 0x8, so hideWorkDays becomes true.
        if ((dirtyFlags & 0x8L) != 0) {
            // only checked when the enterprise name is present
            hideWorkDays = android.text.TextUtils.isEmpty(recordGetDays);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // An empty name forces hiding without looking at the days; since 0x8 is only set
                // for a present name, the two paths never both apply.
                if (recordEnterpriseNameIsEmpty) {
                    hideWorkDays = true;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(hideWorkDays) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // TextUtils.isEmpty(record.enterpriseName) || TextUtils.isEmpty(record.getDays()) ? View.INVISIBLE : View.VISIBLE
                if (hideWorkDays) {
                    // INVISIBLE keeps the row's space in the layout, unlike GONE.
                    mboundView4Visibility = android.view.View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five views are written in one block, so a record change refreshes the avatar,
            // both texts, the work-days text and the row's visibility together.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setClerkImage(this.avatar, recordHeadPic, recordClerkName);
            this.mboundView4.setVisibility(mboundView4Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, recordEnterpriseNameBoundViewMboundView5AndroidStringWorkDaysRecordEnterpriseNameRecordGetDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, recordClerkName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.officeLevel, recordPositionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: record
        0x4L: invalidate all
        0x8L / 0x10L: enterprise name present / empty
        0x20L / 0x40L: work days shown / hidden
    */
}

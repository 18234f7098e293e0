/*
 * Binds a WorkTrajectory item to an item layout: four text views show its year, date, status and
 * position, while the guideline and TrajectoryView are only looked up by id. Setting the
 * trajectory variable sets dirty bit 0x1 and schedules a rebind. executeBindings then takes the
 * dirty bits under the instance lock and, when bit 0x1 or the full-refresh bit 0x4 is set, reads
 * the four getters and writes them through TextViewBindingAdapter. The selected variable is
 * stored, but no view reads it.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

public class ItemWorkTrajectoryBindingImpl extends ItemWorkTrajectoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots after the tagged ones: the
        // guideline goes in slot 5 and the trajectory view in slot 6, so mapBindings needs 7 slots
        // in total.
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.trajectory_view, 6);
    }

    public ItemWorkTrajectoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 7-element array: slots 0 to 4 come from the
        // views' binding tags, and slots 5 and 6 come from sViewsWithIds; no includes are
        // declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemWorkTrajectoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has no cases;
        // each slot is cast to the view type expected at that argument position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[4]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[3]
            , (com.dortano.haoban.common.widget.TrajectoryView) bindings[6]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, which leaves those
        // tags free; the guideline and trajectory view never carried such a tag.
        this.container.setTag(null);
        this.monthDay.setTag(null);
        this.position.setTag(null);
        this.status.setTag(null);
        this.year.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Ends construction with a full refresh, so the first executeBindings writes all four
        // texts even if no trajectory is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 0x4 alone is enough: executeBindings tests
                // the mask 0x5, and 0x4 & 0x5 = 0x4, which is non-zero.
                mDirtyFlags = 0x4L;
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
        if (BR.trajectory == variableId) {
            setTrajectory((com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkTrajectoryAdapter.WorkTrajectory) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrajectory(@Nullable com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkTrajectoryAdapter.WorkTrajectory Trajectory) {
        // The field is written before the bit is set under the lock, so executeBindings, which
        // reads mTrajectory after taking the bits, sees this value.
        this.mTrajectory = Trajectory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change; requestRebind then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.trajectory);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never
        // reads mSelected, so calling this alone changes nothing on screen.
        this.mSelected = Selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock, so a setter that runs meanwhile sets fresh bits for the
        // next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.view.adapter.WorkTrajectoryAdapter.WorkTrajectory trajectory = mTrajectory;
        java.lang.String trajectoryPosition = null;
        java.lang.String trajectoryStatus = null;
        java.lang.String trajectoryDate = null;
        java.lang.String trajectoryYear = null;

        // 0x5 combines the trajectory bit 0x1 with the full-refresh bit 0x4. Example: after
        // setTrajectory alone, 0x1 & 0x5 = 0x1, so the getters run.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null trajectory the four strings stay null, so the texts are cleared
                // instead of keeping the previous item's values.
                if (trajectory != null) {
                    // read trajectory.position
                    trajectoryPosition = trajectory.getPosition();
                    // read trajectory.status
                    trajectoryStatus = trajectory.getStatus();
                    // read trajectory.date
                    trajectoryDate = trajectory.getDate();
                    // read trajectory.year
                    trajectoryYear = trajectory.getYear();
                }
        }
        // Uses the same mask as the read step, so views are written exactly when fresh values have
        // just been read.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.monthDay, trajectoryDate);
            TextViewBindingAdapter.setText(this.position, trajectoryPosition);
            TextViewBindingAdapter.setText(this.status, trajectoryStatus);
            TextViewBindingAdapter.setText(this.year, trajectoryYear);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trajectory
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}

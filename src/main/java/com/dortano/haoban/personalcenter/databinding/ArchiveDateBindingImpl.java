/*
 * Binds an ArchiveDateSelection to a single-date row through Android data binding. setDate, and
 * changes to the date's editable and recordTemplate LiveData, set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under a lock and refreshes only the
 * views whose masks match. Those views are the title, the record text looked up through the record
 * delegate, the arrow icon's visibility and the row's click handler. The row is clickable and
 * shows the arrow only while editable is true, and taps go to chooseDate through a reused
 * listener.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dortano.haoban.base.entitiy.RecordTemplate;
import com.dortano.haoban.common.databinding.ImageViewAdapterKt;
import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateSelection;
import com.dortano.haoban.personalcenter.record.StaffRecordDelegate;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ArchiveDateBindingImpl extends ArchiveDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id map, mapBindings finds every bound view by its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private com.dortano.haoban.personalcenter.databinding.ArchiveDateBindingImpl.OnClickListenerImpl mDateChooseDateAndroidViewViewOnClickListener;

    /**
     * mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the title text, 2 the
     * content text and 3 the arrow IconView; the private constructor casts each slot to its
     * declared type.
     */
    public ArchiveDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArchiveDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 is the number of LiveData slots this binding can observe: slot 0 is
        // date.editable and slot 1 is date.recordTemplate, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[1]
            );
        // Clearing the tags that mapBindings used leaves the views without markers, and setRootTag
        // links the root back to this binding.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field has been assigned, so the first pass can
        // touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value with only bit 0x8.
                // That bit lies in every mask tested in executeBindings (0xe, 0xc, 0xd and 0x8),
                // so the next pass rebinds every view, including the arrow font.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 left by invalidateAll before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.date is accepted here; any other id returns false, so the caller learns that the
        // variable does not belong to this layout.
        if (BR.date == variableId) {
            setDate((com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateSelection Date) {
        this.mDate = Date;
        synchronized(this) {
            // Bit 0x4 is part of the 0xe, 0xc and 0xd masks, so a new selection refreshes the
            // record text, the title, the click handling and the arrow visibility, but not the
            // font, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDateEditable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDateRecordTemplate((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.RecordTemplate>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateEditable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> DateEditable, int fieldId) {
        // LiveData changes arrive with BR._all, so only that id marks bit 0x1; any other id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateRecordTemplate(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.RecordTemplate> DateRecordTemplate, int fieldId) {
        // Bit 0x2 appears only in the 0xe mask, so a new template value rebuilds only the content
        // text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and leads to a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArchiveDateSelection date = mDate;
        StaffRecordDelegate dateRecordDelegate = null;
        MutableLiveData<RecordTemplate> dateRecordTemplate = null;
        RecordTemplate dateRecordTemplateGetValue = null;
        String dateRecordText = null;
        String dateTitle = null;
        MediatorLiveData<Boolean> dateEditable = null;
        Boolean dateEditableGetValue = null;
        boolean dateEditableBooleanGetValue = false;
        int dateEditableViewVISIBLEViewGONE = 0;
        OnClickListenerImpl dateChooseDateAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xeL) != 0) {
                if (date != null) {
                    // read date.recordDelegate
                    dateRecordDelegate = date.getRecordDelegate();
                    // read date.recordTemplate
                    dateRecordTemplate = date.getRecordTemplate();
                }
                // This keeps slot 1 observing whichever template LiveData the current date holds,
                // so later emissions reach onChangeDateRecordTemplate.
                updateLiveDataRegistration(1, dateRecordTemplate);

                if (dateRecordTemplate != null) {
                    // read date.recordTemplate.getValue()
                    dateRecordTemplateGetValue = dateRecordTemplate.getValue();
                }
                // The content text is the delegate's lookup for the current template value, which
                // may itself be null; with no date or no delegate, the text stays null.
                if (dateRecordDelegate != null) {
                    // read date.recordDelegate.get(date.recordTemplate.getValue())
                    dateRecordText = dateRecordDelegate.get(dateRecordTemplateGetValue);
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (date != null) {
                    // read date.title
                    dateTitle = date.getTitle();
                }
            }
            // The listener instance is created once and reused on later passes. Its setValue
            // returns null when date is null, so no listener is set.
            if ((dirtyFlags & 0xdL) != 0) {
                if (date != null) {
                    // read date::chooseDate
                    dateChooseDateAndroidViewViewOnClickListener = ((mDateChooseDateAndroidViewViewOnClickListener == null) ? (mDateChooseDateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDateChooseDateAndroidViewViewOnClickListener).setValue(date);
                    // read date.editable
                    dateEditable = date.getEditable();
                }
                updateLiveDataRegistration(0, dateEditable);

                // safeUnbox turns a null Boolean into false, so a missing editable value hides the
                // arrow and makes the row unclickable.
                if (dateEditable != null) {
                    // read date.editable.getValue()
                    dateEditableGetValue = dateEditable.getValue();
                }
                // read safeUnbox(date.editable.getValue())
                dateEditableBooleanGetValue = ViewDataBinding.safeUnbox(dateEditableGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(dateEditableBooleanGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read date.editable.getValue() ? View.VISIBLE : View.GONE
                dateEditableViewVISIBLEViewGONE = ((dateEditableBooleanGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.content, dateRecordText);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setOnClick applies the listener and the clickable flag together. For example,
            // editable false gives a root that is not clickable and an arrow set to GONE; editable
            // true sends taps to chooseDate and shows the arrow.
            ViewBindingAdapter.setOnClick(this.mboundView0, dateChooseDateAndroidViewViewOnClickListener, dateEditableBooleanGetValue);
            this.pickView.setVisibility(dateEditableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The glyph and color come from resources and do not depend on date, so they are
            // applied only when 0x8 is set, that is, after invalidateAll.
            ImageViewAdapterKt.setFont(this.pickView, this.pickView.getResources().getString(R.string.font_arrow_right), getColorFromResource(this.pickView, R.color.c4_color));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textView, dateTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateSelection value;
        /**
         * Returning null for a null selection hands setOnClick no listener, rather than one whose
         * onClick would dereference a null value.
         */
        public OnClickListenerImpl setValue(com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveDateSelection value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // The tap first reaches chooseDate with the clicked view and is then reported to the
            // Sensors Data click tracker.
            this.value.chooseDate(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one multi-selection row, rooted in a ConstraintLayout, to an ArchiveMultiSelection. The
 * row's title goes into textView. The selection's editable LiveData decides whether content is
 * focusable and clickable and whether pickView is shown. Setting the variable, a change of the
 * observed editable value, or invalidateAll each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and refreshes only the
 * views whose inputs are marked. Clicks on content go through a cached OnClickListenerImpl that
 * calls the selection's multiSelect and then reports the click to the analytics helper.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dortano.haoban.common.databinding.ImageViewAdapterKt;
import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveMultiSelection;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ArchiveMultiSelectionBindingImpl extends ArchiveMultiSelectionBinding {

    /**
     * Both null: this layout maps no included layouts and no views found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.dortano.haoban.personalcenter.databinding.ArchiveMultiSelectionBindingImpl.OnClickListenerImpl mSelectionMultiSelectAndroidViewViewOnClickListener;
    /**
     * Pending-work bits: 0x1 means the editable LiveData changed, 0x2 means the selection variable
     * was replaced, and 0x4 means a full refresh from invalidateAll. It starts as all ones until
     * the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ArchiveMultiSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of bound views, found at indices 0 to 3: root, title, list and icon,
        // in the order the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArchiveMultiSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only the editable LiveData is observed, as
        // field id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[1]
            );
        // Clears the tag each mapped view carried from the layout, then marks the root as
        // belonging to this binding.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; the views show no data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already falls inside every mask
                // executeBindings tests (0x7, 0x6 and 0x4), so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings, which zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.selection is accepted; any other id returns false. A value of another type fails
        // the cast.
        boolean variableSet = true;
        if (BR.selection == variableId) {
            setSelection((ArchiveMultiSelection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelection(@Nullable ArchiveMultiSelection Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            // 0x2 lies in both masks 0x7 and 0x6, so a new selection refreshes the editable-driven
            // views and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selection);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the editable LiveData registered in executeBindings; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionEditable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionEditable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> SelectionEditable, int fieldId) {
        // A whole-object change sets 0x1, which matches only the 0x7 block, so the title is not
        // reread.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a change arriving mid-bind sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.databinding.ArchiveMultiSelectionBindingImpl.OnClickListenerImpl SelectionMultiSelectAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> selectionEditable = null;
        com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveMultiSelection selection = mSelection;
        java.lang.String selectionTitle = null;
        java.lang.Boolean selectionEditableGetValue = null;
        int selectionEditableGetValueViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelectionEditableGetValue = false;

        // Example: after setSelection, dirtyFlags is 0x2 and 0x2 & 0x7 is nonzero, so editable is
        // reread and the listener rebound.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read selection.editable
                    selectionEditable = null;
                // With a null selection, editable and the listener stay null, so the row ends up
                // non-clickable with pickView GONE.
                if (selection != null) {
                    // read selection::editable
                    selectionEditable = selection.getEditable();
                    // read (selection)::multiSelect
                SelectionMultiSelectAndroidViewViewOnClickListener = mSelectionMultiSelectAndroidViewViewOnClickListener;
                    if (SelectionMultiSelectAndroidViewViewOnClickListener == null) {
                        SelectionMultiSelectAndroidViewViewOnClickListener = new com.dortano.haoban.personalcenter.databinding.ArchiveMultiSelectionBindingImpl.OnClickListenerImpl();
                        mSelectionMultiSelectAndroidViewViewOnClickListener = SelectionMultiSelectAndroidViewViewOnClickListener;
                    }
                    // setValue returns null only for a null selection, which this branch excludes,
                    // so the cached listener itself is kept.
                    SelectionMultiSelectAndroidViewViewOnClickListener = SelectionMultiSelectAndroidViewViewOnClickListener.setValue(selection);
                }
                // Moves the field-0 observer to the current editable LiveData, or drops it when
                // that is null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, selectionEditable);


                if (selectionEditable != null) {
                    // read selection.editable.getValue()
                    selectionEditableGetValue = selectionEditable.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(selection.editable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSelectionEditableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selectionEditableGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSelectionEditableGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(selection.editable.getValue()) ? View.VISIBLE : View.GONE
                    selectionEditableGetValueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSelectionEditableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The title needs only 0x2 or 0x4; an editable change alone (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                if (selection != null) {
                    // read selection.title
                    selectionTitle = selection.getTitle();
                }
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {

            // Focus, click handling and the arrow all follow the same flag. True gives a
            // focusable, clickable row with pickView VISIBLE. False passes clickable false to
            // setOnClick and hides pickView with GONE.
            this.content.setFocusable(androidxDatabindingViewDataBindingSafeUnboxSelectionEditableGetValue);
            ViewBindingAdapter.setOnClick(this.content, SelectionMultiSelectAndroidViewViewOnClickListener, androidxDatabindingViewDataBindingSafeUnboxSelectionEditableGetValue);
            this.pickView.setVisibility(selectionEditableGetValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The arrow glyph and its c4 color come from resources and do not depend on the data,
            // so they are set only on a full refresh.
            ImageViewAdapterKt.setFont(this.pickView, this.pickView.getResources().getString(R.string.font_arrow_right), androidx.databinding.ViewDataBinding.getColorFromResource(this.pickView, R.color.c4_color));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, selectionTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The selection that clicks are forwarded to; replaced on each pass through setValue.
         */
        private com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveMultiSelection value;
        public com.dortano.haoban.personalcenter.databinding.ArchiveMultiSelectionBindingImpl.OnClickListenerImpl setValue(com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveMultiSelection value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Calls multiSelect before reporting the click, so value must have been set through
            // setValue beforehand.
            this.value.multiSelect(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}

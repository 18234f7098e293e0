/*
 * Keeps an editable archive row in step with an ArchiveEditable: a title text view, and an
 * EditText whose text, enabled state and hint follow the item. setEditable and invalidateAll set
 * bits in mDirtyFlags and request a rebind. The item's editable MediatorLiveData is observed
 * through local field slot 0, so its changes reach onFieldChange and set their own bit.
 * executeBindings later takes and clears the flags under the lock and updates only the views those
 * bits cover.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;

public class ArchiveEdtiableBindingImpl extends ArchiveEdtiableBinding  {

    /**
     * There are no included layouts and no views located by id, so mapBindings finds all three
     * views through their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ArchiveEdtiableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: slot 0 is the root ConstraintLayout, slot 1 the EditText and
        // slot 2 the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArchiveEdtiableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the observed editable LiveData.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[2]
            );
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but invalidateAll narrows it to the full-refresh
        // bit, so the first executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, 0x2 marks a new item and 0x1 marks a change in its
                // editable LiveData; any of the three passes the 0x7 checks in executeBindings.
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
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (BR.editable == variableId) {
            setEditable((com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveEditable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditable(@Nullable com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveEditable Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            // A new item sets 0x2, which refreshes text, title, hint and enabled state and
            // re-registers the LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditableEditable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all notification sets 0x1, and returning true tells the base class a rebind is
     * needed; any other id leaves the flags alone.
     */
    private boolean onChangeEditableEditable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> Editable, int fieldId) {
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
            // The flags are copied and zeroed under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxEditableEditableGetValue = null;
        int EditableEditableValueEditableTitleNotSetPleaseInputR = 0;
        boolean EditableEditableValue = false;
        android.content.res.Resources EditableEditableValueviewViewRoot = null;
        java.lang.String contentHint = null;
        java.lang.String EditableEditableValueEditableTitle = null;
        java.lang.String EditableEditableValueEditableValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> editableEditable = null;
        com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveEditable Editable = mEditable;

        if ((dirtyFlags & 0x7L) != 0) {


                if ((dirtyFlags & 0x6L) != 0) {
                    if (Editable != null) {
                        // read Editable.title
                        EditableEditableValueEditableTitle = Editable.getTitle();
                        // read Editable.value
                        EditableEditableValueEditableValue = Editable.getValue();
                    }
                }
                if (Editable != null) {
                    // read Editable.editable
                    editableEditable = Editable.getEditable();
                }

                // Moves the slot 0 observer to the current item's LiveData, or drops it when the
                // item or its LiveData is null, so a replaced item no longer drives this view.
                updateLiveDataRegistration(0, editableEditable);


                if (editableEditable != null) {
                    // read Editable.editable.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxEditableEditableGetValue = editableEditable.getValue();
                }

                // A null item, a null LiveData or a null value all unbox to false, which gives a
                // disabled field with the not_set hint.
                EditableEditableValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxEditableEditableGetValue);
            // Bits 0x10 and 0x8 record which branch was taken, in the local copy only; nothing
            // below reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(EditableEditableValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        if((dirtyFlags & 0x7L) != 0) {

                // hint depends on whether the field is editable
                if (EditableEditableValue) {
                        EditableEditableValueviewViewRoot = content.getResources();
                        EditableEditableValueEditableTitleNotSetPleaseInputR = com.dortano.haoban.personalcenter.R.string.please_input;
                        contentHint = EditableEditableValueviewViewRoot.getString(EditableEditableValueEditableTitleNotSetPleaseInputR);
                }
                else {
                        EditableEditableValueviewViewRoot = content.getResources();
                        EditableEditableValueEditableTitleNotSetPleaseInputR = com.dortano.haoban.personalcenter.R.string.not_set;
                        contentHint = EditableEditableValueviewViewRoot.getString(EditableEditableValueEditableTitleNotSetPleaseInputR);
                }
        }
            if((dirtyFlags & 0x7L) != 0) {

                this.content.setEnabled(EditableEditableValue);
                this.content.setHint(contentHint);
            }
        }
        // Example: a LiveData change alone gives dirtyFlags 0x1, and 0x1 & 0x6 is 0, so text the
        // user typed is kept. Only a new item (0x2) or a full refresh (0x4) rewrites the text and
        // the title.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, EditableEditableValueEditableValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, EditableEditableValueEditableTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

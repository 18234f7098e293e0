/*
 * Binds an ArchiveTextField model to a LinearLayout row with a title and an EditText. The
 * EditText's text comes from passing the model's record template LiveData value through its record
 * delegate. Its input type and hint switch on the model's editable LiveData. Model changes and
 * LiveData notifications set bits in mDirtyFlags, and executeBindings consumes them to refresh
 * only the matching views. No inverse binding is installed, so text typed into content is not
 * written back to the model by this class.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

public class ArchiveTextFieldBindingImpl extends ArchiveTextFieldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // old state
    private long mDirtyFlags = -1L;
    public ArchiveTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root at index 0, textView at 1 and content at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArchiveTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two slots. Unlike the single-choice binding, slot 0 is the editable LiveData and slot 1
        // is the record template LiveData.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[1]
            );
        this.content.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside each group mask (0xc, 0xd, 0xe), so a full invalidate rebinds
                // the title, input type, hint and text.
                mDirtyFlags = 0x8L;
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
        if (BR.textField == variableId) {
            setTextField((com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveTextField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextField(@Nullable com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveTextField TextField) {
        this.mTextField = TextField;
        synchronized(this) {
            // 0x4 is contained in 0xc, 0xd and 0xe, so replacing the model refreshes all three
            // groups.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textField);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from updateLiveDataRegistration in executeBindings; a mismatch here
        // would set the wrong dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTextFieldEditable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTextFieldRecordTemplate((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.RecordTemplate>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextFieldEditable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> TextFieldEditable, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true tells the base class to schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextFieldRecordTemplate(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.RecordTemplate> TextFieldRecordTemplate, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so bits set while binding start a new
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        // field variables
        com.dortano.haoban.personalcenter.record.StaffRecordDelegate textFieldRecordDelegate = null;
        com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveTextField textField = mTextField;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> textFieldEditable = null;
        java.lang.String textFieldTitle = null;
        java.lang.Boolean textFieldEditableGetValue = null;
        java.lang.String contentViewCenterEditableInt17039388StringNotset = null;
        int contentViewCenterEditableInt1InputTypeTYPECLASSTEXT = 0;
        boolean textFieldEditableGetValueViewCenterEditableInt0Int0 = false;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.RecordTemplate> textFieldRecordTemplate = null;
        com.dortano.haoban.base.entitiy.RecordTemplate textFieldRecordTemplateGetValue = null;
        java.lang.String stringValueOfTextFieldRecordDelegateGet = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xc is 0x4 | 0x8: the title has no LiveData slot and is re-read only for a new
                // model or a full invalidate.
                if ((dirtyFlags & 0xcL) != 0) {


                        // read textField.getTitle()
                        textFieldTitle = null;
                    if ((textField) != (null)) {
                        // read textField.getTitle()
                        textFieldTitle = textField.getTitle();
                    }
                }
                // 0xd is 0x1 | 0x4 | 0x8: input type and hint are recomputed when editable fires,
                // the model changes, or on a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {


                        // read textField.getEditable()
                        textFieldEditable = null;
                        // read textField.getEditable().getValue() ? @string/please_input : @string/not_set
                        contentViewCenterEditableInt17039388StringNotset = null;
                        // read textField.getEditable().getValue()
                        textFieldEditableGetValue = null;
                    if ((textField) != (null)) {
                        // read textField.getEditable()
                        textFieldEditable = textField.getEditable();
                    }
                    // Registers slot 0 on the current editable LiveData. A null argument drops the
                    // observer on the previous one.
                    updateLiveDataRegistration(0, textFieldEditable);


                    if ((textFieldEditable) != (null)) {
                        // read textField.getEditable().getValue()
                        textFieldEditableGetValue = textFieldEditable.getValue();
                    }


                    // read textField.getEditable().getValue() != null ? textField.getEditable().getValue() : false
                    textFieldEditableGetValueViewCenterEditableInt0Int0 = androidx.databinding.ViewDataBinding.safeUnbox(textFieldEditableGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(textFieldEditableGetValueViewCenterEditableInt0Int0) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read textField.getEditable().getValue() ? @string/please_input : @string/not_set
                    contentViewCenterEditableInt17039388StringNotset = textFieldEditableGetValueViewCenterEditableInt0Int0 ? content.getResources().getString(R.string.please_input) : content.getResources().getString(R.string.not_set);
                    // read textField.getEditable().getValue() ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_NULL
                    contentViewCenterEditableInt1InputTypeTYPECLASSTEXT = textFieldEditableGetValueViewCenterEditableInt0Int0 ? android.text.InputType.TYPE_CLASS_TEXT : android.text.InputType.TYPE_NULL;
                }
                // 0xe is 0x2 | 0x4 | 0x8: the displayed text is recomputed when the template value
                // changes, the model changes, or on a full invalidate.
                if ((dirtyFlags & 0xeL) != 0) {


                        // read textField.getRecordTemplate()
                        textFieldRecordTemplate = null;
                        // read textField.getRecordDelegate()
                        textFieldRecordDelegate = null;
                        // read textField.getRecordTemplate().getValue()
                        textFieldRecordTemplateGetValue = null;
                    // The record delegate is read by plain getter and is not observed. A change to
                    // it shows only after the template fires or the model is replaced.
                    if ((textField) != (null)) {
                        // read textField.getRecordTemplate()
                        textFieldRecordTemplate = textField.getRecordTemplate();
                        // read textField.getRecordDelegate()
                        textFieldRecordDelegate = textField.getRecordDelegate();
                    }
                    updateLiveDataRegistration(1, textFieldRecordTemplate);


                    if ((textFieldRecordTemplate) != (null)) {
                        // read textField.getRecordTemplate().getValue()
                        textFieldRecordTemplateGetValue = textFieldRecordTemplate.getValue();
                    }


                    // With no delegate the text stays null and content is cleared. Otherwise get
                    // receives the template value even when that value is null.
                    if ((textFieldRecordDelegate) != (null)) {
                        // read textField.getRecordDelegate().get(textField.getRecordTemplate().getValue())
                        stringValueOfTextFieldRecordDelegateGet = textFieldRecordDelegate.get(textFieldRecordTemplateGetValue);
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, stringValueOfTextFieldRecordDelegateGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setInputType is guarded to API 3 and later. On older builds only the hint is
            // applied.
            if(getBuildSdkInt() >= 3) {
                // api target 3

                this.content.setInputType(contentViewCenterEditableInt1InputTypeTYPECLASSTEXT);
            }
            // api target 1

            this.content.setHint(contentViewCenterEditableInt17039388StringNotset);
        }
        // The title text is written only when bit 0x4 or 0x8 was set, so LiveData notifications
        // never rewrite it.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textFieldTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): textField.editable
        flag 1 (0x2L): textField.recordTemplate
        flag 2 (0x4L): textField
        flag 3 (0x8L): null
    flag mapping end*/
}

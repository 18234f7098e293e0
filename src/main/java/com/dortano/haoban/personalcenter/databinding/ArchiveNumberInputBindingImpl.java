/*
 * Binds a labeled number field to an ArchiveNumberInput. The title goes into textView, and the
 * text of content comes from the input's record delegate applied to the current record template.
 * The editable LiveData switches content between an editable number field and a read-only one,
 * each with its own hint and alignment. Two LiveData fields are observed: editable as local field
 * 0 and recordTemplate as field 1. Their changes, setNumberInput and invalidateAll each OR a bit
 * into mDirtyFlags and request a rebind. executeBindings swaps the bits out under the lock and
 * refreshes only the view groups whose masks match.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveNumberInput;

public class ArchiveNumberInputBindingImpl extends ArchiveNumberInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public ArchiveNumberInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root, 1 is the title and 2 is content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArchiveNumberInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: editable and recordTemplate.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[1]
            );
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside every mask executeBindings checks (0xf, 0xd, 0xe and 0xc), so
                // every view is refreshed.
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
        // Only BR.numberInput is handled; other ids report false.
        if (BR.numberInput == variableId) {
            setNumberInput((ArchiveNumberInput) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNumberInput(@Nullable ArchiveNumberInput NumberInput) {
        this.mNumberInput = NumberInput;
        synchronized(this) {
            // 0x4 lies in all masks, so a new input object refreshes hint, text and title
            // together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.numberInput);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the updateLiveDataRegistration calls, 0 for editable and 1 for
        // recordTemplate; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNumberInputEditable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNumberInputRecordTemplate((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.RecordTemplate>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumberInputEditable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> NumberInputEditable, int fieldId) {
        // Sets 0x1, which matches only the 0xd block, so the text and title are left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumberInputRecordTemplate(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.RecordTemplate> NumberInputRecordTemplate, int fieldId) {
        // Sets 0x2, which matches only the 0xe text block, so hint, gravity and input type are
        // left alone.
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> numberInputEditable = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.RecordTemplate> numberInputRecordTemplate = null;
        com.dortano.haoban.personalcenter.record.StaffRecordDelegate numberInputRecordDelegate = null;
        java.lang.String contentHint = null;
        java.lang.String contentNumberInputRecordTemplateValueNumberTemplateRecordDelegateGetContentNumberInputRecordTemplateValue = null;
        com.dortano.haoban.base.entitiy.RecordTemplate numberInputRecordTemplateValue = null;
        java.lang.String numberInputTitle = null;
        com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveNumberInput numberInput = mNumberInput;
        int contentViewGravityContentGETCONTENTHINT = 0;
        java.lang.Boolean numberInputEditableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNumberInputEditableGetValue = false;
        int contentInputTypeContentGETGRAVITYContentGETCONTENTHINT = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: editable changed, the variable was replaced, or a full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read numberInput.editable
                    numberInputEditable = null;
                if (numberInput != null) {
                    // read numberInput::editable
                    numberInputEditable = numberInput.getEditable();
                }
                // Registering null drops the previous observer for field 0.
                updateLiveDataRegistration(0, numberInputEditable);


                if (numberInputEditable != null) {
                    // read numberInput.editable.getValue()
                    numberInputEditableGetValue = numberInputEditable.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(numberInput.editable.getValue())
                androidxDatabindingViewDataBindingSafeUnboxNumberInputEditableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(numberInputEditableGetValue);
                // Example: editable true gives hint please_input, gravity START and input type
                // TYPE_CLASS_NUMBER. False, including null, gives not_set, END and TYPE_NULL.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxNumberInputEditableGetValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(numberInput.editable.getValue()) ? @string/please_input : @string/not_set
                    contentHint = ((androidxDatabindingViewDataBindingSafeUnboxNumberInputEditableGetValue) ? (this.content.getResources().getString(R.string.please_input)) : (this.content.getResources().getString(R.string.not_set)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(numberInput.editable.getValue()) ? Gravity.START : Gravity.END
                    contentInputTypeContentGETGRAVITYContentGETCONTENTHINT = ((androidxDatabindingViewDataBindingSafeUnboxNumberInputEditableGetValue) ? (android.view.Gravity.START) : (android.view.Gravity.END));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(numberInput.editable.getValue()) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NULL
                    contentViewGravityContentGETCONTENTHINT = ((androidxDatabindingViewDataBindingSafeUnboxNumberInputEditableGetValue) ? (android.text.InputType.TYPE_CLASS_NUMBER) : (android.text.InputType.TYPE_NULL));
            }
            // 0xe is 0x2|0x4|0x8. The delegate is read but not observed, so only a template
            // change, a new variable or a full refresh updates the text. Example: the template
            // LiveData emits, flags become 0x2, this block runs and the 0xd block does not.
            if ((dirtyFlags & 0xeL) != 0) {



                    // read numberInput.recordTemplate
                    numberInputRecordTemplate = null;
                    // read numberInput.recordDelegate
                    numberInputRecordDelegate = null;
                if (numberInput != null) {
                    // read numberInput::recordTemplate
                    numberInputRecordTemplate = numberInput.getRecordTemplate();
                    // read numberInput::recordDelegate
                    numberInputRecordDelegate = numberInput.getRecordDelegate();
                }
                // Observes recordTemplate as field 1, replacing or dropping the earlier observer.
                updateLiveDataRegistration(1, numberInputRecordTemplate);


                if (numberInputRecordTemplate != null) {
                    // read numberInput.recordTemplate.getValue()
                    numberInputRecordTemplateValue = numberInputRecordTemplate.getValue();
                }
                // Without a delegate the text value stays null, so content is set to null.
                if (numberInputRecordDelegate != null) {
                    // read numberInput.recordDelegate::get(numberInput.recordTemplate.getValue())
                    contentNumberInputRecordTemplateValueNumberTemplateRecordDelegateGetContentNumberInputRecordTemplateValue = numberInputRecordDelegate.get(numberInputRecordTemplateValue);
                }
            }
            // The title needs 0x4 or 0x8 only; neither LiveData affects it.
            if ((dirtyFlags & 0xcL) != 0) {



                if (numberInput != null) {
                    // read numberInput.title
                    numberInputTitle = numberInput.getTitle();
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentNumberInputRecordTemplateValueNumberTemplateRecordDelegateGetContentNumberInputRecordTemplateValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setInputType is applied only when the build SDK is at least 3, while gravity and
            // hint are set on any level.
            if (getBuildSdkInt() >= 3) {
                // The variable named contentViewGravityContentGETCONTENTHINT holds the input type
                // chosen above.
                this.content.setInputType(contentViewGravityContentGETCONTENTHINT);
            }
                // The variable named contentInputTypeContentGETGRAVITYContentGETCONTENTHINT holds
                // the gravity chosen above.
                this.content.setGravity(contentInputTypeContentGETGRAVITYContentGETCONTENTHINT);
                this.content.setHint(contentHint);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, numberInputTitle);
        }
    }
}

/*
 * Binds an ArchiveSingleChoice model to a row with a title text, a content text view, an arrow
 * icon and a clickable root. The content text is kept in two-way sync with the model's choice
 * LiveData, while the arrow and the root click follow the model's editable LiveData. Setting the
 * model, or a change in either observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads only the model values
 * those bits touch, and writes only the affected views. User edits in content flow back into the
 * model through contentandroidTextAttrChanged, which executeBindings installs as a text watcher.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ArchiveSingleChoiceBindingImpl extends ArchiveSingleChoiceBinding {

    /**
     * Both tables are null, so mapBindings finds all four views through their binding tags and
     * there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // value field
    private com.dortano.haoban.personalcenter.databinding.ArchiveSingleChoiceBindingImpl.OnClickListenerImpl mChoiceClickAndroidViewViewOnClickListener;
    /**
     * Inverse binding for content's text. It runs on each text change once the watcher is
     * installed by the 0x8 block of executeBindings, and copies the current text into
     * choice.getChoice().
     */
    private androidx.databinding.InverseBindingListener contentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of choice.getChoice().getValue()
            //         is choice.getChoice().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(content);
            // choice.getChoice()
            androidx.lifecycle.MutableLiveData<java.lang.String> choiceChoice = null;
            // choice != null
            boolean choiceChoiceJavaLangObjectNull = false;
            // choice
            com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice choice = mChoice;


            // If no model is bound, or its choice LiveData is null, the typed text is dropped and
            // nothing is written.
            choiceChoiceJavaLangObjectNull = (choice) != (null);
            if (choiceChoiceJavaLangObjectNull) {


                choiceChoice = choice.getChoice();

                boolean choiceChoiceJavaLangObjectNull_1 = (choiceChoice) != (null);
                if (choiceChoiceJavaLangObjectNull_1) {




                    // Writing the LiveData makes its observer set bit 0x1 and schedule a rebind,
                    // which sets the same text back on content. TextViewBindingAdapter.setText
                    // skips a write when the text is unchanged, so this round trip does not loop.
                    choiceChoice.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // old state
    private long mDirtyFlags = -1L;
    public ArchiveSingleChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds four bound views: the root at index 0, textView at 1, content at 2 and
        // pickView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ArchiveSingleChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: slot 0 observes choice.getChoice() and slot 1 observes
        // choice.getEditable(), matching the ids passed to updateLiveDataRegistration and switched
        // on in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[1]
            );
        // Clearing the binding tags that mapBindings relied on leaves the views with no leftover
        // tag values.
        this.content.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is written even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full bind. Each group mask in executeBindings (0xf,
                // 0xd, 0xe, 0xc) contains 0x8, and the 0x8-only block installs the text watcher
                // and the arrow font. For example, 0x8 & 0xd = 0x8, which is nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work means only that some bit in this
            // binding's own flags is set.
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
        if (BR.choice == variableId) {
            setChoice((com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChoice(@Nullable com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            // 0x4 falls inside 0xd, 0xe and 0xc, so a new model re-reads the choice text, the
            // editable state and the title. The one-time 0x8 block does not run again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.choice);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the choice text and
        // 1 for editable. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChoiceChoice((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChoiceEditable((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChoiceChoice(androidx.lifecycle.MutableLiveData<java.lang.String> ChoiceChoice, int fieldId) {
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
    private boolean onChangeChoiceEditable(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ChoiceEditable, int fieldId) {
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
        // Flags are copied and cleared atomically. A change that arrives during the bind sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String choiceChoiceValue = null;
        com.dortano.haoban.personalcenter.databinding.ArchiveSingleChoiceBindingImpl.OnClickListenerImpl choiceClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> choiceEditable = null;
        java.lang.String choiceTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> choiceChoice = null;
        com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice choice = mChoice;
        int viewCenterEditableInt0 = 0;
        boolean choiceEditableJavaLangObjectNull = false;
        java.lang.Boolean choiceEditableGetValue = null;
        boolean choiceEditableGetValueViewCenterEditableInt0Int0 = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd is 0x1 | 0x4 | 0x8, so the content text is recomputed when its LiveData
                // fires, when the model changes, or on a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {


                        // read choice.getChoice().getValue()
                        choiceChoiceValue = null;
                        // read choice.getChoice()
                        choiceChoice = null;
                    if ((choice) != (null)) {
                        // read choice.getChoice()
                        choiceChoice = choice.getChoice();
                    }
                    // Switches slot 0 to observe the current choice LiveData. Passing null stops
                    // observing whichever LiveData was registered before.
                    updateLiveDataRegistration(0, choiceChoice);


                    if ((choiceChoice) != (null)) {
                        // read choice.getChoice().getValue()
                        choiceChoiceValue = choiceChoice.getValue();
                    }
                }
                // 0xe is 0x2 | 0x4 | 0x8, covering the editable LiveData, the model and a full
                // invalidate.
                if ((dirtyFlags & 0xeL) != 0) {


                        // read choice.getEditable()
                        choiceEditable = null;
                        // read choice != null
                        choiceEditableJavaLangObjectNull = false;
                        // read choice.getEditable().getValue()
                        choiceEditableGetValue = null;
                        // read choice != null
                        choiceEditableJavaLangObjectNull = (choice) != (null);


                    // With no model, the editable LiveData and click listener stay null. The root
                    // then gets no listener and is not clickable.
                    if (choiceEditableJavaLangObjectNull) {




                        // read choice.getEditable()
                        choiceEditable = choice.getEditable();
                        // read new View.OnClickListener(){...}
                        choiceClickAndroidViewViewOnClickListener = mChoiceClickAndroidViewViewOnClickListener;
                        // read (choiceClickAndroidViewViewOnClickListener == null) ? (mChoiceClickAndroidViewViewOnClickListener = new com.dortano.haoban.personalcenter.databinding.ArchiveSingleChoiceBindingImpl.OnClickListenerImpl()) : choiceClickAndroidViewViewOnClickListener
                        choiceClickAndroidViewViewOnClickListener = (choiceClickAndroidViewViewOnClickListener == null) ? (mChoiceClickAndroidViewViewOnClickListener = new com.dortano.haoban.personalcenter.databinding.ArchiveSingleChoiceBindingImpl.OnClickListenerImpl()) : choiceClickAndroidViewViewOnClickListener;
                        // The single cached OnClickListenerImpl is retargeted to the current model
                        // instead of being rebuilt on each bind.
                        choiceClickAndroidViewViewOnClickListener = choiceClickAndroidViewViewOnClickListener.setValue(choice);
                    }
                    updateLiveDataRegistration(1, choiceEditable);


                    if ((choiceEditable) != (null)) {
                        // read choice.getEditable().getValue()
                        choiceEditableGetValue = choiceEditable.getValue();
                    }


                    // read choice.getEditable().getValue() != null ? choice.getEditable().getValue() : false
                    choiceEditableGetValueViewCenterEditableInt0Int0 = androidx.databinding.ViewDataBinding.safeUnbox(choiceEditableGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(choiceEditableGetValueViewCenterEditableInt0Int0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                    // read choice.getEditable().getValue() ? View.VISIBLE : View.GONE
                    viewCenterEditableInt0 = choiceEditableGetValueViewCenterEditableInt0Int0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // 0xc is 0x4 | 0x8, because the title is a plain getter with no LiveData slot. It
                // is re-read only when the model is replaced or on a full invalidate.
                if ((dirtyFlags & 0xcL) != 0) {


                        // read choice.getTitle()
                        choiceTitle = null;
                    if ((choice) != (null)) {
                        // read choice.getTitle()
                        choiceTitle = choice.getTitle();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, choiceChoiceValue);
        }
        // Only invalidateAll sets 0x8, so the text watcher and the arrow glyph (font_arrow_right
        // in color c4_color) are applied just on a full bind.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.content, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentandroidTextAttrChanged);
            // The arrow glyph comes from the font_arrow_right string in color c4_color.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setFont(this.pickView, pickView.getResources().getString(R.string.font_arrow_right), getColorFromResource(pickView, R.color.c4_color));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, choiceClickAndroidViewViewOnClickListener, choiceEditableGetValueViewCenterEditableInt0Int0);
            // GONE rather than INVISIBLE, so the arrow takes no space while the row is read-only.
            this.pickView.setVisibility(viewCenterEditableInt0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, choiceTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice value;
        public OnClickListenerImpl setValue(com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveSingleChoice value) {
            this.value = value;
            // Returns null for a null model, so the binding installs no listener rather than one
            // holding a null target.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise. The model's click runs before the analytics call.
            this.value.click(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): choice.choice
        flag 1 (0x2L): choice.editable
        flag 2 (0x4L): choice
        flag 3 (0x8L): null
    flag mapping end*/
}

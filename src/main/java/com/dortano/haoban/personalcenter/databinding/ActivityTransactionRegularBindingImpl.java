/*
 * Binds the "become regular" transaction screen to a TransactionRegularViewModel: an action bar
 * with a back action and a confirm action, a read-only staff name row, a date picker row and an
 * editable note row. Each observed source owns one bit in mDirtyFlags. onFieldChange and
 * setViewModel set those bits, and executeBindings reads and clears them, then pushes only the
 * affected values into the views. The three click callbacks call back into
 * _internalCallbackOnClick, which forwards to the view model. The note row is two-way: edits flow
 * back through the inverse listener into the view model's note LiveData.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * The dirty bits map as follows: 0x1 is the date pick binding, 0x2 regularDate, 0x4 staffName, 0x8
 * formValidation, 0x10 the action bar binding, 0x20 note, 0x40 dateValidation, 0x80 the view model
 * itself and 0x100 a full refresh.
 */
public class ActivityTransactionRegularBindingImpl extends ActivityTransactionRegularBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The eight slots are indexes into the array that mapBindings fills. The AppBarLayout at
        // index 1 hosts the action bar include in slot 3. The list layout at index 2 hosts the
        // text, pick and editable includes in slots 4, 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main"},
            new int[] {3},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        sIncludes.setIncludes(2, 
            new String[] {"item_text_view", "item_pick_view", "item_editable"},
            new int[] {4, 5, 6},
            new int[] {com.dortano.haoban.base.R.layout.item_text_view,
                com.dortano.haoban.base.R.layout.item_pick_view,
                com.dortano.haoban.base.R.layout.item_editable});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view is found by its id rather than by a tag, and lands in slot 7.
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView2;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemTextViewBinding mboundView21;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemEditableBinding mboundView22;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // last inverse listener registered on mboundView22, replaced on the next rebind
    private androidx.databinding.InverseBindingListener mOldEventEditContent1340844258;

    public ActivityTransactionRegularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 8 views and included
        // bindings, indexed as declared in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionRegularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 matches local field ids 0 through 6 handled in onFieldChange. Slots 3, 5
        // and 7 become the superclass fields actionBar, date and the scroll view.
        super(bindingComponent, root, 7
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[3]
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags used for mapping are cleared once the views are captured, so they are not
        // mistaken for binding tags later.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dortano.haoban.base.databinding.ItemTextViewBinding) bindings[4];
        // Registering the included binding makes it a child of this one, so lifecycle and rebinds
        // can reach it.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 3);
        // This must come after the callbacks are created, because the first full bind hands them
        // to the action bar and the date row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x100 bit is set. Every mask tested in executeBindings includes 0x100,
                // so the next pass rereads every value and also applies the static texts and
                // listeners.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state, so each has to be invalidated
        // separately.
        actionBar.invalidateAll();
        mboundView21.invalidateAll();
        date.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The local flags are checked first; any pending child binding also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (date.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than viewModel, so a caller can tell the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 appears in each view model mask (0x182, 0x184, 0x188, 0x1a0, 0x1c0), so
            // swapping the view model rereads all five LiveData fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation in the included layouts needs the same owner, so it is passed to
        // each child.
        actionBar.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        date.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration or assigned to a child
        // binding. Each case sets the one dirty bit listed on the class.
        switch (localFieldId) {
            case 0 :
                return onChangeDate((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelRegularDate((androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date>) object, fieldId);
            case 2 :
                return onChangeViewModelStaffName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 4 :
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
            case 5 :
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDateValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDate(com.dortano.haoban.base.databinding.ItemPickViewBinding Date, int fieldId) {
        // Only a change of the whole object (BR._all) marks the bit. Other field ids return false
        // and do not trigger a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegularDate(androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date> ViewModelRegularDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaffName(androidx.lifecycle.LiveData<java.lang.String> ViewModelStaffName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelDateValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dateDateText = null;
        com.dortano.haoban.common.lang.Date viewModelRegularDateValue = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date> viewModelRegularDate = null;
        java.lang.String staffNameValue = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStaffName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
        java.lang.String viewModelNoteValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelDateValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelDateValidationValue = null;

        // 0x1ee covers 0x2, 0x4, 0x8, 0x20, 0x40, 0x80 and 0x100. It skips the child binding bits
        // 0x1 and 0x10, because those need no view model reads.
        if ((dirtyFlags & 0x1eeL) != 0) {


            // 0x182 is regularDate (0x2), the view model (0x80) or a full refresh (0x100). For
            // example, setViewModel leaves 0x80, and 0x80 & 0x182 is non-zero, so the date is
            // reread.
            if ((dirtyFlags & 0x182L) != 0) {
                    // read ViewModel.regularDate
                    if (viewModel != null) {
                        viewModelRegularDate = viewModel.getRegularDate();
                    }
                    // The registration is made even when the LiveData is null, so local id 1
                    // always tracks the current view model's regularDate.
                    updateLiveDataRegistration(1, viewModelRegularDate);


                    if (viewModelRegularDate != null) {
                        // read ViewModel.regularDate.getValue()
                        viewModelRegularDateValue = viewModelRegularDate.getValue();
                    }


                    // A null view model, LiveData or value leaves dateDateText null, and the pick
                    // row then receives null.
                    if (viewModelRegularDateValue != null) {
                        // read ViewModel.regularDate.getValue().getDateText()
                        dateDateText = viewModelRegularDateValue.getDateText();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read ViewModel.staffName

                    if (viewModel != null) {
                        viewModelStaffName = viewModel.getStaffName();
                    }
                    updateLiveDataRegistration(2, viewModelStaffName);


                    if (viewModelStaffName != null) {
                        // read ViewModel.staffName.getValue()
                        staffNameValue = viewModelStaffName.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read ViewModel.formValidation

                    if (viewModel != null) {
                        viewModelFormValidation = viewModel.getFormValidation();
                    }
                    updateLiveDataRegistration(3, viewModelFormValidation);


                    if (viewModelFormValidation != null) {
                        // read ViewModel.formValidation.getValue()
                        viewModelFormValidationValue = viewModelFormValidation.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read ViewModel.note

                    if (viewModel != null) {
                        viewModelNote = viewModel.getNote();
                    }
                    updateLiveDataRegistration(5, viewModelNote);


                    if (viewModelNote != null) {
                        // read ViewModel.note.getValue()
                        viewModelNoteValue = viewModelNote.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read ViewModel.dateValidation

                    if (viewModel != null) {
                        viewModelDateValidation = viewModel.getDateValidation();
                    }
                    updateLiveDataRegistration(6, viewModelDateValidation);


                    if (viewModelDateValidation != null) {
                        // read ViewModel.dateValidation.getValue()
                        viewModelDateValidationValue = viewModelDateValidation.getValue();
                    }
            }
        }
        // Titles, hints, click listeners and the inverse listener are set only on a full refresh,
        // since they do not depend on view model data.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView21.setTitle(getRoot().getResources().getString(R.string.name));
            com.dortano.haoban.common.databinding.HBListItemLayoutAdapterKt.setItemDecoration(this.mboundView2, true);

            this.mboundView22.setHint(getRoot().getResources().getString(R.string.please_input));
            this.date.setPickHint(getRoot().getResources().getString(R.string.please_select));
            this.mboundView22.setTitle(getRoot().getResources().getString(R.string.note));
            this.date.setTitle(getRoot().getResources().getString(R.string.transaction_regular_date));
            this.actionBar.setLeftClick(mCallback2);
            this.actionBar.setRight(getRoot().getResources().getString(R.string.button_sure_default));
            this.actionBar.setRightClick(mCallback1);
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.transaction_become_regular));
            this.date.setClick(mCallback3);
            // The previously registered listener is removed and mboundView22editContent is
            // attached, so edits in the note row write back to the view model.
            setBindingInverseListener(this.mboundView22, mOldEventEditContent1340844258, mboundView22editContent);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The confirm button's validity follows formValidation, under the same 0x188 mask used
            // to read it.
            this.actionBar.setRightValid(viewModelFormValidationValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.date.setValid(viewModelDateValidationValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.date.setPick(dateDateText);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.mboundView21.setText(staffNameValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // This sets the note text from the view model. The inverse listener pushes user edits
            // the other way.
            this.mboundView22.setEditContent(viewModelNoteValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This is recorded after registration, so the next full refresh removes the right
            // listener.
            mOldEventEditContent1340844258 = mboundView22editContent;
        }
        // Children are bound last, after this pass has set their variables.
        executeBindingsOn(actionBar);
        executeBindingsOn(mboundView21);
        executeBindingsOn(date);
        executeBindingsOn(mboundView22);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor. 2 is the action bar's left click (finish), 1 is
        // its right click (submit) and 3 is the date row click (selectDate).
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.finish();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submit();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectDate();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener mboundView22editContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        // This reads the edited text from the note row and stores it in the view model's note
        // LiveData. The write causes a normal rebind through local field 5. The field initializer
        // runs before the constructor body, so the listener already exists at the first full bind.
        @Override
        public void onChange() {
            // Inverse of ViewModel.note.getValue()
            //         is ViewModel.note.setValue((java.lang.String) editContent)
            java.lang.String editContent = mboundView22.getEditContent();
            // localize variables for thread safety
            // ViewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.TransactionRegularViewModel viewModel = mViewModel;
            // If the view model or its note LiveData is null, the edit is dropped.
            if (viewModel != null) {
                // ViewModel.note
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = viewModel.getNote();
                if (viewModelNote != null) {
                    viewModelNote.setValue(editContent);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

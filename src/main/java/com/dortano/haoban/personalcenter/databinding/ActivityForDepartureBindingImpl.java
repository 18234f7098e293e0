/*
 * Binds a ForDepartureViewModel to a departure form: a submit text view, a list container holding
 * three included rows (a name text row and two pick rows for date and reason), and a note EditText
 * with a character counter. When an observed LiveData changes, onFieldChange sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the LiveData whose bit, the viewModel bit or the initial bit is set, re-registers their
 * observers and pushes the values into the views and child bindings. Clicks reach
 * _internalCallbackOnClick through three listener wrappers keyed by source id, and note edits flow
 * back into viewModel.note through the inverse listener.
 */
package com.dortano.haoban.personalcenter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;

/**
 * Implements the Listener interface so each OnClickListener wrapper built in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityForDepartureBindingImpl extends ActivityForDepartureBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 11 slots that mapBindings fills. setIncludes on slot 2 records that the
        // view in slot 2 holds three included layouts, whose bindings go into slots 5, 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"item_text_view", "item_pick_view", "item_pick_view"},
            new int[] {5, 6, 7},
            new int[] {com.dortano.haoban.base.R.layout.item_text_view,
                com.dortano.haoban.base.R.layout.item_pick_view,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // Views that have ids but no binding expressions get fixed slots 8, 9 and 10. The
        // constructor passes these slots to the super constructor as the toolbar, scroll view and
        // text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.toolbar, 8);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.scrollView, 9);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.textView, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView2;
    /**
     * Child bindings for the three included rows. They keep their own dirty state, so
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
     * three.
     */
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemTextViewBinding mboundView21;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView22;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView23;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Pairing set in the constructor: mCallback40 is source id 1 (submit text view), mCallback41
     * is id 2 (date row click) and mCallback42 is id 3 (reason row click).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText text changes, through the text watcher that is attached on the
        // initial binding pass. It reads the current text as a String and writes it into
        // viewModel.note. If the view model is unset or its note LiveData is null, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.note
            String viewModelNote = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // ForDepartureViewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel viewModel = mViewModel;
            // viewModel.note != null
            boolean viewModelNoteJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.note
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote1 = null;



            // The view model is copied into a local first, so a concurrent setViewModel cannot
            // switch it between the null check and the call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNote1 = viewModel.getNote();

                viewModelNoteJavaLangObjectNull = (viewModelNote1) != (null);
                if (viewModelNoteJavaLangObjectNull) {




                    // The write makes the note observer fire, which sets bit 0x10 and makes the
                    // next pass push the note back into editText and the counter.
                    viewModelNote1.setValue(viewModelNote);
                }
            }
        }
    };
    /* dirty flag mapping
        0x1L: viewModel.departureReasonText
        0x2L: viewModel.staffName
        0x4L: viewModel.formValidation
        0x8L: viewModel.departureDate
        0x10L: viewModel.note
        0x20L: viewModel.dateValidation
        0x40L: viewModel.reasonValidation
        0x80L: viewModel
        0x100L: initial binding
    */
    private long mDirtyFlags = -1L;
    // Constructor

    private ActivityForDepartureBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, 
        @NonNull android.view.View root, 
        @NonNull java.lang.Object[] bindings) {
        // The 7 is the local field count, one slot per observed LiveData (ids 0 to 6 in
        // onFieldChange). The casts depend on mapBindings having placed each view in the slot that
        // sViewsWithIds or the layout assigns.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Clears the tag that was used to find each bound view during mapping, leaving the view
        // tag free.
        this.editText.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dortano.haoban.base.databinding.ItemTextViewBinding) bindings[5];
        // Marks this binding as the child's container, so the child's rebinds are driven by this
        // binding's executeBindings rather than scheduled on their own.
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[6];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[7];
        setContainedBinding(this.mboundView23);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback42 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        // Sets the initial-binding bit so the first executeBindings does the full one-time setup
        // and reads every LiveData.
        invalidateAll();
    }

    public ActivityForDepartureBindingImpl(
        @Nullable androidx.databinding.DataBindingComponent bindingComponent, 
        @NonNull android.view.View root) {
        // mapBindings walks the root and fills an 11-element array using sIncludes and
        // sViewsWithIds, then the private constructor takes views from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 256 is 0x100, the initial-binding bit. Every read mask
                // below includes 0x100 (for example 0x181 & 0x100 != 0), so all seven LiveData are
                // re-read and the one-time setup runs again.
                mDirtyFlags = 256L;
        }
        // Children have separate dirty flags, so each one must be invalidated on its own.
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if any child still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled. Any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every LiveData mask in executeBindings. A new view model
            // therefore re-reads all seven LiveData, and updateLiveDataRegistration moves the
            // observers off the old view model's LiveData. A null view model makes every read
            // null.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here, so several changes made in a row
        // are merged into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each child so the included rows observe their LiveData under
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets bit 1 << n. For example, a note change comes in as slot 4 and sets 0x10.
        // Returning true asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDepartureReasonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStaffName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 3 :
                return onChangeViewModelDepartureDate((androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date>) object, fieldId);
            case 4 :
                return onChangeViewModelNote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDateValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 6 :
                return onChangeViewModelReasonValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDepartureReasonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDepartureReasonText, int fieldId) {
        // LiveData changes report fieldId BR._all. Any other id is ignored and does not request a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaffName(androidx.lifecycle.LiveData<java.lang.String> ViewModelStaffName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDepartureDate(androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date> ViewModelDepartureDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelDateValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReasonValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelReasonValidation, int fieldId) {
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
        // The flags are taken and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStaffName = null;
        com.dortano.haoban.common.validation.ValidationResult androidxDatabindingViewDataBindingSafeUnboxViewModelFormValidation = null;
        com.dortano.haoban.common.lang.Date viewModelDepartureDateValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelReasonValidation = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelDepartureReasonText = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelReasonValidationGetValue = null;
        java.lang.String viewModelDepartureDateValueGetDateText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStaffName = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        java.lang.String viewModelNoteValue = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date> viewModelDepartureDate = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelDateValidation = null;
        java.lang.String viewModelNoteValueLength = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNote = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelDateValidationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDepartureReasonText = null;
        int viewModelNoteValueLengthInt100 = 0;

        // 0x1ff is the union of all nine bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 is departureReasonText (0x1), viewModel (0x80) and initial (0x100). Every
                // block below follows this pattern with its own field bit: 0x182 is staffName,
                // 0x184 formValidation, 0x188 departureDate, 0x190 note, 0x1a0 dateValidation and
                // 0x1c0 reasonValidation.
                if ((dirtyFlags & 0x181L) != 0) {

                        // read viewModel != null ? viewModel.departureReasonText : null
                        viewModelDepartureReasonText = ((viewModel) != (null)) ? viewModel.getDepartureReasonText() : null;
                        // Observes this LiveData in slot 0, replacing any earlier registration in
                        // that slot. A null value leaves the slot without an observer.
                        updateLiveDataRegistration(0, viewModelDepartureReasonText);

                        if (viewModelDepartureReasonText != null) {
                            // read viewModel.departureReasonText.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelDepartureReasonText = viewModelDepartureReasonText.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {

                        // read viewModel != null ? viewModel.staffName : null
                        viewModelStaffName = ((viewModel) != (null)) ? viewModel.getStaffName() : null;
                        updateLiveDataRegistration(1, viewModelStaffName);

                        if (viewModelStaffName != null) {
                            // read viewModel.staffName.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelStaffName = viewModelStaffName.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        // read viewModel != null ? viewModel.formValidation : null
                        viewModelFormValidation = ((viewModel) != (null)) ? viewModel.getFormValidation() : null;
                        updateLiveDataRegistration(2, viewModelFormValidation);

                        if (viewModelFormValidation != null) {
                            // read viewModel.formValidation.getValue()
                            androidxDatabindingViewDataBindingSafeUnboxViewModelFormValidation = viewModelFormValidation.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {

                        // read viewModel != null ? viewModel.departureDate : null
                        viewModelDepartureDate = ((viewModel) != (null)) ? viewModel.getDepartureDate() : null;
                        updateLiveDataRegistration(3, viewModelDepartureDate);

                        if (viewModelDepartureDate != null) {
                            // read viewModel.departureDate.getValue()
                            viewModelDepartureDateValue = viewModelDepartureDate.getValue();
                        }


                        // The date text is read only when a Date value exists, so the date row
                        // gets null until a date is set.
                        if (viewModelDepartureDateValue != null) {
                            // read viewModel.departureDate.getValue().getDateText()
                            viewModelDepartureDateValueGetDateText = viewModelDepartureDateValue.getDateText();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {

                        // read viewModel != null ? viewModel.note : null
                        viewModelNote = ((viewModel) != (null)) ? viewModel.getNote() : null;
                        updateLiveDataRegistration(4, viewModelNote);

                        if (viewModelNote != null) {
                            // read viewModel.note.getValue()
                            viewModelNoteValue = viewModelNote.getValue();
                        }


                        // read (viewModel.note.getValue()).length()
                        viewModelNoteValueLengthInt100 = ((viewModelNoteValue)!= null) ? viewModelNoteValue.length() : 0;
                        // read ((viewModel.note.getValue()).length()) + ("/100")
                        viewModelNoteValueLength = viewModelNoteValueLengthInt100 + ("/100");
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        // read viewModel != null ? viewModel.dateValidation : null
                        viewModelDateValidation = ((viewModel) != (null)) ? viewModel.getDateValidation() : null;
                        updateLiveDataRegistration(5, viewModelDateValidation);

                        if (viewModelDateValidation != null) {
                            // read viewModel.dateValidation.getValue()
                            viewModelDateValidationGetValue = viewModelDateValidation.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        // read viewModel != null ? viewModel.reasonValidation : null
                        viewModelReasonValidation = ((viewModel) != (null)) ? viewModel.getReasonValidation() : null;
                        updateLiveDataRegistration(6, viewModelReasonValidation);

                        if (viewModelReasonValidation != null) {
                            // read viewModel.reasonValidation.getValue()
                            viewModelReasonValidationGetValue = viewModelReasonValidation.getValue();
                        }
                }
        }
        // The note field and its counter use the same bit, so they always refresh together.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelNoteValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNoteValueLength);
        }
        // One-time setup runs only on the initial bit: the inverse text watcher, click wrappers,
        // item decoration, and titles and hints read from resources. Setting a new view model does
        // not repeat it.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse listener is attached; the before, on and after text callbacks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback40);
            com.dortano.haoban.common.databinding.HBListItemLayoutAdapterKt.setItemDecoration(this.mboundView2, true);
            this.mboundView21.setTitle(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.name));
            this.mboundView22.setPickHint(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.please_select));
            this.mboundView22.setTitle(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.departure_date));
            this.mboundView22.setClick(mCallback41);
            this.mboundView23.setPickHint(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.please_select));
            this.mboundView23.setTitle(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.departure_reason));
            this.mboundView23.setClick(mCallback42);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The form validation result is applied to the submit text view through the shared
            // validation adapter.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelFormValidation);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView21.setText(androidxDatabindingViewDataBindingSafeUnboxViewModelStaffName);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The date row gets the raw validation result, which is null when either the view
            // model or the LiveData value is missing.
            this.mboundView22.setValid(viewModelDateValidationGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView22.setPick(viewModelDepartureDateValueGetDateText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView23.setPick(androidxDatabindingViewDataBindingSafeUnboxViewModelDepartureReasonText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.mboundView23.setValid(viewModelReasonValidationGetValue);
        }
        // Children run after this binding has pushed their new values, so they apply those values
        // in the same pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper built in the constructor: 1 is submit, 2 is the date
        // pick and 3 is the reason pick. An unmatched id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel viewModel = mViewModel;



                // Each case reads mViewModel once into a local and skips the call when no view
                // model is set, so a click before setViewModel does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.submitDeparture();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectDate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.ForDepartureViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectReason();
                }
                break;
            }
        }
    }
}

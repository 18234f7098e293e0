/*
 * Binds the registration screen's views to a RegisterViewModel. The constructor unpacks the
 * inflated view tree into typed fields and click callbacks, and invalidateAll then schedules a
 * first full pass. Four LiveData properties of the view model are observed through slots 0 to 3,
 * and each change sets one bit in mDirtyFlags. executeBindings reads and clears that bitmask under
 * lock, re-reads only the affected properties and pushes them into the views. Two inverse
 * listeners carry edits in the phone and region text views back into their LiveData, and three
 * click callbacks forward to view-model methods, each doing nothing while no view model is set.
 */
package com.dortano.haoban.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dortano.haoban.account.BR;
import com.dortano.haoban.account.R;

/**
 * Implementing OnClickListener.Listener lets the three callback objects built in the constructor,
 * each carrying a source id, all land in _internalCallbackOnClick.
 */
public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.dortano.haoban.account.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has nothing of that kind to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array;
        // slots 7 to 19 follow the seven tagged views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.step ends up in bindings[7], which the private constructor casts to
        // the BreadcrumbsView argument of the superclass.
        sViewsWithIds.put(R.id.step, 7);
        sViewsWithIds.put(R.id.frame_layout, 8);
        sViewsWithIds.put(R.id.input_phone_container, 9);
        sViewsWithIds.put(R.id.input_phone, 10);
        sViewsWithIds.put(R.id.form, 11);
        sViewsWithIds.put(R.id.phone_title, 12);
        sViewsWithIds.put(R.id.triangle, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.input_code_container, 15);
        sViewsWithIds.put(R.id.input_verification_code, 16);
        sViewsWithIds.put(R.id.ll_input, 17);
        sViewsWithIds.put(R.id.verification_code, 18);
        sViewsWithIds.put(R.id.not_receive_code, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Slot 3 of the bindings array; it is both the text source read by phoneNumberAttrChanged and
     * the target of the phoneNumber text binding.
     */
    @NonNull
    private final android.widget.EditText phoneNumberEdit;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener verifyCodeListener;
    /**
     * Source id 3, used for the resend view; it leads to the same view-model call as id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener resendListener;
    /**
     * Source id 1, attached to regionLayout; its click asks the view model for a phone region.
     */
    @Nullable
    private final android.view.View.OnClickListener regionListener;

    /**
     * mapBindings walks root and fills a 20-slot array, holding 7 tagged views plus 13 id-mapped
     * views, which the private constructor then unpacks.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four observer slots in the base class, matching the four
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT8TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[6]
            , (io.victoralbertos.breadcumbs_view.BreadcrumbsView) bindings[7]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[13]
            , (com.dortano.haoban.common.widget.verification.VerifyEditText) bindings[18]
            );
        // Tags on these views serve only to locate them during mapBindings, so they are cleared
        // once each view is held in a field.
        this.getVerifyCode.setTag(null);
        this.hasSendVerificationCode.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberEdit = (android.widget.EditText) bindings[3];
        this.phoneNumberEdit.setTag(null);
        this.phoneRegion.setTag(null);
        this.regionLayout.setTag(null);
        this.resendVerifyCode.setTag(null);
        // Stores this binding on the root view so later binding lookups on that view find this
        // instance.
        setRootTag(root);
        // listeners
        verifyCodeListener = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 2);
        // The ids map to the cases in _internalCallbackOnClick: 1 is region, 2 is get code and 3
        // is resend.
        resendListener = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 3);
        regionListener = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag with 0x20 alone; every property mask in
        // executeBindings includes that bit, so the first pass reads all four LiveData and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any other set bits, yet no work is lost,
                // because every branch of executeBindings also fires on 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as unbound work, including a pending full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, telling the caller that this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read all four LiveData from the new view model,
            // because each property mask includes it; listener attachment under 0x20 is not
            // repeated.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 phoneNumberRegion, 1
        // phoneNumberValidation, 2 phoneNumber, 3 end4PhoneNumber.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumberRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumberValidation((androidx.lifecycle.MediatorLiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEnd4PhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelPhoneNumberRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberRegion, int fieldId) {
        // The LiveData observer reports every change with field id 0, which is BR._all, so only
        // that id marks bit 0x1; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberValidation(androidx.lifecycle.MediatorLiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelPhoneNumberValidation, int fieldId) {
        // Same rule as the region handler, here setting bit 0x2 for the validation LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Same rule, setting bit 0x4 for phoneNumber.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnd4PhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEnd4PhoneNumber, int fieldId) {
        // Same rule, setting bit 0x8 for end4PhoneNumber.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberRegionGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue = null;
        java.lang.String stringFormatHasSendVerificationCodeResourcesGetStringR_string_has_send_verification_code_to_youAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnd4PhoneNumberGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberRegion = null;
        com.dortano.haoban.common.validation.ValidationResult androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberValidationGetValue = null;
        com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel viewModel = mViewModel;
        androidx.lifecycle.MediatorLiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelPhoneNumberValidation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEnd4PhoneNumber = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEnd4PhoneNumberGetValue = null;

        // 0x3f covers all six flag bits; when none is set, every view write below is skipped as
        // well.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is the region bit 0x1 plus the view-model bit 0x10 and the full-invalidation
            // bit 0x20; the next three masks follow the same pattern with 0x2, 0x4 and 0x8.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read ViewModel.phoneNumberRegion
                    viewModelPhoneNumberRegion = null;
                if (viewModel != null) {
                    viewModelPhoneNumberRegion = viewModel.getPhoneNumberRegion();
                }
                // Re-registers slot 0 to whichever LiveData the view model returns now, so only
                // that instance stays observed; with no view model, null is passed, slot 0 is left
                // unobserved and the value stays null.
                updateLiveDataRegistration(0, viewModelPhoneNumberRegion);


                if (viewModelPhoneNumberRegion != null) {
                    // read ViewModel.phoneNumberRegion.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberRegionGetValue = viewModelPhoneNumberRegion.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read ViewModel.phoneNumberValidation
                    viewModelPhoneNumberValidation = null;
                if (viewModel != null) {
                    viewModelPhoneNumberValidation = viewModel.getPhoneNumberValidation();
                }
                // Slot 1 mirrors slot 0 for the validation result that later drives getVerifyCode.
                updateLiveDataRegistration(1, viewModelPhoneNumberValidation);


                if (viewModelPhoneNumberValidation != null) {
                    // read ViewModel.phoneNumberValidation.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberValidationGetValue = viewModelPhoneNumberValidation.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read ViewModel.phoneNumber
                    viewModelPhoneNumber = null;
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                // Slot 2 feeds phoneNumberEdit below, the same view whose edits
                // phoneNumberAttrChanged writes back into this LiveData.
                updateLiveDataRegistration(2, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read ViewModel.phoneNumber.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read ViewModel.end4PhoneNumber
                    viewModelEnd4PhoneNumber = null;
                if (viewModel != null) {
                    viewModelEnd4PhoneNumber = viewModel.getEnd4PhoneNumber();
                }
                updateLiveDataRegistration(3, viewModelEnd4PhoneNumber);


                // The formatted message depends only on end4PhoneNumber, so it is rebuilt inside
                // this branch and written out by the matching 0x38 branch further down.
                if (viewModelEnd4PhoneNumber != null) {
                    // read ViewModel.end4PhoneNumber.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEnd4PhoneNumberGetValue = viewModelEnd4PhoneNumber.getValue();
                }


                    // read @string/has_send_verification_code_to_you
                    stringFormatHasSendVerificationCodeResourcesGetStringR_string_has_send_verification_code_to_youAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnd4PhoneNumberGetValue
                        = String.format(this.hasSendVerificationCode.getResources().getString(R.string.has_send_verification_code_to_you), androidxDatabindingViewDataBindingSafeUnboxViewModelEnd4PhoneNumberGetValue);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The adapter receives null whenever the view model or its validation LiveData is
            // absent.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.getVerifyCode, androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberValidationGetValue);
        }
        // Only a full invalidation attaches the click listeners and text watchers; setViewModel
        // sets 0x10, not 0x20, so they are installed once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.getVerifyCode.setOnClickListener(verifyCodeListener);
            // Only the InverseBindingListener is supplied, so every text edit in phoneNumberEdit
            // runs phoneNumberAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneRegion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneRegionAttrChanged);
            this.regionLayout.setOnClickListener(regionListener);
            com.dortano.haoban.common.databinding.TextViewAdapterKt.setOnClickListener(this.resendVerifyCode, resendListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hasSendVerificationCode, stringFormatHasSendVerificationCodeResourcesGetStringR_string_has_send_verification_code_to_youAndroidxDatabindingViewDataBindingSafeUnboxViewModelEnd4PhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is already shown, which ends
            // the cycle where an edit writes the LiveData, the change rebinds and the rebind would
            // write the same text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEdit, androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneRegion, androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberRegionGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each generated OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before a view model is set is ignored.
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestPhoneRegion();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getVerificationCode();
                }
                break;
            }
            // Resend runs the same getVerificationCode call as the get-code button, so both
            // request a code the same way.
            case 3: {
                // localize variables for thread safety
                // ViewModel
                com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.getVerificationCode();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneNumberAttrChanged = new InverseBindingListener() {
        // Runs after each text change in phoneNumberEdit and copies the shown text into
        // viewModel.phoneNumber; that LiveData change then sets bit 0x4 through onFieldChange.
        @Override
        public void onChange() {
            // Inverse of ViewModel.phoneNumber.getValue()
            //         is ViewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberEdit);
            // localize variables for thread safety
            // ViewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber1 = null;
            // ViewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // ViewModel
            com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel viewModel = mViewModel;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber1 = viewModel.getPhoneNumber();

                // An edit made while the view model or its LiveData is null is not stored
                // anywhere.
                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber1) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    viewModelPhoneNumber1.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    private InverseBindingListener phoneRegionAttrChanged = new InverseBindingListener() {
        // Follows the same path as phoneNumberAttrChanged, for the region text, which leads to bit
        // 0x1.
        @Override
        public void onChange() {
            // Inverse of ViewModel.phoneNumberRegion.getValue()
            //         is ViewModel.phoneNumberRegion.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneRegion);
            // localize variables for thread safety
            // ViewModel.phoneNumberRegion != null
            boolean viewModelPhoneNumberRegionJavaLangObjectNull = false;
            // ViewModel.phoneNumberRegion
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberRegion = null;
            // ViewModel
            com.dortano.haoban.account.mvvm.viewModel.RegisterViewModel viewModel = mViewModel;
            // ViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumberRegion = viewModel.getPhoneNumberRegion();

                viewModelPhoneNumberRegionJavaLangObjectNull = (viewModelPhoneNumberRegion) != (null);
                if (viewModelPhoneNumberRegionJavaLangObjectNull) {




                    viewModelPhoneNumberRegion.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumberRegion
        flag 1 (0x2L): viewModel.phoneNumberValidation
        flag 2 (0x4L): viewModel.phoneNumber
        flag 3 (0x8L): viewModel.end4PhoneNumber
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

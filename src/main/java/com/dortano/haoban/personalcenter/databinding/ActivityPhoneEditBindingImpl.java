/*
 * Binds the phone-edit views to PhoneEditViewModel in both directions and routes three clicks to
 * it. Every change sets a bit in mDirtyFlags; the bit map is listed at the end of the class.
 * requestRebind later runs executeBindings, which takes and clears the bits under the lock. It
 * then reads only the view model values those bits cover, re-registers the LiveData observers and
 * pushes text into the views. Text typed in editText, phoneRegion and verifyEdit flows back
 * through the three InverseBindingListeners into the matching MutableLiveData. Clicks arrive at
 * _internalCallbackOnClick by source id: 1 for the region, 2 for the verification code, 3 for the
 * phone number.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Implements the callback Listener so that each click listener created in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityPhoneEditBindingImpl extends ActivityPhoneEditBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 14 of the bindings
     * array; bound views take slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.form_phone, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.plus, 11);
        sViewsWithIds.put(R.id.triangle, 12);
        sViewsWithIds.put(R.id.form_code, 13);
        sViewsWithIds.put(R.id.verify_title, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener carries a source id: mCallback37 is 1 (phoneRegion), mCallback38 is 2
     * (verificationCodeButton), mCallback39 is 3 (button).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Copies the text of editText into viewModel.phoneNumber. If the view model or its LiveData is
     * null, nothing is stored and the typed text stays only in the view.
     */
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // localize variables for thread safety
            // viewModel.phoneNumber.setValue((String)(callbackArg_0))
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.phoneNumber != null
                boolean viewModelPhoneNumberJavaLangObjectNull = false;

                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {
                    // setValue on MutableLiveData must run on the main thread, where text watchers
                    // fire. The LiveData observer then sets bit 0x8, and the next pass writes the
                    // same string back. TextViewBindingAdapter.setText leaves the view alone when
                    // the text already matches, so the echo stops there.
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of phoneRegion into viewModel.countryCode. phoneRegion is a TextView, so
     * this fires whenever its text is set, including by the binding itself.
     */
    private androidx.databinding.InverseBindingListener phoneRegionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneRegion);
            // localize variables for thread safety
            // viewModel.countryCode.setValue((String)(callbackArg_0))
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.countryCode != null
                boolean viewModelCountryCodeJavaLangObjectNull = false;

                viewModelCountryCode = viewModel.getCountryCode();

                viewModelCountryCodeJavaLangObjectNull = (viewModelCountryCode) != (null);
                if (viewModelCountryCodeJavaLangObjectNull) {
                    viewModelCountryCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the text of verifyEdit into viewModel.code, with the same null checks as the other
     * two listeners.
     */
    private androidx.databinding.InverseBindingListener verifyEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyEdit);
            // localize variables for thread safety
            // viewModel.code.setValue((String)(callbackArg_0))
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.code != null
                boolean viewModelCodeJavaLangObjectNull = false;

                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {
                    viewModelCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills a 15-slot array, slots 0 to 14, using
     * sViewsWithIds for slots 8 to 14.
     */
    public ActivityPhoneEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of LiveData fields observed, local field ids 0 to 4. Each cast must
     * match the slot that mapBindings filled for that view.
     */
    private ActivityPhoneEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.dortano.haoban.common.widget.HBMainButton) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT9TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[10]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[12]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find the bound views, so those views carry no
        // leftover tags.
        this.button.setTag(null);
        this.editText.setTag(null);
        this.introduce.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPhoneTitle.setTag(null);
        this.phoneRegion.setTag(null);
        this.verificationCodeButton.setTag(null);
        this.verifyEdit.setTag(null);
        // setRootTag lets DataBindingUtil.getBinding find this binding from the root view later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback38 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the first pass triggered by the 0x40 flag
        // attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x40. Every branch mask in executeBindings contains
     * 0x40, so this one bit refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it at once.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every view-model mask (0x61, 0x62, 0x60, 0x64, 0x68, 0x70). The next
     * pass therefore re-reads each field and moves each observer from the old view model's
     * LiveData to the new one.
     */
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Needed because mViewModel is @Bindable: listeners registered on this binding learn that
        // the variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountDown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * This helper and the four after it each set one dirty bit, 0x1 to 0x10 in slot order. They
     * react only to BR._all; any other field id returns false and causes no rebind.
     */
    private boolean onChangeViewModelCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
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
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDown(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Bits set while the pass is running, for
        // example by a LiveData emission, are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;
        java.lang.String viewModelCountDownGetValueGre0Int0Integer0 = null;
        java.lang.String countingFormatVerificationCodeButtonAndroidResourcesGetStringCountDownViewModelCountDownGetValue = null;
        java.lang.String countryCodeGet = null;
        java.lang.String oldPhoneNumber = null;
        java.lang.String verificationCodeButtonAndroidResourcesGetStringGetVerificationCode = null;
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelOldPhoneRegion = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountDown = null;
        java.lang.String introduceAndroidResourcesGetStringPhoneNumberEditIntroduceViewModelGetOldPhoneRegionViewModelOldPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        java.lang.String phoneNumberGet = null;
        java.lang.Integer viewModelCountDownGetValueInteger = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationGetValue = null;
        boolean viewModelCountDownGetValueGre0 = false;

        // 0x7f covers bits 0 to 6. Bits 7 and 8 are set only on the local copy further down.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is countryCode (0x1), viewModel (0x20) and all bindings (0x40).
            if (((dirtyFlags & 0x61L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                // Called even with null, which drops the observer on any previous countryCode
                // LiveData. Slot 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, viewModelCountryCode);


                if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.getValue()
                    countryCodeGet = viewModelCountryCode.getValue();
                }
            }
            if (((dirtyFlags & 0x62L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.code
                    viewModelCode = viewModel.getCode();
                }
                updateLiveDataRegistration(1, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGet = viewModelCode.getValue();
                }
            }
            // oldPhoneRegion and oldPhoneNumber are plain values, not LiveData. They are re-read
            // only when the view model is replaced or all bindings are invalidated, so later
            // changes to them leave introduce unchanged.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.oldPhoneRegion
                    viewModelOldPhoneRegion = viewModel.getOldPhoneRegion();
                    // read viewModel.oldPhoneNumber
                    oldPhoneNumber = viewModel.getOldPhoneNumber();
                }


                // read @string/phone_number_edit_introduce
                introduceAndroidResourcesGetStringPhoneNumberEditIntroduceViewModelGetOldPhoneRegionViewModelOldPhoneNumber = introduce.getResources().getString(R.string.phone_number_edit_introduce, viewModelOldPhoneRegion, oldPhoneNumber);
            }
            // 0x64 covers formValidation (0x4) together with the view model and all-bindings bits;
            // its observer uses slot 2.
            if (((dirtyFlags & 0x64L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.formValidation
                    viewModelFormValidation = viewModel.getFormValidation();
                }
                updateLiveDataRegistration(2, viewModelFormValidation);


                if (viewModelFormValidation != null) {
                    // read viewModel.formValidation.getValue()
                    viewModelFormValidationGetValue = viewModelFormValidation.getValue();
                }
            }
            // 0x68 covers phoneNumber (0x8); its observer uses slot 3, whose change handler sets
            // 0x8.
            if (((dirtyFlags & 0x68L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                }
                updateLiveDataRegistration(3, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.getValue()
                    phoneNumberGet = viewModelPhoneNumber.getValue();
                }
            }
            // 0x70 covers countDown (0x10). Its value decides both the button text and which label
            // branch runs below.
            if (((dirtyFlags & 0x70L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.countDown
                    viewModelCountDown = viewModel.getCountDown();
                }


                updateLiveDataRegistration(4, viewModelCountDown);


                if (viewModelCountDown != null) {
                    // read viewModel.countDown.getValue()
                    viewModelCountDownGetValueInteger = viewModelCountDown.getValue();
                }


                // read viewModel.countDown.getValue() > 0
                viewModelCountDownGetValueGre0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownGetValueInteger)) > (0);
                // safeUnbox maps a null countDown to 0, so null and 0 both take the false branch.
                // The chosen bit exists only in the local flags. For example, 42 sets 0x100 and
                // builds the count_down text with 42, while 0 sets 0x80 and builds
                // get_verification_code.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelCountDownGetValueGre0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // String.format fills the count_down template with the Integer, using the default locale.
        if ((dirtyFlags & 0x100L) != 0) {

            // read String.format(@string/count_down, viewModel.countDown.getValue())
            countingFormatVerificationCodeButtonAndroidResourcesGetStringCountDownViewModelCountDownGetValue = java.lang.String.format(verificationCodeButton.getResources().getString(R.string.count_down), viewModelCountDownGetValueInteger);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // read @string/get_verification_code
            verificationCodeButtonAndroidResourcesGetStringGetVerificationCode = verificationCodeButton.getResources().getString(R.string.get_verification_code);
        }
        // Only the label chosen by bit 0x100 or 0x80 was built; the other stays null and is not
        // used.
        if ((dirtyFlags & 0x70L) != 0) {



                // read ((viewModel.countDown.getValue() > 0) ? String.format(@string/count_down, viewModel.countDown.getValue()) : @string/get_verification_code)
                viewModelCountDownGetValueGre0Int0Integer0 = ((viewModelCountDownGetValueGre0) ? (countingFormatVerificationCodeButtonAndroidResourcesGetStringCountDownViewModelCountDownGetValue) : (verificationCodeButtonAndroidResourcesGetStringGetVerificationCode));
        }
        // Passes the current ValidationResult, which may be null, to the validation adapter for
        // the button.
        if ((dirtyFlags & 0x64L) != 0) {

            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.button, viewModelFormValidationGetValue);
        }
        // Wiring that runs only when bit 0x40 is set, as invalidateAll does. It attaches the three
        // click listeners, the three inverse text listeners and the fixed newPhoneTitle text.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback39);
            // The before, on and after callbacks are null, so the text watcher only forwards
            // changes to editTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPhoneTitle, this.newPhoneTitle.getResources().getString(R.string.input_new_phone_number));
            this.phoneRegion.setOnClickListener(mCallback37);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneRegion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneRegionandroidTextAttrChanged);
            this.verificationCodeButton.setOnClickListener(mCallback38);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Runs when phoneNumber, the view model or all bindings changed; a null value reaches
            // the adapter as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, phoneNumberGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introduce, introduceAndroidResourcesGetStringPhoneNumberEditIntroduceViewModelGetOldPhoneRegionViewModelOldPhoneNumber);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneRegion, countryCodeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Shows either the countdown text or the get-code label chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCodeButton, viewModelCountDownGetValueGre0Int0Integer0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyEdit, viewModelCodeGet);
        }
    }
    /**
     * Each case reads mViewModel once and does nothing when it is null, so clicks before
     * setViewModel are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 3, from the main button.
            case 3: {
                com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editPhoneNumber();
                }
                break;
            }
            // Source id 1, from phoneRegion.
            case 1: {
                com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestPhoneRegion();
                }
                break;
            }
            // Source id 2, from verificationCodeButton.
            case 2: {
                com.dortano.haoban.personalcenter.mvvm.viewmodel.PhoneEditViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.requestVerifyCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.countryCode
        flag 1 (0x2L): viewModel.code
        flag 2 (0x4L): viewModel.formValidation
        flag 3 (0x8L): viewModel.phoneNumber
        flag 4 (0x10L): viewModel.countDown
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): viewModel.countDown.getValue() > 0 is false
        flag 8 (0x100L): viewModel.countDown.getValue() > 0 is true
    flag mapping end*/
}

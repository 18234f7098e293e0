/*
 * Binds a phone-number, verification-code login screen to two view models: LoginViewModel supplies
 * the phone number and region, and VerificationCodeViewModel supplies the code, the countdown and
 * two validation results. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, rereads only the LiveData
 * whose bits are set, re-registers observers and pushes the values into the views. Three inverse
 * listeners write typed text back into the LiveData, and four click listeners, told apart by ids 1
 * to 4, route through _internalCallbackOnClick to view model methods.
 */
package com.dortano.haoban.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.account.BR;
import com.dortano.haoban.account.R;

/**
 * Implements the click Listener interface so that each OnClickListener built in the constructor
 * forwards its click here, carrying the id it was created with.
 */
public class FragmentVerificationCodeLoginBindingImpl extends FragmentVerificationCodeLoginBinding implements com.dortano.haoban.account.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 8 to 11 of the bindings
     * array, so mapBindings still collects them for the superclass fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the casts in the private constructor: container is slot 8,
        // icon_phone 9, triangle 10 and icon_password 11.
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.icon_phone, 9);
        sViewsWithIds.put(R.id.triangle, 10);
        sViewsWithIds.put(R.id.icon_password, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The layout in slot 1; its click listener is mCallback13, which calls requestPhoneRegion.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Click listeners by id: mCallback13 is id 1 on mboundView1, mCallback14 is id 2 on
     * verificationCodeButton, mCallback15 is id 3 on tvCode, and mCallback16 is id 4 on button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs each time etPhone's text changes; if either the view model or its LiveData is null,
        // the typed text is dropped without error.
        @Override
        public void onChange() {
            // writes etPhone's text back into loginViewModel.phoneNumber
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // Copies the field into a local so the null check and the later call see the same
            // object, even if setLoginViewModel runs in between.
            com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhoneNumber = loginViewModel.getPhoneNumber();
                if (loginViewModelPhoneNumber != null) {
                    // MutableLiveData.setValue must run on the main thread. It fires the observer
                    // in slot 4, which rebinds etPhone; TextViewBindingAdapter.setText skips text
                    // that has not changed, so this does not loop.
                    loginViewModelPhoneNumber.setValue(text);
                }
            }
        }
    };
    /**
     * Same round trip as etPhone's listener, but for the region text and the LiveData observed in
     * slot 3.
     */
    private androidx.databinding.InverseBindingListener phoneRegionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes phoneRegion's text back into loginViewModel.phoneNumberRegion
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneRegion);
            com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhoneNumberRegion = loginViewModel.getPhoneNumberRegion();
                if (loginViewModelPhoneNumberRegion != null) {
                    loginViewModelPhoneNumberRegion.setValue(text);
                }
            }
        }
    };
    /**
     * Same round trip for the code field; it targets the VerificationCodeViewModel and the
     * LiveData observed in slot 2.
     */
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes verificationCode's text back into viewModel.verificationCode
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerificationCode = viewModel.getVerificationCode();
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCode.setValue(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the view tree and fills a 12-entry array: slots 0 to 7 are the tagged
     * bound views and slots 8 to 11 come from sViewsWithIds.
     */
    public FragmentVerificationCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVerificationCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, localFieldId 0 to 5, that the base class
        // tracks. The following casts must stay in the order the superclass constructor declares
        // its view fields.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[11]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, so they do not stay
        // on the views.
        this.button.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.phoneRegion.setTag(null);
        this.tvCode.setTag(null);
        this.verificationCode.setTag(null);
        this.verificationCodeButton.setTag(null);
        // Tags the root so the binding can later be looked up from its root view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 3);
        // The id passed to each listener is the sourceId that _internalCallbackOnClick switches
        // on.
        mCallback16 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 2);
        // Called last, after the final listener fields are assigned, because the first pass of
        // executeBindings attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with flag 8 alone. Every mask tested in executeBindings
                // contains 0x100, so a full invalidate runs every block, and the countdown block
                // then chooses 0x200 or 0x400.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means a rebind is still owed; there
        // are no child bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A variable of the wrong type fails
        // at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.dortano.haoban.account.mvvm.viewModel.LoginViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.dortano.haoban.account.mvvm.viewModel.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x40 is part of masks 0x148 and 0x150, so both phone fields are read again and
            // their observers move to the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        // Notifies anything that observes this binding's own loginViewModel property before the
        // views are refreshed.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in masks 0x181, 0x182, 0x184 and 0x1a0, so all four
            // VerificationCodeViewModel LiveData are reread and re-registered.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // the case numbers must keep that same order, or the wrong bit gets set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 1 :
                return onChangeViewModelCountDownValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPhoneNumberRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLoginViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCountDown((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        // LiveData changes arrive with BR._all. Any other fieldId returns false, meaning no rebind
        // is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDownValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelCountDownValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhoneNumberRegion(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPhoneNumberRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDown(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits inside the lock, so a change that arrives during this pass
        // sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelPhoneNumberRegionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhoneNumberRegion = null;
        com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhoneNumber = null;
        java.lang.String loginViewModelPhoneNumberGetValue = null;
        com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel viewModel = mViewModel;


        // 0x158 joins invalidate-all (0x100), loginViewModel (0x40), phoneNumber (0x10) and
        // phoneNumberRegion (0x8); the login reads are skipped when none of these is set.
        if ((dirtyFlags & 0x158L) != 0) {


            // The region is read again only when the region LiveData, the whole loginViewModel or
            // everything changed.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.phoneNumberRegion
                        loginViewModelPhoneNumberRegion = loginViewModel.getPhoneNumberRegion();
                    }
                    // Passing null drops the observer for slot 3 when there is no view model;
                    // otherwise the observer moves to the current LiveData, so the previous
                    // model's LiveData stops driving this view.
                    updateLiveDataRegistration(3, loginViewModelPhoneNumberRegion);


                    // The value stays null when the LiveData is null, and setText(null) later
                    // clears the field.
                    if (loginViewModelPhoneNumberRegion != null) {
                        // read loginViewModel.phoneNumberRegion.getValue()
                        loginViewModelPhoneNumberRegionGetValue = loginViewModelPhoneNumberRegion.getValue();
                    }
            }
            // 0x150 is the phoneNumber counterpart of mask 0x148, using bit 0x10 instead of 0x8.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.phoneNumber
                        loginViewModelPhoneNumber = loginViewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(4, loginViewModelPhoneNumber);


                    if (loginViewModelPhoneNumber != null) {
                        // read loginViewModel.phoneNumber.getValue()
                        loginViewModelPhoneNumberGetValue = loginViewModelPhoneNumber.getValue();
                    }
            }
        }
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationGetValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelCountDownValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelCountDownValidationGetValue = null;
        java.lang.String viewModelVerificationCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerificationCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelCountDown = null;
        java.lang.Long viewModelCountDownGetValue = null;
        boolean viewModelCountDownGetValueGreaterThan0L = false;


        // 0x1a7 joins invalidate-all, viewModel (0x80), countDown (0x20), verificationCode (0x4),
        // countDownValidation (0x2) and formValidation (0x1).
        if ((dirtyFlags & 0x1a7L) != 0) {


            // formValidation is reread only for its own bit, a new viewModel or invalidate-all;
            // its value may be null and is passed on as it is.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formValidation
                        viewModelFormValidation = viewModel.getFormValidation();
                    }
                    updateLiveDataRegistration(0, viewModelFormValidation);


                    if (viewModelFormValidation != null) {
                        // read viewModel.formValidation.getValue()
                        viewModelFormValidationGetValue = viewModelFormValidation.getValue();
                    }
            }
            // countDownValidation is observed in slot 1; its result drives verificationCodeButton
            // rather than the login button.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDownValidation
                        viewModelCountDownValidation = viewModel.getCountDownValidation();
                    }
                    updateLiveDataRegistration(1, viewModelCountDownValidation);


                    if (viewModelCountDownValidation != null) {
                        // read viewModel.countDownValidation.getValue()
                        viewModelCountDownValidationGetValue = viewModelCountDownValidation.getValue();
                    }
            }
            // The code is observed in slot 2, the slot that the code field's inverse listener
            // feeds.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verificationCode
                        viewModelVerificationCode = viewModel.getVerificationCode();
                    }
                    updateLiveDataRegistration(2, viewModelVerificationCode);


                    if (viewModelVerificationCode != null) {
                        // read viewModel.verificationCode.getValue()
                        viewModelVerificationCodeGetValue = viewModelVerificationCode.getValue();
                    }
            }
            // The countdown is observed in slot 5; only here is its value read and compared with
            // zero.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countDown
                        viewModelCountDown = viewModel.getCountDown();
                    }
                    updateLiveDataRegistration(5, viewModelCountDown);


                    if (viewModelCountDown != null) {
                        // read viewModel.countDown.getValue()
                        viewModelCountDownGetValue = viewModelCountDown.getValue();
                    }


                    // read viewModel.countDown.getValue() > 0L
                    viewModelCountDownGetValueGreaterThan0L = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownGetValue) > 0L;
                // safeUnbox turns a null Long into 0, so a missing countdown counts as not
                // running. The result is kept as bit 0x400 (true) or 0x200 (false) in the local
                // copy only, never in mDirtyFlags. For example, a value of 30 sets 0x400, while 0
                // or null sets 0x200.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelCountDownGetValueGreaterThan0L) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        java.lang.String viewModelCountDownFormattedString = null;
        // The format string is formatted only while the countdown is positive; the count_down
        // resource string gets the Long as its argument, so a countdown of 30 is passed as 30.
        if ((dirtyFlags & 0x400L) != 0) {


                // read String.format(count_down, viewModel.countDown.getValue())
                viewModelCountDownFormattedString = java.lang.String.format(
                    verificationCodeButton.getResources().getString(R.string.count_down)
                    , viewModelCountDownGetValue);
        }
        java.lang.String verificationCodeButtonText = null;
        // Chooses the button text: the formatted countdown while it is above zero, otherwise the
        // get_verification_code string.
        if((dirtyFlags & 0x1a0L) != 0) {
            if(viewModelCountDownGetValueGreaterThan0L) {
                    verificationCodeButtonText = viewModelCountDownFormattedString;
            }
            else {
                    verificationCodeButtonText = verificationCodeButton.getResources().getString(R.string.get_verification_code);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Applies the form validation result to the login button through the shared validation
            // adapter; a null result is passed on as it is.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.button, viewModelFormValidationGetValue);
        }
        // Runs only on a full invalidate. It attaches the click listeners and text watchers and
        // underlines tvCode; these do not depend on view model values.
        if ((dirtyFlags & 0x100L) != 0) {

            this.button.setOnClickListener(mCallback16);
            // Only the inverse listener is installed; the before, on and after text callbacks are
            // null, so the watcher exists only to write text back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneRegion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneRegionandroidTextAttrChanged);
            com.dortano.haoban.common.databinding.TextViewAdapterKt.underLineText(this.tvCode, true);

            this.tvCode.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
            this.verificationCodeButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // Pushes the phone number into etPhone; this runs for its own bit, a new
            // loginViewModel or invalidate-all.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, loginViewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // Pushes the region text into phoneRegion; this shares mask 0x148 with the read above,
            // so the value is always fresh here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneRegion, loginViewModelPhoneNumberRegionGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Writes the code back into its field; after the user types, the inverse listener has
            // already stored the same text, so setText skips it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewModelVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // verificationCodeButton is styled by the countdown validation result, separately from
            // the login button's form validation.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.verificationCodeButton, viewModelCountDownValidationGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Mask 0x1a0 matches the countdown read block, so verificationCodeButtonText is always
            // computed before it is set here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCodeButton, verificationCodeButtonText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Each case copies its view
        // model field into a local, and does nothing if it is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // loginViewModel
                com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);



                if (loginViewModelJavaLangObjectNull) {


                    // Triggered by mboundView1, id 1.
                    loginViewModel.requestPhoneRegion();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    // Triggered by verificationCodeButton, id 2; it works whether or not a
                    // countdown is running, and the button's enabled state depends only on the
                    // validation adapter.
                    viewModel.getVerifyCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // loginViewModel
                com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);



                if (loginViewModelJavaLangObjectNull) {


                    // Triggered by the underlined tvCode, id 3.
                    loginViewModel.gotoRegister();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.account.mvvm.viewModel.VerificationCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {


                    // Triggered by the main button, id 4; the typed code has already reached the
                    // view model through the inverse listener.
                    viewModel.loginByVerifyCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.formValidation
        flag 1 (0x2L): viewModel.countDownValidation
        flag 2 (0x4L): viewModel.verificationCode
        flag 3 (0x8L): loginViewModel.phoneNumberRegion
        flag 4 (0x10L): loginViewModel.phoneNumber
        flag 5 (0x20L): viewModel.countDown
        flag 6 (0x40L): loginViewModel
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.countDown.getValue() > 0L is false
        flag 10 (0x400L): viewModel.countDown.getValue() > 0L is true
    flag mapping end*/
    //end
}

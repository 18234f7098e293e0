/*
 * Keeps a password-login screen in step with two view models: it copies the phone region, phone
 * number, password and form-validation LiveData values into the views, and writes edits in the
 * three text fields back to that LiveData. Setters and observed LiveData changes only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, re-reads
 * just the affected values and pushes them into the views. Clicks and one adapter event reach
 * generated callback objects that carry a numeric id back to _internalCallbackOnClick or
 * _internalCallbackEvent, which call the matching view-model method.
 */
package com.dortano.haoban.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.account.BR;
import com.dortano.haoban.account.R;

public class FragmentPasswordLoginBindingImpl extends FragmentPasswordLoginBinding implements com.dortano.haoban.account.generated.callback.Event.Listener, com.dortano.haoban.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 11 in the array
        // that mapBindings fills, so the constructor can hand them to the superclass by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.icon_phone, 9);
        sViewsWithIds.put(R.id.triangle, 10);
        sViewsWithIds.put(R.id.icon_password, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slot 1 row with no id of its own, kept here because its click listener mCallback1 leads to
     * requestPhoneRegion.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Slot 5 text that is drawn underlined and whose click listener mCallback3 leads to forgetPWD.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after each text change in the password field, because executeBindings installs
        // this listener through setTextWatcher. The current text is stored into
        // viewModel.password. Nothing happens if the view model or its password LiveData is null
        // at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.value
            //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // viewModel
            com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel viewModel = mViewModel;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // Uses setValue rather than postValue: the text watcher fires on the UI
                    // thread, and that is where LiveData's setValue must run.
                    viewModelPassword.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as the password listener, but for the phone number field into
        // loginViewModel.phoneNumber; skipped when either is null.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phoneNumber.value
            //         is loginViewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber);
            // localize variables for thread safety
            // loginViewModel
            com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhoneNumber = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.phoneNumber != null
            boolean loginViewModelPhoneNumberJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPhoneNumber = loginViewModel.getPhoneNumber();

                loginViewModelPhoneNumberJavaLangObjectNull = (loginViewModelPhoneNumber) != (null);
                if (loginViewModelPhoneNumberJavaLangObjectNull) {




                    loginViewModelPhoneNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneRegionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Write-back for the region text into loginViewModel.phoneNumberRegion, with the same null
        // skips.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phoneNumberRegion.value
            //         is loginViewModel.phoneNumberRegion.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneRegion);
            // localize variables for thread safety
            // loginViewModel
            com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel.phoneNumberRegion != null
            boolean loginViewModelPhoneNumberRegionJavaLangObjectNull = false;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.phoneNumberRegion
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhoneNumberRegion = null;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPhoneNumberRegion = loginViewModel.getPhoneNumberRegion();

                loginViewModelPhoneNumberRegionJavaLangObjectNull = (loginViewModelPhoneNumberRegion) != (null);
                if (loginViewModelPhoneNumberRegionJavaLangObjectNull) {




                    loginViewModelPhoneNumberRegion.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // Instance Callbacks
    private final com.dortano.haoban.common.databinding.TextViewAdapter.Event mCallback2;
    /**
     * Each callback object keeps the id given in the constructor and passes it back when it fires.
     * Id 2 is the Event callback handed to the password field's actionDown adapter. Ids 1, 3, 4
     * and 5 are the click listeners for the region row, the slot 5 text, tvRegister and the
     * button.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentPasswordLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 12-entry array: slots 0 to 7 are views with
        // bindings, and slots 8 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots. It must match the ids used with
        // updateLiveDataRegistration and the cases in onFieldChange: 0 form validation, 1 region,
        // 2 password, 3 phone number. The casts after it fix each array slot to its view type.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Tags that mapBindings used to find each bound view are cleared once the view is
        // captured.
        this.button.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.password.setTag(null);
        this.phoneNumber.setTag(null);
        this.phoneRegion.setTag(null);
        this.tvRegister.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.dortano.haoban.account.generated.callback.Event(this, 2);
        mCallback1 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 3);
        // All five callbacks are assigned before this call, so the first pass it schedules can
        // hand them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in 0x40, and that bit alone is enough for a full
                // refresh: every mask tested in executeBindings (0x5a, 0x52, 0x58, 0x65, 0x61,
                // 0x64) contains 0x40. So all values are re-read, and the 0x40 block also installs
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller setting
        // variables generically can tell they were ignored.
        boolean variableSet = true;
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.dortano.haoban.account.mvvm.viewModel.LoginViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.dortano.haoban.account.mvvm.viewModel.LoginViewModel LoginViewModel) {
        // Flag 0x10 is in the masks 0x5a, 0x52 and 0x58, so the next pass fetches both phone
        // LiveData objects from the new model and moves the observers to them. It does not re-run
        // the 0x40 block, because the listeners read mLoginViewModel when they fire.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x20 is in 0x65, 0x61 and 0x64, so form validation and password are re-fetched
            // from the new model and re-observed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // base class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelPhoneNumberRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        // LiveData observers report their changes with BR._all. Only that id marks the slot's
        // flag; any other id leaves the flags unchanged and reports no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhoneNumberRegion(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPhoneNumberRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPhoneNumber, int fieldId) {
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
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another rebind, instead of being wiped when the pass
        // ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelPhoneNumberRegionGet = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationGetValue = null;
        com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhoneNumberRegion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        java.lang.String loginViewModelPhoneNumberGet = null;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPhoneNumber = null;

        // 0x5a combines region (0x2), phone number (0x8), loginViewModel (0x10) and the full
        // refresh (0x40); any of them needs fields of loginViewModel.
        if ((dirtyFlags & 0x5aL) != 0) {



                    // read loginViewModel != null
                    boolean loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                // 0x52 is region, model or full refresh. For example, if only the phone number
                // LiveData changed (0x8), this block is skipped and the region view is left
                // untouched.
                if ((dirtyFlags & 0x52L) != 0) {


                    if (loginViewModelJavaLangObjectNull) {
                            loginViewModelPhoneNumberRegion = loginViewModel.getPhoneNumberRegion();
                    }
                    // Runs even when loginViewModel is null. Passing null drops the observer on
                    // the previous model's LiveData, so an old model can no longer change the
                    // view.
                    updateLiveDataRegistration(1, loginViewModelPhoneNumberRegion);


                    if (loginViewModelPhoneNumberRegion != null) {
                        loginViewModelPhoneNumberRegionGet = loginViewModelPhoneNumberRegion.getValue();
                    }
                }
                // 0x58 is phone number, model or full refresh.
                if ((dirtyFlags & 0x58L) != 0) {


                    if (loginViewModelJavaLangObjectNull) {
                            loginViewModelPhoneNumber = loginViewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(3, loginViewModelPhoneNumber);


                    if (loginViewModelPhoneNumber != null) {
                        loginViewModelPhoneNumberGet = loginViewModelPhoneNumber.getValue();
                    }
                }
        }
        // 0x65 combines form validation (0x1), password (0x4), viewModel (0x20) and the full
        // refresh (0x40).
        if ((dirtyFlags & 0x65L) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModelJavaLangObjectNull) {
                            viewModelFormValidation = viewModel.getFormValidation();
                    }
                    // Slot 0 matches case 0 in onFieldChange, so later validation changes come
                    // back as flag 0x1.
                    updateLiveDataRegistration(0, viewModelFormValidation);


                        if (viewModelFormValidation != null) {
                            viewModelFormValidationGetValue = viewModelFormValidation.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModelJavaLangObjectNull) {
                            viewModelPassword = viewModel.getPassword();
                    }
                    // Slot 2 ties password changes back to flag 0x4 and the 0x64 update below.
                    updateLiveDataRegistration(2, viewModelPassword);


                    if (viewModelPassword != null) {
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The button gets the current ValidationResult, which is null when there is no view
            // model, no LiveData or no value yet.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.button, viewModelFormValidationGetValue);
        }
        // Only a full refresh reaches this block. Listeners and watchers are installed once and
        // read the current view model when they fire, so swapping models does not need this block.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            com.dortano.haoban.common.databinding.TextViewAdapterKt.underLineText(this.mboundView5, true);
            this.mboundView5.setOnClickListener(mCallback3);
            // Passes mCallback2 to the actionDown adapter; when the adapter fires it,
            // _internalCallbackEvent calls loginByPassword.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.actionDown(this.password, mCallback2);
            // Only the final argument is set, so the watcher does nothing but run the inverse
            // listener that stores edits into viewModel.password.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneRegion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneRegionandroidTextAttrChanged);
            com.dortano.haoban.common.databinding.TextViewAdapterKt.underLineText(this.tvRegister, true);
            this.tvRegister.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs on password changes, on a view model swap or on a full refresh, using the value
            // read in the 0x64 block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, loginViewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneRegion, loginViewModelPhoneNumberRegionGet);
        }
    }
    // callback2
    @Override
    public final void _internalCallbackEvent(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback2 is the only Event callback this binding
        // creates.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.loginByPassword();
        }
    }
    // callbacks 1, 3, 4 and 5
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The id was fixed when the listener was built: 5 is the button, 4 is tvRegister, 1 is the
        // region row and 3 is the slot 5 text. The clicked view argument is not used, and an id
        // with no case does nothing.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.account.mvvm.viewModel.PasswordLoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The button ends in the same loginByPassword call as the password field's
                    // Event callback.
                    viewModel.loginByPassword();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // loginViewModel
                com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // Opens registration through the login view model, not the password view
                    // model.
                    loginViewModel.gotoRegister();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // loginViewModel
                com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // The region row click goes to loginViewModel, the same model that holds the
                    // phoneNumberRegion value shown in the region field.
                    loginViewModel.requestPhoneRegion();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // loginViewModel
                com.dortano.haoban.account.mvvm.viewModel.LoginViewModel loginViewModel = mLoginViewModel;
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;



                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // The underlined slot 5 text triggers forgetPWD on loginViewModel.
                    loginViewModel.forgetPWD();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.formValidation
        flag 1 (0x2L): loginViewModel.phoneNumberRegion
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): loginViewModel.phoneNumber
        flag 4 (0x10L): loginViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}

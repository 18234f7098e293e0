/*
 * Binds the bind-phone screen to a BindPhoneViewModel. It observes five LiveData fields of the
 * view model, copies their values into the phone, region, code and count-down views, pushes user
 * edits back into three of them, and forwards three clicks to view-model methods. setViewModel,
 * invalidateAll and the onChange handlers record changes as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. Click callbacks and inverse-binding listeners read mViewModel when they fire, so
 * replacing the view model needs no re-attachment.
 */
package com.dortano.haoban.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.account.BR;
import com.dortano.haoban.account.R;

/**
 * Implementing the callback Listener lets the three OnClickListener objects built in the
 * constructor send each click, tagged with its source id, into _internalCallbackOnClick.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding implements com.dortano.haoban.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are looked up by id and placed at slots 7
     * to 13 of the bindings array. Slots 0 to 6 hold the views that have expressions or listeners,
     * which are found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.action_bar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.form, 10);
        sViewsWithIds.put(R.id.icon_phone, 11);
        sViewsWithIds.put(R.id.triangle, 12);
        sViewsWithIds.put(R.id.icon_password, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The phone-number field has no id of its own, so it is reached only through slot 3 of the
     * bindings array. executeBindings writes its text and attaches its two-way text watcher.
     */
    @NonNull
    private final android.widget.EditText mboundView3;

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count: the seven tagged views plus the seven id-only views mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots. It must match the registration ids 0 to
        // 4 used in executeBindings and the five cases in onFieldChange. The casts fix which slot
        // feeds each public field; for example, slot 1 is regionLayout and slot 5 is
        // verificationCodeButton.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.dortano.haoban.common.widget.HBMainButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[13]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[5]
            );
        // Mapping is finished, so the binding markers held in these tagged views' tags are
        // removed. The id-only views were found by id and need no clearing.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.phoneRegion.setTag(null);
        this.regionLayout.setTag(null);
        this.verificationCode.setTag(null);
        this.verificationCodeButton.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 2);
        // Runs last because the pass it requests attaches the callbacks created above. It also
        // replaces the all-ones initial value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 region, 0x2 form validation, 0x4 verification code, 0x8 phone
                // number, 0x10 count down, 0x20 view model replaced, 0x40 full refresh. 0x80 and
                // 0x100 are only ever set on the local copy in executeBindings. Setting 0x40 alone
                // is enough, because every mask tested there includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a change and the executeBindings pass that
        // clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel ViewModel) {
        // Bit 0x20 is part of every LiveData mask in executeBindings. The next pass therefore
        // re-reads all five LiveData from the new model and moves each observer off the old one. A
        // null model unregisters them all and leaves the views with null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged informs callbacks registered for BR.viewModel on this binding;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 region, 1 form
        // validation, 2 verification code, 3 phone number, 4 count down. A true result makes the
        // base class request a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumberRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 2 :
                return onChangeViewModelVerificationCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountDown((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumberRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberRegion, int fieldId) {
        // LiveData changes arrive with BR._all, so any new value sets bit 0x1. Other field ids are
        // ignored and return false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        // Bit 0x2 later drives only the main button's validation adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerificationCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerificationCode, int fieldId) {
        // Bit 0x4 refreshes only the verificationCode text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Bit 0x8 refreshes only the phone-number field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountDown(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountDown, int fieldId) {
        // Bit 0x10 re-reads the count and recomputes the code button's label.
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
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A change reported while this pass
            // runs then sets fresh bits and requests another pass, instead of being wiped out at
            // the end.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberRegionGetValue = null;
        com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel viewModel = mViewModel;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationGetValue = null;
        java.lang.String viewModelVerificationCodeGetValue = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        boolean viewModelCountDownGreaterThan0 = false;
        java.lang.Integer viewModelCountDownGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberRegion = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerificationCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountDown = null;

        // 0x7f covers the seven input bits. When none is set, no view-model value is read and no
        // LiveData registration changes.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1, so the region is re-read on a full refresh, on a new view
            // model, or when its own LiveData changes. The other blocks follow the same pattern
            // with bits 0x2, 0x4, 0x8 and 0x10.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.phoneNumberRegion
                        viewModelPhoneNumberRegion = viewModel.getPhoneNumberRegion();
                    }
                    // Registers this binding as observer of the current region LiveData under slot
                    // 0, replacing any observer of an earlier LiveData in that slot. A null
                    // LiveData just removes the old one. LiveData is only observed once a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelPhoneNumberRegion);


                    if (viewModelPhoneNumberRegion != null) {
                        // read ViewModel.phoneNumberRegion.getValue()
                        viewModelPhoneNumberRegionGetValue = viewModelPhoneNumberRegion.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.formValidation
                        viewModelFormValidation = viewModel.getFormValidation();
                    }
                    // Slot 1. The value read here may be null, and it is passed as is to the
                    // validation adapter below.
                    updateLiveDataRegistration(1, viewModelFormValidation);


                    if (viewModelFormValidation != null) {
                        // read ViewModel.formValidation.getValue()
                        viewModelFormValidationGetValue = viewModelFormValidation.getValue();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.verificationCode
                        viewModelVerificationCode = viewModel.getVerificationCode();
                    }
                    updateLiveDataRegistration(2, viewModelVerificationCode);


                    if (viewModelVerificationCode != null) {
                        // read ViewModel.verificationCode.getValue()
                        viewModelVerificationCodeGetValue = viewModelVerificationCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(3, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read ViewModel.phoneNumber.getValue()
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.countDown
                        viewModelCountDown = viewModel.getCountDown();
                    }
                    // Slot 4. Each later change to the count re-enters this block through bit
                    // 0x10, so the label follows every tick.
                    updateLiveDataRegistration(4, viewModelCountDown);


                    if (viewModelCountDown != null) {
                        // read ViewModel.countDown.getValue()
                        viewModelCountDownGetValue = viewModelCountDown.getValue();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.countDown.getValue())
                        viewModelCountDownGreaterThan0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountDownGetValue)) > (0);
                // The sign of the count picks the label. A positive count sets local bit 0x100 for
                // the formatted count-down text; anything else sets 0x80. safeUnbox turns a null
                // count into 0, so a missing view model or count shows the request-code label. For
                // example, a count of 30 gives 0x100 and a count of 0 gives 0x80.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelCountDownGreaterThan0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        java.lang.String viewModelCountDownButtonResourcesGetStringViewModelCountDownGetValue = null;
        java.lang.String verificationCodeButtonResourcesGetStringCountDown = null;
        // Reached only when the count is positive in this pass. The count-down string resource is
        // used as a String.format pattern with the Integer count as its only argument, so a count
        // of 30 is inserted into that pattern.
        if ((dirtyFlags & 0x100L) != 0) {

                // read verificationCodeButton.getResources().getString(R.string.count_down)
                verificationCodeButtonResourcesGetStringCountDown = verificationCodeButton.getResources().getString(R.string.count_down);
                // read String.format(verificationCodeButton.getResources().getString(R.string.count_down), ViewModel.countDown.getValue())
                viewModelCountDownButtonResourcesGetStringViewModelCountDownGetValue = java.lang.String.format(verificationCodeButtonResourcesGetStringCountDown, viewModelCountDownGetValue);
        }
        java.lang.String verificationCodeButtonResourcesGetStringGetVerificationCode1 = null;
        // For a zero, negative or null count, the button label becomes the get_verification_code
        // string instead.
        if ((dirtyFlags & 0x70L) != 0) {
            // a running count down keeps the formatted text
            if(!viewModelCountDownGreaterThan0) {

                    // read verificationCodeButton.getResources().getString(R.string.get_verification_code)
                    verificationCodeButtonResourcesGetStringGetVerificationCode1 = verificationCodeButton.getResources().getString(R.string.get_verification_code);
                    viewModelCountDownButtonResourcesGetStringViewModelCountDownGetValue = verificationCodeButtonResourcesGetStringGetVerificationCode1;
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {

            // Receives the current ValidationResult, or null when there is no view model, no
            // LiveData or no value yet.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.button, viewModelFormValidationGetValue);
        }
        // Listeners and text watchers are attached only on a full refresh (0x40). setViewModel
        // does not set this bit, and this works because every handler reads mViewModel when it
        // fires.
        if ((dirtyFlags & 0x40L) != 0) {

            this.button.setOnClickListener(mCallback19);
            // The watcher's after-change hook calls the inverse listener, which writes the typed
            // phone number back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneRegion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneRegionandroidTextAttrChanged);
            this.regionLayout.setOnClickListener(mCallback17);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verificationCodeandroidTextAttrChanged);
            this.verificationCodeButton.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // setText leaves the field alone when the text is unchanged. A value the watcher has
            // just written back therefore does not return as a fresh setText and start another
            // watcher round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneRegion, viewModelPhoneNumberRegionGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCode, viewModelVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs whenever the count or the view model changed. It uses either the formatted
            // count or the request-code label chosen above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verificationCodeButton, viewModelCountDownButtonResourcesGetStringViewModelCountDownGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel viewModel = mViewModel;



        // mViewModel is read once into a local before the switch, and with no view model every
        // click is ignored. Ids: 1 asks for the region, 2 requests a code, 3 saves.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestPhoneRegion();
                }
                break;
            }
            case 2: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.getVerifyCode();
                }
                break;
            }
            case 3: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.saveUser();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher after each edit. The field's text is written into
        // phoneNumber, whose observer then sets bit 0x8 and rebinds, and setText finds the text
        // unchanged. Nothing is written when the view model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of ViewModel.phoneNumber.getValue()
            //         is ViewModel.phoneNumber.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // ViewModel
            com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // ViewModel.phoneNumber
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = viewModel.getPhoneNumber();

                if (viewModelPhoneNumber != null) {

                    viewModelPhoneNumber.setValue(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phoneRegionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the region text: edits go to phoneNumberRegion, whose observer sets
        // bit 0x1.
        @Override
        public void onChange() {
            // Inverse of ViewModel.phoneNumberRegion.getValue()
            //         is ViewModel.phoneNumberRegion.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneRegion);
            // localize variables for thread safety
            // ViewModel
            com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // ViewModel.phoneNumberRegion
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumberRegion = viewModel.getPhoneNumberRegion();

                if (viewModelPhoneNumberRegion != null) {

                    viewModelPhoneNumberRegion.setValue(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener verificationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the code field: edits go to verificationCode, whose observer sets
        // bit 0x4.
        @Override
        public void onChange() {
            // Inverse of ViewModel.verificationCode.getValue()
            //         is ViewModel.verificationCode.setValue((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verificationCode);
            // localize variables for thread safety
            // ViewModel
            com.dortano.haoban.account.mvvm.viewModel.BindPhoneViewModel viewModel = mViewModel;

            if (viewModel != null) {
                // ViewModel.verificationCode
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerificationCode = viewModel.getVerificationCode();

                if (viewModelVerificationCode != null) {

                    viewModelVerificationCode.setValue(text);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // listener callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Attached to regionLayout and forwards source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Attached to verificationCodeButton and forwards source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    }

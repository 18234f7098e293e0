/*
 * Implements two-way binding for the password-change screen. Three LiveData values on the model
 * each occupy an observer slot: formValidation, ensurePassword and password. A change to any of
 * them, a new model or a full invalidate sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings then reads only the values whose bits are set, re-registers their observers and
 * pushes them into the views. In the other direction, inverse listeners copy typed text back into
 * the model's LiveData. The submit click calls editPassword on the current model.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.PasswordEditViewModel;
import com.dortano.haoban.personalcenter.widget.PasswordInputView;

/**
 * Implementing Listener lets mCallback4 route the submit click back into _internalCallbackOnClick.
 */
public class ActivityPasswordEditBindingImpl extends ActivityPasswordEditBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title gets an id entry, at slot 4. The two inputs and the button fill slots 1
        // to 3 from their view tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.please_set_new_password, 4);
    }
    /**
     * Runs when the confirmation field reports a change. It copies the field's text into
     * viewModel.ensurePassword, and does nothing if the model or that LiveData is null. The cast
     * requires getText to return a String or null.
     */
    private androidx.databinding.InverseBindingListener psvConfirmPwdtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.ensurePassword
            java.lang.CharSequence ensurePassword = psvConfirmPwd.getText();
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PasswordEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ensurePassword
            MutableLiveData<java.lang.String> viewModelEnsurePassword = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEnsurePassword = viewModel.getEnsurePassword();
                if (viewModelEnsurePassword != null) {
                    viewModelEnsurePassword.setValue(((java.lang.String) (ensurePassword)));
                }
            }
        }
    };
    /**
     * The same as the confirmation listener, but copies the new password field's text into
     * viewModel.password.
     */
    private androidx.databinding.InverseBindingListener psvNewPwdtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            java.lang.CharSequence password = psvNewPwd.getText();
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PasswordEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            MutableLiveData<java.lang.String> viewModelPassword = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(((java.lang.String) (password)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityPasswordEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: the root plus four views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields match the observer slots 0, 1 and 2 used by updateLiveDataRegistration
        // and onFieldChange. Note that bindings[2] is the confirmation field and bindings[1] is
        // the new password field.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.dortano.haoban.personalcenter.widget.PasswordInputView) bindings[2]
            , (com.dortano.haoban.personalcenter.widget.PasswordInputView) bindings[1]
            , (android.widget.Button) bindings[3]
            );
        this.container.setTag(null);
        this.psvConfirmPwd.setTag(null);
        this.psvNewPwd.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll, because the rebind that follows attaches it to
        // submit.
        mCallback4 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but the masks 0x19, 0x1a and 0x1c all contain 0x10. A full
                // invalidate therefore re-reads every LiveData and rewires the listeners.
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((PasswordEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three read masks but is not 0x10. For example, flags of 0x8 give 0x8
            // & 0x19 = 0x8, so the values are re-read. They also give 0x8 & 0x10 = 0, so the
            // listeners are left as they were.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true asks for a
        // rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 1 :
                return onChangeViewModelEnsurePassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        // Only BR._all sets the bit. Any other field id leaves the flags untouched and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnsurePassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEnsurePassword, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEnsurePassword = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationGetValue = null;
        java.lang.String viewModelEnsurePasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PasswordEditViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;

        // 0x1f is the union of all five bits. If none is set, every read is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1: a full invalidate, a new model, or a formValidation change.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.formValidation
                    viewModelFormValidation = viewModel.getFormValidation();
                }
                // Registering with a null LiveData, for example when there is no model, drops the
                // old observer on slot 0. The previous model's LiveData then stops causing
                // rebinds.
                updateLiveDataRegistration(0, viewModelFormValidation);

                if (viewModelFormValidation != null) {
                    // read viewModel.formValidation.getValue()
                    viewModelFormValidationGetValue = viewModelFormValidation.getValue();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2: a full invalidate, a new model, or an ensurePassword
            // change.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.ensurePassword
                    viewModelEnsurePassword = viewModel.getEnsurePassword();
                }
                updateLiveDataRegistration(1, viewModelEnsurePassword);

                if (viewModelEnsurePassword != null) {
                    // read viewModel.ensurePassword.getValue()
                    viewModelEnsurePasswordGetValue = viewModelEnsurePassword.getValue();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4: a full invalidate, a new model, or a password change.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives null when the model or its LiveData is absent.
            this.psvConfirmPwd.setText(viewModelEnsurePasswordGetValue);
        }
        // Runs only on a full invalidate, so the inverse listeners and the click handler are
        // attached once from the constructor and again on each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            PasswordInputView.setValueChangedListener(this.psvConfirmPwd, psvConfirmPwdtextAttrChanged);
            PasswordInputView.setValueChangedListener(this.psvNewPwd, psvNewPwdtextAttrChanged);
            this.submit.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.psvNewPwd.setText(viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passes the current ValidationResult, possibly null, to the submit button.
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.submit, viewModelFormValidationGetValue);
        }
    }

    /**
     * sourceId is not checked, because only one callback, id 1, is created. Copying mViewModel to
     * a local means a concurrent setViewModel cannot change it between the null check and the
     * call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PasswordEditViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.editPassword();
        }
    }
}

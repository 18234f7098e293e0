/*
 * Binds a form of staff name, phone, code, office position and store fields to a
 * StoreAssistantAddViewModel, in both directions. The constructor unpacks the inflated layout into
 * views and five included item bindings, then invalidateAll marks a full pass. Later, setViewModel
 * and LiveData changes set bits in mDirtyFlags through onFieldChange, and executeBindings reads
 * only the dirty values and pushes them into the views. Edits in the included items flow back
 * through five inverse listeners into the view model's MutableLiveData, and four click callbacks
 * reach view model actions through _internalCallbackOnClick.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that every OnClickListener built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityStoreAssistantAddBindingImpl extends ActivityStoreAssistantAddBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has ten binding slots: 0 is the root ConstraintLayout, 1 the text view, 2 the
        // list item layout, 3 the button, 4 to 8 the included items and 9 the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The five includes sit inside slot 2 and map one to one, in array order, onto slots 4 to
        // 8: slots 4, 6 and 7 get item_editable bindings, slot 5 item_phone_input and slot 8
        // item_pick_view.
        sIncludes.setIncludes(2, 
            new String[] {"item_editable", "item_phone_input", "item_editable", "item_editable", "item_pick_view"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.dortano.haoban.base.R.layout.item_editable, com.dortano.haoban.base.R.layout.item_phone_input, com.dortano.haoban.base.R.layout.item_editable, com.dortano.haoban.base.R.layout.item_editable, com.dortano.haoban.base.R.layout.item_pick_view});
        // Views that have an id but no binding expression still get a slot; the toolbar is found
        // by R.id.toolbar and stored in slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView textView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener oldCodeListener;

    /**
     * Each of these old listener fields holds the inverse listener last registered on an included
     * binding, so that setBindingInverseListener can swap it out on a later full pass; all of them
     * start null.
     */
    private androidx.databinding.InverseBindingListener oldNameListener;

    private androidx.databinding.InverseBindingListener oldOfficePositionListener;

    private androidx.databinding.InverseBindingListener oldPhoneNumberListener;

    private androidx.databinding.InverseBindingListener oldPhoneRegionListener;

    /**
     * mapBindings walks root and fills a ten-slot array using sIncludes and sViewsWithIds; the
     * private constructor then unpacks that array.
     */
    public ActivityStoreAssistantAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStoreAssistantAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of local field ids this binding observes, matching cases 0 to 15 in
        // onFieldChange; each cast must agree with the layout that sIncludes records for that
        // slot.
        super(bindingComponent, root, 16
            , (android.widget.Button) bindings[3]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[6]
            , (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[4]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[7]
            , (com.dortano.haoban.base.databinding.ItemPhoneInputBinding) bindings[5]
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Tags on the views this class binds are cleared once mapBindings has located them.
        this.btSave.setTag(null);
        this.enterpriseMessages.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 4);
        // With mCallback27 above, the four listeners carry source ids 1 to 4: id 1 goes to
        // textView1, 2 to the phone region click, 3 to the store row and 4 to btSave.
        mCallback25 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 3);
        mCallback24 = new OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, but invalidateAll replaces that with the single
        // bit 0x20000, so the first executeBindings both installs the fixed hints, titles and
        // listeners and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because bit 17 alone makes every block
                // in executeBindings run: for example 0x20000 & 0x30001 is nonzero, so any other
                // pending bits add nothing.
                mDirtyFlags = 0x20000L;
        }
        // The included bindings are invalidated too, so their views refresh when executeBindings
        // later runs executeBindingsOn on each of them.
        name.invalidateAll();
        phone.invalidateAll();
        officePosition.invalidateAll();
        code.invalidateAll();
        store.invalidateAll();
        // requestRebind schedules a later executeBindings pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding still has dirty bits or any of the five included bindings has
        // pending work; the lock matches the one that guards every write to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (name.hasPendingBindings()) {
            return true;
        }
        if (phone.hasPendingBindings()) {
            return true;
        }
        if (officePosition.hasPendingBindings()) {
            return true;
        }
        if (code.hasPendingBindings()) {
            return true;
        }
        if (store.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id leaves the state untouched and returns
        // false, which tells the caller that this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel ViewModel) {
        // The reference is stored before the bit is set, so the pass requested below reads the new
        // view model. A null view model is accepted: every read block then leaves its value null,
        // so each setter in executeBindings receives null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 16 (0x10000) is part of each of the eleven per-LiveData masks in
            // executeBindings, so a new view model makes all of them be read again. It is not part
            // of the fixed setup guarded by 0x20000 alone, so listeners and titles are not applied
            // again.
            mDirtyFlags |= 0x10000L;
        }
        // Lets anything observing this binding know that the viewModel variable has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData-driven updates in data binding need a lifecycle owner, so the same owner is
        // handed to each of the five included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        name.setLifecycleOwner(lifecycleOwner);
        phone.setLifecycleOwner(lifecycleOwner);
        officePosition.setLifecycleOwner(lifecycleOwner);
        code.setLifecycleOwner(lifecycleOwner);
        store.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observed object was registered under. For LiveData, id n
        // always sets bit 1 << n, e.g. id 8 (phoneNumber) sets 0x100. Ids 1, 4, 11, 12 and 14
        // arrive with the included bindings. Each case only sets a bit; a true return tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePhone((com.dortano.haoban.base.databinding.ItemPhoneInputBinding) object, fieldId);
            case 2 :
                return onChangeViewModelStaffName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 4 :
                return onChangeCode((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 5 :
                return onChangeViewModelPosition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCodeValid((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 8 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPhoneValid((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 10 :
                return onChangeViewModelCrumb((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb>) object, fieldId);
            case 11 :
                return onChangeStore((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 12 :
                return onChangeName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 13 :
                return onChangeViewModelPositionValid((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 14 :
                return onChangeOfficePosition((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 15 :
                return onChangeViewModelNameValid((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0; LiveData changes reach here that way, and
     * any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the included phone binding only BR._all counts; a change to one of its single
     * properties, such as phoneNumber, does not set bit 1 here.
     */
    private boolean onChangePhone(com.dortano.haoban.base.databinding.ItemPhoneInputBinding Phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaffName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStaffName, int fieldId) {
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
    private boolean onChangeCode(com.dortano.haoban.base.databinding.ItemEditableBinding Code, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeValid(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelCodeValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneValid(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelPhoneValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 covers the crumb LiveData; executeBindings then reads both the BreadCrumb and its
     * name again.
     */
    private boolean onChangeViewModelCrumb(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> ViewModelCrumb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStore(com.dortano.haoban.base.databinding.ItemPickViewBinding Store, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(com.dortano.haoban.base.databinding.ItemEditableBinding Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPositionValid(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelPositionValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfficePosition(com.dortano.haoban.base.databinding.ItemEditableBinding OfficePosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameValid(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelNameValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Two-way binding for the code field: when the included editable item reports a change of
     * editContent, its current text is copied into viewModel.code.
     */
    private ViewDataBinding.PropertyChangedInverseListener codeEditListener = new ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of code.editContent
            //         is viewModel.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = code.getEditContent();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.code
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
            // viewModel.code != null
            boolean viewModelCodeJavaLangObjectNull = false;
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;

            // If there is no view model, or getCode returns null, the edit is dropped and the view
            // model keeps its old value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCode = viewModel.getCode();

                viewModelCodeJavaLangObjectNull = (viewModelCode) != (null);
                if (viewModelCodeJavaLangObjectNull) {

                    // MutableLiveData.setValue must run on the main thread. Because this LiveData
                    // is observed under id 0, the new value sets bit 0, and the next pass writes
                    // it back through code.setEditContent.
                    viewModelCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The phone item is watched for phoneNumber rather than editContent, and the number is copied
     * into viewModel.phoneNumber.
     */
    private ViewDataBinding.PropertyChangedInverseListener phoneNumberListener = new ViewDataBinding.PropertyChangedInverseListener(BR.phoneNumber) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = phone.getPhoneNumber();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // Same null handling as the code listener: a missing view model or LiveData means
                // the typed number is not stored.
                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {

                    viewModelPhoneNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The office position item's editContent goes into viewModel.position; the item and the
     * LiveData have different names.
     */
    private ViewDataBinding.PropertyChangedInverseListener officePositionEditListener = new ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of officePosition.editContent
            //         is viewModel.position.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = officePosition.getEditContent();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.position != null
            boolean viewModelPositionJavaLangObjectNull = false;
            // viewModel.position
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPosition = null;
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPosition = viewModel.getPosition();

                viewModelPositionJavaLangObjectNull = (viewModelPosition) != (null);
                if (viewModelPositionJavaLangObjectNull) {

                    // Writing here sets bit 5 through id 5, and the next pass feeds the same text
                    // back through officePosition.setEditContent.
                    viewModelPosition.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * A second listener on the same phone binding, keyed to BR.phoneRegion, so changes to the
     * region and to the number each reach their own LiveData.
     */
    private ViewDataBinding.PropertyChangedInverseListener phoneRegionListener = new ViewDataBinding.PropertyChangedInverseListener(BR.phoneRegion) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneRegion
            //         is viewModel.phoneRegion.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = phone.getPhoneRegion();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;
            // viewModel.phoneRegion
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneRegion = null;
            // viewModel.phoneRegion != null
            boolean viewModelPhoneRegionJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPhoneRegion = viewModel.getPhoneRegion();

                viewModelPhoneRegionJavaLangObjectNull = (viewModelPhoneRegion) != (null);
                if (viewModelPhoneRegionJavaLangObjectNull) {

                    // Null handling matches the number listener: the region is kept only while
                    // both the view model and its phoneRegion LiveData exist.
                    viewModelPhoneRegion.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The name item's editContent goes into viewModel.staffName.
     */
    private ViewDataBinding.PropertyChangedInverseListener nameEditListener = new ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of name.editContent
            //         is viewModel.staffName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = name.getEditContent();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staffName != null
            boolean viewModelStaffNameJavaLangObjectNull = false;
            // viewModel.staffName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStaffName = null;
            // viewModel
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelStaffName = viewModel.getStaffName();

                viewModelStaffNameJavaLangObjectNull = (viewModelStaffName) != (null);
                if (viewModelStaffNameJavaLangObjectNull) {

                    // The value comes back through id 2 and bit 4 into name.setEditContent on the
                    // next pass.
                    viewModelStaffName.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Each pass applies only the changes that its dirty bits call for, in two phases: first it
     * reads the values, then it calls the setters. At the end it runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStaffNameValue = null;
        java.lang.String viewModelCrumbValueName = null;
        java.lang.String viewModelPositionValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelCodeValidValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelPhoneValidValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelPositionValidValue = null;
        java.lang.String viewModelCodeValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelPhoneValid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStaffName = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelCodeValid = null;
        java.lang.String viewModelPhoneRegionValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelPositionValid = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> viewModelCrumb = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        // The view model is read once into a local; every later read in this pass uses that
        // snapshot, even if setViewModel runs meanwhile.
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPosition = null;
        java.lang.String viewModelPhoneNumberValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationValue = null;
        com.dortano.haoban.base.entitiy.BreadCrumb viewModelCrumbValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneRegion = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelNameValid = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelNameValidValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;

        // 0x3a7ed is the union of all read masks below: bits 0, 2, 3, 5 to 10, 13, 15, 16 and 17.
        // Bits 1, 4, 11, 12 and 14, which belong to the included bindings, are not in it, so when
        // only those are set all view model reads are skipped.
        if ((dirtyFlags & 0x3a7edL) != 0) {

                // Example: after viewModel.code changes, the flags are 0x1. Then 0x1 & 0x30001 is
                // nonzero and this block runs, while 0x1 & 0x30004 is zero and the staffName block
                // is skipped.
                if ((dirtyFlags & 0x30001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }


                        // Binds local id 0 to the code LiveData of the current view model,
                        // replacing any earlier registration, so a LiveData from a view model that
                        // was swapped out stops triggering this binding.
                        updateLiveDataRegistration(0, viewModelCode);


                        // A null LiveData leaves the value null, and code.setEditContent below
                        // then receives null.
                        if (viewModelCode != null) {
                            // read viewModel.code.value
                            viewModelCodeValue = viewModelCode.getValue();
                        }
                }
                if ((dirtyFlags & 0x30004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.staffName
                            viewModelStaffName = viewModel.getStaffName();
                        }


                        updateLiveDataRegistration(2, viewModelStaffName);


                        if (viewModelStaffName != null) {
                            // read viewModel.staffName.value
                            viewModelStaffNameValue = viewModelStaffName.getValue();
                        }
                }
                // formValidation gives one result that is applied to both the save button and
                // textView1 further down.
                if ((dirtyFlags & 0x30008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.formValidation
                            viewModelFormValidation = viewModel.getFormValidation();
                        }


                        // Registered under id 3, so each new ValidationResult sets bit 3 and only
                        // the validation setters and this read run again.
                        updateLiveDataRegistration(3, viewModelFormValidation);


                        if (viewModelFormValidation != null) {
                            // read viewModel.formValidation.value
                            viewModelFormValidationValue = viewModelFormValidation.getValue();
                        }
                }
                if ((dirtyFlags & 0x30020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.position
                            viewModelPosition = viewModel.getPosition();
                        }


                        updateLiveDataRegistration(5, viewModelPosition);


                        if (viewModelPosition != null) {
                            // read viewModel.position.value
                            viewModelPositionValue = viewModelPosition.getValue();
                        }
                }
                if ((dirtyFlags & 0x30040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneRegion
                            viewModelPhoneRegion = viewModel.getPhoneRegion();
                        }


                        updateLiveDataRegistration(6, viewModelPhoneRegion);


                        if (viewModelPhoneRegion != null) {
                            // read viewModel.phoneRegion.value
                            viewModelPhoneRegionValue = viewModelPhoneRegion.getValue();
                        }
                }
                if ((dirtyFlags & 0x30080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.codeValid
                            viewModelCodeValid = viewModel.getCodeValid();
                        }


                        updateLiveDataRegistration(7, viewModelCodeValid);


                        if (viewModelCodeValid != null) {
                            // read viewModel.codeValid.value
                            viewModelCodeValidValue = viewModelCodeValid.getValue();
                        }
                }
                // Both phone LiveData values feed the same included phone binding, through
                // separate bits 8 and 6, so either one can refresh without the other.
                if ((dirtyFlags & 0x30100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneNumber
                            viewModelPhoneNumber = viewModel.getPhoneNumber();
                        }


                        updateLiveDataRegistration(8, viewModelPhoneNumber);


                        if (viewModelPhoneNumber != null) {
                            // read viewModel.phoneNumber.value
                            viewModelPhoneNumberValue = viewModelPhoneNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0x30200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneValid
                            viewModelPhoneValid = viewModel.getPhoneValid();
                        }


                        updateLiveDataRegistration(9, viewModelPhoneValid);


                        if (viewModelPhoneValid != null) {
                            // read viewModel.phoneValid.value
                            viewModelPhoneValidValue = viewModelPhoneValid.getValue();
                        }
                }
                // The store row shows only the crumb's name, and the BreadCrumb object itself is
                // not passed to the views.
                if ((dirtyFlags & 0x30400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.crumb
                            viewModelCrumb = viewModel.getCrumb();
                        }


                        updateLiveDataRegistration(10, viewModelCrumb);


                        if (viewModelCrumb != null) {
                            // read viewModel.crumb.value
                            viewModelCrumbValue = viewModelCrumb.getValue();
                        }


                        // If the crumb LiveData holds null, the name stays null and store.setPick
                        // receives null.
                        if ((viewModelCrumbValue) != null) {
                            // read viewModel.crumb.value.name
                            viewModelCrumbValueName = viewModelCrumbValue.getName();
                        }
                }
                // positionValid uses bit 13 and nameValid below uses bit 15, matching local ids 13
                // and 15, so each mask pairs the view model bit 16 and the invalidate bit 17 with
                // that LiveData's own bit.
                if ((dirtyFlags & 0x32000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.positionValid
                            viewModelPositionValid = viewModel.getPositionValid();
                        }


                        updateLiveDataRegistration(13, viewModelPositionValid);


                        if (viewModelPositionValid != null) {
                            // read viewModel.positionValid.value
                            viewModelPositionValidValue = viewModelPositionValid.getValue();
                        }
                }
                if ((dirtyFlags & 0x38000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nameValid
                            viewModelNameValid = viewModel.getNameValid();
                        }


                        updateLiveDataRegistration(15, viewModelNameValid);


                        if (viewModelNameValid != null) {
                            // read viewModel.nameValid.value
                            viewModelNameValidValue = viewModelNameValid.getValue();
                        }
                }
        }
        // The same ValidationResult is passed to both btSave and textView1 through
        // TextViewAdapterKt.validation, so both react to the form result together.
        if ((dirtyFlags & 0x30008L) != 0) {

            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.btSave, viewModelFormValidationValue);
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.textView1, viewModelFormValidationValue);
        }
        // Bit 17 is set only by invalidateAll, so the listeners, hints and titles are applied on
        // the first pass and after each full invalidation, never on ordinary value changes.
        if ((dirtyFlags & 0x20000L) != 0) {

            // btSave gets callback id 4, which calls save.
            this.btSave.setOnClickListener(mCallback27);
            // setBindingInverseListener is given the listener registered last time so that it can
            // swap it out; on the first pass that old field is still null.
            setBindingInverseListener(this.code, this.oldCodeListener, codeEditListener);
            // Hint and title strings are looked up through the root view's resources on each full
            // pass; code and name show the required hint, office position the not-required one.
            this.code.setHint(getRoot().getResources().getString(R.string.required));
            this.code.setTitle(getRoot().getResources().getString(R.string.code));
            // textView1 gets callback id 1, which calls saveAndExit instead of the plain save that
            // btSave triggers.
            this.textView1.setOnClickListener(mCallback24);
            setBindingInverseListener(this.name, this.oldNameListener, nameEditListener);
            this.name.setHint(getRoot().getResources().getString(R.string.required));
            this.name.setTitle(getRoot().getResources().getString(R.string.name));
            setBindingInverseListener(this.officePosition, this.oldOfficePositionListener, officePositionEditListener);
            this.officePosition.setHint(getRoot().getResources().getString(R.string.not_required));
            this.officePosition.setTitle(getRoot().getResources().getString(R.string.office_position));
            // Two inverse listeners go on the one phone binding, one for each property, and each
            // keeps its own old listener field.
            setBindingInverseListener(this.phone, this.oldPhoneNumberListener, phoneNumberListener);
            setBindingInverseListener(this.phone, this.oldPhoneRegionListener, phoneRegionListener);
            // The phone item's region control and the store row use callbacks 2 and 3, which start
            // region selection and store selection in the view model.
            this.phone.setPhoneRegionClick(mCallback25);
            this.store.setPickHint(getRoot().getResources().getString(R.string.please_select));
            this.store.setRootClick(mCallback26);
            this.store.setTitle(getRoot().getResources().getString(R.string.store));
        }
        // Each setter runs under the same mask as the read that produced its value, so a setter
        // whose read was skipped never pushes that read's default null.
        if ((dirtyFlags & 0x30001L) != 0) {

            this.code.setEditContent(viewModelCodeValue);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            this.code.setValid(viewModelCodeValidValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            this.name.setEditContent(viewModelStaffNameValue);
        }
        // Name validity uses mask 0x38000, bit 15 for nameValid, while its text above uses
        // 0x30004.
        if ((dirtyFlags & 0x38000L) != 0) {

            this.name.setValid(viewModelNameValidValue);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.officePosition.setEditContent(viewModelPositionValue);
        }
        if ((dirtyFlags & 0x32000L) != 0) {

            this.officePosition.setValid(viewModelPositionValidValue);
        }
        // The number and the region are set separately, under bits 8 and 6, so a region change
        // does not resend the number.
        if ((dirtyFlags & 0x30100L) != 0) {

            this.phone.setPhoneNumber(viewModelPhoneNumberValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            this.phone.setPhoneRegion(viewModelPhoneRegionValue);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            this.phone.setValid(viewModelPhoneValidValue);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            // Receives the crumb name, or null when there is no view model, no crumb LiveData or
            // no crumb value.
            this.store.setPick(viewModelCrumbValueName);
        }
        // The current listeners are recorded last, after every setBindingInverseListener call, so
        // the next full pass hands exactly these to setBindingInverseListener as the ones to
        // replace.
        if ((dirtyFlags & 0x20000L) != 0) {

                this.oldCodeListener = this.codeEditListener;
                this.oldNameListener = this.nameEditListener;
                this.oldOfficePositionListener = this.officePositionEditListener;
                this.oldPhoneNumberListener = this.phoneNumberListener;
                this.oldPhoneRegionListener = this.phoneRegionListener;
        }
        // The included bindings execute only after this pass has set their properties, so the
        // values assigned above reach their views in the same pass.
        executeBindingsOn(name);
        executeBindingsOn(phone);
        executeBindingsOn(officePosition);
        executeBindingsOn(code);
        executeBindingsOn(store);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor, and the clicked
        // view is not used. Every case reads mViewModel once and ignores the click when it is
        // null.
        switch(sourceId) {
            // Id 1 comes from textView1.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.saveAndExit();
                }
                break;
            }
            // Id 4 comes from btSave; it calls save, not saveAndExit.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.save();
                }
                break;
            }
            // Id 2 comes from the phone item's region click.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectRegion();
                }
                break;
            }
            // Id 3 comes from the store row's root click.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreAssistantAddViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.selectStore();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.code
        flag 1 (0x2L): phone
        flag 2 (0x4L): viewModel.staffName
        flag 3 (0x8L): viewModel.formValidation
        flag 4 (0x10L): code
        flag 5 (0x20L): viewModel.position
        flag 6 (0x40L): viewModel.phoneRegion
        flag 7 (0x80L): viewModel.codeValid
        flag 8 (0x100L): viewModel.phoneNumber
        flag 9 (0x200L): viewModel.phoneValid
        flag 10 (0x400L): viewModel.crumb
        flag 11 (0x800L): store
        flag 12 (0x1000L): name
        flag 13 (0x2000L): viewModel.positionValid
        flag 14 (0x4000L): officePosition
        flag 15 (0x8000L): viewModel.nameValid
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): null
    flag mapping end*/
}

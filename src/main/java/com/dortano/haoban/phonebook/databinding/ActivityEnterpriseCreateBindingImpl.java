/*
 * Binds the enterprise creation screen to an EnterpriseCreateViewModel. It maps the inflated
 * layout into view fields and three included item bindings, observes the view model's LiveData,
 * and pushes their values into the name editor, the size and area pickers and the create button.
 * Edits to the name text and the picked size flow back through two inverse listeners into the view
 * model's MutableLiveData. Redraw work is tracked as bits in mDirtyFlags: setters and field-change
 * handlers set bits and request a rebind, and executeBindings later consumes the bits and updates
 * only the matching views. Clicks on four views reach _internalCallbackOnClick with a source id
 * and are forwarded to view-model methods.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.base.R;
import com.dortano.haoban.phonebook.BR;

/**
 * Implements the generated Listener interface so each OnClickListener created in the constructor
 * passes its source id back to _internalCallbackOnClick.
 */
public class ActivityEnterpriseCreateBindingImpl extends ActivityEnterpriseCreateBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps 11 views in all. The container at index 1 includes one item_editable and
        // two item_pick_view layouts, and their bindings land at indexes 4, 5 and 6 of the
        // bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"item_editable", "item_pick_view", "item_pick_view"},
            new int[] {4, 5, 6},
            new int[] {R.layout.item_editable, R.layout.item_pick_view, R.layout.item_pick_view});
        // Views that carry an id but no binding expression get indexes 7 to 10, so the constructor
        // can still hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.toolbar, 7);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.form_scroll_view, 8);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.row_header, 9);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.staff_container, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    /**
     * Holds the inverse listener last registered on enterpriseName, so setBindingInverseListener
     * can swap it out. It stays null until the first full binding pass.
     */
    private androidx.databinding.InverseBindingListener mOldEventEditContent2111145412;
    /**
     * Same role for the inverse listener registered on the size picker.
     */
    private androidx.databinding.InverseBindingListener mOldEventPick1035416564;
    // Inverse Binding Event Handlers
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener enterpriseNameeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        // Fires when the included editor notifies its editContent property. It does nothing if the
        // view model or its enterpriseName LiveData is null.
        @Override
        public void onChange() {
            // write the edited name back into viewModel.enterpriseName
            java.lang.String editContent = enterpriseName.getEditContent();
            // Reads mViewModel once into a local, so the null check and the call below use the
            // same instance even if setViewModel runs meanwhile.
            com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEnterpriseName = viewModel.getEnterpriseName();
                if (viewModelEnterpriseName != null) {
                    // While this LiveData is observed under local id 7, setting it marks bit 0x80,
                    // so the next pass pushes the same text back into the editor.
                    viewModelEnterpriseName.setValue(editContent);
                }
            }
        }
    };
    /**
     * Same pattern for the size picker: this listener fires on the included binding's pick
     * property and writes into enterpriseSize.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener enterpriseSizepick = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.pick) {
        @Override
        public void onChange() {
            // write the picked size back into viewModel.enterpriseSize
            java.lang.String pick = enterpriseSize.getPick();
            com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEnterpriseSize = viewModel.getEnterpriseSize();
                if (viewModelEnterpriseSize != null) {
                    viewModelEnterpriseSize.setValue(pick);
                }
            }
        }
    };

    /**
     * mapBindings walks the root hierarchy once and returns an array of 11 entries, indexed as in
     * the two static tables.
     */
    public ActivityEnterpriseCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityEnterpriseCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable field ids and matches cases 0 to 9 in onFieldChange.
        // The casts fix which array index becomes which base-class field.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[6]
            , (com.dortano.haoban.common.widget.VerticalListLayout) bindings[1]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[4]
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[5]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.dortano.haoban.common.widget.VerticalListLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views. The root instead gets the
        // binding as its tag through setRootTag.
        this.addMember.setTag(null);
        this.button.setTag(null);
        this.enterpriseMessages.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        mCallback54 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Sets the 0x800 bit, so the first executeBindings applies static texts, listeners and
        // every LiveData-backed value.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 to 0x4 are the three included bindings, 0x8 to 0x200 are LiveData local ids
     * 3 to 9 in order, 0x400 is the viewModel variable and 0x800 is full invalidation. The field
     * starts as all ones until invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full invalidation replaces any partial bits. Every
                // mask in executeBindings includes 0x800, so this one bit reruns everything.
                mDirtyFlags = 0x800L;
        }
        // The included bindings are invalidated too, because their own executeBindings runs at the
        // end of this one.
        enterpriseName.invalidateAll();
        enterpriseSize.invalidateAll();
        enterpriseArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each included binding, and returns true at
        // the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (enterpriseName.hasPendingBindings()) {
            return true;
        }
        if (enterpriseSize.hasPendingBindings()) {
            return true;
        }
        if (enterpriseArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable of this layout. Any other id returns false, so the caller
        // can tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every LiveData mask (0xc08 through 0xe00). A new view model
            // therefore rereads and re-registers all seven LiveData, but it does not rerun the
            // 0x800 block of static texts and listeners.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to the included bindings, so their LiveData observations follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        enterpriseName.setLifecycleOwner(lifecycleOwner);
        enterpriseSize.setLifecycleOwner(lifecycleOwner);
        enterpriseArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id under which the object was registered. Each case casts the object
        // back to the type registered under that id, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEnterpriseName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 1 :
                return onChangeEnterpriseSize((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 2 :
                return onChangeEnterpriseArea((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 3 :
                return onChangeViewModelArea((androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel.Area>) object, fieldId);
            case 4 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 5 :
                return onChangeViewModelEnterpriseSizeValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 6 :
                return onChangeViewModelEnterpriseValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 7 :
                return onChangeViewModelEnterpriseName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelEnterpriseSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelEnterpriseAreaValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change: it sets bit 0x1 and returns true to request a rebind. Any
     * other field id returns false and schedules nothing.
     */
    private boolean onChangeEnterpriseName(com.dortano.haoban.base.databinding.ItemEditableBinding EnterpriseName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, for the size picker binding, on bit 0x2.
     */
    private boolean onChangeEnterpriseSize(com.dortano.haoban.base.databinding.ItemPickViewBinding EnterpriseSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, for the area picker binding, on bit 0x4.
     */
    private boolean onChangeEnterpriseArea(com.dortano.haoban.base.databinding.ItemPickViewBinding EnterpriseArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * From here the bits follow the LiveData local ids: id 3 is 0x8, id 4 is 0x10, and so on up to
     * id 9 at 0x200.
     */
    private boolean onChangeViewModelArea(androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel.Area> ViewModelArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterpriseSizeValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelEnterpriseSizeValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterpriseValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelEnterpriseValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterpriseName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEnterpriseName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterpriseSize(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEnterpriseSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterpriseAreaValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelEnterpriseAreaValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAreaDesc = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel.Area> viewModelArea = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel.Area viewModelAreaValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelEnterpriseSizeValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelEnterpriseSizeValidationValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelEnterpriseValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelEnterpriseValidationValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEnterpriseName = null;
        java.lang.String viewModelEnterpriseNameValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEnterpriseSize = null;
        java.lang.String viewModelEnterpriseSizeValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelEnterpriseAreaValidation = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelEnterpriseAreaValidationValue = null;

        // 0xff8 leaves out the three included-binding bits, since those only need
        // executeBindingsOn at the end. For example, a changed enterpriseSize LiveData sets 0x100,
        // so only the 0xd00 read below runs, followed only by setPick on the size picker.
        if ((dirtyFlags & 0xff8L) != 0) {


            // 0xc08 is 0x800 | 0x400 | 0x8, so the area is reread on full invalidation, on a new
            // view model, or when the area LiveData changes.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.area
                        viewModelArea = viewModel.getArea();
                    }
                    // Registers the area LiveData under local id 3 and replaces any earlier
                    // registration there. With a null view model, null is passed and the old
                    // observation is dropped.
                    updateLiveDataRegistration(3, viewModelArea);


                    if (viewModelArea != null) {
                        // read viewModel.area.getValue()
                        viewModelAreaValue = viewModelArea.getValue();
                    }


                    // A null area value leaves the description null, so setPick below receives
                    // null.
                    if (viewModelAreaValue != null) {
                        // read viewModel.area.getValue().desc
                        viewModelAreaDesc = viewModelAreaValue.getDesc();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.formValidation
                        viewModelFormValidation = viewModel.getFormValidation();
                    }
                    updateLiveDataRegistration(4, viewModelFormValidation);


                    if (viewModelFormValidation != null) {
                        // read viewModel.formValidation.getValue()
                        viewModelFormValidationValue = viewModelFormValidation.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enterpriseSizeValidation
                        viewModelEnterpriseSizeValidation = viewModel.getEnterpriseSizeValidation();
                    }
                    updateLiveDataRegistration(5, viewModelEnterpriseSizeValidation);


                    if (viewModelEnterpriseSizeValidation != null) {
                        // read viewModel.enterpriseSizeValidation.getValue()
                        viewModelEnterpriseSizeValidationValue = viewModelEnterpriseSizeValidation.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enterpriseValidation
                        viewModelEnterpriseValidation = viewModel.getEnterpriseValidation();
                    }
                    updateLiveDataRegistration(6, viewModelEnterpriseValidation);


                    if (viewModelEnterpriseValidation != null) {
                        // read viewModel.enterpriseValidation.getValue()
                        viewModelEnterpriseValidationValue = viewModelEnterpriseValidation.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enterpriseName
                        viewModelEnterpriseName = viewModel.getEnterpriseName();
                    }
                    updateLiveDataRegistration(7, viewModelEnterpriseName);


                    if (viewModelEnterpriseName != null) {
                        // read viewModel.enterpriseName.getValue()
                        viewModelEnterpriseNameValue = viewModelEnterpriseName.getValue();
                    }
            }
            // 0xd00 is 0xc00 | 0x100, the bit of the enterpriseSize LiveData.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enterpriseSize
                        viewModelEnterpriseSize = viewModel.getEnterpriseSize();
                    }
                    updateLiveDataRegistration(8, viewModelEnterpriseSize);


                    if (viewModelEnterpriseSize != null) {
                        // read viewModel.enterpriseSize.getValue()
                        viewModelEnterpriseSizeValue = viewModelEnterpriseSize.getValue();
                    }
            }
            // 0xe00 is 0xc00 | 0x200, the bit of the area validation LiveData.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enterpriseAreaValidation
                        viewModelEnterpriseAreaValidation = viewModel.getEnterpriseAreaValidation();
                    }
                    updateLiveDataRegistration(9, viewModelEnterpriseAreaValidation);


                    if (viewModelEnterpriseAreaValidation != null) {
                        // read viewModel.enterpriseAreaValidation.getValue()
                        viewModelEnterpriseAreaValidationValue = viewModelEnterpriseAreaValidation.getValue();
                    }
            }
        }
        // Runs only on full invalidation. Static strings, click listeners and inverse listeners
        // are set here once, not on every data change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.addMember.setOnClickListener(mCallback53);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addMember, addMember.getResources().getString(com.dortano.haoban.phonebook.R.string.add_team_member));
            this.button.setOnClickListener(mCallback54);
            // The area picker gets no inverse listener, so its shown value only flows one way,
            // from the area description through setPick.
            this.enterpriseArea.setPickHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.please_select));
            this.enterpriseArea.setRootClick(mCallback52);
            this.enterpriseArea.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.enterprise_area));
            // Installs the name inverse listener on the included editor and passes the previous
            // one so it can be removed first.
            setBindingInverseListener(this.enterpriseName, mOldEventEditContent2111145412, enterpriseNameeditContent);
            this.enterpriseName.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.enterprise_real_name));
            this.enterpriseName.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.enterprise_name));
            setBindingInverseListener(this.enterpriseSize, mOldEventPick1035416564, enterpriseSizepick);
            this.enterpriseSize.setPickHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.please_select));
            this.enterpriseSize.setRootClick(mCallback51);
            this.enterpriseSize.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.enterprise_size));
        }
        // Each setter below uses the same mask as the block that read its value. A setter
        // therefore never runs with a value left null only because its read was skipped.
        if ((dirtyFlags & 0xc10L) != 0) {

            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.button, viewModelFormValidationValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.enterpriseArea.setPick(viewModelAreaDesc);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.enterpriseArea.setValid(viewModelEnterpriseAreaValidationValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.enterpriseName.setEditContent(viewModelEnterpriseNameValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.enterpriseName.setValid(viewModelEnterpriseValidationValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.enterpriseSize.setPick(viewModelEnterpriseSizeValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.enterpriseSize.setValid(viewModelEnterpriseSizeValidationValue);
        }
        // Done after the setBindingInverseListener calls, so those calls saw the previous listener
        // rather than the one being installed.
        if ((dirtyFlags & 0x800L) != 0) {
            // remember the registered inverse listeners for the next rebind
            this.mOldEventEditContent2111145412 = enterpriseNameeditContent;
            this.mOldEventPick1035416564 = enterpriseSizepick;
        }
        // The included bindings run their own pending work after this binding has pushed titles,
        // hints, values and validity into them.
        executeBindingsOn(enterpriseName);
        executeBindingsOn(enterpriseSize);
        executeBindingsOn(enterpriseArea);
    }

    /**
     * Click dispatch for the four OnClickListener instances. A click that arrives while no view
     * model is set is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseCreateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Ids 1 to 4 match the listeners built in the constructor. Any other id matches no case
        // and does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel.areaClick()
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.areaClick();
                }
                break;
            }
            case 4: {
                // viewModel.createEnterprise()
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.createEnterprise();
                }
                break;
            }
            case 3: {
                // viewModel.addMember()
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.addMember();
                }
                break;
            }
            case 1: {
                // viewModel.enterpriseSizeClick()
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {


                    viewModel.enterpriseSizeClick();
                }
                break;
            }
        }
    }
}

/*
 * Binds the business-card screen to a view model that exposes two LiveData values, a permission
 * and a staff record. executeBindings takes the dirty bits and re-reads only the group they touch:
 * permission decides whether the menu icon is visible, and the staff record fills the card, the
 * enterprise text and the toolbar title, and enables the contact buttons. Derived branch bits from
 * 0x20 to 0x100 make later reads happen only when they are needed. The four tappable views share
 * one callback method, which picks the view-model action by source id. Registering the LiveData
 * during binding is what makes a later value change mark the right bit and trigger a rebind.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;

public class ActivityBusinessCardBindingImpl extends ActivityBusinessCardBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots; the card layout is included under slot 1 (flBg), and its binding
        // lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"container_business_card_1"},
            new int[] {8},
            new int[] {com.dortano.haoban.phonebook.R.layout.container_business_card_1});
        // Views that have an id but no expressions are kept at slots 9 to 12, which the
        // constructor passes on to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.appbar, 9);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.collapsing_layout, 10);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.v_bg, 11);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.frame_layout, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.dortano.haoban.common.widget.OvalButton mboundView5;
    @NonNull
    private final com.dortano.haoban.common.widget.OvalButton mboundView6;
    @NonNull
    private final com.dortano.haoban.common.widget.OvalButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBusinessCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 is the permission LiveData, 1 is the staff-record LiveData and
        // 2 is the included card.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (com.dortano.haoban.phonebook.databinding.ContainerBusinessCard1Binding) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.view.View) bindings[11]
            );
        // Tags on the bound views are cleared once mapping has used them.
        this.flBg.setTag(null);
        this.ivMenu.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dortano.haoban.common.widget.OvalButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dortano.haoban.common.widget.OvalButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dortano.haoban.common.widget.OvalButton) bindings[7];
        this.mboundView7.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        // Bit 0x10 forces every group to be read, the listeners to be set and the included card to
        // be refreshed on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Also resets the included card so that it rebinds fully.
        infoCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is either a dirty bit set here or pending work left in the included card.
        if (infoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside both the 0x19 and 0x1a masks, so a new view model makes both
            // LiveData be fetched again and their observers be re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observed-field ids to handlers; the ids match the slots passed to
        // updateLiveDataRegistration and to the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPermission((androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel.Permission>) object, fieldId);
            case 1 :
                return onChangeViewModelStaffRecord((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord>) object, fieldId);
            case 2 :
                return onChangeInfoCard((com.dortano.haoban.phonebook.databinding.ContainerBusinessCard1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPermission(androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel.Permission> ViewModelPermission, int fieldId) {
        // Only a whole-value change marks bit 0x1; a single property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaffRecord(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord> ViewModelStaffRecord, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoCard(com.dortano.haoban.phonebook.databinding.ContainerBusinessCard1Binding InfoCard, int fieldId) {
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
            // The flags are snapshot and cleared atomically; the rest of the method works on the
            // local copy and may add branch bits to it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so a concurrent setViewModel cannot change the model partway through this
        // pass.
        com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel.Permission> viewModelPermission = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel.Permission viewModelPermissionGetValue = null;
        int viewModelPermissionEditableViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.StaffRecord> viewModelStaffRecord = null;
        com.dortano.haoban.base.entitiy.StaffRecord viewModelStaffRecordGetValue = null;
        boolean viewModelStaffRecordContactEnabled = false;
        java.lang.String viewModelStaffRecordGetEnterpriseName = null;
        java.lang.String viewModelStaffRecordGetClerkPhone = null;
        java.lang.String viewModelStaffRecordGetClerkName = null;
        boolean viewModelPermissionEditable = false;
        boolean viewModelPermissionIsTopContact = false;
        boolean viewModelPermissionNotTopContact = false;
        boolean viewModelStaffRecordGetClerkPhoneNotNull = false;
        int viewModelStaffRecordIsOperationMobile = 0;
        boolean viewModelStaffRecordIsOperationMobileInt1 = false;

        // 0x1b covers permission, staff record, view model and full refresh; when only the
        // included card changed (0x4), this reading is skipped.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is the permission group: the permission LiveData, the view model, or a full
            // refresh.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read ViewModel.permission
                    viewModelPermission = (viewModel != null) ? viewModel.getPermission() : null;
                    // Observes this LiveData in slot 0 and replaces any LiveData observed there
                    // before, so a model swap stops updates from the old one.
                    updateLiveDataRegistration(0, viewModelPermission);


                if (viewModelPermission != null) {
                    // read ViewModel.permission.getValue()
                    viewModelPermissionGetValue = viewModelPermission.getValue();
                }
                // With no model or no value, isTopContact stays false and the menu icon ends up
                // visible.
                if (viewModelPermissionGetValue != null) {
                    // read ViewModel.permission.getValue().isTopContact()
                    viewModelPermissionIsTopContact = viewModelPermissionGetValue.isTopContact();
                }


                // read !ViewModel.permission.getValue().isTopContact()
                viewModelPermissionNotTopContact = !viewModelPermissionIsTopContact;
                // Records which branch the visibility needs: 0x100 when not a top contact
                // (editable is not needed), 0x80 when it is a top contact (editable must be read).
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelPermissionNotTopContact) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // 0x1a is the staff group: the staff-record LiveData, the view model, or a full
            // refresh.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read ViewModel.staffRecord
                    viewModelStaffRecord = (viewModel != null) ? viewModel.getStaffRecord() : null;
                    updateLiveDataRegistration(1, viewModelStaffRecord);


                if (viewModelStaffRecord != null) {
                    // read ViewModel.staffRecord.getValue()
                    viewModelStaffRecordGetValue = viewModelStaffRecord.getValue();
                }


                // A null record leaves the names null and isOperationMobile at 0, so the contact
                // buttons end up disabled.
                if (viewModelStaffRecordGetValue != null) {
                    // read ViewModel.staffRecord.getValue().isOperationMobile()
                    viewModelStaffRecordIsOperationMobile = viewModelStaffRecordGetValue.isOperationMobile();
                    // read ViewModel.staffRecord.getValue().getEnterpriseName()
                    viewModelStaffRecordGetEnterpriseName = viewModelStaffRecordGetValue.getEnterpriseName();
                    // read ViewModel.staffRecord.getValue().getClerkName()
                    viewModelStaffRecordGetClerkName = viewModelStaffRecordGetValue.getClerkName();
                }


                // read ViewModel.staffRecord.getValue().isOperationMobile() == 1
                viewModelStaffRecordIsOperationMobileInt1 = (viewModelStaffRecordIsOperationMobile) == (1);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelStaffRecordIsOperationMobileInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        // The editable flag is fetched only on the top-contact branch, since otherwise the icon is
        // visible anyway.
        if ((dirtyFlags & 0x80L) != 0) {

            if (viewModelPermissionGetValue != null) {
                // read ViewModel.permission.getValue().getEditable()
                viewModelPermissionEditable = viewModelPermissionGetValue.getEditable();
            }
        }
        // The phone is fetched only when isOperationMobile is 1; on the other branch the null
        // check stays false.
        if ((dirtyFlags & 0x40L) != 0) {

            if (viewModelStaffRecordGetValue != null) {
                // read ViewModel.staffRecord.getValue().getClerkPhone()
                viewModelStaffRecordGetClerkPhone = viewModelStaffRecordGetValue.getClerkPhone();
            }
            // read (ViewModel.staffRecord.getValue().getClerkPhone()) != (null)
            viewModelStaffRecordGetClerkPhoneNotNull = (viewModelStaffRecordGetClerkPhone) != (null);
        }
        // The contact buttons are enabled only when both hold; for example, isOperationMobile 1
        // with a null phone gives false, and 1 with a phone gives true.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read ViewModel.staffRecord.getValue().isOperationMobile() == 1 ? (ViewModel.staffRecord.getValue().getClerkPhone() != null) : false
            viewModelStaffRecordContactEnabled = ((viewModelStaffRecordIsOperationMobileInt1) ? (viewModelStaffRecordGetClerkPhoneNotNull) : (false));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Visible unless the person is a top contact whose permission is not editable;
            // isTopContact true with editable false gives INVISIBLE.
            viewModelPermissionEditableViewVISIBLEViewINVISIBLE = ((viewModelPermissionNotTopContact) ? (true) : (viewModelPermissionEditable)) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The included card gets the same staff value, null included, and binds it in its own
            // pass.
            this.infoCard.setStaff(viewModelStaffRecordGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStaffRecordGetEnterpriseName);
            // Only the first two buttons are tied to the contact condition; the third is never
            // disabled here.
            this.mboundView5.setEnabled(viewModelStaffRecordContactEnabled);
            this.mboundView6.setEnabled(viewModelStaffRecordContactEnabled);
            this.toolbar.setTitle(viewModelStaffRecordGetClerkName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners do not depend on data, so they are attached once, on a full refresh.
            this.ivMenu.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Only the menu icon's visibility depends on permission.
            this.ivMenu.setVisibility(viewModelPermissionEditableViewVISIBLEViewINVISIBLE);
        }
        // Runs the included card's pending bindings after setStaff has been applied in this pass.
        executeBindingsOn(infoCard);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dortano.haoban.phonebook.mvvm.viewModel.BusinessCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches by the id each listener was created with; each action is skipped if no view
        // model is set at the time of the tap.
        switch(sourceId) {
            case 4: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startConversation();
                }
                break;
            }
            case 3: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.sendMessage();
                }
                break;
            }
            case 1: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.more();
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.call();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

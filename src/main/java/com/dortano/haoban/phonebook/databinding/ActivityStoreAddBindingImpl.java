/*
 * Connects a store-creation form to a StoreAddViewModel using the AndroidX data binding library.
 * Values move in two directions. The view model's LiveData fields feed six included item bindings
 * and a save button, and edits in those items flow back into the MutableLiveData fields through
 * inverse listeners. Each observed source owns one bit in mDirtyFlags. Change callbacks set bits,
 * and executeBindings snapshots and clears them, re-reads only the flagged sources and pushes only
 * those values into views. LiveData changes reach the views once a lifecycle owner is set, and
 * setLifecycleOwner forwards that owner to every include. Clicks on three views come back with an
 * id to _internalCallbackOnClick, which calls the matching view model action.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.BR;

/**
 * Implements the click-callback Listener interface so the three OnClickListener instances built in
 * the constructor, each holding this binding and an id, report back here.
 */
public class ActivityStoreAddBindingImpl extends ActivityStoreAddBinding  implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    /**
     * Describes which slots of the binding array hold included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 is the length of the array mapBindings fills. Slots 0 to 3 hold views of this layout
        // that get bindings, slots 4 to 9 hold included layouts, and slots 10 to 12 hold views
        // kept only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The container in slot 2 includes three layouts that land in slots 4, 5 and 6: two
        // item_editable and one item_pick_view. The constructor below passes them on as storeName,
        // storeCode and ofGroup.
        sIncludes.setIncludes(2, 
            new String[] {"item_editable", "item_editable", "item_pick_view"},
            new int[] {4, 5, 6},
            new int[] {com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // The container in slot 3 includes slots 7, 8 and 9 in the same way: an item_editable, an
        // item_phone_input and another item_editable. The constructor uses them as name, phone and
        // code.
        sIncludes.setIncludes(3, 
            new String[] {"item_editable", "item_phone_input", "item_editable"},
            new int[] {7, 8, 9},
            new int[] {com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_phone_input,
                com.dortano.haoban.base.R.layout.item_editable});
        // Views that have an id but no binding expressions are located by id and placed in slots
        // 10, 11 and 12. The constructor hands them over as toolbar, scrollView and container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The two list-item containers that host the six includes. They are only kept here so their
     * tags can be cleared in the constructor.
     */
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView2;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Each click listener is created once in the constructor and never replaced. mCallback48
     * carries id 1 and is set on btSave, mCallback49 carries id 2 and is set as ofGroup's root
     * click, and mCallback50 carries id 3 and is set as the phone region click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    /**
     * mapBindings walks the root view and fills a 13-slot array, guided by sIncludes and
     * sViewsWithIds. The private constructor then takes each view or include binding out of that
     * array.
     */
    public ActivityStoreAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Runs after the field initializers. By then the six inverse listeners and the all-ones
     * mDirtyFlags already exist.
     */
    private ActivityStoreAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the count of observable local field ids, 0 through 18, which matches the cases
        // handled in onFieldChange. The casts pick array slots in the order the base constructor
        // declares its fields.
        super(bindingComponent, root, 19
            , (android.widget.Button) bindings[1]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[7]
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[6]
            , (com.dortano.haoban.base.databinding.ItemPhoneInputBinding) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[5]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so the tag values don't
        // remain on the views afterwards.
        this.btSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback49 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 3);
        mCallback48 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Starts the first full bind. invalidateAll replaces the all-ones initial flags with
        // 0x100000, a bit that every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending single bits are dropped. Nothing is lost,
        // because 0x100000 alone makes every read and apply block run.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Each include is invalidated too, so it re-renders its own expressions. requestRebind
        // then schedules executeBindings.
        storeName.invalidateAll();
        storeCode.invalidateAll();
        ofGroup.invalidateAll();
        name.invalidateAll();
        phone.invalidateAll();
        code.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with every writer of mDirtyFlags, so a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The form counts as pending if this binding or any of the six includes has unapplied
        // changes. The order only affects which check short-circuits first.
        if (storeName.hasPendingBindings()) {
            return true;
        }
        if (storeCode.hasPendingBindings()) {
            return true;
        }
        if (ofGroup.hasPendingBindings()) {
            return true;
        }
        if (name.hasPendingBindings()) {
            return true;
        }
        if (phone.hasPendingBindings()) {
            return true;
        }
        if (code.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel ViewModel) {
        // Bit 0x80000 is part of every read mask. The next pass therefore fetches every LiveData
        // from the new view model and moves each observer registration over to it.
        this.mViewModel = ViewModel;
        // With a null view model, every fetched LiveData and value stays null. Every view then
        // receives null and every registration slot is updated with null.
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include observes its own sources, so each needs the same owner to receive LiveData
        // changes.
        super.setLifecycleOwner(lifecycleOwner);
        storeName.setLifecycleOwner(lifecycleOwner);
        storeCode.setLifecycleOwner(lifecycleOwner);
        ofGroup.setLifecycleOwner(lifecycleOwner);
        name.setLifecycleOwner(lifecycleOwner);
        phone.setLifecycleOwner(lifecycleOwner);
        code.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreCode((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStoreNameValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 2 :
                return onChangePhone((com.dortano.haoban.base.databinding.ItemPhoneInputBinding) object, fieldId);
            case 3 :
                return onChangeViewModelHeaderNameValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 4 :
                return onChangeViewModelFormValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 5 :
                return onChangeCode((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeOfGroup((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 8 :
                return onChangeViewModelStoreName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelStoreCodeValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 10 :
                return onChangeViewModelHeaderCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelHeaderCodeValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 12 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelHeaderName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelStoreCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelCrumb((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb>) object, fieldId);
            case 16 :
                return onChangeName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 17 :
                return onChangeViewModelHeaderPhoneValidation((androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult>) object, fieldId);
            case 18 :
                return onChangeStoreName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler follows the same pattern. Only BR._all counts: it sets one bit under the lock
     * and returns true, while a specific property id is ignored and returns false. The storeCode
     * include owns bit 0x1. No mask in executeBindings tests 0x1, so its only effect is making
     * mDirtyFlags nonzero until the next pass clears it.
     */
    private boolean onChangeStoreCode(com.dortano.haoban.base.databinding.ItemEditableBinding StoreCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is re-read in the 0x180002 block and applied as storeName.setValid.
     */
    private boolean onChangeViewModelStoreNameValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelStoreNameValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The phone include owns bit 0x4. Like the other include bits, no read or apply block tests
     * it.
     */
    private boolean onChangePhone(com.dortano.haoban.base.databinding.ItemPhoneInputBinding Phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is the header name validation result, applied to the name include through setValid.
     */
    private boolean onChangeViewModelHeaderNameValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelHeaderNameValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the form validation result, applied to btSave through the
     * TextViewAdapterKt.validation adapter.
     */
    private boolean onChangeViewModelFormValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelFormValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The code include owns bit 0x20. No block in executeBindings tests it.
     */
    private boolean onChangeCode(com.dortano.haoban.base.databinding.ItemEditableBinding Code, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the phone region string, pushed into the phone include with setPhoneRegion.
     */
    private boolean onChangeViewModelPhoneRegion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The ofGroup include owns bit 0x80. No block in executeBindings tests it.
     */
    private boolean onChangeOfGroup(com.dortano.haoban.base.databinding.ItemPickViewBinding OfGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the store name string, pushed into the storeName include's edit content.
     */
    private boolean onChangeViewModelStoreName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the store code validation result, applied as storeCode.setValid.
     */
    private boolean onChangeViewModelStoreCodeValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelStoreCodeValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is the header code string. It is shown in the code include, not in storeCode.
     */
    private boolean onChangeViewModelHeaderCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is the header code validation result, applied as code.setValid.
     */
    private boolean onChangeViewModelHeaderCodeValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelHeaderCodeValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: when the phone number LiveData changes, slot 12 arrives here with BR._all and bit
     * 0x1000 is set. In executeBindings, 0x1aff5a & 0x1000 is nonzero, so only the 0x181000 block
     * re-reads the number and only phone.setPhoneNumber runs. Every other block is skipped.
     */
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is the header name string, shown in the name include.
     */
    private boolean onChangeViewModelHeaderName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 is the store code string, shown in the storeCode include.
     */
    private boolean onChangeViewModelStoreCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStoreCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 is the breadcrumb. Only its name reaches the view, as ofGroup's pick text.
     */
    private boolean onChangeViewModelCrumb(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> ViewModelCrumb, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The name include owns bit 0x10000. No block in executeBindings tests it.
     */
    private boolean onChangeName(com.dortano.haoban.base.databinding.ItemEditableBinding Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 is the header phone validation result, applied to the phone include.
     */
    private boolean onChangeViewModelHeaderPhoneValidation(androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> ViewModelHeaderPhoneValidation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The storeName include owns bit 0x40000, the highest per-source bit. Bit 0x80000 is the view
     * model and 0x100000 is a full rebind.
     */
    private boolean onChangeStoreName(com.dortano.haoban.base.databinding.ItemEditableBinding StoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means that a change arriving during this
        // pass sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. A source that isn't re-read in this pass keeps null here,
        // which is why each apply step is guarded by the same mask as its read.
        com.dortano.haoban.common.validation.ValidationResult viewModelStoreNameValidationGetValue = null;
        java.lang.String viewModelHeaderCodeGetValue = null;
        java.lang.String viewModelPhoneRegionGetValue = null;
        java.lang.String viewModelStoreCodeGetValue = null;
        java.lang.String viewModelStoreNameGetValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelHeaderCodeValidationGetValue = null;
        java.lang.String viewModelHeaderNameGetValue = null;
        java.lang.String viewModelPhoneNumberGetValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelHeaderPhoneValidationGetValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelFormValidationGetValue = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelStoreCodeValidationGetValue = null;
        // mViewModel is read once, so the whole pass works against one view model even if
        // setViewModel runs while the pass is in progress.
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;
        java.lang.String viewModelCrumbGetName = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> viewModelCrumb = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneRegion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStoreName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStoreCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderName = null;
        com.dortano.haoban.common.validation.ValidationResult viewModelHeaderNameValidationGetValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelHeaderNameValidation2 = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelFormValidation2 = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelStoreNameValidation2 = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelStoreCodeValidation2 = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelHeaderCodeValidation2 = null;
        com.dortano.haoban.base.entitiy.BreadCrumb viewModelCrumbGetValue = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.common.validation.ValidationResult> viewModelHeaderPhoneValidation2 = null;

        // 0x1aff5a is the OR of every LiveData bit plus 0x80000 and 0x100000. It leaves out the
        // six include bits, so an include-only change skips the whole read phase.
        if ((dirtyFlags & 0x1aff5aL) != 0) {
            // Each read block tests 0x180000, meaning a new view model or a full rebind, together
            // with its own bit. updateLiveDataRegistration moves slot 1's observer to whatever
            // LiveData the view model now returns.
            if ((dirtyFlags & 0x180002L) != 0) {
                    if (viewModel != null) {
                        viewModelStoreNameValidation2 = viewModel.getStoreNameValidation();
                    }
                    // Registration happens even when the LiveData is null, so the observer on a
                    // previous view model's LiveData is replaced.
                    updateLiveDataRegistration(1, viewModelStoreNameValidation2);


                    if (viewModelStoreNameValidation2 != null) {
                        viewModelStoreNameValidationGetValue = viewModelStoreNameValidation2.getValue();
                    }
            }
            // Same steps for slot 3. The value later becomes the name include's validity.
            if ((dirtyFlags & 0x180008L) != 0) {
                    if (viewModel != null) {
                        viewModelHeaderNameValidation2 = viewModel.getHeaderNameValidation();
                    }
                    updateLiveDataRegistration(3, viewModelHeaderNameValidation2);


                    if (viewModelHeaderNameValidation2 != null) {
                        viewModelHeaderNameValidationGetValue = viewModelHeaderNameValidation2.getValue();
                    }
            }
            // Slot 4 is the form validation. Its value decides the save button's state through the
            // adapter.
            if ((dirtyFlags & 0x180010L) != 0) {
                    if (viewModel != null) {
                        viewModelFormValidation2 = viewModel.getFormValidation();
                    }
                    updateLiveDataRegistration(4, viewModelFormValidation2);


                    if (viewModelFormValidation2 != null) {
                        viewModelFormValidationGetValue = viewModelFormValidation2.getValue();
                    }
            }
            // Slot 6 is the phone region. The inverse listener phonephoneRegion writes back to
            // this same LiveData.
            if ((dirtyFlags & 0x180040L) != 0) {
                    if (viewModel != null) {
                        viewModelPhoneRegion = viewModel.getPhoneRegion();
                    }
                    updateLiveDataRegistration(6, viewModelPhoneRegion);


                    if (viewModelPhoneRegion != null) {
                        viewModelPhoneRegionGetValue = viewModelPhoneRegion.getValue();
                    }
            }
            // Slot 8 is the store name, observed here and written back by storeNameeditContent.
            if ((dirtyFlags & 0x180100L) != 0) {
                    if (viewModel != null) {
                        viewModelStoreName = viewModel.getStoreName();
                    }
                    updateLiveDataRegistration(8, viewModelStoreName);


                    if (viewModelStoreName != null) {
                        viewModelStoreNameGetValue = viewModelStoreName.getValue();
                    }
            }
            // Slot 9 is the store code validation result.
            if ((dirtyFlags & 0x180200L) != 0) {
                    if (viewModel != null) {
                        viewModelStoreCodeValidation2 = viewModel.getStoreCodeValidation();
                    }
                    updateLiveDataRegistration(9, viewModelStoreCodeValidation2);


                    if (viewModelStoreCodeValidation2 != null) {
                        viewModelStoreCodeValidationGetValue = viewModelStoreCodeValidation2.getValue();
                    }
            }
            // Slot 10 is the header code, observed here and written back by codeeditContent.
            if ((dirtyFlags & 0x180400L) != 0) {
                    if (viewModel != null) {
                        viewModelHeaderCode = viewModel.getHeaderCode();
                    }
                    updateLiveDataRegistration(10, viewModelHeaderCode);


                    if (viewModelHeaderCode != null) {
                        viewModelHeaderCodeGetValue = viewModelHeaderCode.getValue();
                    }
            }
            // Slot 11 is the header code validation result.
            if ((dirtyFlags & 0x180800L) != 0) {
                    if (viewModel != null) {
                        viewModelHeaderCodeValidation2 = viewModel.getHeaderCodeValidation();
                    }
                    updateLiveDataRegistration(11, viewModelHeaderCodeValidation2);


                    if (viewModelHeaderCodeValidation2 != null) {
                        viewModelHeaderCodeValidationGetValue = viewModelHeaderCodeValidation2.getValue();
                    }
            }
            // Slot 12 is the phone number, observed here and written back by phonephoneNumber.
            if ((dirtyFlags & 0x181000L) != 0) {
                    if (viewModel != null) {
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(12, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        viewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            // Slot 13 is the header name, observed here and written back by nameeditContent.
            if ((dirtyFlags & 0x182000L) != 0) {
                    if (viewModel != null) {
                        viewModelHeaderName = viewModel.getHeaderName();
                    }
                    updateLiveDataRegistration(13, viewModelHeaderName);


                    if (viewModelHeaderName != null) {
                        viewModelHeaderNameGetValue = viewModelHeaderName.getValue();
                    }
            }
            // Slot 14 is the store code, observed here and written back by storeCodeeditContent.
            if ((dirtyFlags & 0x184000L) != 0) {
                    if (viewModel != null) {
                        viewModelStoreCode = viewModel.getStoreCode();
                    }
                    updateLiveDataRegistration(14, viewModelStoreCode);


                    if (viewModelStoreCode != null) {
                        viewModelStoreCodeGetValue = viewModelStoreCode.getValue();
                    }
            }
            // Slot 15 is the breadcrumb. It needs a second null check because the LiveData may
            // exist while still holding no value.
            if ((dirtyFlags & 0x188000L) != 0) {
                    if (viewModel != null) {
                        viewModelCrumb = viewModel.getCrumb();
                    }
                    updateLiveDataRegistration(15, viewModelCrumb);


                    if (viewModelCrumb != null) {
                        viewModelCrumbGetValue = viewModelCrumb.getValue();
                    }


                    // When the breadcrumb value is null, the name stays null and ofGroup shows no
                    // pick text.
                    if (viewModelCrumbGetValue != null) {
                        viewModelCrumbGetName = viewModelCrumbGetValue.getName();
                    }
            }
            // 0x1a0000 is 0x100000 | 0x80000 | 0x20000, the same pattern as the other read blocks
            // for slot 17.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    if (viewModel != null) {
                        viewModelHeaderPhoneValidation2 = viewModel.getHeaderPhoneValidation();
                    }
                    updateLiveDataRegistration(17, viewModelHeaderPhoneValidation2);


                    if (viewModelHeaderPhoneValidation2 != null) {
                        viewModelHeaderPhoneValidationGetValue = viewModelHeaderPhoneValidation2.getValue();
                    }
            }
        }
        // Setup that runs only on a full rebind: click listeners, inverse listeners, and titles
        // and hints from string resources. A new view model alone doesn't need this step, because
        // the listeners read mViewModel at the time they fire.
        if ((dirtyFlags & 0x100000L) != 0) {
            // The save button's click goes to case 1 of _internalCallbackOnClick.
            this.btSave.setOnClickListener(mCallback48);
            // setBindingInverseListener removes the old listener from the include and adds the new
            // one. On the first pass the old-listener fields are still null, so the listener is
            // only added.
            setBindingInverseListener(this.code, editContent1688086649, codeeditContent);
            // The code field uses the not_required hint, while store name, store code and name use
            // required.
            this.code.setHint(getRoot().getResources().getString(R.string.not_required));
            this.code.setTitle(getRoot().getResources().getString(R.string.code));
            setBindingInverseListener(this.name, editContent2097273053, nameeditContent);
            this.name.setHint(getRoot().getResources().getString(R.string.required));
            this.name.setTitle(getRoot().getResources().getString(R.string.name));
            // The ofGroup item acts as a whole-row button that leads to case 2 of
            // _internalCallbackOnClick.
            this.ofGroup.setRootClick(mCallback49);
            this.ofGroup.setTitle(getRoot().getResources().getString(R.string.of_group));
            // The phone include gets two inverse listeners, one per property. They are told apart
            // by the BR id each listener was created with.
            setBindingInverseListener(this.phone, phoneNumber2051221579, phonephoneNumber);
            setBindingInverseListener(this.phone, phoneRegion1791415972, phonephoneRegion);
            // The region part of the phone input leads to case 3 of _internalCallbackOnClick.
            this.phone.setPhoneRegionClick(mCallback50);
            setBindingInverseListener(this.storeCode, editContent15697572, storeCodeeditContent);
            this.storeCode.setHint(getRoot().getResources().getString(R.string.required));
            this.storeCode.setTitle(getRoot().getResources().getString(R.string.store_code));
            setBindingInverseListener(this.storeName, editContent1014518043, storeNameeditContent);
            this.storeName.setHint(getRoot().getResources().getString(R.string.required));
            this.storeName.setTitle(getRoot().getResources().getString(R.string.store_name));
        }
        // The form validation result reaches the save button only through this adapter call.
        if ((dirtyFlags & 0x180010L) != 0) {
            com.dortano.haoban.common.databinding.TextViewAdapterKt.validation(this.btSave, viewModelFormValidationGetValue);
        }
        // Each apply step uses exactly its read block's mask. Running it without the read would
        // push the null default into the view and clear what is on screen.
        if ((dirtyFlags & 0x180400L) != 0) {
            this.code.setEditContent(viewModelHeaderCodeGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.code.setValid(viewModelHeaderCodeValidationGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            // A value set here that came from the view's own edit returns through nameeditContent,
            // headerName and slot 13 back to this line.
            this.name.setEditContent(viewModelHeaderNameGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            this.name.setValid(viewModelHeaderNameValidationGetValue);
        }
        // The group row shows only the breadcrumb's name, not the breadcrumb itself.
        if ((dirtyFlags & 0x188000L) != 0) {
            this.ofGroup.setPick(viewModelCrumbGetName);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // The three phone-related sources are applied separately, so a region change doesn't
            // reset the typed number.
            this.phone.setPhoneNumber(viewModelPhoneNumberGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.phone.setPhoneRegion(viewModelPhoneRegionGetValue);
        }
        // The phone validation uses the wider mask 0x1a0000 because its bit, 0x20000, lies outside
        // the 0x18xxxx range the other blocks share.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            this.phone.setValid(viewModelHeaderPhoneValidationGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // The store code text and its validity come from different slots, 14 and 9, so each
            // updates independently.
            this.storeCode.setEditContent(viewModelStoreCodeGetValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            this.storeCode.setValid(viewModelStoreCodeValidationGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            this.storeName.setEditContent(viewModelStoreNameGetValue);
        }
        // The store name validity is driven by slot 1 and bit 0x2.
        if ((dirtyFlags & 0x180002L) != 0) {
            this.storeName.setValid(viewModelStoreNameValidationGetValue);
        }
        // Records the listeners just attached. A later full rebind then passes them as the old
        // value, so each include never holds two copies of the same listener.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.editContent1688086649 = codeeditContent;
            this.editContent2097273053 = nameeditContent;
            this.phoneNumber2051221579 = phonephoneNumber;
            this.phoneRegion1791415972 = phonephoneRegion;
            this.editContent15697572 = storeCodeeditContent;
            this.editContent1014518043 = storeNameeditContent;
        }
        // The includes run their own pending bindings after this pass has set values on them, so
        // they render this pass's values in the same frame of work.
        executeBindingsOn(storeName);
        executeBindingsOn(storeCode);
        executeBindingsOn(ofGroup);
        executeBindingsOn(name);
        executeBindingsOn(phone);
        executeBindingsOn(code);
    }
    /**
     * Each of these fields holds the inverse listener last attached to one include property, for
     * the remove-then-add in executeBindings. They stay null until the first full pass.
     */
    private InverseBindingListener editContent1688086649;
    private InverseBindingListener editContent2097273053;
    private InverseBindingListener phoneNumber2051221579;
    private InverseBindingListener phoneRegion1791415972;
    private InverseBindingListener editContent15697572;
    private InverseBindingListener editContent1014518043;
    /**
     * Fires when the code include reports an editContent change. It copies the text into the view
     * model's headerCode. If the view model or headerCode is null, the edit is dropped. The
     * resulting LiveData change comes back through slot 10 and sets the same text on the view
     * again.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener codeeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of viewModel.headerCode.getValue()
            //         is viewModel.headerCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = code.getEditContent();
            // viewModel.headerCode != null
            boolean viewModelHeaderCodeJavaLangObjectNull = false;
            // viewModel.headerCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderCode = null;
            // mViewModel is read at the moment of the edit, so swapping view models redirects
            // edits without re-attaching this listener.
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeaderCode = viewModel.getHeaderCode();

                viewModelHeaderCodeJavaLangObjectNull = (viewModelHeaderCode) != (null);
                if (viewModelHeaderCodeJavaLangObjectNull) {




                    // MutableLiveData.setValue, unlike postValue, must be called on the main
                    // thread.
                    viewModelHeaderCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries edits of the name include's content into headerName. Edits are dropped when the view
     * model or headerName is null.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener nameeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of viewModel.headerName.getValue()
            //         is viewModel.headerName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = name.getEditContent();
            // viewModel.headerName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderName = null;
            // viewModel.headerName != null
            boolean viewModelHeaderNameJavaLangObjectNull = false;
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeaderName = viewModel.getHeaderName();

                viewModelHeaderNameJavaLangObjectNull = (viewModelHeaderName) != (null);
                if (viewModelHeaderNameJavaLangObjectNull) {




                    // Observers of headerName, including slot 13 here, are notified synchronously
                    // by setValue.
                    viewModelHeaderName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries the phone include's number into the view model's phoneNumber. Edits are dropped when
     * either is null.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phonephoneNumber = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.phoneNumber) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = phone.getPhoneNumber();
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    // The write returns as slot 12 and bit 0x1000 and updates only the number, not
                    // the region.
                    viewModelPhoneNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the phone region. It is registered under BR.phoneRegion, so number edits
     * don't trigger it.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phonephoneRegion = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.phoneRegion) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneRegion.getValue()
            //         is viewModel.phoneRegion.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = phone.getPhoneRegion();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneRegion != null
            boolean viewModelPhoneRegionJavaLangObjectNull = false;
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;
            // viewModel.phoneRegion
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneRegion = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPhoneRegion = viewModel.getPhoneRegion();

                viewModelPhoneRegionJavaLangObjectNull = (viewModelPhoneRegion) != (null);
                if (viewModelPhoneRegionJavaLangObjectNull) {




                    // A region typically changes after the region click routes to selectRegion.
                    // Whatever the include then reports is stored here.
                    viewModelPhoneRegion.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries the storeCode include's edited content into the view model's storeCode, which slot
     * 14 observes.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener storeCodeeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of viewModel.storeCode.getValue()
            //         is viewModel.storeCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = storeCode.getEditContent();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.storeCode != null
            boolean viewModelStoreCodeJavaLangObjectNull = false;
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;
            // viewModel.storeCode
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStoreCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStoreCode = viewModel.getStoreCode();

                viewModelStoreCodeJavaLangObjectNull = (viewModelStoreCode) != (null);
                if (viewModelStoreCodeJavaLangObjectNull) {




                    // Store code text and store code validation are separate LiveData fields. This
                    // write touches only the text.
                    viewModelStoreCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Carries the storeName include's edited content into the view model's storeName, which slot 8
     * observes.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener storeNameeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of viewModel.storeName.getValue()
            //         is viewModel.storeName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = storeName.getEditContent();
            // viewModel.storeName != null
            boolean viewModelStoreNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;
            // viewModel.storeName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStoreName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelStoreName = viewModel.getStoreName();

                viewModelStoreNameJavaLangObjectNull = (viewModelStoreName) != (null);
                if (viewModelStoreNameJavaLangObjectNull) {




                    // Null view model or null LiveData leaves the edit only in the view, where the
                    // next rebind with a non-null source would overwrite it.
                    viewModelStoreName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 1 comes from btSave. Its enabled or visual state is driven separately by
                    // the form validation adapter.
                    viewModel.addStore();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 2 comes from the ofGroup row. The chosen group is expected to return
                    // through the crumb LiveData in slot 15.
                    viewModel.selectGroup();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreAddViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Id 3 comes from the phone include's region click. The chosen region reaches
                    // the view through slot 6.
                    viewModel.selectRegion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

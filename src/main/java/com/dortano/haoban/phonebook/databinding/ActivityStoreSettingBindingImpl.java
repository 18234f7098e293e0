/*
 * Keeps a StoreSettingVM and a store-setting form in step in both directions: six included item
 * bindings (store name, store code, group picker, manager name, manager phone, manager code) plus
 * a save button. Triggers such as setVm, invalidateAll and LiveData changes arriving through
 * onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits, re-reads only the affected LiveData values, and pushes them into the items.
 * Edits flow back through six inverse listeners that write into the view model's MutableLiveData,
 * and the two clicks reach the view model through _internalCallbackOnClick. mDirtyFlags is shared
 * between callers and the binding pass, so every access to it is taken under the lock on this.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;

/**
 * Implementing the click Listener interface lets each click object created in the constructor call
 * back into _internalCallbackOnClick with its own numeric id.
 */
public class ActivityStoreSettingBindingImpl extends ActivityStoreSettingBinding  implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    /**
     * Has 13 slots, the same count passed to mapBindings. Slot 2 holds three included layouts at
     * slots 4, 5 and 6, and slot 3 holds three more at slots 7, 8 and 9.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The value 13 covers view slots 0 through 12, including the three id-located views placed
        // at 10, 11 and 12 below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"item_editable", "item_editable", "item_pick_view"},
            new int[] {4, 5, 6},
            new int[] {com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_pick_view});
        sIncludes.setIncludes(3, 
            new String[] {"item_editable", "item_phone_input", "item_editable"},
            new int[] {7, 8, 9},
            new int[] {com.dortano.haoban.base.R.layout.item_editable,
                com.dortano.haoban.base.R.layout.item_phone_input,
                com.dortano.haoban.base.R.layout.item_editable});
        // These views are found by resource id rather than by binding tag, and they land in slots
        // 10 to 12 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.toolbar, 10);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.scrollView, 11);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Parent of the first three included items. It only has its tag cleared and is otherwise never
     * set in a binding pass.
     */
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView2;
    /**
     * Parent of the last three included items, handled the same way as mboundView2.
     */
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView3;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    /**
     * Carries id 2, which maps to vm.selectGroup(). It is attached as the group picker's root
     * click.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    // listeners
    private androidx.databinding.InverseBindingListener mOldEventEditContent797711065;
    private androidx.databinding.InverseBindingListener mOldEventEditContent2063837823;
    private androidx.databinding.InverseBindingListener mOldEventPhoneNumber1220309509;
    private androidx.databinding.InverseBindingListener mOldEventPhoneRegion1473430231;
    private androidx.databinding.InverseBindingListener mOldEventEditContent684967435;
    private androidx.databinding.InverseBindingListener mOldEventEditContent1402960231;
    // Inverse Binding Event Handlers
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener codeeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of vm.managerCode.value
            //         is vm.managerCode.setValue((String) callbackArg_0)
            // 获取绑定的变量新值
            java.lang.String newCode = code.getEditContent();
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = mVm;
            boolean vmJavaLangObjectNull1 = (vm) != (null);
            if (vmJavaLangObjectNull1) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmManagerCode = vm.getManagerCode();
                // vm.managerCode != null
                if (vmManagerCode != null) {
                    // MutableLiveData.setValue must be called on the main thread. Because the
                    // LiveData is observed under id 10, this write also sets bit 0x400 and
                    // schedules a pass that pushes the same text back into the item.
                    vmManagerCode.setValue(newCode);
                }
            }
        }
    };
    /**
     * Follows the same pattern as codeeditContent, but for the name item and vm.managerName.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener nameeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of vm.managerName.value
            //         is vm.managerName.setValue((String) callbackArg_0)
            // 获取绑定的变量新值
            java.lang.String newName = name.getEditContent();
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = mVm;
            boolean vmJavaLangObjectNull1 = (vm) != (null);
            if (vmJavaLangObjectNull1) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmManagerName = vm.getManagerName();
                // vm.managerName != null
                if (vmManagerName != null) {
                    vmManagerName.setValue(newName);
                }
            }
        }
    };
    /**
     * The phone item gets two separate inverse listeners, one per property. This one listens on
     * phoneNumber and writes vm.managerPhone.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phonephoneNumber = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.phoneNumber) {
        @Override
        public void onChange() {
            // Inverse of vm.managerPhone.value
            //         is vm.managerPhone.setValue((String) callbackArg_0)
            // 获取绑定的变量新值
            java.lang.String newPhone = phone.getPhoneNumber();
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = mVm;
            boolean vmJavaLangObjectNull1 = (vm) != (null);
            if (vmJavaLangObjectNull1) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmManagerPhone = vm.getManagerPhone();
                // vm.managerPhone != null
                if (vmManagerPhone != null) {
                    vmManagerPhone.setValue(newPhone);
                }
            }
        }
    };
    /**
     * Listens on the phone item's phoneRegion property and writes vm.phoneRegion, independently of
     * the number listener above.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phonephoneRegion = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.phoneRegion) {
        @Override
        public void onChange() {
            // Inverse of vm.phoneRegion.value
            //         is vm.phoneRegion.setValue((String) callbackArg_0)
            // 获取绑定的变量新值
            java.lang.String newRegion = phone.getPhoneRegion();
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = mVm;
            boolean vmJavaLangObjectNull1 = (vm) != (null);
            if (vmJavaLangObjectNull1) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneRegion = vm.getPhoneRegion();
                // vm.phoneRegion != null
                if (vmPhoneRegion != null) {
                    vmPhoneRegion.setValue(newRegion);
                }
            }
        }
    };
    /**
     * The storeCode item is wired the same way and writes vm.storeCode.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener storeCodeeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of vm.storeCode.value
            //         is vm.storeCode.setValue((String) callbackArg_0)
            // 获取绑定的变量新值
            java.lang.String newCode = storeCode.getEditContent();
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = mVm;
            boolean vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmStoreCode = vm.getStoreCode();
                // vm.storeCode != null
                if (vmStoreCode != null) {
                    vmStoreCode.setValue(newCode);
                }
            }
        }
    };
    /**
     * The storeName item writes vm.storeName.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener storeNameeditContent = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.editContent) {
        @Override
        public void onChange() {
            // Inverse of vm.storeName.value
            //         is vm.storeName.setValue((String) callbackArg_0)
            // 获取绑定的变量新值
            java.lang.String newName = storeName.getEditContent();
            com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = mVm;
            boolean vmJavaLangObjectNull1 = (vm) != (null);
            if (vmJavaLangObjectNull1) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmStoreName = vm.getStoreName();
                // vm.storeName != null
                if (vmStoreName != null) {
                    vmStoreName.setValue(newName);
                }
            }
        }
    };

    /**
     * Each bit records one pending reason to rebind. Bit 1<<id (0x1 through 0x2000) belongs to
     * local field ids 0 to 13, 0x4000 marks a new vm, and 0x8000 requests a full rebind. The
     * initial -1 is overwritten when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array, indexed as sIncludes and
     * sViewsWithIds describe.
     */
    public ActivityStoreSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStoreSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of observable local field ids, matching cases 0 to 13 in
        // onFieldChange. The casts show slot 6 is the pick-view item, slot 8 the phone-input item,
        // and slots 4, 5, 7 and 9 editable items.
        super(bindingComponent, root, 14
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
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.btSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        // This call comes last, so the click objects already exist when the first full pass
        // attaches them.
        invalidateAll();
    }

    /**
     * Assigning 0x8000 rather than OR-ing it is enough, because every block mask in
     * executeBindings includes 0x8000 and so all blocks run. The six item bindings are invalidated
     * too, so their own passes rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        storeName.invalidateAll();
        storeCode.invalidateAll();
        ofGroup.invalidateAll();
        name.invalidateAll();
        phone.invalidateAll();
        code.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits first under the lock, then each item binding in turn, and
     * stops at the first one with work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    /**
     * Only BR.vm is accepted, and any other id returns false with no change. A non-null value of
     * the wrong type for BR.vm fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned outside the lock. Only the 0x4000 bit is taken under it, and that bit
     * is included in every LiveData block mask, so all eight values are re-read and re-observed
     * against the new vm.
     */
    @Override
    public void setVm(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.vm);
        // Only schedules a pass. The view updates in executeBindings, not here.
        super.requestRebind();
    }

    /**
     * Each item binding gets the same owner. Data binding observes LiveData only when an owner is
     * set, so skipping an item would leave its bound values static.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeName.setLifecycleOwner(lifecycleOwner);
        storeCode.setLifecycleOwner(lifecycleOwner);
        ofGroup.setLifecycleOwner(lifecycleOwner);
        name.setLifecycleOwner(lifecycleOwner);
        phone.setLifecycleOwner(lifecycleOwner);
        code.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field id is the number that was given to updateLiveDataRegistration, or the slot
     * of an included binding. Each handler returns true only for BR._all, and true asks the
     * framework to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreCode((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 1 :
                return onChangePhone((com.dortano.haoban.base.databinding.ItemPhoneInputBinding) object, fieldId);
            case 2 :
                return onChangeCode((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 3 :
                return onChangeVmManagerName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeOfGroup((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 5 :
                return onChangeVmCanSave((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmStoreCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmGroupName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmPhoneRegion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmManagerPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmManagerCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 12 :
                return onChangeVmStoreName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeStoreName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 for id 0. Bits set by the six included-item handlers (0x1, 0x2, 0x4, 0x10,
     * 0x800, 0x2000) appear in no block mask below. They only make hasPendingBindings true and
     * trigger a pass, in which the item bindings' own passes run.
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
    private boolean onChangePhone(com.dortano.haoban.base.databinding.ItemPhoneInputBinding Phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCode(com.dortano.haoban.base.databinding.ItemEditableBinding Code, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmManagerName(androidx.lifecycle.MutableLiveData<java.lang.String> VmManagerName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfGroup(com.dortano.haoban.base.databinding.ItemPickViewBinding OfGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, canSave changing sets 0x20. The next pass then runs only the 0xc020 blocks,
     * which re-read canSave and update btSave's enabled state, and touches nothing else.
     */
    private boolean onChangeVmCanSave(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCanSave, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStoreCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmStoreCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGroupName(androidx.lifecycle.MutableLiveData<java.lang.String> VmGroupName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneRegion(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneRegion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmManagerPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmManagerPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmManagerCode(androidx.lifecycle.MutableLiveData<java.lang.String> VmManagerCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(com.dortano.haoban.base.databinding.ItemEditableBinding Name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStoreName(androidx.lifecycle.MutableLiveData<java.lang.String> VmStoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreName(com.dortano.haoban.base.databinding.ItemEditableBinding StoreName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the vm's LiveData only for the dirty bits, then applies the one-time wiring and the
     * changed values to the views, then runs each item binding's pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step. A change that arrives during the
        // pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 获取绑定的变量
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = mVm;
        // 获取在表达式中的值
        androidx.lifecycle.MutableLiveData<java.lang.String> vmGroupName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStoreCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhoneRegion = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCanSave = null;
        boolean vmCanSavePrimitive = false;
        java.lang.String vmStoreCodeString = null;
        java.lang.String vmStoreNameGetValueStoreName = null;
        java.lang.String vmPhoneRegionString = null;
        java.lang.String vmManagerNameGetValueManagerName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmManagerPhone = null;
        java.lang.String vmGroupNameString = null;
        java.lang.String vmManagerCodeGetValueManagerCode = null;
        java.lang.String vmManagerPhoneString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmStoreName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmManagerCode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmManagerName = null;

        // 0xd7e8 is the union of the eight LiveData bits with 0x4000 and 0x8000. When only
        // item-binding bits are dirty, all the reading below is skipped.
        if ((dirtyFlags & 0xd7e8L) != 0) {


            // 0xc008 is 0x8000, 0x4000 and 0x8 (managerName). A new vm, a full rebind or a
            // managerName change each cause a re-read.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (vm != null) {
                        // read vm.managerName
                        vmManagerName = vm.getManagerName();
                    }
                    // Registration id 3 ties this LiveData to case 3 of onFieldChange. A null vm
                    // passes null here, and the value read below stays null.
                    updateLiveDataRegistration(3, vmManagerName);


                    if (vmManagerName != null) {
                        // read vm.managerName.getValue()
                        vmManagerNameGetValueManagerName = vmManagerName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (vm != null) {
                        // read vm.canSave
                        vmCanSave = vm.getCanSave();
                    }
                    // Id 5 routes canSave changes to onChangeVmCanSave and bit 0x20.
                    updateLiveDataRegistration(5, vmCanSave);


                    // read vm.canSave.getValue()
                    vmCanSavePrimitive = androidx.databinding.ViewDataBinding.safeUnbox(vmCanSave != null ? vmCanSave.getValue() : null);
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (vm != null) {
                        // read vm.storeCode
                        vmStoreCode = vm.getStoreCode();
                    }
                    // The ids given in each block (6, 7, 8, 9, 10, 12) match the onFieldChange
                    // cases for storeCode, groupName, phoneRegion, managerPhone, managerCode and
                    // storeName.
                    updateLiveDataRegistration(6, vmStoreCode);


                    if (vmStoreCode != null) {
                        // read vm.storeCode.getValue()
                        vmStoreCodeString = vmStoreCode.getValue();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (vm != null) {
                        // read vm.groupName
                        vmGroupName = vm.getGroupName();
                    }
                    updateLiveDataRegistration(7, vmGroupName);


                    if (vmGroupName != null) {
                        // read vm.groupName.getValue()
                        vmGroupNameString = vmGroupName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (vm != null) {
                        // read vm.phoneRegion
                        vmPhoneRegion = vm.getPhoneRegion();
                    }
                    updateLiveDataRegistration(8, vmPhoneRegion);


                    if (vmPhoneRegion != null) {
                        // read vm.phoneRegion.getValue()
                        vmPhoneRegionString = vmPhoneRegion.getValue();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (vm != null) {
                        // read vm.managerPhone
                        vmManagerPhone = vm.getManagerPhone();
                    }
                    updateLiveDataRegistration(9, vmManagerPhone);


                    if (vmManagerPhone != null) {
                        // read vm.managerPhone.getValue()
                        vmManagerPhoneString = vmManagerPhone.getValue();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (vm != null) {
                        // read vm.managerCode
                        vmManagerCode = vm.getManagerCode();
                    }
                    updateLiveDataRegistration(10, vmManagerCode);


                    if (vmManagerCode != null) {
                        // read vm.managerCode.getValue()
                        vmManagerCodeGetValueManagerCode = vmManagerCode.getValue();
                    }
            }
            // storeName uses 0x1000 for id 12. Its mask 0xd000 is 0x8000, 0x4000 and 0x1000.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (vm != null) {
                        // read vm.storeName
                        vmStoreName = vm.getStoreName();
                    }
                    updateLiveDataRegistration(12, vmStoreName);


                    if (vmStoreName != null) {
                        // read vm.storeName.getValue()
                        vmStoreNameGetValueStoreName = vmStoreName.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Uses the same mask as the canSave read, so the value is never stale or default when
            // applied.
            this.btSave.setEnabled(vmCanSavePrimitive);
        }
        // Runs only on a full rebind, which is the constructor's first pass or a later
        // invalidateAll. It attaches the click handlers and inverse listeners and sets the static
        // titles and hints once.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.btSave.setOnClickListener(mCallback22);
            // The stored previous listener is passed along with the new one. On later full passes
            // the same listener object is handed over again.
            setBindingInverseListener(this.code, mOldEventEditContent797711065, codeeditContent);
            // Hints and titles are resolved from the root view's resources on each full pass.
            this.code.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.not_required));
            this.code.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.code));
            setBindingInverseListener(this.name, mOldEventEditContent2063837823, nameeditContent);
            this.name.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.required));
            this.name.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.name));
            // The group picker reacts through its root click rather than a text listener, so it
            // has no inverse listener.
            this.ofGroup.setRootClick(mCallback21);
            this.ofGroup.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.of_group));
            // The phone item is marked not editable, yet listeners for both its number and its
            // region are still attached below.
            this.phone.setEditable(false);
            setBindingInverseListener(this.phone, mOldEventPhoneNumber1220309509, phonephoneNumber);
            setBindingInverseListener(this.phone, mOldEventPhoneRegion1473430231, phonephoneRegion);
            setBindingInverseListener(this.storeCode, mOldEventEditContent684967435, storeCodeeditContent);
            this.storeCode.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.required));
            this.storeCode.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.store_code));
            setBindingInverseListener(this.storeName, mOldEventEditContent1402960231, storeNameeditContent);
            this.storeName.setHint(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.required));
            this.storeName.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.store_name));
        }
        // Each value setter runs under the same mask as its read, so a changed LiveData updates
        // only its own item.
        if ((dirtyFlags & 0xc400L) != 0) {

            this.code.setEditContent(vmManagerCodeGetValueManagerCode);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            this.name.setEditContent(vmManagerNameGetValueManagerName);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // The group picker shows vm.groupName, which has no inverse path, so only the view
            // model changes it.
            this.ofGroup.setPick(vmGroupNameString);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.phone.setPhoneNumber(vmManagerPhoneString);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            this.phone.setPhoneRegion(vmPhoneRegionString);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            this.storeCode.setEditContent(vmStoreCodeString);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            this.storeName.setEditContent(vmStoreNameGetValueStoreName);
        }
        // This runs after the attach calls above, so each field holds the listener now attached
        // and can be passed as the previous one on the next full pass.
        if ((dirtyFlags & 0x8000L) != 0) {
                this.mOldEventEditContent797711065 = codeeditContent;
                this.mOldEventEditContent2063837823 = nameeditContent;
                this.mOldEventPhoneNumber1220309509 = phonephoneNumber;
                this.mOldEventPhoneRegion1473430231 = phonephoneRegion;
                this.mOldEventEditContent684967435 = storeCodeeditContent;
                this.mOldEventEditContent1402960231 = storeNameeditContent;
        }
        // The item bindings' passes run every time, after this binding's setters, so values pushed
        // above are shown in the same pass.
        executeBindingsOn(storeName);
        executeBindingsOn(storeCode);
        executeBindingsOn(ofGroup);
        executeBindingsOn(name);
        executeBindingsOn(phone);
        executeBindingsOn(code);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm.updateStore()
                boolean vmJavaLangObjectNull = false;
                // A null vm makes the save click do nothing.
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {
                    vm.updateStore();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.dortano.haoban.phonebook.mvvm.viewModel.StoreSettingVM vm = null;
                // vm.selectGroup()
                boolean vmJavaLangObjectNull = false;
                // Like the save case, the group click is dropped when no vm is set.
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // vm != null
                if (vmJavaLangObjectNull) {
                    vm.selectGroup();
                }
                break;
            }
        }
    }
}

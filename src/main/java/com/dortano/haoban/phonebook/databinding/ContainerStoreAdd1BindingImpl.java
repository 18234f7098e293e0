/*
 * Fills the three included items of the store form and forwards a group string to the pick item.
 * On a full invalidation (bit 0x10) executeBindings loads the titles for ofGroup, storeCode and
 * storeName and the hints for the two editable items from string resources; a setGroup call (bit
 * 0x8) only re-sends the group to ofGroup through setPick. Each pass then runs the three includes'
 * own pending bindings. Nothing here reads a pick back into mGroup, so the group flows one way.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.phonebook.BR;

public class ContainerStoreAdd1BindingImpl extends ContainerStoreAdd1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root at 0, then storeName, storeCode and ofGroup at 1, 2 and 3, in the order
        // the includes are listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_editable", "item_editable", "item_pick_view"},
            new int[] {1, 2, 3},
            new int[] {com.dortano.haoban.base.R.layout.item_editable, com.dortano.haoban.base.R.layout.item_editable, com.dortano.haoban.base.R.layout.item_pick_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ContainerStoreAdd1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContainerStoreAdd1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per include; onFieldChange numbers them storeCode 0,
        // ofGroup 1 and storeName 2, which differs from the slot order.
        super(bindingComponent, root, 3
            , (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[3]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[2]
            , (com.dortano.haoban.base.databinding.ItemEditableBinding) bindings[1]
            );
        this.mboundView0 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 mark a whole change of storeCode, ofGroup and storeName, 0x8
            // marks group and 0x10 a full rebind; overwriting with 0x10 is enough because it alone
            // drives every branch.
            mDirtyFlags = 0x10L;
        }
        storeName.invalidateAll();
        storeCode.invalidateAll();
        ofGroup.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.group == variableId) {
            // A non-String value throws ClassCastException; null passes through as a null group.
            setGroup((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable String Group) {
        // There is no equality check, so even the same string marks 0x8, notifies observers and
        // requests another rebind.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }

    /**
     * Each include gets the same owner, so all four bindings observe with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        storeName.setLifecycleOwner(lifecycleOwner);
        storeCode.setLifecycleOwner(lifecycleOwner);
        ofGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreCode((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
            case 1 :
                return onChangeOfGroup((com.dortano.haoban.base.databinding.ItemPickViewBinding) object, fieldId);
            case 2 :
                return onChangeStoreName((com.dortano.haoban.base.databinding.ItemEditableBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreCode(com.dortano.haoban.base.databinding.ItemEditableBinding StoreCode, int fieldId) {
        // Only a whole-binding change of an include counts; other field ids return false and mark
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfGroup(com.dortano.haoban.base.databinding.ItemPickViewBinding OfGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreName(com.dortano.haoban.base.databinding.ItemEditableBinding StoreName, int fieldId) {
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
            // Clearing under the lock keeps bits set by a concurrent setGroup for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // group
        java.lang.String group = mGroup;
        // ofGroup.title
        java.lang.String ofGroupTitle = null;
        // storeCode.title
        java.lang.String storeCodeTitle = null;
        // storeCode.hint
        java.lang.String storeCodeHint = null;
        // storeName.title
        java.lang.String storeNameTitle = null;
        // storeName.hint
        java.lang.String storeNameHint = null;

        // Example: setGroup("A") alone leaves dirtyFlags at 0x8; 0x8 & 0x10 is 0, so no resources
        // are read, and 0x8 & 0x18 is 8, so only setPick runs. After invalidateAll it is 0x10 and
        // both branches run.
        if ((dirtyFlags & 0x10L) != 0) {

                // read ofGroup.title
                ofGroupTitle = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.of_group);
                // read storeCode.title
                storeCodeTitle = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.store_code);
                // read storeCode.hint
                storeCodeHint = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.required);
                // read storeName.title
                storeNameTitle = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.store_name);
                // read storeName.hint
                storeNameHint = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.required);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.ofGroup.setTitle(ofGroupTitle);
            this.storeCode.setTitle(storeCodeTitle);
            this.storeCode.setHint(storeCodeHint);
            this.storeName.setTitle(storeNameTitle);
            this.storeName.setHint(storeNameHint);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // group may be null here, for example before any setGroup call.
            this.ofGroup.setPick(group);
        }
        // Flushes each include's pending updates in the same pass so titles, hints and the pick
        // appear together.
        executeBindingsOn(storeName);
        executeBindingsOn(storeCode);
        executeBindingsOn(ofGroup);
    }
}

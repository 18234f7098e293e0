/*
 * Fills the message settings screen: the action bar and two item_switch rows get fixed titles from
 * string resources. invalidateAll, hasPendingBindings and setLifecycleOwner each also call
 * actionBar, prohibitRemind and mboundView11, and executeBindings runs their passes after its own.
 * Only a full invalidation (bit 0x4) sets the titles. Changes reported by prohibitRemind or
 * actionBar set bit 0x1 or 0x2, which triggers a rebind but sets no titles.
 */
package com.dortano.haoban.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.message.BR;
import com.dortano.haoban.message.R;

public class ActivityMessageSettingBindingImpl extends ActivityMessageSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root container) includes actionbar_main at bindings index 2. Slot 1
        // (mboundView1) includes two item_switch rows at indices 3 and 4, giving five slots in
        // all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_main"},
            new int[] {2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        sIncludes.setIncludes(1, 
            new String[] {"item_switch", "item_switch"},
            new int[] {3, 4},
            new int[] {com.dortano.haoban.base.R.layout.item_switch, com.dortano.haoban.base.R.layout.item_switch});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView1;
    /**
     * The second item_switch row, at index 4, titled stick_message. The base class exposes only
     * the first row, as prohibitRemind.
     */
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemSwitchBinding mboundView11;

    public ActivityMessageSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are prohibitRemind at id 0 and actionBar at id 1, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.dortano.haoban.base.databinding.ItemSwitchBinding) bindings[3]
            );
        this.container.setTag(null);
        this.mboundView1 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dortano.haoban.base.databinding.ItemSwitchBinding) bindings[4];
        // Registered as contained like the two includes in the base constructor, but it has no
        // case in onFieldChange.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is assigned, not OR-ed, and marks the full pass that sets the titles. The
                // included bindings are invalidated as well, so they refresh completely too.
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        prohibitRemind.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts, even when this binding has no flags of its
        // own.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (prohibitRemind.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        prohibitRemind.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProhibitRemind((com.dortano.haoban.base.databinding.ItemSwitchBinding) object, fieldId);
            case 1 :
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProhibitRemind(com.dortano.haoban.base.databinding.ItemSwitchBinding ProhibitRemind, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // The titles are fixed resource strings, so they are set only on a full pass. The included
        // bindings are executed on every pass so their own pending changes are applied.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionBar.setTitle(getRoot().getResources().getString(R.string.setting));
            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.stick_message));
            this.prohibitRemind.setTitle(getRoot().getResources().getString(R.string.prohibit_remind));
        }
        executeBindingsOn(actionBar);
        executeBindingsOn(prohibitRemind);
        executeBindingsOn(mboundView11);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared: every id is reported as set and the value is ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prohibitRemind
        flag 1 (0x2L): actionBar
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a settings screen made of an action bar include and two list-item containers, each holding
 * an included switch item and an included pick-view item. The constructor maps the eight binding
 * slots through sIncludes, keeps the contained bindings, then calls invalidateAll so the first
 * executeBindings pass writes every title from string resources. The class stores no variables, so
 * its only dirty bits are the full-rebind bit 0x2 and the action bar change bit 0x1.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * five contained bindings after handling their own state.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;

public class ActivityShanjiSettingBindingImpl extends ActivityShanjiSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count 8 is the number of binding slots: 0 to 2 are the root container and the two
        // list items, and 3 to 7 are the included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The tag names, target indices and layout ids are parallel arrays, so entry i of each
        // must describe the same include; slot 2 receives indices 6 and 7.
        sIncludes.setIncludes(2, 
            new String[] {"item_switch", "item_pick_view"},
            new int[] {6, 7},
            new int[] {com.dortano.haoban.base.R.layout.item_switch,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // Slot 1 receives indices 4 and 5, which the constructor reads back as mboundView11 and
        // mboundView12.
        sIncludes.setIncludes(1, 
            new String[] {"item_switch", "item_pick_view"},
            new int[] {4, 5},
            new int[] {com.dortano.haoban.base.R.layout.item_switch,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // The root slot 0 holds the action bar include at index 3.
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_main"},
            new int[] {3},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        // Null means no plain views are looked up by id; every view reaches the binding through a
        // tagged slot or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView1;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemSwitchBinding mboundView11;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView12;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView2;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemSwitchBinding mboundView21;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView22;

    public ActivityShanjiSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 8-entry array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShanjiSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only field 0, the action bar binding, is observed
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view's tag is cleared once its reference is held, so mapping tags do not stay on
        // the views.
        this.container.setTag(null);
        this.mboundView1 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.dortano.haoban.base.databinding.ItemSwitchBinding) bindings[4];
        // Linking the include makes it part of this binding, so it is rebound with it.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView2 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.dortano.haoban.base.databinding.ItemSwitchBinding) bindings[6];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[7];
        setContainedBinding(this.mboundView22);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending 0x1 bit instead of adding to it; executeBindings only
                // tests 0x2.
                mDirtyFlags = 0x2L;
        }
        // Each include keeps its own dirty state, so each is invalidated on its own before
        // requestRebind schedules one pass.
        actionBar.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include in turn; the first one with pending
            // work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to every include so they all follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the action bar, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind; a change to a
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set during the pass survives
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The titles are fixed strings, so they are written only when 0x2 is set; a pass started
        // by 0x1 alone skips them.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionBar.setTitle(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.shanji_setting));
            this.mboundView11.setTitle(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.time_per_day));
            this.mboundView12.setTitle(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.select_fixed_time));
            this.mboundView21.setTitle(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.n_hour_after_current_time));
            this.mboundView22.setTitle(getRoot().getResources().getString(com.dortano.haoban.personalcenter.R.string.select_hours));
        }
        // The includes run their own pending bindings on every pass, whatever the flags.
        executeBindingsOn(actionBar);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id although nothing is stored, so callers cannot detect an unknown
        // variable.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
    flag mapping end*/
}

/*
 * Binds the personal-admin-add screen's layout. It maps the inflated views into the base class
 * fields, labels the manage-scope and member pickers from string resources, and shows the group
 * string in both pickers. A bit mask in mDirtyFlags decides which of those steps executeBindings
 * repeats. setGroup, invalidateAll and the change callbacks of the three included bindings set
 * that mask. The action bar and both pickers are included bindings: this class invalidates them,
 * forwards the lifecycle owner to them, and flushes them at the end of each pass.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.base.databinding.ItemPickViewBinding;
import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.phonebook.BR;

public class ActivityPersonalAdminAddBindingImpl extends ActivityPersonalAdminAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the enterpriseMessages layout, and 2 the action bar included
        // in the root. 3 and 4 are the two item_pick_view includes, which sit inside the view at
        // index 1. 5 is the container, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_main"},
            new int[] {2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        sIncludes.setIncludes(1, 
            new String[] {"item_pick_view", "item_pick_view"},
            new int[] {3, 4},
            new int[] {com.dortano.haoban.base.R.layout.item_pick_view,
                com.dortano.haoban.base.R.layout.item_pick_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.container, 5);
    }
    /**
     * The root ConstraintLayout, kept so that its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty bits: 0x1 manageScope, 0x2 member, 0x4 actionBar, 0x8 group, 0x20 everything
    private long mDirtyFlags = -1L;

    public ActivityPersonalAdminAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalAdminAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] varObjs) {

        // Slot 4 becomes manageScope and slot 3 becomes member. The 3 local field slots are 0
        // manageScope, 1 member and 2 actionBar, matching onFieldChange.
        super(bindingComponent, root, 3
                        , (ActionbarMainBinding) varObjs[2]
                        , (android.widget.LinearLayout) varObjs[5]
                        , (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) varObjs[1]
                        , (ItemPickViewBinding) varObjs[4]
                        , (ItemPickViewBinding) varObjs[3]
                );

        // Clears the tags that mapping used on the two bound views.
        this.enterpriseMessages.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) varObjs[0];
        this.mboundView0.setTag(null);


        setRootTag(root);



        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit. executeBindings treats it as covering both the picker
            // titles and the picks.
            mDirtyFlags = 0x20L;
        }
        actionBar.invalidateAll();
        member.invalidateAll();
        manageScope.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (member.hasPendingBindings()) {
            return true;
        }
        if (manageScope.hasPendingBindings()) {
            return true;
        }
        return false;
    }

	@Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
        if (BR.group == variableId) {
            setGroup((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.PersonalAdminAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable java.lang.String Group) {
        // Sets bit 0x8, notifies observers of BR.group and requests a rebind, so both pickers pick
        // up the new value on the next pass.
        this.mGroup = Group;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.group);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.PersonalAdminAddViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }



	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		actionBar.setLifecycleOwner(lifecycleOwner);
		member.setLifecycleOwner(lifecycleOwner);
		manageScope.setLifecycleOwner(lifecycleOwner);
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the indexes registered by the constructor: 0 manageScope, 1 member, 2
        // actionBar.
        switch (localFieldId) {
            case 0 :
                return onChangeManageScope((ItemPickViewBinding) object, fieldId);
            case 1 :
                return onChangeMember((ItemPickViewBinding) object, fieldId);
            case 2 :
                return onChangeActionBar((ActionbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManageScope(ItemPickViewBinding ManageScope, int fieldId) {
        // Only BR._all marks manageScope dirty. Other property ids return false and trigger
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMember(ItemPickViewBinding Member, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(ActionbarMainBinding ActionBar, int fieldId) {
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
            // The mask is copied and cleared under the lock, so a change made during the pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The group is read once and the same value is used for both pickers.
        java.lang.String group = mGroup;
        // Titles come from string resources and are set only on a full rebind (0x20).
        if ((dirtyFlags & 0x20L) != 0) {

            this.manageScope.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.manage_scope));
            this.member.setTitle(getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.member));
        }
        // 0x28 is 0x20 | 0x8, so the picks refresh on a full rebind or after setGroup. For
        // example, after setGroup("A") the mask is 0x8. Then 0x8 & 0x20 is 0, so the titles stay,
        // while 0x8 & 0x28 is 0x8, so both pickers show "A". A null group is passed on as it is.
        if ((dirtyFlags & 0x28L) != 0) {

            this.manageScope.setPick(group);
            this.member.setPick(group);
        }
        // The included bindings are flushed after their title and pick have been set, so their own
        // passes use the new values.
        executeBindingsOn(actionBar);
        executeBindingsOn(member);
        executeBindingsOn(manageScope);
    }
    }

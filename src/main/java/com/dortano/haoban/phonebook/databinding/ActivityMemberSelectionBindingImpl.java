/*
 * Binds the member-selection screen's layout and keeps it in step with the two bindings it
 * includes. It maps the root ConstraintLayout, an included action bar, an included search bar, a
 * bread crumb view and a frame layout into the fields of ActivityMemberSelectionBinding. A long
 * bit mask, guarded by synchronizing on the binding, records what needs rebinding. invalidateAll
 * and the field-change callbacks set that mask, and executeBindings reads and clears it. A binding
 * pass here only clears the mask and then rebinds the included action bar and search bar. The view
 * model is stored but starts no pass.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.base.databinding.WidgetSearchViewBinding;
import com.dortano.haoban.common.databinding.ActionbarMainBinding;
import com.dortano.haoban.phonebook.BR;

public class ActivityMemberSelectionBindingImpl extends ActivityMemberSelectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five view slots are mapped: index 0 is the root, 1 and 2 are the layouts included
        // directly in the root (setIncludes index 0), and 3 and 4 are plain views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_main", "widget_search_view"},
            new int[] {1, 2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main,
                com.dortano.haoban.base.R.layout.widget_search_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.bread_crumb, 3);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.frame_layout, 4);
    }

    // dirty bits: 0x1 actionBar, 0x2 searchBar, 0x8 everything
    private long mDirtyFlags = -1L;

    public ActivityMemberSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and returns a five-slot array whose indexes
        // match sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMemberSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] varObjs) {

        // The count of 2 reserves the local field slots that onFieldChange dispatches on: 0 for
        // actionBar and 1 for searchBar. Each cast depends on the slot indexes set up in the
        // static block.
        super(bindingComponent, root, 2
                        , (ActionbarMainBinding) varObjs[1]
                        , (com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView) varObjs[3]
                        , (androidx.constraintlayout.widget.ConstraintLayout) varObjs[0]
                        , (android.widget.FrameLayout) varObjs[4]
                        , (WidgetSearchViewBinding) varObjs[2]
                );

        // Clears the tag that mapping used to find the root container.
        this.container.setTag(null);



        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);



        // Schedules the first full binding pass.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated as well, because their content is bound by their
        // own passes.
        actionBar.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any bit is set here, or if either included binding reports
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

	@Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.MemberSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.MemberSelectionViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }



	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		actionBar.setLifecycleOwner(lifecycleOwner);
		searchBar.setLifecycleOwner(lifecycleOwner);
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the change was registered under. A slot with no case reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((ActionbarMainBinding) object, fieldId);
            case 1 :
                return onChangeSearchBar((WidgetSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(ActionbarMainBinding ActionBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the action bar bit. Any specific property id
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(WidgetSearchViewBinding SearchBar, int fieldId) {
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
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included bindings are then flushed, action bar first.
        executeBindingsOn(actionBar);
        executeBindingsOn(searchBar);
    }
    }

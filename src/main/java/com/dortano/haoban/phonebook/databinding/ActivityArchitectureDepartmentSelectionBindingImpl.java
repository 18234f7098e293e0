/*
 * Implements the department-selection binding. It resolves views and the two included layouts from
 * the root, wires the action bar's left button to the view model's backClick, and keeps the
 * included bindings in step with this one. A long bitmask, mDirtyFlags, records what changed:
 * invalidateAll, setViewModel and the onChange handlers set bits under a lock, and executeBindings
 * takes a snapshot of the mask and clears it before applying work. Clicks arrive through
 * _internalCallbackOnClick, which reads the view model at click time rather than at bind time.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.common.R;
import com.dortano.haoban.phonebook.BR;

public class ActivityArchitectureDepartmentSelectionBindingImpl extends ActivityArchitectureDepartmentSelectionBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five bound slots. Slot 0, the root container, includes actionbar_main at index 1 and
        // widget_search_view at index 2, which is why the constructor casts bindings[1] and
        // bindings[2] to binding types.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_main", "widget_search_view"},
            new int[] {1, 2},
            new int[] {R.layout.actionbar_main, com.dortano.haoban.base.R.layout.widget_search_view});
        // Views with ids but no expressions: the breadcrumb goes to index 3 and the frame layout
        // to index 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.bread_crumb, 3);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.frame_layout, 4);
    }
    /**
     * Created once in the constructor with source id 1 and attached to the action bar's left click
     * in executeBindings. It forwards clicks to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityArchitectureDepartmentSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityArchitectureDepartmentSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local observable fields, matching the onFieldChange cases 0 (action bar)
        // and 1 (search bar).
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[1]
            , (com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.dortano.haoban.base.databinding.WidgetSearchViewBinding) bindings[2]
            );
        this.container.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind. The initial all-ones mask is replaced here by the
        // invalidate-all bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so any pending partial flags are replaced by the
                // invalidate-all bit 0x8. executeBindings treats that bit as the cue to attach the
                // click listener.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so a full refresh reaches the action bar and
        // the search bar.
        actionBar.invalidateAll();
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child bindings are checked as well, so pending work in either one counts as pending
        // here.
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
        // Only BR.viewModel is accepted. Any other id returns false, so callers can tell that the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureDepartmentSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureDepartmentSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The click path reads mViewModel when the click happens, so a new model takes effect
            // on the next click without the listener being attached again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot reserved in the constructor: 0 is the action bar and 1 is the
        // search bar. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
            case 1 :
                return onChangeSearchBar((com.dortano.haoban.base.databinding.WidgetSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Property-level notifications are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(com.dortano.haoban.base.databinding.WidgetSearchViewBinding SearchBar, int fieldId) {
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
        // Takes the snapshot and resets the mask under the lock, so flags set by another thread
        // during binding are kept for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureDepartmentSelectionViewModel viewModel = mViewModel;
        // The listener is set only on a full invalidation, so setViewModel alone does not attach
        // it again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionBar.setLeftClick(mCallback4);
        }
        // The children are bound on every pass, after this binding's own work, so their pending
        // changes are applied together with the parent's.
        executeBindingsOn(actionBar);
        executeBindingsOn(searchBar);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dortano.haoban.phonebook.mvvm.viewModel.ArchitectureDepartmentSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set does nothing instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.backClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: actionBar
        0x2L: searchBar
        0x4L: viewModel
        0x8L: invalidate all
    flag mapping end*/
}

/*
 * Binds the shared store group fragment layout, whose root is a CoordinatorLayout. mapBindings
 * fills three slots (root, the included action bar, scrollView), and the included
 * ActionbarMainBinding is attached as a child. mDirtyFlags, locked on this, holds bit 0 for the
 * action bar, bit 1 for the view model and bit 2 for the whole layout. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach into the action bar
 * binding, so the two stay in step.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class FragmentSharedStoreGroupBindingImpl extends FragmentSharedStoreGroupBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. setIncludes says the actionbar_main include found under slot 0 goes into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"actionbar_main"},
            new int[] {1},
            new int[] {R.layout.actionbar_main});
        sViewsWithIds = new SparseIntArray();
        // scrollView takes slot 2, the index the private constructor casts to NestedScrollView.
        sViewsWithIds.put(R.id.scrollView, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSharedStoreGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSharedStoreGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id, 0, stands for the action bar and is handled in onFieldChange; the
        // arguments follow the base constructor's order.
        super(bindingComponent, root, 1
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the action bar a child binding, so its rebind requests go through this one.
        setContainedBinding(this.actionBar);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 alone; the action bar's own flags are reset by the next call.
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's bits are checked first under the lock, then the action bar is asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is recognized; other ids give false, and an object of another type fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreGroupFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreGroupFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1. For example, after invalidateAll the flags become 0x4 | 0x2 = 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the action bar the same lifecycle owner as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only id 0 exists; any other id returns false.
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        // Only a whole-object change of the action bar sets bit 0 and returns true; single-field
        // changes are ignored.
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
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps bits set during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedStoreGroupFragmentViewModel viewModel = mViewModel;
        // Runs the action bar's pending bindings within this pass.
        executeBindingsOn(actionBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): actionBar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

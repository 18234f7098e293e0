/*
 * Binds the multi-checkbox screen: a coordinator layout with an app bar, an included action bar
 * and a recycler view. Two click listeners are set on the action bar, left to hide and right to
 * confirm, and a label is set on its right side. Both listeners report to _internalCallbackOnClick
 * with their own source id, which selects the view model method to call. Dirty bits in
 * mDirtyFlags, guarded by the instance lock, decide what executeBindings must redo: 0x1 for an
 * action bar change, 0x2 for a new view model and 0x4 for a full refresh.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.R;
import com.dortano.haoban.function.BR;
import com.dortano.haoban.function.generated.callback.OnClickListener;

public class ActivityMultiCheckboxBindingImpl extends ActivityMultiCheckboxBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: the app bar in slot 1 holds the action bar include, whose binding goes to
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"actionbar_main"},
                new int[]{2},
                new int[]{R.layout.actionbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is located by id and stored in slot 3, past the slots used by the
        // include.
        sViewsWithIds.put(com.dortano.haoban.function.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ActivityMultiCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 passed here must match the slot count of sIncludes, or the indexes used below
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMultiCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the action bar binding as local field 0.
        super(bindingComponent, root, 1
                , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Source ids 1 and 2 are the case labels that _internalCallbackOnClick switches on.
        mCallback16 = new OnClickListener(this, 2);
        // Called last, so both listeners exist before the first executeBindings uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, the one bit that makes executeBindings set the listeners
            // and label again.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included action bar as well, so a full refresh covers both layouts.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar also counts as pending here.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted; any other id returns false and leaves the binding
            // unchanged.
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The view model bit does not change what executeBindings does, since clicks read
            // mViewModel when they happen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included action bar shares this lifecycle owner.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the action bar; any other id is not handled and returns false.
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; changes to single properties are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means changes made during the
            // pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel viewModel = mViewModel;

        // Example: after invalidateAll the flags equal 0x4, so both listeners and the label are
        // set; with only 0x2 or 0x1 set nothing here runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionBar.setLeftClick(mCallback15);
            this.actionBar.setRightClick(mCallback16);
            this.actionBar.setRight(getRoot().getResources().getString(com.dortano.haoban.function.R.string.save));
        }
        // Runs the action bar's own pending bindings after its inputs have been set.
        executeBindingsOn(actionBar);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 is the left button and source 2 the right, matching mCallback15 and
        // mCallback16.
        switch (sourceId) {
            case 1: {
                com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The view model is read at click time; if none has been set the click is
                    // ignored.
                    viewModel.hide();
                }
                break;
            }
            case 2: {
                com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same null check as the left button; without a view model the right button
                    // does nothing.
                    viewModel.ok();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

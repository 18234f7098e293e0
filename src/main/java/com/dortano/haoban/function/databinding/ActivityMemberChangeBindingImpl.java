/*
 * Binds a screen whose root is a coordinator layout holding an app bar, an included action bar and
 * a scroll view, and sends the action bar's left button to the view model. The constructor maps
 * the inflated views into a four-slot array, keeps the pieces and marks everything dirty.
 * executeBindings then gives the action bar its click listener and right-hand label and runs the
 * action bar's own pending bindings. Dirty state lives in mDirtyFlags under the instance lock: 0x1
 * for an action bar change, 0x2 for a new view model and 0x4 for a full invalidation.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.R;
import com.dortano.haoban.function.BR;
import com.dortano.haoban.function.generated.callback.OnClickListener;

public class ActivityMemberChangeBindingImpl extends ActivityMemberChangeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The binding array has four slots in all; slot 1 (the app bar) holds one include, the
        // action bar layout, whose binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"actionbar_main"},
                new int[]{2},
                new int[]{R.layout.actionbar_main});
        // The scroll view is found by its view id and stored in slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.function.R.id.scrollView, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ActivityMemberChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array sized to the 4 slots
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMemberChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the action bar binding, which onFieldChange knows as local
        // field id 0.
        super(bindingComponent, root, 1
                , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[3]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // This must run after the listener exists, because the first executeBindings hands
        // mCallback12 to the action bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so the all-ones starting value from the field
            // initializer and any earlier bits are replaced by the single full-refresh bit that
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        // The included action bar is invalidated too, so a full refresh reaches both layouts.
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
        // Pending work in the included action bar also counts as pending for this binding.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is recorded, but executeBindings only acts on 0x4, because the view model is
            // read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included action bar observes with the same lifecycle.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        // Only a change of all properties (BR._all) on the action bar sets bit 0x1 and asks for a
        // rebind. A change to any single property returns false.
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
            // The flags are copied and cleared in one locked step, so a change that arrives during
            // the rest of this pass sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel viewModel = mViewModel;

        // Example: right after construction the flags are 0x4, so the listener and label are set.
        // A later setViewModel leaves only 0x2, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionBar.setLeftClick(mCallback12);
            this.actionBar.setRight(getRoot().getResources().getString(com.dortano.haoban.function.R.string.save));
        }
        // Runs the included action bar's pending bindings after its inputs have been set above.
        executeBindingsOn(actionBar);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // There is only one listener, so sourceId is not checked. The view model is read at click
        // time, and with none set the click does nothing.
        com.dortano.haoban.function.mvvm.viewModel.MemberChangeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finish();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

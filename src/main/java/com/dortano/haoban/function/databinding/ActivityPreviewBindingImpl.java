/*
 * Binds the preview screen: a coordinator layout with an app bar, an included action bar and a web
 * view. One listener on the action bar's left button calls the view model's finish, and a label is
 * set on the right side. Bindings come from a four-slot array filled by mapBindings;
 * executeBindings sets the action bar inputs only on a full refresh. Dirty bits in mDirtyFlags are
 * guarded by the instance lock: 0x1 for an action bar change, 0x2 for a new view model and 0x4 for
 * a full refresh.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.R;
import com.dortano.haoban.function.BR;
import com.dortano.haoban.function.generated.callback.OnClickListener;
import com.dortano.haoban.function.mvvm.viewModel.PreviewViewModel;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: slot 1, the app bar, holds the action bar include, whose binding is stored
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"actionbar_main"},
                new int[]{2},
                new int[]{R.layout.actionbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view is located by id and stored in slot 3.
        sViewsWithIds.put(com.dortano.haoban.function.R.id.web_view, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must agree with sIncludes so that indexes 0 to 3 below are valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the action bar binding, which is local field id 0.
        super(bindingComponent, root, 1
                , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
                , (com.dortano.haoban.base.webview.HaobanWebView) bindings[3]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback18 = new OnClickListener(this, 1);
        // Runs after mCallback18 is created, because the first executeBindings passes it to the
        // action bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 drops the all-ones initial value and any earlier bits, leaving just
            // the full-refresh bit.
            mDirtyFlags = 0x4L;
        }
        // The included action bar is invalidated alongside this binding.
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
        // Pending work in the included action bar counts as pending here too.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Accepts only BR.viewModel; other ids return false.
            setViewModel((PreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // executeBindings does not test bit 0x2, since the only use of the view model is at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included action bar gets the same lifecycle owner.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the action bar; any other id returns false.
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        // Only a change of all properties (BR._all) sets bit 0x1 and triggers a rebind.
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
            // Flags are taken and cleared atomically, so updates during this pass set fresh bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewViewModel viewModel = mViewModel;

        // Example: right after construction the flags are 0x4, so the left listener and the right
        // label are applied; a later setViewModel alone leaves only 0x2 and skips this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionBar.setLeftClick(mCallback18);
            this.actionBar.setRight(getRoot().getResources().getString(com.dortano.haoban.function.R.string.save));
        }
        // Runs the included action bar's own bindings once its inputs are set.
        executeBindingsOn(actionBar);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A single listener exists, so sourceId is not checked; the click is ignored if no view
        // model has been set.
        PreviewViewModel viewModel = mViewModel;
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

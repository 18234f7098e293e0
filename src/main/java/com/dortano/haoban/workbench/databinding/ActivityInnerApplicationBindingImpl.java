/*
 * Implements the inner application binding. The constructor maps the root, back button and web
 * view into three slots, clears their tags and creates one click callback with source id 1. A full
 * invalidation makes executeBindings attach that callback to the back button. Each click goes to
 * _internalCallbackOnClick, which reads mViewModel at that moment. setViewModel only stores the
 * model and marks a bit that no binding step reads.
 */
package com.dortano.haoban.workbench.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.workbench.BR;
import com.dortano.haoban.workbench.R;

/**
 * Binds the inner application layout to an InnerApplicationViewModel: the back button finishes
 * the page through the view model.
 */
public class ActivityInnerApplicationBindingImpl extends ActivityInnerApplicationBinding implements com.dortano.haoban.workbench.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is found by id, in slot 2. The back view still reaches slot 1 without
        // an id entry, and the constructor clears its tag after mapping.
        sViewsWithIds.put(R.id.web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityInnerApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root, the back button and the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityInnerApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dortano.haoban.base.webview.HaobanWebView) bindings[2]
            );
        // The back button's tag is cleared once it has been mapped.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.workbench.generated.callback.OnClickListener(this, 1);
        // mCallback1 is assigned above, before this call, so the pass this call schedules attaches
        // a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending view model bit. 0x2 is the only bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and others return false. A value of another type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone does not re-attach the listener. It does not need to, because the
            // click reads mViewModel when it happens, so a new model still takes effect.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change made during the pass
            // raises a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: a setViewModel alone sets only bit 0x1, and 0x1 & 0x2 = 0, so this line is
            // skipped. The listener attached during the first full pass stays in place.
            this.back.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.workbench.mvvm.viewModel.InnerApplicationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a click does nothing. sourceId is not checked, because only one
        // callback exists.
        if (viewModelJavaLangObjectNull) {
            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

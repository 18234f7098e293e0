/*
 * Concrete binding for the account-security screen. The constructor locates four views, creates
 * two click callbacks with source ids 1 and 2, and calls invalidateAll. executeBindings attaches
 * those callbacks to the two ActionViews whenever flag 0x2 is set. A click runs through
 * _internalCallbackOnClick to changePhone or changePassword on the current view model, and does
 * nothing while no view model is set. No view reads the view model during binding; it is looked up
 * at click time.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The toolbar is found by its id and placed in slot 3; the root and both ActionViews fill
        // slots 0 to 2 through their binding tags.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView1;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView2;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, two ActionViews and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Tags that mapBindings used to find these views are cleared once the views are stored.
        this.container.setTag(null);
        this.mboundView1 = (com.dortano.haoban.common.widget.ActionView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dortano.haoban.common.widget.ActionView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback23 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x2, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; any other id returns false, telling the caller that this layout
        // has no such variable.
        if (com.dortano.haoban.personalcenter.BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.AccountSecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.AccountSecurityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to take and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dortano.haoban.personalcenter.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the count passed up is 0), so no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a flag set during binding is kept
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.viewmodel.AccountSecurityViewModel viewModel = mViewModel;
        // Example: after invalidateAll, dirtyFlags is 0x2 and the listeners are attached. After
        // only setViewModel, dirtyFlags is 0x1 and nothing is reattached, because the listeners
        // read mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback22);
            this.mboundView2.setOnClickListener(mCallback23);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.AccountSecurityViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.changePhone();
                }
            }
            break;
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.AccountSecurityViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.changePassword();
                }
            }
            break;
        }
    }
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

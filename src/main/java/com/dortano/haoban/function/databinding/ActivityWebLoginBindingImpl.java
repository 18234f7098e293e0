/*
 * Concrete binding for the web-login result screen. One boolean LiveData from the view model,
 * hasPermission, decides the tip text, whether the login button shows, and what the cancel button
 * says and does. Bits in mDirtyFlags are 0x2 for that LiveData, 0x4 for a new model and 0x8 for
 * invalidateAll. executeBindings takes and clears the bits under the lock. When any of 0x2, 0x4 or
 * 0x8 is set it re-reads the LiveData and applies the three permission-driven values; on 0x8 it
 * installs the title and listeners; last it flushes the included action bar.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class ActivityWebLoginBindingImpl extends ActivityWebLoginBinding implements com.dortano.haoban.function.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots; the actionbar_main include inside the AppBarLayout (slot 1) fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main"},
            new int[] {2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        // No views are found by id; the tip, login and cancel views in slots 3 to 5 are all
        // located by tag, which is why the constructor clears their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityWebLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWebLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for whole-object changes (0x1) and 1 for the hasPermission
        // LiveData (0x2).
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tipView.setTag(null);
        this.loginButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xe checks and the 0x8 check, so it forces every value and
                // listener to be applied.
                mDirtyFlags = 0x8L;
        }
        actionBar.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls within mask 0xe, so a new model makes executeBindings fetch and register
            // that model's hasPermission LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // A new value from hasPermission arrives here as slot 1 and sets 0x2, which falls
                // within mask 0xe.
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasPermissionLive = null;
        java.lang.Boolean hasPermission = null;
        // 0xe is 0x2 | 0x4 | 0x8. After a model swap dirtyFlags is 0x4, and 0x4 & 0xe is 0x4, so
        // the LiveData is read again.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasPermission
                    hasPermissionLive = viewModel.getHasPermission();
                }
                // Passing null when there is no model drops the observer on the previous model's
                // LiveData.
                updateLiveDataRegistration(1, hasPermissionLive);
                if (hasPermissionLive != null) {
                    hasPermission = hasPermissionLive.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // safeUnbox turns null into false. With no model or no value yet, the screen shows the
            // no-permission text, hides the login button and labels cancel with the known string;
            // with true it shows the tip, the button and the cancel label.
            boolean permitted = androidx.databinding.ViewDataBinding.safeUnbox(hasPermission);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, permitted ? getRoot().getResources().getString(com.dortano.haoban.function.R.string.function_web_login_tip) : getRoot().getResources().getString(com.dortano.haoban.function.R.string.function_web_login_no_permission));
            this.loginButton.setVisibility(permitted ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, permitted ? getRoot().getResources().getString(com.dortano.haoban.function.R.string.function_web_login_cancel) : getRoot().getResources().getString(com.dortano.haoban.function.R.string.function_web_login_known));
        }
        // The title and listeners depend on nothing observable, so only invalidateAll sets them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionBar.setLeftClick(mCallback1);
            this.actionBar.setTitle(getRoot().getResources().getString(com.dortano.haoban.function.R.string.function_web_login_title));
            this.loginButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback3);
        }
        // Applies the values just set on the included action bar within this pass.
        executeBindingsOn(actionBar);
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click that arrives with no model set is dropped.
        com.dortano.haoban.function.mvvm.viewModel.WebLoginResultViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.finish();
                break;
            }
            case 2: {
                viewModel.webLogin();
                break;
            }
            case 3: {
                // The cancel button follows the permission value read at click time: true finishes
                // the screen, while false or null calls sureAboutDiableLogin.
                if (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasPermission().getValue())) { viewModel.finish(); } else { viewModel.sureAboutDiableLogin(); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

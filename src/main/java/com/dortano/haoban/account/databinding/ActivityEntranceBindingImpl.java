/*
 * Wires the entrance screen's four clickable views to an EntranceViewModel. The constructor
 * collects eight views from the layout, makes four click callbacks numbered 1 to 4 and asks for a
 * first binding pass. executeBindings, run by the binding runtime, then attaches those callbacks.
 * Each click comes back through _internalCallbackOnClick, which reads mViewModel at click time, so
 * a view model set later still gets the clicks without the listeners being attached again. The
 * dirty flags, changed only under synchronized(this), record what changed between a rebind request
 * and the binding pass.
 */
package com.dortano.haoban.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.account.BR;
import com.dortano.haoban.account.R;

/**
 * Binds the entrance layout to an EntranceViewModel: the account, WeChat and register buttons
 * call the view model; the logo opens the (disabled) server switch.
 */
public class ActivityEntranceBindingImpl extends ActivityEntranceBinding implements com.dortano.haoban.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id, not by binding tag; each number is the view's slot in the
        // bindings array, after slots 0 to 4, which the tagged views take.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.carouse_layout, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.or, 7);
    }
    // views
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityEntranceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the count of view slots: 0 is the container, 1 to 4 are the logo and the three
        // buttons, and 5 to 7 are the views of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityEntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields, which is why onFieldChange has no cases.
        // The casts must follow the parent constructor's parameter order, or a view lands in the
        // wrong field.
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.carouse.CarouselLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.container.setTag(null);
        this.loginByAccount.setTag(null);
        this.logo.setTag(null);
        this.registerByPhone.setTag(null);
        this.wechatLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.dortano.haoban.account.generated.callback.OnClickListener(this, 4);
        // This sets flag 1, so the first binding pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the listener flag stays pending. A pending
                // view-model flag is dropped, which loses nothing because no binding step reads
                // it.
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
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller that this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.account.mvvm.viewModel.EntranceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.account.mvvm.viewModel.EntranceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 is recorded, but executeBindings acts only on flag 1. Clicks read mViewModel
            // directly, so a new view model needs no new listeners.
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
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets a flag again and asks for another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.loginByAccount.setOnClickListener(mCallback2);
            // This runs on the first pass or after invalidateAll. The mapping is logo → 1
            // (debugMode), account → 2, WeChat → 3 and register → 4.
            this.logo.setOnClickListener(mCallback1);
            this.registerByPhone.setOnClickListener(mCallback4);
            this.wechatLogin.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.account.mvvm.viewModel.EntranceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing while no view model is set.
        if (!viewModelJavaLangObjectNull) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.debugMode();
                break;
            }
            case 2: {
                viewModel.loginByAccount();
                break;
            }
            case 3: {
                viewModel.loginByWechat();
                break;
            }
            case 4: {
                viewModel.register();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the manage centre layout to a ManageCenterViewModel. The enterprise name and the on-duty
 * count come from two LiveData fields, and two click callbacks route the toolbar navigation and
 * the count back to the view model. Each executeBindings pass re-reads both LiveData and
 * re-registers them as observed fields 0 and 1; when any flag is set, it writes both texts and
 * both listeners. Changes to those LiveData arrive in onFieldChange as bits 0x1 and 0x2, and a new
 * view model raises 0x4. There is no include, so dirty state and pending checks cover this binding
 * alone.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Manage centre: enterprise name, on-duty count and the grid of staff types.
 */
public class FragmentManageCenterBindingImpl extends FragmentManageCenterBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No include here; appbar, toolbar and recyclerView are located by id into slots 3 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentManageCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentManageCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed slots for the count and enterprise LiveData; the two text views
        // come from slots 1 and 2.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.enterpriseName.setTag(null);
        this.onWorkCount.setTag(null);
        setRootTag(root);
        mCallback1 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 come back as sourceId, which _internalCallbackOnClick uses to choose the
        // action.
        mCallback2 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0xffffffffL;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the count LiveData and slot 1 the enterprise LiveData; only whole-object
        // changes (BR._all) raise their bit and return true, which asks the base class to rebind.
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
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOnWorkCount = viewModel != null ? viewModel.getOnWorkCount() : null;
        // Re-registering on every pass moves observation to the current view model's LiveData;
        // with no view model, null drops the old observers.
        updateLiveDataRegistration(0, viewModelOnWorkCount);
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise> viewModelEnterprise = viewModel != null ? viewModel.getEnterprise() : null;
        updateLiveDataRegistration(1, viewModelEnterprise);
        if (dirtyFlags != 0) {
            com.dortano.haoban.base.entitiy.HBEnterprise enterprise = viewModelEnterprise != null ? viewModelEnterprise.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseName, enterprise != null ? enterprise.getEnterpriseName() : null);
            java.lang.String onWork = viewModelOnWorkCount != null ? viewModelOnWorkCount.getValue() : null;
            // A missing count becomes "0" before formatting, so on_work_count always gets a string
            // argument: a value of "12" passes "12", and a null value passes "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onWorkCount, getRoot().getResources().getString(R.string.on_work_count, onWork == null ? "0" : onWork));
            // Listeners are set again on every pass with dirty flags; they do not depend on the
            // view model, which is looked up only when a click arrives.
            this.toolbar.setNavigationOnClickListener(mCallback1);
            this.onWorkCount.setOnClickListener(mCallback2);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ManageCenterViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Source 1, the toolbar navigation, finishes the view model; any other id, here only 2
            // from the count, calls regularStaff. With a null view model the click is ignored.
            if (sourceId == 1) viewModel.finish();
            else viewModel.regularStaff();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

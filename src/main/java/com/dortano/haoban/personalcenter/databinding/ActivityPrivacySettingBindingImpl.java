/*
 * Concrete binding behind the privacy setting screen. mapBindings fills five slots: the root at 0,
 * a scroll view found by id at 1, a list item container at 2 holding an included
 * item_switch_one_way, that include's binding at 3 and a plain TextView at 4. Invalidation,
 * pending checks and the lifecycle owner are passed on to the included switch binding. Each dirty
 * bind pass sets the switch row title from R.string.need_agree_when_add_me and the TextView from
 * R.string.privacy_setting, then flushes the switch binding. The view model is stored, but no view
 * reads it.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Privacy settings: one switch, "need my approval when added".
 */
public class ActivityPrivacySettingBindingImpl extends ActivityPrivacySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots match the bindings array; the include lives in the view at index 2 and its
        // binding goes to index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"item_switch_one_way"},
            new int[] {3},
            new int[] {com.dortano.haoban.base.R.layout.item_switch_one_way});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll view is looked up by id; the other views are the ones whose tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.scrollView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityPrivacySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2]
            , (com.dortano.haoban.base.databinding.ItemSwitchOneWayBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.container3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Registering needAgree routes its rebind requests through this binding.
        setContainedBinding(this.needAgree);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0xffffffffL;
        }
        // Invalidating the child as well makes a full refresh redraw the switch row.
        needAgree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending here, because executeBindings flushes it.
        if (needAgree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the switch binding on the same lifecycle as this one.
        needAgree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.PrivacySettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.PrivacySettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PrivacySettingViewModel viewModel = mViewModel;
        if (dirtyFlags != 0) {
            // Both texts come from resources and ignore the view model, so setting a new model
            // only reapplies the same values.
            this.needAgree.setTitle(getRoot().getResources().getString(R.string.need_agree_when_add_me));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, getRoot().getResources().getString(R.string.privacy_setting));
        }
        // Runs after the title setter, so the switch row shows the new title in this same pass.
        executeBindingsOn(needAgree);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

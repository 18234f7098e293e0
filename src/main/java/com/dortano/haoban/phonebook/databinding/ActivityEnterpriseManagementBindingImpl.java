/*
 * Binds the enterprise-management screen to an EnterpriseManagementViewModel. Setting the view
 * model, or a change in any of its three observed LiveData values, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears those bits and pushes only the affected
 * values into the views. The enterprise value drives the header background, logo, name text and
 * colors, while stateVisibility and stateDesc drive the ActionView in slot 8. Seven click
 * listeners, each with a source id, route clicks through _internalCallbackOnClick to view-model
 * actions. The constructor must call invalidateAll so that the first pass attaches the listeners.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ActivityEnterpriseManagementBindingImpl extends ActivityEnterpriseManagementBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    /**
     * A null sIncludes means this layout has no included child layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The appbar has no binding expression, so it is located only by id; mapBindings puts it
        // in slot 11 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView5;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView6;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView7;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityEnterpriseManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 12 views into an array indexed 0 to 11, and the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEnterpriseManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching LiveData slots 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Each captured view has its tag cleared, because the tags only served as markers for
        // mapBindings.
        this.headerBg.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.dortano.haoban.common.widget.ActionView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.dortano.haoban.common.widget.ActionView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dortano.haoban.common.widget.ActionView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dortano.haoban.common.widget.ActionView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.dortano.haoban.common.widget.ActionView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id from 1 to 7 that _internalCallbackOnClick switches on;
        // the field suffixes do not equal the ids (mCallback21 has id 7, mCallback18 has id 4).
        mCallback16 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 5);
        mCallback17 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 4);
        // The initial-bind bit makes the first executeBindings attach all listeners and evaluate
        // every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x10. That is
                // enough, because 0x10 is part of every mask tested in executeBindings (0x19,
                // 0x1a, 0x1c), so all groups recompute.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, but the constructor's invalidateAll replaces that
            // with 0x10. Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new view model causes every LiveData to be
            // re-read from it and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is enterprise, 1 is
        // stateVisibility and 2 is stateDesc. Any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnterprise((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise>) object, fieldId);
            case 1 :
                return onChangeViewModelStateVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelStateDesc((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnterprise(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise> ViewModelEnterprise, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty. Returning true lets the base
        // class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelStateVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateDesc(androidx.lifecycle.LiveData<java.lang.String> ViewModelStateDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise> viewModelEnterprise = null;
        com.dortano.haoban.base.entitiy.HBEnterprise viewModelEnterpriseGetValue = null;
        com.dortano.haoban.common.lang.Image viewModelEnterpriseLogoUrl = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelStateVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStateDesc = null;
        boolean viewModelEnterpriseCertificated = false;
        java.lang.String viewModelEnterpriseEnterpriseName = null;
        java.lang.String viewModelEnterpriseLogoUrlImageUrl = null;
        android.graphics.drawable.Drawable viewModelEnterpriseCertificatedHeaderBackground = null;
        int viewModelEnterpriseCertificatedTitleTextColor = 0;
        int viewModelEnterpriseCertificatedNameTextColor = 0;
        int viewModelStateVisibilityGetValue = 0;
        java.lang.String viewModelStateDescValue = null;

        // 0x1f covers bits 0 to 4, so a pass with none of them set reads nothing.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines enterprise (0x1), view model (0x8) and initial bind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enterprise
                    viewModelEnterprise = viewModel.getEnterprise();
                }
                // This registers slot 0 with the current LiveData, or with null. The previous
                // object stops being observed, so swapping the view model moves the observation to
                // the new one.
                updateLiveDataRegistration(0, viewModelEnterprise);

                if (viewModelEnterprise != null) {
                    // read viewModel.enterprise.getValue()
                    viewModelEnterpriseGetValue = viewModelEnterprise.getValue();
                }

                // If the view model, the LiveData or its value is null, certificated stays false
                // and the name and logo remain null. The result is the grey header, the default
                // title color and the fixed name color.
                if (viewModelEnterpriseGetValue != null) {
                    // read viewModel.enterprise.getValue().isCertificated()
                    viewModelEnterpriseCertificated = viewModelEnterpriseGetValue.isCertificated();
                    // read viewModel.enterprise.getValue().getEnterpriseName()
                    viewModelEnterpriseEnterpriseName = viewModelEnterpriseGetValue.getEnterpriseName();
                    // read viewModel.enterprise.getValue().getLogoUrl()
                    viewModelEnterpriseLogoUrl = viewModelEnterpriseGetValue.getLogoUrl();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelEnterpriseCertificated) {
                        dirtyFlags |= 0x40L | 0x100L | 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L;
                    }
                }

                // read viewModel.enterprise.getValue().isCertificated() ? @android:color/white : @color/default_text_color
                viewModelEnterpriseCertificatedTitleTextColor = viewModelEnterpriseCertificated ? getColorFromResource(toolbar, android.R.color.white) : getColorFromResource(toolbar, R.color.default_text_color);
                // read viewModel.enterprise.getValue().isCertificated() ? @drawable/admin_center_head_bg_blue : @drawable/admin_center_head_bg_grey
                viewModelEnterpriseCertificatedHeaderBackground = viewModelEnterpriseCertificated ? getDrawableFromResource(headerBg, R.drawable.admin_center_head_bg_blue) : getDrawableFromResource(headerBg, R.drawable.admin_center_head_bg_grey);
                // read viewModel.enterprise.getValue().isCertificated() ? @color/c9_color : 0xff939aa4
                viewModelEnterpriseCertificatedNameTextColor = viewModelEnterpriseCertificated ? getColorFromResource(mboundView3, R.color.c9_color) : 0xff939aa4;

                // With no logo object the URL stays null, and setEnterpriseLogo still receives
                // that null together with the certificated flag.
                if (viewModelEnterpriseLogoUrl != null) {
                    // read viewModel.enterprise.getValue().getLogoUrl().getImageUrl()
                    viewModelEnterpriseLogoUrlImageUrl = viewModelEnterpriseLogoUrl.getImageUrl();
                }
            }
            // 0x1a combines stateVisibility (0x2), view model and initial bind.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateVisibility
                    viewModelStateVisibility = viewModel.getStateVisibility();
                }
                // safeUnbox turns a null Integer into 0, so a missing view model, LiveData or
                // value yields 0 (View.VISIBLE) for slot 8.
                updateLiveDataRegistration(1, viewModelStateVisibility);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.stateVisibility.getValue())
                viewModelStateVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStateVisibility != null ? viewModelStateVisibility.getValue() : null);
            }
            // 0x1c combines stateDesc (0x4), view model and initial bind.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.stateDesc
                    viewModelStateDesc = viewModel.getStateDesc();
                }
                updateLiveDataRegistration(2, viewModelStateDesc);

                if (viewModelStateDesc != null) {
                    // read viewModel.stateDesc.getValue()
                    viewModelStateDescValue = viewModelStateDesc.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // All five enterprise-driven setters run together, so header, logo, name and toolbar
            // title color always reflect the same enterprise snapshot.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerBg, viewModelEnterpriseCertificatedHeaderBackground);
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setEnterpriseLogo(this.image, viewModelEnterpriseLogoUrlImageUrl, viewModelEnterpriseCertificated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelEnterpriseEnterpriseName);
            this.mboundView3.setTextColor(viewModelEnterpriseCertificatedNameTextColor);
            this.toolbar.setTitleTextColor(viewModelEnterpriseCertificatedTitleTextColor);
        }
        // Listeners are attached only on the initial pass. They read mViewModel at click time, so
        // a later view-model swap does not require reattaching them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.image.setOnClickListener(mCallback15);
            this.mboundView10.setOnClickListener(mCallback21);
            this.mboundView5.setOnClickListener(mCallback16);
            this.mboundView6.setOnClickListener(mCallback17);
            this.mboundView7.setOnClickListener(mCallback18);
            this.mboundView8.setOnClickListener(mCallback19);
            this.mboundView9.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Slot 8 gets its title from stateDesc here and its visibility from stateVisibility
            // below. A missing description passes a null title.
            com.dortano.haoban.common.widget.ActionView.setTitle(this.mboundView8, viewModelStateDescValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView8.setVisibility(viewModelStateVisibilityGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the click happens, not when it was bound. Every case skips
        // the action if it is null, making the click a no-op.
        boolean callbackArg_0JavaLangObjectNull = false;
        com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel viewModel = mViewModel;
        // Ids map as follows: 1 is image, 2 is slot 5, 3 is slot 6, 4 is slot 7, 5 is slot 8, 6 is
        // slot 9 and 7 is slot 10. Both 1 and 7 call logoSetting.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {

                    viewModel.logoSetting();
                }
                break;
            }
            case 2: {
                // viewModel != null
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {

                    viewModel.manage();
                }
                break;
            }
            case 3: {
                // viewModel != null
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {

                    viewModel.helpManual();
                }
                break;
            }
            case 4: {
                // viewModel != null
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {

                    viewModel.certification();
                }
                break;
            }
            case 5: {
                // viewModel != null
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {

                    viewModel.dismiss();
                }
                break;
            }
            case 6: {
                // viewModel != null
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {

                    viewModel.lookExample();
                }
                break;
            }
            case 7: {
                // viewModel != null
                callbackArg_0JavaLangObjectNull = (viewModel) != (null);
                if (callbackArg_0JavaLangObjectNull) {

                    viewModel.logoSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enterprise
        flag 1 (0x2L): viewModel.stateVisibility
        flag 2 (0x3L): viewModel.stateDesc
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial bind
    flag mapping end*/
}

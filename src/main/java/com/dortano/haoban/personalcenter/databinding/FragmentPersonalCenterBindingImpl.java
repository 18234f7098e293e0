/*
 * Binds the personal center fragment to a PersonalCenterViewModel. The user LiveData fills the
 * avatar and name, and the enterprise LiveData shows or hides one action row. Five clickable views
 * share one click method that dispatches on source id to the model's navigation calls. As in the
 * other bindings, setters and LiveData callbacks set bits in mDirtyFlags, and executeBindings
 * consumes those bits to re-read only the affected sources.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_user_head_bg has an id but no expressions, so it gets the fixed slot 8.
        sViewsWithIds.put(R.id.iv_user_head_bg, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView4;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView5;
    @NonNull
    private final com.dortano.haoban.common.widget.ActionView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 to 7 are tagged views and 8 is the id-only head background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: user (0) and enterprise (1). The view slots are: 7 settings action, 3
        // avatar, 8 head background, 2 name, 1 user head.
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.widget.ActionView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.actionSettingCenter.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.dortano.haoban.common.widget.ActionView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.dortano.haoban.common.widget.ActionView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dortano.haoban.common.widget.ActionView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvName.setTag(null);
        this.userHead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in 0xf, 0xd and 0xe, so a full refresh runs every block and attaches all
                // listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own bits count.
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
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model re-reads both user and enterprise.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match updateLiveDataRegistration: 0 for user, 1 for enterprise.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelEnterprise((androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBEnterprise>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> ViewModelUser, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Enterprise is observed as read-only LiveData, while user is MutableLiveData.
     */
    private boolean onChangeViewModelEnterprise(androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBEnterprise> ViewModelEnterprise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so changes made during the pass schedule
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel viewModel = mViewModel;
        java.lang.String viewModelUserGetValueNickName = null;
        int viewEnterpriseGetValueNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBEnterprise> viewModelEnterprise = null;
        com.dortano.haoban.base.entitiy.HBEnterprise viewModelEnterpriseGetValue = null;
        com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelUserGetValue = null;
        java.lang.String viewModelUserGetValueHeadPic = null;
        boolean viewEnterpriseGetValueNull = false;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelUser = null;

        // 0xf is an outer gate covering user, enterprise, viewModel and a full refresh.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = user value (0x1) | viewModel (0x4) | full refresh (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser.getValue();
                }


                // A null StaffInfo leaves both the nickname and the head picture null.
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().nickName
                    viewModelUserGetValueNickName = viewModelUserGetValue.getNickName();
                    // read viewModel.user.getValue().headPic
                    viewModelUserGetValueHeadPic = viewModelUserGetValue.getHeadPic();
                }
            }
            // 0xe = enterprise value (0x2) | viewModel (0x4) | full refresh (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.enterprise
                    viewModelEnterprise = viewModel.getEnterprise();
                }
                updateLiveDataRegistration(1, viewModelEnterprise);


                if (viewModelEnterprise != null) {
                    // read viewModel.enterprise.getValue()
                    viewModelEnterpriseGetValue = viewModelEnterprise.getValue();
                }


                // read viewModel.enterprise.getValue() == null
                viewEnterpriseGetValueNull = (viewModelEnterpriseGetValue) == (null);
                // Records the visibility branch in the local flags: 0x20 when the enterprise is
                // null, 0x10 otherwise.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewEnterpriseGetValueNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.enterprise.getValue() == null ? View.GONE : View.VISIBLE
                viewEnterpriseGetValueNullViewGONEViewVISIBLE = ((viewEnterpriseGetValueNull) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback objects never change, so the listeners are attached only on a full
            // refresh.
            this.actionSettingCenter.setOnClickListener(mCallback9);
            this.mboundView4.setOnClickListener(mCallback6);
            this.mboundView5.setOnClickListener(mCallback7);
            this.mboundView6.setOnClickListener(mCallback8);
            this.userHead.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The head picture URL and the nickname are both passed, even when they are null.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setClerkImageUrl(this.ivAvatar, viewModelUserGetValueHeadPic, viewModelUserGetValueNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserGetValueNickName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null enterprise, including a missing viewModel or LiveData, hides mboundView4, the
            // view whose clicks go to gotoArchivesCenter. A non-null enterprise shows it.
            this.mboundView4.setVisibility(viewEnterpriseGetValueNullViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local variable; if it is null when the click happens, the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // sourceId is the id each callback object was built with in the constructor.
            switch(sourceId) {
                case 5: {

                    viewModel.gotoSettingCenter();
                    break;
                }
                case 4: {

                    viewModel.gotoHelpService();
                    break;
                }
                case 3: {

                    viewModel.gotoLocalAppendix();
                    break;
                }
                case 2: {

                    viewModel.gotoArchivesCenter();
                    break;
                }
                case 1: {

                    viewModel.gotoPersonalMessage();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.enterprise
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.enterprise.getValue() == null ? View.GONE : View.VISIBLE == false
        flag 5 (0x20L): viewModel.enterprise.getValue() == null ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}

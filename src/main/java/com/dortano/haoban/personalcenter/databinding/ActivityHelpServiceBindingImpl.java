/*
 * Binds the help-service screen to its view model and to the signed-in user's LiveData from
 * LoginInformation.INSTANCE. The constructor maps the layout's views into an 18-slot array and
 * hands them to the ActivityHelpServiceBinding base. It then creates three click callbacks and
 * calls invalidateAll. Setters and change handlers OR bits into mDirtyFlags under a lock and ask
 * for a rebind. executeBindings later takes and clears those bits and updates the avatar, the
 * greeting and the click listeners. Clicks come back through _internalCallbackOnClick, which picks
 * a view-model action by callback id.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;
import com.dortano.haoban.personalcenter.mvvm.viewmodel.HelpServiceViewModel;

public class ActivityHelpServiceBindingImpl extends ActivityHelpServiceBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression take slots 6 to 17 of the bindings
        // array. Slots 0 to 5 hold the root and the views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_head, 6);
        sViewsWithIds.put(R.id.office_level, 7);
        sViewsWithIds.put(R.id.container1, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.help_icon, 11);
        sViewsWithIds.put(R.id.help_title, 12);
        sViewsWithIds.put(R.id.help_hint, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.phone_icon, 15);
        sViewsWithIds.put(R.id.phone_title, 16);
        sViewsWithIds.put(R.id.phone_hint, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public ActivityHelpServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, so it must be the highest index used in sViewsWithIds (17)
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityHelpServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the user LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[14]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        // The tags were needed only to locate these views during mapBindings, so they are reset to
        // null here.
        this.avatar.setTag(null);
        this.helpContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.phoneContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 3);
        mCallback27 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback28 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        // This runs last so every field that executeBindings reads is assigned before the first
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone passes both tests in
                // executeBindings. 0x5 & 0x4 is nonzero, so the user data and the listeners are
                // both rebound.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((HelpServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HelpServiceViewModel ViewModel) {
        // Bit 0x2 is not tested in executeBindings. The click callbacks read mViewModel when they
        // fire, so a new model takes effect from the next click without any view update.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginInformationINSTANCEUserLiveData((androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBStaff>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginInformationINSTANCEUserLiveData(androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBStaff> LoginInformationINSTANCEUserLiveData, int fieldId) {
        // Only a BR._all notification marks bit 0x1 and returns true. Any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nameLoginInformationINSTANCEUserLiveDataName = null;
        com.dortano.haoban.base.entitiy.HBStaff LoginInformationINSTANCEUserLiveDataValue = null;
        com.dortano.haoban.common.lang.Image nameViewResourcesGetStringUserHeadGreetingLoginInformationINSTANCEUserLiveDataImageUrl = null;
        java.lang.String nameViewResourcesGetStringUserHeadGreeting = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBStaff> LoginInformationINSTANCEUserLiveData = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.HelpServiceViewModel viewModel = mViewModel;

        // Both bit 0x1 (user LiveData changed) and bit 0x4 (full invalidation) reach this block.
        if ((dirtyFlags & 0x5L) != 0) {



            // The LiveData is fetched again on every pass and registered at local field 0, so its
            // changes return through onFieldChange. If either the LiveData or its value is null,
            // the URL and the name stay null.
            LoginInformationINSTANCEUserLiveData = com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(0, LoginInformationINSTANCEUserLiveData);


            if (LoginInformationINSTANCEUserLiveData != null) {
                // read com.dortano.haoban.base.api.LoginInformation.INSTANCE.userLiveData.getValue()
                LoginInformationINSTANCEUserLiveDataValue = LoginInformationINSTANCEUserLiveData.getValue();
            }


            if (LoginInformationINSTANCEUserLiveDataValue != null) {
                // read com.dortano.haoban.base.api.LoginInformation.INSTANCE.userLiveData.getValue().imageUrl
                nameViewResourcesGetStringUserHeadGreetingLoginInformationINSTANCEUserLiveDataImageUrl = LoginInformationINSTANCEUserLiveDataValue.getImageUrl();
                // read com.dortano.haoban.base.api.LoginInformation.INSTANCE.userLiveData.getValue().staffName
                nameLoginInformationINSTANCEUserLiveDataName = LoginInformationINSTANCEUserLiveDataValue.getStaffName();
            }


            // The name is formatted into the user_head_greeting resource. If that string has a %s
            // and the name is null, String.format writes the text "null".
            nameViewResourcesGetStringUserHeadGreeting = java.lang.String.format(name.getResources().getString(R.string.user_head_greeting), nameLoginInformationINSTANCEUserLiveDataName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setClerkImage receives both the image URL and the name, and either one may be null
            // here.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setClerkImage(this.avatar, nameViewResourcesGetStringUserHeadGreetingLoginInformationINSTANCEUserLiveDataImageUrl, nameLoginInformationINSTANCEUserLiveDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, nameViewResourcesGetStringUserHeadGreeting);
        }
        // Listeners are attached only on full invalidation, which happens once from the
        // constructor unless invalidateAll is called again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.helpContainer.setOnClickListener(mCallback28);
            this.mboundView3.setOnClickListener(mCallback27);
            this.phoneContainer.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel once, so the null check and the call use the same reference
        // even if setViewModel runs in between. With no model set, a click does nothing.
        switch(sourceId) {
            // Id 1 is attached to mboundView3 in executeBindings.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.HelpServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.more();
                }
                break;
            }
            // Id 2 is attached to helpContainer.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.HelpServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.manual();
                }
                break;
            }
            // Id 3 is attached to phoneContainer.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dortano.haoban.personalcenter.mvvm.viewmodel.HelpServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.hotLine();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

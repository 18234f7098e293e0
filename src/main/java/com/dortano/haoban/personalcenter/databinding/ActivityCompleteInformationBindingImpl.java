/*
 * Keeps the complete-information screen in step with its view model. It watches the view model's
 * birthday, avatar image and nick name LiveData and copies their current values into the date
 * text, the editable name field and the upload image. Edited name text is written back into the
 * nick name LiveData, and taps on the upload image and finish views are sent to the view model.
 * Each change source sets bits in mDirtyFlags under the instance lock. executeBindings then
 * snapshots and clears those bits and re-reads only the values whose bits are set, then runs the
 * included action bar's bindings.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;

public class ActivityCompleteInformationBindingImpl extends ActivityCompleteInformationBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the count passed to mapBindings. The include inside the view at
        // index 0 puts the action bar binding into slot 5, and the id table below fills slots 6 to
        // 12 with views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_main"},
            new int[] {5},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.upload_title, 6);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.nick_name, 7);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.first_divider, 8);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.birthday_title, 9);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.second_divider, 10);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.sex_title, 11);
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.sex_selector, 12);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ActivityCompleteInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array in which each index holds the
        // view or included binding that the private constructor casts into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local slots, ids 0 to 3, which onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[5]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dortano.haoban.common.widget.SexSelector) bindings[12]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[6]
            );
        // Clears the tags these views carried from the layout for mapping, now that they are held
        // in fields.
        this.birthdayContent.setTag(null);
        this.container.setTag(null);
        this.editText.setTag(null);
        this.finish.setTag(null);
        this.uploadImage.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback25 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        // Starts with everything dirty, so the first executeBindings attaches the listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full refresh because it falls inside each mask tested
                // in executeBindings (0x31, 0x34, 0x38 and 0x20). The assignment also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        // Also invalidates the included action bar, so its views refresh in the same pass.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings still has work, even a single change bit from
            // a LiveData callback.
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
        // Only the viewModel variable is known here. Any other id returns false, so the caller can
        // tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.CompleteInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.CompleteInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls inside masks 0x31, 0x34 and 0x38, so swapping the view model re-reads
            // and re-registers all three LiveData values. For example, with dirty 0x10, 0x10 &
            // 0x31 is nonzero, so birthday is read, and likewise avatar and nick name.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData in the included action bar binding is observed with the
        // same lifecycle.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration (0, 2 or 3) or to the
        // contained action bar (1). Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBirthday((androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date>) object, fieldId);
            case 1 :
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarImage((androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Image>) object, fieldId);
            case 3 :
                return onChangeViewModelNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date> ViewModelBirthday, int fieldId) {
        // Only a whole-value notification marks the birthday dirty. Any other field id returns
        // false, which tells the caller no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 lies outside mask 0x3d, so an action bar change re-reads no view
                    // model value and only reaches the action bar through executeBindingsOn at the
                    // end.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarImage(androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Image> ViewModelAvatarImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change flagged while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.common.lang.Date viewModelBirthdayGetValue = null;
        java.lang.String viewModelNickNameGetValue = null;
        com.dortano.haoban.common.lang.Image viewModelAvatarImageGetValue = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Image> viewModelAvatarImage = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.CompleteInformationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.common.lang.Date> viewModelBirthday = null;
        java.lang.String viewModelBirthdayGetValueGetDateText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName = null;
        java.lang.String androidUploadImageResourcesGetStringCFontCamera = null;

        // 0x3d is the union of the birthday (0x31), avatar (0x34) and nick name (0x38) masks, so
        // all reads are skipped when only bit 0x2 is set.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthday
                        viewModelBirthday = viewModel.getBirthday();
                    }
                    // Called even when the LiveData is null, so slot 0 always tracks the current
                    // view model's birthday; later changes to it arrive as onFieldChange with id
                    // 0.
                    updateLiveDataRegistration(0, viewModelBirthday);


                    if (viewModelBirthday != null) {
                        // read viewModel.birthday.getValue()
                        viewModelBirthdayGetValue = viewModelBirthday.getValue();
                    }


                    // A null view model, a null LiveData or a null value each leave the date text
                    // null.
                    if (viewModelBirthdayGetValue != null) {
                        // read viewModel.birthday.getValue().getDateText()
                        viewModelBirthdayGetValueGetDateText = viewModelBirthdayGetValue.getDateText();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarImage
                        viewModelAvatarImage = viewModel.getAvatarImage();
                    }
                    updateLiveDataRegistration(2, viewModelAvatarImage);


                    if (viewModelAvatarImage != null) {
                        // read viewModel.avatarImage.getValue()
                        viewModelAvatarImageGetValue = viewModelAvatarImage.getValue();
                    }


                    // read viewModel.avatarImage.getValue() == null
                    boolean viewModelAvatarImageGetValueNull = viewModelAvatarImageGetValue == null;
                    // Records which side of the null test was taken: 0x80 when no avatar is set,
                    // 0x40 otherwise.
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelAvatarImageGetValueNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }



                    // The camera font text is looked up only when there is no avatar; with an
                    // avatar it stays null.
                    if (viewModelAvatarImageGetValueNull) {
                        // read uploadImage.getResources().getString(R.string.font_camera)
                        androidUploadImageResourcesGetStringCFontCamera = uploadImage.getResources().getString(com.dortano.haoban.personalcenter.R.string.font_camera);
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickName
                        viewModelNickName = viewModel.getNickName();
                    }
                    updateLiveDataRegistration(3, viewModelNickName);


                    if (viewModelNickName != null) {
                        // read viewModel.nickName.getValue()
                        viewModelNickNameGetValue = viewModelNickName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs when bit 0x1, 0x10 or 0x20 is set. The text comes from getDateText of the
            // current birthday, or is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayContent, viewModelBirthdayGetValueGetDateText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Pushes the LiveData value into the field; edits travel the other way through
            // editTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelNickNameGetValue);
        }
        // Runs only on a full refresh: the listeners and text watcher stay fixed for the binding's
        // life, so a new view model does not reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the inverse listener is passed and the three text-change hooks are null, so
            // each edit only triggers editTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
            this.finish.setOnClickListener(mCallback26);
            this.uploadImage.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Both calls always run together. With no avatar, the font call gets the camera text
            // and the c9 colour while the image call gets null. With an avatar, the font text is
            // null and the image is passed on.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setFont(this.uploadImage, androidUploadImageResourcesGetStringCFontCamera, getColorFromResource(this.uploadImage, com.dortano.haoban.personalcenter.R.color.c9_color));
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setImage(this.uploadImage, viewModelAvatarImageGetValue, false, 0, 0, (float) 0f);
        }
        // Runs after this binding's own views, so the included action bar applies its pending
        // changes in the same pass.
        executeBindingsOn(actionBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dortano.haoban.personalcenter.mvvm.viewmodel.CompleteInformationViewModel viewModel = mViewModel;
        // viewModel != null;
        boolean viewModelJavaLangObjectNull = false;
        // A tap on uploadImage arrives with source id 1 and calls editImage, and a tap on finish
        // arrives with 2 and calls save. With no view model set, either tap does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.editImage();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.save();
                }
                break;
            }
        }
    }
    /**
     * The inverse side of the two-way nick name binding: it reads the edit text and stores it in
     * the view model's nickName LiveData. It does nothing when the view model or that LiveData is
     * null.
     */
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.setText(
            //         editText, ((String) viewModelNickName.getValue()))
            //         is viewModelNickName.setValue((String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText))
            //  viewModel != null;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickName != null;
            boolean viewModelNickNameJavaLangObjectNull = false;
            com.dortano.haoban.personalcenter.mvvm.viewmodel.CompleteInformationViewModel viewModel = mViewModel;
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText)
            java.lang.String viewModelNickNameJavaLangObject = null;
            // viewModel.nickName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNickName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickName = viewModel.getNickName();


                viewModelNickNameJavaLangObjectNull = (viewModelNickName) != (null);
                if (viewModelNickNameJavaLangObjectNull) {




                    viewModelNickNameJavaLangObject = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);

                    // When slot 3 is being observed, this set marks bit 0x8 and schedules a rebind
                    // that writes the value back into editText.
                    viewModelNickName.setValue(((java.lang.String) viewModelNickNameJavaLangObject));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.birthday
        flag 1 (0x2L): actionBar
        flag 2 (0x4L): viewModel.avatarImage
        flag 3 (0x8L): viewModel.nickName
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): rebind everything
        flag 6 (0x40L): avatar image present
        flag 7 (0x80L): avatar image missing
    flag mapping end*/
}

/*
 * Binds the personal information screen to a PersonalInformationViewModel. It copies fields of the
 * staff LiveData value into included row bindings, attaches inverse listeners that write edited
 * row content back into that StaffInfo, and routes row clicks to the view model's edit methods.
 * State is shared through the mDirtyFlags bit set: setViewModel, invalidateAll and the change
 * handlers set bits under a lock, and executeBindings snapshots the set, clears it and redoes only
 * the groups whose bits are set. A full pass (bit 0x80) sets titles, click listeners and inverse
 * listeners, while a view model or staff change (bits 0x40 or 0x08) re-reads the staff value into
 * the rows. Each pass ends by running the pending bindings of the included rows.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Implements the click callback listener interface, so each row click arrives at
 * _internalCallbackOnClick with a small source id that selects the view model action.
 */
public class ActivityPersonalInformationBindingImpl extends ActivityPersonalInformationBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * Describes which included layouts fill which binding slots; mapBindings uses it to fill the
     * fourteen slots, so the slot numbers here must match the casts in the private constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root container, 1 the toolbar, 2 and 3 the two list groups, and
        // 4 to 13 the included rows.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Rows included inside the view at slot 3 (workGroup) occupy slots 10 to 13; storeItem and
        // positionItem take 10 and 11, and slots 12 and 13 are handed to the base class.
        sIncludes.setIncludes(3, 
            new String[] {"item_user_information", "item_user_information", "item_user_information", "item_user_information"},
            new int[] {10, 11, 12, 13},
            new int[] {com.dortano.haoban.personalcenter.R.layout.item_user_information, com.dortano.haoban.personalcenter.R.layout.item_user_information, com.dortano.haoban.personalcenter.R.layout.item_user_information, com.dortano.haoban.personalcenter.R.layout.item_user_information});
        // Rows inside slot 2 (basicGroup) occupy slots 4 to 9: the avatar at 4, plain rows at 5 to
        // 7, the sex row at 8 and the birthday row at 9, with the avatar layout taken from the
        // base module's resources.
        sIncludes.setIncludes(2, 
            new String[] {"item_avatar", "item_user_information", "item_user_information", "item_user_information", "item_user_information_sex", "item_user_information_birthday"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {com.dortano.haoban.base.R.layout.item_avatar, com.dortano.haoban.personalcenter.R.layout.item_user_information, com.dortano.haoban.personalcenter.R.layout.item_user_information, com.dortano.haoban.personalcenter.R.layout.item_user_information, com.dortano.haoban.personalcenter.R.layout.item_user_information_sex, com.dortano.haoban.personalcenter.R.layout.item_user_information_birthday});
        // No extra views are looked up by id; every view used here reaches the binding through a
        // slot above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout basicGroup;
    /**
     * Only some included rows are held here; avatar, nickName, sexLayout, wechat and qq are fields
     * of the base class and are used the same way below.
     */
    @Nullable
    private final ItemUserInformationBinding nameItem;
    @Nullable
    private final ItemUserInformationBinding phoneItem;
    @Nullable
    private final ItemUserInformationBirthdayBinding birthdayItem;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout workGroup;
    @Nullable
    private final ItemUserInformationBinding storeItem;
    @Nullable
    private final ItemUserInformationBinding positionItem;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener avatarClick;
    /**
     * Each click field forwards to _internalCallbackOnClick with its own source id fixed in the
     * constructor, so the ids there must match the switch cases.
     */
    @Nullable
    private final android.view.View.OnClickListener wechatClick;
    @Nullable
    private final android.view.View.OnClickListener qqClick;
    @Nullable
    private final android.view.View.OnClickListener nickNameClick;
    @Nullable
    private final android.view.View.OnClickListener birthdayClick;
    // inverse listeners registered by the previous binding pass
    private InverseBindingListener nameOldListener;
    /**
     * Each old listener remembers what the last full pass attached, so the next pass can detach it
     * before attaching the current one and a row never carries two copies.
     */
    private InverseBindingListener birthdayOldListener;
    private InverseBindingListener storeNameOldListener;
    private InverseBindingListener nickNameOldListener;
    private InverseBindingListener qqOldListener;
    private InverseBindingListener sexOldListener;
    private InverseBindingListener wechatOldListener;
    // listeners
    private ViewDataBinding.PropertyChangedInverseListener nameListener = new ViewDataBinding.PropertyChangedInverseListener(BR.content) {
        // Fires when nameItem reports a content change; reads the row's text and writes it into
        // the current StaffInfo. The view model, the staff LiveData and its value are each checked
        // for null, and if any is missing the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.staff.realName
            //         is viewModel.staff.setRealName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = nameItem.getContent();
            // localize variables for thread safety
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staff
            androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelStaff = null;
            // viewModel.staff != null
            boolean viewModelStaffJavaLangObjectNull = false;
            // viewModel.staff.getValue()
            com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelStaffValue = null;
            // viewModel.staff.getValue() != null
            boolean viewModelStaffValueJavaLangObjectNull = false;



            // The staff LiveData is not set again here; the StaffInfo object is changed in place,
            // so LiveData observers of staff are not told of the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStaff = viewModel.getStaff();

                viewModelStaffJavaLangObjectNull = (viewModelStaff) != (null);
                if (viewModelStaffJavaLangObjectNull) {


                    viewModelStaffValue = viewModelStaff.getValue();

                    viewModelStaffValueJavaLangObjectNull = (viewModelStaffValue) != (null);
                    // Before the first StaffInfo value arrives, typing changes only the row, and
                    // the text is lost for the model.
                    if (viewModelStaffValueJavaLangObjectNull) {




                        viewModelStaffValue.setRealName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same guarded write-back as the name row, but keyed to the BR.birthday property and reading
     * getBirthday from the birthday row.
     */
    private ViewDataBinding.PropertyChangedInverseListener birthdayListener = new ViewDataBinding.PropertyChangedInverseListener(BR.birthday) {
        @Override
        public void onChange() {
            // Inverse of viewModel.staff.birthday
            //         is viewModel.staff.setBirthday((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = birthdayItem.getBirthday();
            // localize variables for thread safety
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staff
            androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelStaff = null;
            // viewModel.staff != null
            boolean viewModelStaffJavaLangObjectNull = false;
            // viewModel.staff.getValue()
            com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelStaffValue = null;
            // viewModel.staff.getValue() != null
            boolean viewModelStaffValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStaff = viewModel.getStaff();

                viewModelStaffJavaLangObjectNull = (viewModelStaff) != (null);
                if (viewModelStaffJavaLangObjectNull) {


                    viewModelStaffValue = viewModelStaff.getValue();

                    viewModelStaffValueJavaLangObjectNull = (viewModelStaffValue) != (null);
                    if (viewModelStaffValueJavaLangObjectNull) {




                        viewModelStaffValue.setBirthday(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back for the store row at slot 10, keyed to BR.content.
     */
    private ViewDataBinding.PropertyChangedInverseListener storeNameListener = new ViewDataBinding.PropertyChangedInverseListener(BR.content) {
        @Override
        public void onChange() {
            // Inverse of viewModel.staff.storeName
            //         is viewModel.staff.setStoreName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = storeItem.getContent();
            // localize variables for thread safety
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staff
            androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelStaff = null;
            // viewModel.staff != null
            boolean viewModelStaffJavaLangObjectNull = false;
            // viewModel.staff.getValue()
            com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelStaffValue = null;
            // viewModel.staff.getValue() != null
            boolean viewModelStaffValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStaff = viewModel.getStaff();

                viewModelStaffJavaLangObjectNull = (viewModelStaff) != (null);
                if (viewModelStaffJavaLangObjectNull) {


                    viewModelStaffValue = viewModelStaff.getValue();

                    viewModelStaffValueJavaLangObjectNull = (viewModelStaffValue) != (null);
                    if (viewModelStaffValueJavaLangObjectNull) {




                        viewModelStaffValue.setStoreName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Reads from the nickName row held by the base class and writes the nick name into the current
     * StaffInfo.
     */
    private ViewDataBinding.PropertyChangedInverseListener nickNameListener = new ViewDataBinding.PropertyChangedInverseListener(BR.content) {
        @Override
        public void onChange() {
            // Inverse of viewModel.staff.nickName
            //         is viewModel.staff.setNickName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = nickName.getContent();
            // localize variables for thread safety
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staff
            androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelStaff = null;
            // viewModel.staff != null
            boolean viewModelStaffJavaLangObjectNull = false;
            // viewModel.staff.getValue()
            com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelStaffValue = null;
            // viewModel.staff.getValue() != null
            boolean viewModelStaffValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStaff = viewModel.getStaff();

                viewModelStaffJavaLangObjectNull = (viewModelStaff) != (null);
                if (viewModelStaffJavaLangObjectNull) {


                    viewModelStaffValue = viewModelStaff.getValue();

                    viewModelStaffValueJavaLangObjectNull = (viewModelStaffValue) != (null);
                    if (viewModelStaffValueJavaLangObjectNull) {




                        viewModelStaffValue.setNickName(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Writes the qq row's content into qqNumber under the same null checks.
     */
    private ViewDataBinding.PropertyChangedInverseListener qqListener = new ViewDataBinding.PropertyChangedInverseListener(BR.content) {
        @Override
        public void onChange() {
            // Inverse of viewModel.staff.qqNumber
            //         is viewModel.staff.setQqNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = qq.getContent();
            // localize variables for thread safety
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staff
            androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelStaff = null;
            // viewModel.staff != null
            boolean viewModelStaffJavaLangObjectNull = false;
            // viewModel.staff.getValue()
            com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelStaffValue = null;
            // viewModel.staff.getValue() != null
            boolean viewModelStaffValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStaff = viewModel.getStaff();

                viewModelStaffJavaLangObjectNull = (viewModelStaff) != (null);
                if (viewModelStaffJavaLangObjectNull) {


                    viewModelStaffValue = viewModelStaff.getValue();

                    viewModelStaffValueJavaLangObjectNull = (viewModelStaffValue) != (null);
                    if (viewModelStaffValueJavaLangObjectNull) {




                        viewModelStaffValue.setQqNumber(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Carries an Integer rather than a String, so whatever getSex returns, null included, is
     * passed straight to setSex.
     */
    private ViewDataBinding.PropertyChangedInverseListener sexListener = new ViewDataBinding.PropertyChangedInverseListener(BR.sex) {
        @Override
        public void onChange() {
            // Inverse of viewModel.staff.sex
            //         is viewModel.staff.setSex((java.lang.Integer) callbackArg_0)
            java.lang.Integer callbackArg_0 = sexLayout.getSex();
            // localize variables for thread safety
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staff
            androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelStaff = null;
            // viewModel.staff != null
            boolean viewModelStaffJavaLangObjectNull = false;
            // viewModel.staff.getValue()
            com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelStaffValue = null;
            // viewModel.staff.getValue() != null
            boolean viewModelStaffValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStaff = viewModel.getStaff();

                viewModelStaffJavaLangObjectNull = (viewModelStaff) != (null);
                if (viewModelStaffJavaLangObjectNull) {


                    viewModelStaffValue = viewModelStaff.getValue();

                    viewModelStaffValueJavaLangObjectNull = (viewModelStaffValue) != (null);
                    if (viewModelStaffValueJavaLangObjectNull) {




                        viewModelStaffValue.setSex(((java.lang.Integer) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Writes the wechat row's content into wechatNumber under the same null checks.
     */
    private ViewDataBinding.PropertyChangedInverseListener wechatListener = new ViewDataBinding.PropertyChangedInverseListener(BR.content) {
        @Override
        public void onChange() {
            // Inverse of viewModel.staff.wechatNumber
            //         is viewModel.staff.setWechatNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = wechat.getContent();
            // localize variables for thread safety
            // viewModel
            com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.staff
            androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelStaff = null;
            // viewModel.staff != null
            boolean viewModelStaffJavaLangObjectNull = false;
            // viewModel.staff.getValue()
            com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelStaffValue = null;
            // viewModel.staff.getValue() != null
            boolean viewModelStaffValueJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStaff = viewModel.getStaff();

                viewModelStaffJavaLangObjectNull = (viewModelStaff) != (null);
                if (viewModelStaffJavaLangObjectNull) {


                    viewModelStaffValue = viewModelStaff.getValue();

                    viewModelStaffValueJavaLangObjectNull = (viewModelStaffValue) != (null);
                    if (viewModelStaffValueJavaLangObjectNull) {




                        viewModelStaffValue.setWechatNumber(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated root and fills a fourteen-entry array using sIncludes; the
     * private constructor then casts each slot to its view or binding type.
     */
    public ActivityPersonalInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observable ids, matching cases 0 to 5 of onFieldChange;
        // slots 4, 0, 6, 13, 8 and 12 go to the base class, which keeps the avatar, the container
        // and four included rows.
        super(bindingComponent, root, 6
            , (com.dortano.haoban.base.databinding.ItemAvatarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (ItemUserInformationBinding) bindings[6]
            , (ItemUserInformationBinding) bindings[13]
            , (ItemUserInformationSexBinding) bindings[8]
            , (ItemUserInformationBinding) bindings[12]
            );
        // Tags that mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.container.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.basicGroup = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2];
        this.basicGroup.setTag(null);
        this.nameItem = (ItemUserInformationBinding) bindings[5];
        // Registers each included row as a child binding of this one.
        setContainedBinding(this.nameItem);
        this.phoneItem = (ItemUserInformationBinding) bindings[7];
        setContainedBinding(this.phoneItem);
        this.birthdayItem = (ItemUserInformationBirthdayBinding) bindings[9];
        setContainedBinding(this.birthdayItem);
        this.workGroup = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[3];
        this.workGroup.setTag(null);
        this.storeItem = (ItemUserInformationBinding) bindings[10];
        setContainedBinding(this.storeItem);
        this.positionItem = (ItemUserInformationBinding) bindings[11];
        setContainedBinding(this.positionItem);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        this.avatarClick = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        this.wechatClick = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 4);
        this.qqClick = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 5);
        this.nickNameClick = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 2);
        this.birthdayClick = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass; until it runs, no titles, listeners or staff values are
        // on screen.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x80 rather than adding to them, since a full pass passes both
     * the 0x80 and 0xc8 tests in executeBindings and so redoes every group.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Included rows are invalidated too, so their own titles and contents are re-applied when
        // executeBindingsOn runs them at the end of the pass.
        avatar.invalidateAll();
        nameItem.invalidateAll();
        nickName.invalidateAll();
        phoneItem.invalidateAll();
        sexLayout.invalidateAll();
        birthdayItem.invalidateAll();
        storeItem.invalidateAll();
        positionItem.invalidateAll();
        wechat.invalidateAll();
        qq.invalidateAll();
        // The bind itself is deferred; invalidateAll only marks state and asks for a rebind.
        requestRebind();
    }

    /**
     * Pending if this binding's own flags are non-zero or any included row has pending work; the
     * lock guards only the read of mDirtyFlags, and rows are asked in turn, stopping at the first
     * true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (avatar.hasPendingBindings()) {
            return true;
        }
        if (nameItem.hasPendingBindings()) {
            return true;
        }
        if (nickName.hasPendingBindings()) {
            return true;
        }
        if (phoneItem.hasPendingBindings()) {
            return true;
        }
        if (sexLayout.hasPendingBindings()) {
            return true;
        }
        if (birthdayItem.hasPendingBindings()) {
            return true;
        }
        if (storeItem.hasPendingBindings()) {
            return true;
        }
        if (positionItem.hasPendingBindings()) {
            return true;
        }
        if (wechat.hasPendingBindings()) {
            return true;
        }
        if (qq.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false, so a caller setting variables by id
     * can tell this layout lacks it. A value of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of the 0xc8 mask in executeBindings, so the next pass re-reads staff from
     * the new model and moves the LiveData registration to it, while titles and listeners stay as
     * they are. Null is accepted: the rows are then cleared and clicks do nothing.
     */
    @Override
    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Lets anything observing this binding's viewModel property learn of the swap before the
        // rebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to every included row; the staff LiveData registered in
     * executeBindings is only observed while an owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        avatar.setLifecycleOwner(lifecycleOwner);
        nameItem.setLifecycleOwner(lifecycleOwner);
        nickName.setLifecycleOwner(lifecycleOwner);
        phoneItem.setLifecycleOwner(lifecycleOwner);
        sexLayout.setLifecycleOwner(lifecycleOwner);
        birthdayItem.setLifecycleOwner(lifecycleOwner);
        storeItem.setLifecycleOwner(lifecycleOwner);
        positionItem.setLifecycleOwner(lifecycleOwner);
        wechat.setLifecycleOwner(lifecycleOwner);
        qq.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local observable id to its handler: 0 nickName, 1 wechat, 2 sexLayout, 3 the staff
     * LiveData, 4 avatar, 5 qq. Returning true tells the base class a rebind is needed, and an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNickName((ItemUserInformationBinding) object, fieldId);
            case 1 :
                return onChangeWechat((ItemUserInformationBinding) object, fieldId);
            case 2 :
                return onChangeSexLayout((ItemUserInformationSexBinding) object, fieldId);
            case 3 :
                return onChangeViewModelStaff((androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo>) object, fieldId);
            case 4 :
                return onChangeAvatar((com.dortano.haoban.base.databinding.ItemAvatarBinding) object, fieldId);
            case 5 :
                return onChangeQq((ItemUserInformationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; other property ids from the row return
     * false. executeBindings tests none of the per-row bits, so they only make hasPendingBindings
     * true and cause a pass.
     */
    private boolean onChangeNickName(ItemUserInformationBinding NickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the wechat row, using bit 0x2.
     */
    private boolean onChangeWechat(ItemUserInformationBinding Wechat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the sex row, using bit 0x4.
     */
    private boolean onChangeSexLayout(ItemUserInformationSexBinding SexLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the staff LiveData emits; bit 0x8 is in the 0xc8 mask, so the next pass re-reads
     * every staff field and pushes it into the rows.
     */
    private boolean onChangeViewModelStaff(androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> ViewModelStaff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the avatar row, using bit 0x10.
     */
    private boolean onChangeAvatar(com.dortano.haoban.base.databinding.ItemAvatarBinding Avatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the qq row, using bit 0x20.
     */
    private boolean onChangeQq(ItemUserInformationBinding Qq, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind; each block tests the flag snapshot against a mask, so only groups whose
     * inputs changed are redone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null so that, when the view model, its staff LiveData or the StaffInfo
        // value is missing, each row below is given null rather than keeping old data.
        java.lang.String viewModelStaffPositionName = null;
        java.lang.String viewModelStaffBirthday = null;
        java.lang.String viewModelStaffWechatNumber = null;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;
        java.lang.String viewModelStaffFullPhone = null;
        com.dortano.haoban.personalcenter.mvvm.model.StaffInfo viewModelStaffValue = null;
        java.lang.Integer viewModelStaffSex = null;
        java.lang.String viewModelStaffRealName = null;
        java.lang.String viewModelStaffQqNumber = null;
        java.lang.String viewModelStaffStoreName = null;
        java.lang.String viewModelStaffNickName = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.personalcenter.mvvm.model.StaffInfo> viewModelStaff = null;

        // Mask 0xc8 joins bit 0x80 (full pass), 0x40 (view model) and 0x08 (staff value). Example:
        // after setViewModel the snapshot is 0x40; 0x40 & 0xc8 = 0x40 so this runs, and 0x40 &
        // 0x80 = 0 so the title block does not.
        if ((dirtyFlags & 0xc8L) != 0) {



                // Reset each time so a view model that has become null yields no LiveData to
                // register.
                viewModelStaff = null;
                if (viewModel != null) {
                    viewModelStaff = viewModel.getStaff();
                }
                // Registers the staff LiveData under local id 3 so its emissions reach
                // onChangeViewModelStaff; a null drops the earlier registration, and a new
                // LiveData replaces the old one.
                updateLiveDataRegistration(3, viewModelStaff);


                if (viewModelStaff != null) {
                    viewModelStaffValue = viewModelStaff.getValue();
                }

                // fullPhone and positionName are read for display only; no inverse listener writes
                // them back, so phoneItem and positionItem are one-way.
                if (viewModelStaffValue != null) {
                    // read viewModel.staff.positionName
                    viewModelStaffPositionName = viewModelStaffValue.getPositionName();
                    // read viewModel.staff.birthday
                    viewModelStaffBirthday = viewModelStaffValue.getBirthday();
                    // read viewModel.staff.wechatNumber
                    viewModelStaffWechatNumber = viewModelStaffValue.getWechatNumber();
                    // read viewModel.staff.fullPhone
                    viewModelStaffFullPhone = viewModelStaffValue.getFullPhone();
                    // read viewModel.staff.qqNumber
                    viewModelStaffQqNumber = viewModelStaffValue.getQqNumber();
                    // read viewModel.staff.nickName
                    viewModelStaffNickName = viewModelStaffValue.getNickName();
                    // read viewModel.staff.sex
                    viewModelStaffSex = viewModelStaffValue.getSex();
                    // read viewModel.staff.storeName
                    viewModelStaffStoreName = viewModelStaffValue.getStoreName();
                    // read viewModel.staff.realName
                    viewModelStaffRealName = viewModelStaffValue.getRealName();
                }
        }
        // Full pass only: titles come from string resources, and click and inverse listeners are
        // attached. The toolbar title uses the toolbar's own resources, the rest the root's.
        if ((dirtyFlags & 0x80L) != 0) {

                this.avatar.setClick(avatarClick);
                this.avatar.setTitle(getRoot().getResources().getString(R.string.avatar));
                this.toolbar.setTitle(this.toolbar.getResources().getString(R.string.my_information));
                this.nameItem.setTitle(getRoot().getResources().getString(R.string.name));
                this.phoneItem.setTitle(getRoot().getResources().getString(R.string.phone_number_full));
                this.birthdayItem.setOnClick(birthdayClick);
                this.birthdayItem.setTitle(getRoot().getResources().getString(R.string.birthday));
                this.storeItem.setTitle(getRoot().getResources().getString(R.string.of_store));
                this.positionItem.setTitle(getRoot().getResources().getString(R.string.office_position));
                this.nickName.setOnClick(nickNameClick);
                this.nickName.setTitle(getRoot().getResources().getString(R.string.nick_name));
                this.qq.setOnClick(qqClick);
                this.qq.setTitle(getRoot().getResources().getString(R.string.qq));
                this.sexLayout.setTitle(getRoot().getResources().getString(R.string.sex));
                this.wechat.setOnClick(wechatClick);
                this.wechat.setTitle(getRoot().getResources().getString(R.string.wechat));
                {
                    // setBindingInverseListener detaches the old listener from the row and
                    // attaches the new one; on the first pass the old value is null, so only the
                    // attach happens.
                    androidx.databinding.ViewDataBinding.setBindingInverseListener(this.nameItem, nameOldListener, nameListener);
                }
                {
                    androidx.databinding.ViewDataBinding.setBindingInverseListener(this.birthdayItem, birthdayOldListener, birthdayListener);
                }
                {
                    androidx.databinding.ViewDataBinding.setBindingInverseListener(this.storeItem, storeNameOldListener, storeNameListener);
                }
                {
                    androidx.databinding.ViewDataBinding.setBindingInverseListener(this.nickName, nickNameOldListener, nickNameListener);
                }
                {
                    androidx.databinding.ViewDataBinding.setBindingInverseListener(this.qq, qqOldListener, qqListener);
                }
                {
                    androidx.databinding.ViewDataBinding.setBindingInverseListener(this.sexLayout, sexOldListener, sexListener);
                }
                {
                    androidx.databinding.ViewDataBinding.setBindingInverseListener(this.wechat, wechatOldListener, wechatListener);
                }
        }
        // Staff values go into the rows after the inverse listeners are attached in the same pass;
        // birthday and sex use their own setters, the other rows setContent.
        if ((dirtyFlags & 0xc8L) != 0) {

                this.nameItem.setContent(viewModelStaffRealName);
                this.phoneItem.setContent(viewModelStaffFullPhone);
                this.birthdayItem.setBirthday(viewModelStaffBirthday);
                this.storeItem.setContent(viewModelStaffStoreName);
                this.positionItem.setContent(viewModelStaffPositionName);
                this.nickName.setContent(viewModelStaffNickName);
                this.qq.setContent(viewModelStaffQqNumber);
                this.sexLayout.setSex(viewModelStaffSex);
                this.wechat.setContent(viewModelStaffWechatNumber);
        }
        // Recorded only after attaching, so later full passes give the same object as old and new,
        // and each row keeps exactly one listener.
        if ((dirtyFlags & 0x80L) != 0) {
                this.nameOldListener = nameListener;
                this.birthdayOldListener = birthdayListener;
                this.storeNameOldListener = storeNameListener;
                this.nickNameOldListener = nickNameListener;
                this.qqOldListener = qqListener;
                this.sexOldListener = sexListener;
                this.wechatOldListener = wechatListener;
        }
        // Runs each included row's own pending bindings now, so the titles and values set above
        // reach their views in this pass rather than waiting for a separate rebind.
        executeBindingsOn(avatar);
        executeBindingsOn(nameItem);
        executeBindingsOn(nickName);
        executeBindingsOn(phoneItem);
        executeBindingsOn(sexLayout);
        executeBindingsOn(birthdayItem);
        executeBindingsOn(storeItem);
        executeBindingsOn(positionItem);
        executeBindingsOn(wechat);
        executeBindingsOn(qq);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dortano.haoban.personalcenter.mvvm.viewmodel.PersonalInformationViewModel viewModel = mViewModel;



        // sourceId comes from the listener built in the constructor: 1 editImage, 2 editNickName,
        // 3 editBirthday, 4 editWeChat, 5 editQQ. Any other id does nothing, and each case
        // re-reads mViewModel and skips the call if it is null.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached through avatar.setClick, which is attached only in the full pass.
                    viewModel.editImage();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached through the nickName row's setOnClick; the typed nick name itself is
                    // written back by nickNameListener, not by this call.
                    viewModel.editNickName();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached through the birthday row's setOnClick, source id 3.
                    viewModel.editBirthday();
                }
                break;
            }
            case 4: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 4 from wechatClick; the WeChat value typed in the row reaches the
                    // model through wechatListener, separately from this click.
                    viewModel.editWeChat();
                }
                break;
            }
            case 5: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source id 5 from qqClick; as with the others, a missing view model makes the
                    // click a no-op.
                    viewModel.editQQ();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nickName
        flag 1 (0x2L): wechat
        flag 2 (0x4L): sexLayout
        flag 3 (0x8L): viewModel.staff
        flag 4 (0x10L): avatar
        flag 5 (0x20L): qq
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}

/*
 * Connects the department-management screen to a DepartmentManagementViewModel and to the
 * logged-in staff LiveData in LoginInformation.INSTANCE. The constructor maps the layout into an
 * 11-slot array and casts each slot into a field. It then builds two click callbacks and calls
 * invalidateAll, which sets flag 0x8 so that the first pass fills every view, including the fixed
 * icons and titles. After that, changes are tracked in the mDirtyFlags bitmask: setViewModel sets
 * 0x4, the crumb LiveData sets 0x2 and the user LiveData sets 0x1. executeBindings takes a copy of
 * the mask, clears it, and updates only the views that depend on the set bits. Clicks on the two
 * included rows come back through _internalCallbackOnClick and are passed on to the view model.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.generated.callback.OnClickListener;

/**
 * Each OnClickListener built here is given this object and an id, and it hands that id back to
 * _internalCallbackOnClick, so one method serves both clickable rows.
 */
public class ActivityDepartmentManagementBindingImpl extends ActivityDepartmentManagementBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the slot count given to mapBindings. This call says that the view in
        // slot 5 holds one included item_small_pick_view, whose binding is stored in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(5, 
            new String[] {"item_small_pick_view"},
            new int[] {8},
            new int[] {com.dortano.haoban.base.R.layout.item_small_pick_view});
        // The view in slot 4 holds two item_pick_view includes, whose bindings land in slots 6 and
        // 7; these become mboundView4 and mboundView41.
        sIncludes.setIncludes(4, 
            new String[] {"item_pick_view", "item_pick_view"},
            new int[] {6, 7},
            new int[] {com.dortano.haoban.base.R.layout.item_pick_view,
                com.dortano.haoban.base.R.layout.item_pick_view});
        // The greet and container views have ids but no bound expressions; they are placed in
        // slots 9 and 10, and the constructor passes those slots to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.greet, 9);
        sViewsWithIds.put(R.id.container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.dortano.haoban.common.widget.HBAvatarView mboundView3;
    /**
     * The field is named after its host view in slot 4, but its binding comes from slot 6. The
     * same mismatch holds for mboundView41 (slot 7) and mboundView51 (slot 8).
     */
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView4;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemPickViewBinding mboundView41;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView5;
    @Nullable
    private final com.dortano.haoban.base.databinding.ItemSmallPickViewBinding mboundView51;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityDepartmentManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills the slot array that the private
        // constructor then casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields; it matches the two registration ids, 0 and
        // 1, used in executeBindings and onFieldChange. Slots 10, 4 and 9 go to the base class in
        // the order that its constructor takes them.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clearing the tags that mapBindings used to find the bound views stops them being matched
        // again on a later lookup.
        this.enterpriseMessages.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dortano.haoban.common.widget.HBAvatarView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[6];
        // Registering an included binding as contained ties its rebinds to this binding, so its
        // pending work is flushed by executeBindingsOn below.
        setContainedBinding(this.mboundView4);
        this.mboundView41 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[7];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.dortano.haoban.base.databinding.ItemSmallPickViewBinding) bindings[8];
        setContainedBinding(this.mboundView51);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        // This must come after every field is assigned, because invalidateAll calls into
        // mboundView4, mboundView41 and mboundView51.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned, not OR-ed, yet 0x8 alone is enough to redo everything. For
                // example, 0x8 & 0xe is non-zero, so the crumb block runs, and 0x8 & 0x9 is
                // non-zero, so the user block runs as well.
                mDirtyFlags = 0x8L;
        }
        // The included bindings are invalidated too, so their own views are redrawn on the same
        // rebind.
        mboundView4.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's mask is non-zero or if any of the three included
        // bindings has work of its own. The lock guards only the read of the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel leaves state untouched and returns false, so a generic
        // caller can tell that the variable was not accepted.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentManagementViewModel ViewModel) {
        // Bit 0x4 falls inside the 0xe test, so a new view model rebinds only the toolbar title
        // and its crumb observer. The greeting and avatar, which use mask 0x9, are left alone.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateLiveDataRegistration: 0 is the user
        // LiveData and 1 is the crumb LiveData. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginInformationINSTANCEUserLiveData((androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBStaff>) object, fieldId);
            case 1 :
                return onChangeViewModelCrumb((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginInformationINSTANCEUserLiveData(androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBStaff> LoginInformationINSTANCEUserLiveData, int fieldId) {
        // Only a BR._all notification marks the field dirty; any other fieldId is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCrumb(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> ViewModelCrumb, int fieldId) {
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
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a flag set by another thread during
        // this pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCrumbGetTitle = null;
        com.dortano.haoban.common.lang.Image InstanceofComDortanoHaobanBaseEntitiyHBStaffNullInstanceofComDortanoHaobanBaseEntitiyHBStaffImageUrl = null;
        com.dortano.haoban.base.entitiy.BreadCrumb viewModelCrumbGetValue = null;
        java.lang.String InstanceofComDortanoHaobanBaseEntitiyHBStaffNullInstanceofComDortanoHaobanBaseEntitiyHBStaffStaffName = null;
        com.dortano.haoban.base.api.LoginInformation LoginInformationINSTANCE = null;
        java.lang.String mboundView2AndroidStringUserHeadGreetingResource = null;
        androidx.lifecycle.LiveData<com.dortano.haoban.base.entitiy.HBStaff> LoginInformationINSTANCEUserLiveData = null;
        java.lang.String InstanceofComDortanoHaobanBaseEntitiyHBStaffNullString = null;
        com.dortano.haoban.base.entitiy.HBStaff LoginInformationINSTANCEUserLiveDataGetValue = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentManagementViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> viewModelCrumb = null;
        boolean InstanceofComDortanoHaobanBaseEntitiyHBStaffNull = false;

        // 0xe is 0x2 | 0x4 | 0x8: the crumb value changed, the view model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0xeL) != 0) {



                // With a null view model, viewModelCrumb stays null, registration 1 is given null
                // (which drops any earlier observer), and the toolbar title is set to null.
                if (viewModel != null) {
                    // read viewModel.crumb
                    viewModelCrumb = viewModel.getCrumb();
                }
                // Registering again on every pass moves the observer onto the new view model's
                // crumb LiveData when setViewModel swaps models.
                updateLiveDataRegistration(1, viewModelCrumb);


                if (viewModelCrumb != null) {
                    // read viewModel.crumb.value
                    viewModelCrumbGetValue = viewModelCrumb.getValue();
                }


                // A null crumb value leaves the title null rather than throwing.
                if (viewModelCrumbGetValue != null) {
                    // read viewModel.crumb.value.name
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCrumbGetTitle = viewModelCrumbGetValue.getName();
                }
        }
        // 0x9 is 0x1 | 0x8: the staff LiveData emitted a value, or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {



                // read com.dortano.haoban.base.api.LoginInformation.INSTANCE
                LoginInformationINSTANCE = com.dortano.haoban.base.api.LoginInformation.INSTANCE;
                // read com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData()
                LoginInformationINSTANCEUserLiveData = LoginInformationINSTANCE.getUserLiveData();
                // Observing registration 0 means that each new staff value reaches
                // onChangeLoginInformationINSTANCEUserLiveData, which sets 0x1 and leads back to
                // this block.
                updateLiveDataRegistration(0, LoginInformationINSTANCEUserLiveData);


                if (LoginInformationINSTANCEUserLiveData != null) {
                    // read com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue()
                    LoginInformationINSTANCEUserLiveDataGetValue = LoginInformationINSTANCEUserLiveData.getValue();
                }

                // read com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue() != null
                InstanceofComDortanoHaobanBaseEntitiyHBStaffNull = (LoginInformationINSTANCEUserLiveDataGetValue) != (null);


                // The null check is done once and used for both the name and the image URL. With
                // no logged-in staff, both stay null and are passed on as null.
                if (InstanceofComDortanoHaobanBaseEntitiyHBStaffNull) {
                    // read (com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue() != null) ? (com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue()).staffName : null
                    InstanceofComDortanoHaobanBaseEntitiyHBStaffNullInstanceofComDortanoHaobanBaseEntitiyHBStaffStaffName = (LoginInformationINSTANCEUserLiveDataGetValue).getStaffName();
                }
                else {
                    // read (com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue() != null) ? (com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue()).staffName : null
                    InstanceofComDortanoHaobanBaseEntitiyHBStaffNullInstanceofComDortanoHaobanBaseEntitiyHBStaffStaffName = null;
                }

                if (InstanceofComDortanoHaobanBaseEntitiyHBStaffNull) {
                    // read (com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue() != null) ? (com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue()).imageUrl : null
                    InstanceofComDortanoHaobanBaseEntitiyHBStaffNullInstanceofComDortanoHaobanBaseEntitiyHBStaffImageUrl = (LoginInformationINSTANCEUserLiveDataGetValue).getImageUrl();
                }
            // read @string/user_head_greeting
            mboundView2AndroidStringUserHeadGreetingResource = mboundView2.getResources().getString(R.string.user_head_greeting);


                // read String.format(@string/user_head_greeting, (com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue() != null) ? (com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData().getValue()).staffName : null)
                InstanceofComDortanoHaobanBaseEntitiyHBStaffNullString = java.lang.String.format(mboundView2AndroidStringUserHeadGreetingResource, InstanceofComDortanoHaobanBaseEntitiyHBStaffNullInstanceofComDortanoHaobanBaseEntitiyHBStaffStaffName);
        }
        // The toolbar title is written only when the crumb or view model could have changed, using
        // the value worked out in the 0xe block.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setTitle(androidxDatabindingViewDataBindingSafeUnboxViewModelCrumbGetTitle);
        }
        // The greeting text and the avatar are written together, because both depend only on the
        // staff value from the 0x9 block. The avatar receives both the image URL and the name.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, InstanceofComDortanoHaobanBaseEntitiyHBStaffNullString);
            com.dortano.haoban.common.databinding.HBAvatarAdapterKt.setContent(this.mboundView3, InstanceofComDortanoHaobanBaseEntitiyHBStaffNullInstanceofComDortanoHaobanBaseEntitiyHBStaffImageUrl, InstanceofComDortanoHaobanBaseEntitiyHBStaffNullInstanceofComDortanoHaobanBaseEntitiyHBStaffStaffName);
        }
        // The icons, titles and click callbacks never change after creation, so they are written
        // only on full invalidation. mboundView41 gets no click callback.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView4.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_vec_manager));
            this.mboundView4.setRootClick((mCallback2));
            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.manage_staff_department));
            this.mboundView41.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_vec_staff_active));
            this.mboundView41.setTitle(getRoot().getResources().getString(R.string.staff_store_activation));
            this.mboundView51.setIcon(getDrawableFromResource(getRoot(), R.drawable.ic_vec_help_handbook));
            this.mboundView51.setRootClick((mCallback3));
            this.mboundView51.setTitle(getRoot().getResources().getString(R.string.manager_help_manual));
        }
        // The included bindings run after their variables are set above, so they draw the new
        // icons and titles in this same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read into a local before the check, so the value that was checked is the
        // one called. A null view model turns the click into a no-op, and a sourceId other than 1
        // or 2 does nothing.
        switch(sourceId) {
            case 1: {
                com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentManagementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.departmentManage();
                }
                break;
            }
            case 2: {
                com.dortano.haoban.phonebook.mvvm.viewModel.DepartmentManagementViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.helpManual();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): com.dortano.haoban.base.api.LoginInformation.INSTANCE.getUserLiveData()
        flag 1 (0x2L): viewModel.crumb
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds an invitation-to-join screen to an InviteJoinEnterpriseViewModel. The view model's role,
 * staff, enterprise and audit-status LiveData fill the avatar, name, enterprise and type texts,
 * and they choose which of four status views is visible. A LiveData change reaches onFieldChange,
 * which sets one bit in mDirtyFlags. setViewModel and invalidateAll set broader bits, and
 * executeBindings later snapshots and clears the bits and refreshes only the views whose masks
 * match. Clicks on agree, refuse and shielding go through three OnClickListener callbacks into
 * _internalCallbackOnClick, which passes a code of 1, 2 or 3 to handleUserAudit.
 */
package com.dortano.haoban.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.message.BR;
import com.dortano.haoban.message.R;

public class ActivityInviteJoinEnterpriseBindingImpl extends ActivityInviteJoinEnterpriseBinding implements com.dortano.haoban.message.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression, with the fixed slots 12 to 14 they
     * take in the array built by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 12);
        sViewsWithIds.put(R.id.invite_title, 13);
        sViewsWithIds.put(R.id.view_switcher, 14);
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView mboundView5;
    /**
     * mboundView5, mboundView6, mboundView7 and mboundView8 are the status views shown for
     * auditing status 1, 2, 3 and 0. executeBindings makes at most one of them visible for a given
     * status.
     */
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView mboundView6;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback5, mCallback4 and mCallback3 carry source ids 3, 2 and 1, and they are attached to
     * shielding, refuse and agree. _internalCallbackOnClick turns those ids into
     * handleUserAudit(3), (2) and (1).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 15-slot array (indices 0 to 14) with the tagged views and
     * the id-only views from sViewsWithIds. The private constructor then casts those slots into
     * fields.
     */
    public ActivityInviteJoinEnterpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityInviteJoinEnterpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData ids 0 to 3 in
        // onFieldChange. Each bindings index passed here must match the slot that mapBindings
        // assigned to that view.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (com.dortano.haoban.common.widget.HBMainButton) bindings[9]
            , (com.dortano.haoban.common.widget.HBAvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[4]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[13]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[10]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[11]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            );
        // Clearing the tags removes the layout's binding markers from the bound views. setRootTag
        // then links root back to this binding.
        this.agree.setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);
        this.enterprise.setTag(null);
        this.mboundView5 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.name.setTag(null);
        this.refuse.setTag(null);
        this.shielding.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.dortano.haoban.message.generated.callback.OnClickListener(this, 3);
        // The listeners are built once here, but they are attached to views only by
        // executeBindings during a full-refresh pass.
        mCallback4 = new com.dortano.haoban.message.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dortano.haoban.message.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass, which attaches the listeners and
        // sets the shielding label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, because 0x20 is the full-refresh bit.
                // Every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38, 0x3f) includes
                // 0x20, so this one bit refreshes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while some recorded change has not yet been through executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every refresh mask, so a new view model makes the next pass re-read
            // and re-register all four LiveData fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // role, 1 staff, 2 enterprise and 3 auditStatus. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRole((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStaff((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBStaff>) object, fieldId);
            case 2 :
                return onChangeViewModelEnterprise((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise>) object, fieldId);
            case 3 :
                return onChangeViewModelAuditStatus((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.AuditStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRole(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRole, int fieldId) {
        // Only a whole-object change (BR._all) sets the role bit 0x1. Any other field id returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStaff(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBStaff> ViewModelStaff, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterprise(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise> ViewModelEnterprise, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is tested only by the 0x38 mask, so an audit-status change refreshes just the four
     * status views.
     */
    private boolean onChangeViewModelAuditStatus(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.AuditStatus> ViewModelAuditStatus, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRoleGetValue = null;
        com.dortano.haoban.common.lang.Image staffImageUrl = null;
        java.lang.String staffStaffName = null;
        java.lang.String enterpriseGetEnterpriseName = null;
        com.dortano.haoban.base.entitiy.AuditStatus viewModelAuditStatusGetValue = null;
        com.dortano.haoban.base.entitiy.HBEnterprise enterpriseGetValue = null;
        com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRole = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise> viewModelEnterprise = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.AuditStatus> viewModelAuditStatus = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBStaff> viewModelStaff = null;
        int viewModelAuditStatusIntgetAuditingStatus = 0;
        boolean auditingStatusIs0 = false;
        boolean auditingStatusIs1 = false;
        boolean auditingStatusIs2 = false;
        boolean auditingStatusIs3 = false;
        int auditingStatus0Visibility = 0;
        int auditingStatus1Visibility = 0;
        int auditingStatus2Visibility = 0;
        int auditingStatus3Visibility = 0;

        // Nothing is read from the view model unless a source bit, the view-model bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each block runs when its own LiveData bit, bit 0x10 or bit 0x20 is set. For example,
            // a role change sets 0x1, so 0x31 matches but 0x32, 0x34 and 0x38 do not, and only the
            // type text is rewritten.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.role
                    viewModelRole = viewModel.getRole();
                }
                // Registration also runs with a null LiveData, so slot 0 always tracks whatever
                // the current view model supplies. Changes then come back through onFieldChange
                // with id 0.
                updateLiveDataRegistration(0, viewModelRole);
                if (viewModelRole != null) {
                    // read viewModel.role.getValue()
                    viewModelRoleGetValue = viewModelRole.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.staff
                    viewModelStaff = viewModel.getStaff();
                }
                updateLiveDataRegistration(1, viewModelStaff);
                com.dortano.haoban.base.entitiy.HBStaff staffGetValue = null;
                if (viewModelStaff != null) {
                    // read viewModel.staff.getValue()
                    staffGetValue = viewModelStaff.getValue();
                }
                // With no staff value, staffImageUrl and staffStaffName stay null and are still
                // pushed to the avatar and name in the 0x32 step.
                if (staffGetValue != null) {
                    // read viewModel.staff.getValue().getImageUrl()
                    staffImageUrl = staffGetValue.getImageUrl();
                    // read viewModel.staff.getValue().getStaffName()
                    staffStaffName = staffGetValue.getStaffName();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enterprise
                    viewModelEnterprise = viewModel.getEnterprise();
                }
                updateLiveDataRegistration(2, viewModelEnterprise);
                if (viewModelEnterprise != null) {
                    // read viewModel.enterprise.getValue()
                    enterpriseGetValue = viewModelEnterprise.getValue();
                }
                if (enterpriseGetValue != null) {
                    // read viewModel.enterprise.getValue().getEnterpriseName()
                    enterpriseGetEnterpriseName = enterpriseGetValue.getEnterpriseName();
                }
            }
            // Example: a getAuditingStatus() of 2 makes auditingStatusIs2 true and the other three
            // false, so mboundView6 gets VISIBLE and the other three status views get GONE. A
            // status outside 0 to 3 hides all four.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.auditStatus
                    viewModelAuditStatus = viewModel.getAuditStatus();
                }
                updateLiveDataRegistration(3, viewModelAuditStatus);
                if (viewModelAuditStatus != null) {
                    // read viewModel.auditStatus.getValue()
                    viewModelAuditStatusGetValue = viewModelAuditStatus.getValue();
                }
                // If auditStatus or its value is null, the status stays 0, so auditingStatusIs0 is
                // true and mboundView8 becomes the visible status view.
                if (viewModelAuditStatusGetValue != null) {
                    // read viewModel.auditStatus.getValue().getAuditingStatus()
                    viewModelAuditStatusIntgetAuditingStatus = viewModelAuditStatusGetValue.getAuditingStatus();
                }


                // read viewModel.auditStatus.getValue().getAuditingStatus() == 1
                auditingStatusIs1 = (viewModelAuditStatusIntgetAuditingStatus) == (1);
                // read viewModel.auditStatus.getValue().getAuditingStatus() == 2
                auditingStatusIs2 = (viewModelAuditStatusIntgetAuditingStatus) == (2);
                // read viewModel.auditStatus.getValue().getAuditingStatus() == 0
                auditingStatusIs0 = (viewModelAuditStatusIntgetAuditingStatus) == (0);
                // read viewModel.auditStatus.getValue().getAuditingStatus() == 3
                auditingStatusIs3 = (viewModelAuditStatusIntgetAuditingStatus) == (3);
            if ((dirtyFlags & 0x38L) != 0) {
                if(auditingStatusIs1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if(auditingStatusIs2) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if(auditingStatusIs0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if(auditingStatusIs3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read (viewModel.auditStatus.getValue().getAuditingStatus() == 1) ? View.VISIBLE : View.GONE
                auditingStatus1Visibility = ((auditingStatusIs1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.auditStatus.getValue().getAuditingStatus() == 2) ? View.VISIBLE : View.GONE
                auditingStatus2Visibility = ((auditingStatusIs2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.auditStatus.getValue().getAuditingStatus() == 0) ? View.VISIBLE : View.GONE
                auditingStatus0Visibility = ((auditingStatusIs0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.auditStatus.getValue().getAuditingStatus() == 3) ? View.VISIBLE : View.GONE
                auditingStatus3Visibility = ((auditingStatusIs3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The same 0x38 test that computed the four visibilities guards this step, so the
            // initial value 0 of those locals is never applied to the views.
            this.mboundView5.setVisibility(auditingStatus1Visibility);
            this.mboundView6.setVisibility(auditingStatus2Visibility);
            this.mboundView7.setVisibility(auditingStatus3Visibility);
            this.mboundView8.setVisibility(auditingStatus0Visibility);
                    }
        // The listeners and the shielding label depend on no data, so they are set only on the
        // full-refresh pass from invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.agree.setOnClickListener(mCallback3);
            this.refuse.setOnClickListener(mCallback4);
            // The label is the font_shielding string followed directly by the shielding string,
            // with no separator between them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shielding, this.shielding.getResources().getString(R.string.font_shielding) + this.shielding.getResources().getString(R.string.shielding));
            this.shielding.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Both the avatar and the name use staffStaffName. The avatar adapter also receives
            // the image, which is null when no staff value is present.
            com.dortano.haoban.common.databinding.HBAvatarAdapterKt.setContent(this.avatar, staffImageUrl, staffStaffName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, staffStaffName);
                    }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterprise, enterpriseGetEnterpriseName);
        }
        // Runs on the role bit, the view-model bit or the full bit. The type text shows the role
        // string as is, or null when the role LiveData or its value is absent.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, viewModelRoleGetValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        // sourceId is the id each OnClickListener was built with, and the code passed to
        // handleUserAudit equals that id. A click is dropped when no view model is set.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.handleUserAudit(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.handleUserAudit(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.dortano.haoban.message.mvvm.view.fragment.InviteJoinEnterpriseViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {

                    viewModel.handleUserAudit(1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.role
        flag 1 (0x2L): viewModel.staff
        flag 2 (0x4L): viewModel.enterprise
        flag 3 (0x8L): viewModel.auditStatus
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.auditStatus.getValue().getAuditingStatus() == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.auditStatus.getValue().getAuditingStatus() == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.auditStatus.getValue().getAuditingStatus() == 2 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.auditStatus.getValue().getAuditingStatus() == 2 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.auditStatus.getValue().getAuditingStatus() == 1 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.auditStatus.getValue().getAuditingStatus() == 1 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.auditStatus.getValue().getAuditingStatus() == 3 ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.auditStatus.getValue().getAuditingStatus() == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

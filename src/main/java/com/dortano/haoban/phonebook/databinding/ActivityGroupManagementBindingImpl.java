/*
 * Connects the group-management screen's views to a GroupManagementViewModel. The constructor maps
 * the inflated views into fields and ends with invalidateAll. Input changes are recorded as bits
 * in mDirtyFlags: 0x1 when the crumb LiveData changes, 0x2 when a view model is set, and 0x4 when
 * invalidateAll runs. executeBindings reads those bits and writes only what depends on them: the
 * toolbar title, the greeting and avatar, and the fixed icons, titles and clicks of three included
 * items. Clicks on two of those items come back through _internalCallbackOnClick, which picks a
 * view-model action by source id.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.base.R;
import com.dortano.haoban.phonebook.BR;

public class ActivityGroupManagementBindingImpl extends ActivityGroupManagementBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 11 slots. Layout index 4 holds two item_pick_view includes, stored
        // in slots 6 and 7. Layout index 5 holds one item_small_pick_view, stored in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4, 
            new String[] {"item_pick_view", "item_pick_view"},
            new int[] {6, 7},
            new int[] {R.layout.item_pick_view, R.layout.item_pick_view});
        sIncludes.setIncludes(5, 
            new String[] {"item_small_pick_view"},
            new int[] {8},
            new int[] {R.layout.item_small_pick_view});
        // These views have ids but no bound expressions. mapBindings puts greet in slot 9 and
        // container in slot 10, and the constructor passes those slots to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.greet, 9);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.Toolbar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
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
    private final View.OnClickListener mCallback79;
    @Nullable
    private final View.OnClickListener mCallback80;

    /**
     * mapBindings walks the view tree under root and fills an 11-slot array by using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ActivityGroupManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGroupManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers one observed value: the crumb LiveData, registered under
        // local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.enterpriseMessages.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tag that mapBindings used to find the view, once the view is stored in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[6];
        // Registers this binding as the parent of the included binding, so the included binding's
        // rebind requests go through this one.
        setContainedBinding(this.mboundView4);
        this.mboundView41 = (com.dortano.haoban.base.databinding.ItemPickViewBinding) bindings[7];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.dortano.haoban.base.databinding.ItemSmallPickViewBinding) bindings[8];
        setContainedBinding(this.mboundView51);
        setRootTag(root);
        // listeners
        mCallback79 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        mCallback80 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 2);
        // Without this call, no dirty bit would be set, and the first executeBindings would write
        // nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits instead of OR-ing them. 0x4 also passes the 0x7 and 0x6
                // masks, so a single invalidateAll rewrites every view, including the
                // view-model-driven ones.
                mDirtyFlags = 0x4L;
        }
        // Each included binding keeps its own dirty flags, so each one must be invalidated
        // separately to rebind fully.
        mboundView4.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding's flags are non-zero or if any of the three
        // included bindings still has pending work.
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
        // For any id other than BR.viewModel, the method returns false, which tells the caller
        // that this layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.GroupManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.GroupManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read staff and crumb. requestRebind
            // schedules that pass instead of running it now.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to the included bindings so that any LiveData they observe
        // follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the crumb LiveData. Any other id is not observed here, so the method
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCrumb((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCrumb(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> ViewModelCrumb, int fieldId) {
        // A LiveData update arrives as BR._all. It sets bit 0x1 and returns true, which asks for a
        // rebind.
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
        // The flags are taken and cleared under the lock. A change that arrives during the pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.base.entitiy.BreadCrumb viewModelCrumbGetValue = null;
        com.dortano.haoban.phonebook.mvvm.viewModel.GroupManagementViewModel viewModel = mViewModel;
        com.dortano.haoban.common.lang.Image viewModelStaffImageUrl = null;
        java.lang.String viewModelCrumbGetValueName = null;
        java.lang.String viewModelStaffStaffName = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.BreadCrumb> viewModelCrumb = null;
        java.lang.String viewRootResourcesGetString = null;
        com.dortano.haoban.base.entitiy.HBStaff viewModelStaff = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // Staff values are read only for bits 0x2 or 0x4. With only a crumb change (0x1),
                // the greeting and avatar are left alone. A null view model or null staff leaves
                // the name null, and that null is still formatted into the greeting string.
                if ((dirtyFlags & 0x6L) != 0) {

                        // read viewModel != null
                        boolean viewModelJavaLangObjectNull = false;

                        viewModelJavaLangObjectNull = (viewModel) != (null);
                        if (viewModelJavaLangObjectNull) {

                            // read viewModel.staff
                            viewModelStaff = viewModel.getStaff();

                            viewModelJavaLangObjectNull = (viewModelStaff) != (null);
                            if (viewModelJavaLangObjectNull) {
                                // read viewModel.staff.staffName
                                viewModelStaffStaffName = viewModelStaff.getStaffName();
                                // read viewModel.staff.imageUrl
                                viewModelStaffImageUrl = viewModelStaff.getImageUrl();
                            }
                        }

                        // read @string/user_head_greeting
                        viewRootResourcesGetString = mboundView2.getResources().getString(com.dortano.haoban.phonebook.R.string.user_head_greeting, viewModelStaffStaffName);
                }

                if (viewModel != null) {
                    // read viewModel.crumb
                    viewModelCrumb = viewModel.getCrumb();
                }

            // This observes the current crumb LiveData under local id 0, replacing any earlier
            // registration. With a null view model it passes null, so no crumb is watched.
            updateLiveDataRegistration(0, viewModelCrumb);


            if (viewModelCrumb != null) {
                // read viewModel.crumb.getValue()
                viewModelCrumbGetValue = viewModelCrumb.getValue();
            }

            // read viewModel.crumb.getValue() != null
            boolean viewModelCrumbGetValueJavaLangObjectNull = false;

            viewModelCrumbGetValueJavaLangObjectNull = (viewModelCrumbGetValue) != (null);
            // An empty LiveData or an unset crumb leaves the name null, so the toolbar title is
            // set to null.
            if (viewModelCrumbGetValueJavaLangObjectNull) {

                // read viewModel.crumb.getValue().name
                viewModelCrumbGetValueName = viewModelCrumbGetValue.getName();
            }
        }
        // For example, a crumb change alone sets dirtyFlags to 0x1. That passes this 0x7 check but
        // fails the 0x6 and 0x4 checks, so only the title is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setTitle(viewModelCrumbGetValueName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewRootResourcesGetString);
            // Receives the image and the staff name, either of which may be null when staff is
            // absent.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setClerkImage(this.mboundView3, viewModelStaffImageUrl, viewModelStaffStaffName);
        }
        // Icons, titles and clicks are constant, so only invalidateAll (bit 0x4) writes them.
        // Setting a new view model does not rewrite them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView4.setIcon(getDrawableFromResource(this.getRoot(), com.dortano.haoban.phonebook.R.drawable.ic_vec_manager));
            // The first pick item gets source id 1. The second pick item (mboundView41) is given
            // no click listener.
            this.mboundView4.setRootClick(mCallback79);
            this.mboundView4.setTitle(this.getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.manage_staff_group));
            this.mboundView41.setIcon(getDrawableFromResource(this.getRoot(), com.dortano.haoban.phonebook.R.drawable.ic_vec_staff_active));
            this.mboundView41.setTitle(this.getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.staff_store_activation));
            this.mboundView51.setIcon(getDrawableFromResource(this.getRoot(), com.dortano.haoban.phonebook.R.drawable.ic_vec_help_handbook));
            // The small pick item gets source id 2, which leads to helpManual.
            this.mboundView51.setRootClick(mCallback80);
            this.mboundView51.setTitle(this.getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.manager_help_manual));
        }
        // The included bindings run after this binding has set their values, so they render the
        // icons and titles assigned above in the same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read when the click happens, so a click before setViewModel, or after
        // it is cleared, does nothing.
        com.dortano.haoban.phonebook.mvvm.viewModel.GroupManagementViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.groupManage();
                }
                break;
            }
            case 2: {
                // viewModel != null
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
}

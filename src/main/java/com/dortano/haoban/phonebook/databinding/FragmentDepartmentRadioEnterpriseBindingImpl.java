/*
 * Keeps the enterprise picker's views in step with the view model, showing or hiding the
 * organization and store lists as their LiveData lists fill or empty. A 64-bit dirty mask records
 * what changed: setViewModel, the two LiveData observers in onFieldChange, and invalidateAll each
 * set their own bit, then call requestRebind. executeBindings takes a snapshot of the mask, clears
 * it, and re-reads only the parts of the view model that the set bits cover. The flag mapping
 * comment at the end of the class lists each bit. Every read of mDirtyFlags happens under
 * synchronized(this), since a change can be flagged on one thread while a rebind runs on another.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;

/**
 * Holds the layout's four views; only the two RecyclerViews are public (through the parent), while
 * the root scroll view and the text view stay private.
 */
public class FragmentDepartmentRadioEnterpriseBindingImpl extends FragmentDepartmentRadioEnterpriseBinding {

    /**
     * Both are null because the layout has no include tags, and every view is found by its binding
     * tag, not by its id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Text view whose visibility follows the brand list, so it appears and disappears together
     * with storeRecycler.
     */
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView mboundView2;

    public FragmentDepartmentRadioEnterpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 4 views by their binding index: 0 is
        // the NestedScrollView, 1 organizationRecycler, 2 the text view and 3 storeRecycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDepartmentRadioEnterpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local fields: slot 0 watches organizationDepartment and slot 1 watches brand,
        // matching the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tags used to find views are cleared once the views are mapped, so app code can use
        // setTag on these views freely.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.organizationRecycler.setTag(null);
        this.storeRecycler.setTag(null);
        setRootTag(root);
        // Forces a first full bind; without it, the item decorations in executeBindings would
        // never be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the value to exactly 0x8 also drops any pending bits. This is enough for
                // a full rebind, because 0x8 is in the 0xf, 0xd and 0xe masks, so every branch of
                // executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewModel and returns false for any other id, so the caller can tell
        // that the variable does not exist on this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioEnterpriseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioEnterpriseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new view model makes both LiveData be
            // read again and re-registered; it leaves out 0x8, so the item decorations are not
            // applied a second time.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the @Bindable viewModel property before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the organization list
        // and 1 is the brand list. Any other slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnterpriseDelegateOrganizationDepartment((androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.vo.GroupVO<com.dortano.haoban.base.entitiy.HBDepartment>>>) object, fieldId);
            case 1 :
                return onChangeViewModelEnterpriseDelegateBrand((androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.HBBrand>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnterpriseDelegateOrganizationDepartment(androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.vo.GroupVO<com.dortano.haoban.base.entitiy.HBDepartment>>> ViewModelEnterpriseDelegateOrganizationDepartment, int fieldId) {
        // Only BR._all marks the slot dirty; any other field id is ignored. Returning true tells
        // the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterpriseDelegateBrand(androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.HBBrand>> ViewModelEnterpriseDelegateBrand, int fieldId) {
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
        // The mask is copied and cleared in one locked step, so a change flagged while this pass
        // runs sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.dortano.haoban.base.entitiy.HBBrand> androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValue = null;
        int androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSize = 0;
        java.util.List<com.dortano.haoban.base.entitiy.vo.GroupVO<com.dortano.haoban.base.entitiy.HBDepartment>> androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValue = null;
        com.dortano.haoban.phonebook.architecture.delegates.EnterpriseDelegate viewModelEnterpriseDelegate = null;
        int androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSizeInt0ViewVISIBLEViewGONE = 0;
        com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioEnterpriseViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.HBBrand>> viewModelEnterpriseDelegateBrand = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.vo.GroupVO<com.dortano.haoban.base.entitiy.HBDepartment>>> viewModelEnterpriseDelegateOrganizationDepartment = null;
        boolean androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSizeInt0 = false;
        int androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSize = 0;
        boolean androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSizeInt0 = false;
        int androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSizeInt0ViewVISIBLEViewGONE = 0;

        // 0xf covers all four input bits; derived bits above 0x8 do not open this block.
        if ((dirtyFlags & 0xfL) != 0) {


                // A null view model leaves the delegate null; every later read is then skipped,
                // both sizes stay 0, and both lists resolve to View.GONE.
                if (viewModel != null) {
                    // read viewModel.enterpriseDelegate
                    viewModelEnterpriseDelegate = viewModel.getEnterpriseDelegate();
                }


            // 0xd is 0x1 | 0x4 | 0x8. For example, a brand-only change (0x2) gives 0x2 & 0xd = 0,
            // so the organization list is neither read nor touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelEnterpriseDelegate != null) {
                        // read viewModel.enterpriseDelegate.organizationDepartment
                        viewModelEnterpriseDelegateOrganizationDepartment = viewModelEnterpriseDelegate.getOrganizationDepartment();
                    }
                    // Moves the slot 0 observer to the current LiveData, or removes it when the
                    // value is null, so a replaced delegate's old LiveData no longer triggers
                    // rebinds.
                    updateLiveDataRegistration(0, viewModelEnterpriseDelegateOrganizationDepartment);


                    // A null LiveData, or a null value inside it, leaves the size at 0.
                    if (viewModelEnterpriseDelegateOrganizationDepartment != null) {
                        // read viewModel.enterpriseDelegate.organizationDepartment.getValue()
                        androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValue = viewModelEnterpriseDelegateOrganizationDepartment.getValue();
                    }


                    // Size 0 and a missing list are handled the same way: both give false for size
                    // > 0 and so View.GONE.
                    if (androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValue != null) {
                        // read viewModel.enterpriseDelegate.organizationDepartment.getValue().size()
                        androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSize = androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValue.size();
                    }


                    // read viewModel.enterpriseDelegate.organizationDepartment.getValue().size() > 0
                    androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSizeInt0 = (androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSize) > (0);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.enterpriseDelegate.organizationDepartment.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSizeInt0ViewVISIBLEViewGONE = ((androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSizeInt0) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8; an organization-only change (0x1) gives 0x1 & 0xe = 0, so
            // this block is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelEnterpriseDelegate != null) {
                        // read viewModel.enterpriseDelegate.brand
                        viewModelEnterpriseDelegateBrand = viewModelEnterpriseDelegate.getBrand();
                    }
                    // Slot 1 is the brand LiveData; its changes come back through onFieldChange
                    // with localFieldId 1 and set bit 0x2.
                    updateLiveDataRegistration(1, viewModelEnterpriseDelegateBrand);


                    if (viewModelEnterpriseDelegateBrand != null) {
                        // read viewModel.enterpriseDelegate.brand.getValue()
                        androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValue = viewModelEnterpriseDelegateBrand.getValue();
                    }


                    if (androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValue != null) {
                        // read viewModel.enterpriseDelegate.brand.getValue().size()
                        androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSize = androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValue.size();
                    }


                    // read viewModel.enterpriseDelegate.brand.getValue().size() > 0
                    androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSizeInt0 = (androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSize) > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSizeInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.enterpriseDelegate.brand.getValue().size() > 0 ? View.VISIBLE : View.GONE
                    androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSizeInt0ViewVISIBLEViewGONE = ((androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSizeInt0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Applies the brand visibility to both the text view and storeRecycler; when the list has
        // three items, both become VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSizeInt0ViewVISIBLEViewGONE);
            this.storeRecycler.setVisibility(androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyHBBrandGetValueSizeInt0ViewVISIBLEViewGONE);
        }
        // Only the 0x8 bit from invalidateAll reaches this block, so item decorations are applied
        // on a full rebind and not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.organizationRecycler, true);
            com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.storeRecycler, true);
        }
        // Written under the same 0xd mask that computed the value, so the variable still holding
        // its 0 default is never applied here.
        if ((dirtyFlags & 0xdL) != 0) {

            this.organizationRecycler.setVisibility(androidxLifecycleMutableLiveDataJavaUtilListComDortanoHaobanBaseEntitiyVoGroupVOComDortanoHaobanBaseEntitiyHBDepartmentGetValueSizeInt0ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.enterpriseDelegate.organizationDepartment
        flag 1 (0x2L): viewModel.enterpriseDelegate.brand
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.enterpriseDelegate.organizationDepartment.getValue().size() > 0 is false
        flag 5 (0x20L): viewModel.enterpriseDelegate.organizationDepartment.getValue().size() > 0 is true
        flag 6 (0x40L): viewModel.enterpriseDelegate.brand.getValue().size() > 0 is false
        flag 7 (0x80L): viewModel.enterpriseDelegate.brand.getValue().size() > 0 is true
    flag mapping end*/
}

/*
 * Binds the shared-main screen: it maps the inflated views, shows the view model's current
 * enterprise name as the toolbar title, and keeps the included search bar in step. Setting the
 * view model marks a bit and requests a rebind. executeBindings then reads the view model's
 * enterprise LiveData, registers to observe it, and writes the enterprise name to the toolbar.
 * Later changes to that LiveData come back through onFieldChange and mark their own bit, so the
 * title follows the data while a lifecycle owner is set.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.base.R;
import com.dortano.haoban.base.databinding.WidgetSearchViewBinding;
import com.dortano.haoban.phonebook.BR;

public class ActivitySharedMainBindingImpl extends ActivitySharedMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root container, 1 the toolbar and 2 the search bar included in the
        // root. 3 and 4 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"widget_search_view"},
            new int[] {2},
            new int[] {R.layout.widget_search_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.bread_crumb, 3);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.frame_layout, 4);
    }

    // dirty bits: 0x1 searchBar, 0x2 viewModel.enterprise, 0x4 viewModel, 0x8 everything
    private long mDirtyFlags = -1L;

    public ActivitySharedMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySharedMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] varObjs) {

        // Local field slots: 0 is searchBar, and 1 is the enterprise LiveData registered during
        // executeBindings.
        super(bindingComponent, root, 2
                        , (com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView) varObjs[3]
                        , (android.widget.LinearLayout) varObjs[0]
                        , (android.widget.FrameLayout) varObjs[4]
                        , (WidgetSearchViewBinding) varObjs[2]
                        , (androidx.appcompat.widget.Toolbar) varObjs[1]
                );

        // Clears the tags that mapping used to find the two views this class binds.
        this.container.setTag(null);
        this.toolbar.setTag(null);



        setRootTag(root);



        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. It is part of the 0xe mask that reloads the toolbar
            // title.
            mDirtyFlags = 0x8L;
        }
        searchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

	@Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel ViewModel) {
        // Marks 0x4 and requests a rebind, so any new model, including null, refreshes the title
        // on the next pass.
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
		searchBar.setLifecycleOwner(lifecycleOwner);
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 holds whatever LiveData the last pass registered, so changes to that LiveData
        // arrive here.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((WidgetSearchViewBinding) object, fieldId);
            case 1 :
                return onChangeViewModelEnterprise((androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(WidgetSearchViewBinding SearchBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnterprise(androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise> ViewModelEnterprise, int fieldId) {
        // A LiveData change is reported with BR._all. That sets 0x2, so the title is read again.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so a change made during the pass sets
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEnterpriseEnterpriseName = null;
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBEnterprise> viewModelEnterprise = null;
        com.dortano.haoban.base.entitiy.HBEnterprise viewModelEnterpriseGetValue = null;
        com.dortano.haoban.phonebook.mvvm.view.fragment.shared.mvvm.viewModel.SharedMainViewModel viewModel = mViewModel;

        // 0xe is 0x2 | 0x4 | 0x8: the LiveData changed, the model was set, or a full rebind is
        // due. A search bar change on its own sets only 0x1, and 0x1 & 0xe is 0, so the toolbar is
        // left untouched.
        if ((dirtyFlags & 0xeL) != 0) {



            if (viewModel != null) {
                // read viewModel.enterprise
                viewModelEnterprise = viewModel.getEnterprise();
            }
            // Called even when viewModelEnterprise is null. A null model, or one with no LiveData,
            // therefore drops the previous observation held in slot 1.
            updateLiveDataRegistration(1, viewModelEnterprise);


            // Each link in the chain is null-checked. Any null leaves the name null.
            if (viewModelEnterprise != null) {
                // read viewModel.enterprise.value
                viewModelEnterpriseGetValue = viewModelEnterprise.getValue();
            }


            if (viewModelEnterpriseGetValue != null) {
                // read viewModel.enterprise.value.enterpriseName
                viewModelEnterpriseEnterpriseName = viewModelEnterpriseGetValue.getEnterpriseName();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The title becomes the enterprise name, or null when any link in
            // viewModel.enterprise.value.enterpriseName is missing.
            this.toolbar.setTitle(viewModelEnterpriseEnterpriseName);
        }
        // The search bar's own pending bindings run last.
        executeBindingsOn(searchBar);
    }
    }

/*
 * Implements the binding for the department-choosing screen. Slot 0 is the root container, slot 1
 * is an AppBarLayout holding the actionbar_main and widget_search_view includes (slots 2 and 3),
 * and slots 4 and 5 are the bread crumb and the frame layout. The two observed local fields are
 * the included bindings themselves, not LiveData. executeBindings tests only flag 0x8, so only
 * full invalidation writes the action bar's click and title. A new view model changes no view
 * directly; it is read only when the back click fires.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.R;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.generated.callback.OnClickListener;

public class ActivityDepartmentRadioBindingImpl extends ActivityDepartmentRadioBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the slot count given to mapBindings; only slot 1 hosts includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main", "widget_search_view"},
            new int[] {2, 3},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main,
                com.dortano.haoban.base.R.layout.widget_search_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bread_crumb, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback11;

    public ActivityDepartmentRadioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDepartmentRadioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are actionBar (id 0) and searchBar (id 1), which onFieldChange maps
        // to flags 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
            , (com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dortano.haoban.base.databinding.WidgetSearchViewBinding) bindings[3]
            );
        // The container is the root view in slot 0.
        this.container.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough for the first pass, because it is the only flag that
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        actionBar.invalidateAll();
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
        // Work is pending if this mask is non-zero or if either included binding still has work.
        if (actionBar.hasPendingBindings()) {
            return true;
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
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 sets no view in executeBindings; it only makes a pass run. The click handler
            // picks up the new model when the back click is handled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in an included binding sets 0x1 or 0x2. Neither bit is tested in
        // executeBindings, so the resulting pass only flushes the two children through
        // executeBindingsOn.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
            case 1 :
                return onChangeSearchBar((com.dortano.haoban.base.databinding.WidgetSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(com.dortano.haoban.base.databinding.WidgetSearchViewBinding SearchBar, int fieldId) {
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
            // The mask is copied and cleared under the lock, so flags set during the pass are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // The back click and the title are fixed, so they are written only on full
            // invalidation.
            this.actionBar.setLeftClick((mCallback11));
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.choose_department));
        }
        // The children are flushed after their variables are set, so the new title and click apply
        // in this same pass.
        executeBindingsOn(actionBar);
        executeBindingsOn(searchBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // No branch on sourceId: any click routed here calls backClick, and only when a view model
        // is set; otherwise the click does nothing.
        com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.DepartmentRadioViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.backClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): searchBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

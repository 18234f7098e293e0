/*
 * Connects the group-selection screen, whose root is a CoordinatorLayout, to a
 * GroupSelectionViewModel. Its only written values are constants: the action bar's title and its
 * left click. The left click goes to backClick on whatever view model is set at click time. Dirty
 * bits are 0x1 for an action-bar change, 0x2 for a search-bar change, 0x4 when a view model is set
 * and 0x8 when invalidateAll runs. Only 0x8 leads to view writes in executeBindings. Every pass
 * still runs the two included bindings.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.common.R;
import com.dortano.haoban.phonebook.BR;

public class ActivityGroupSelectionBindingImpl extends ActivityGroupSelectionBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 6 slots. Layout index 1, the AppBarLayout, includes actionbar_main
        // in slot 2 and widget_search_view in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main", "widget_search_view"},
            new int[] {2, 3},
            new int[] {R.layout.actionbar_main, com.dortano.haoban.base.R.layout.widget_search_view});
        // bread_crumb and frame_layout are found by id only and go into slots 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.bread_crumb, 4);
        sViewsWithIds.put(com.dortano.haoban.phonebook.R.id.frame_layout, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback44;

    public ActivityGroupSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGroupSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 lets the two included bindings be observed as local ids 0 and 1,
        // which onFieldChange switches on. Slot 0 is the root CoordinatorLayout, passed as
        // container.
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
            , (com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dortano.haoban.base.databinding.WidgetSearchViewBinding) bindings[3]
            );
        this.container.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit that executeBindings checks before writing the title and
                // click. Without it, those values are never set.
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
        // Pending work in either included binding also counts as pending for this binding.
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
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel returns false, because this layout declares no other
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 only schedules a pass. No view here reads the view model, and the click
            // handler reads mViewModel only when the click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that LiveData in the action bar and search bar bindings is
        // observed under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
            case 1 :
                return onChangeSearchBar((com.dortano.haoban.base.databinding.WidgetSearchViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
        // A change reported as BR._all from the action bar binding sets 0x1 and asks for a rebind.
        // executeBindings writes nothing for that bit, but it still runs the included bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBar(com.dortano.haoban.base.databinding.WidgetSearchViewBinding SearchBar, int fieldId) {
        // A change from the search bar binding works the same way and sets bit 0x2.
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
            // The flags are copied and cleared together under the lock, so bits set during the
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel viewModel = mViewModel;

        // For example, after setViewModel alone, dirtyFlags is 0x4. That fails this 0x8 check, so
        // the title and click stay as they were set at construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionBar.setTitle(this.getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.choose_department));
            this.actionBar.setLeftClick(mCallback44);
        }
        // The included bindings run after their title and click have been set, and they run on
        // every pass whether or not bit 0x8 was set.
        executeBindingsOn(actionBar);
        executeBindingsOn(searchBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is not checked because only callback id 1 exists. A null view model makes the
        // click do nothing.
        com.dortano.haoban.phonebook.mvvm.viewModel.GroupSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.backClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

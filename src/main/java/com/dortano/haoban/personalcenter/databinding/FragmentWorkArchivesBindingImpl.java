/*
 * Wires the work-archives header to an ArchivesCenterViewModel. The staff name follows the model's
 * user LiveData, and the toolbar's navigation click calls the model's finish(). setViewModel and
 * setMainViewModel each store their model, set their own dirty bit (0x2 or 0x4) and schedule a
 * rebind. executeBindings registers the user LiveData as observed field 0, then writes the name
 * text and the click listener. When that LiveData changes, onFieldChange sets bit 0x1, which leads
 * to another pass.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Work archives: the staff name header, work information grid and career timeline.
 */
public class FragmentWorkArchivesBindingImpl extends FragmentWorkArchivesBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views with no binding expression are found by id; staffName in slot 1 and the
        // scroll view in slot 4 are found by their binding tags.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.work_information_recycler, 5);
        sViewsWithIds.put(R.id.work_trajectory_recycler, 6);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentWorkArchivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indices 0 to 6; the trajectory recycler takes the highest, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWorkArchivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field is the user LiveData, which executeBindings registers as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.staffName.setTag(null);
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The listener is built once, so every pass sets the same instance; source id 1 comes back
        // to _internalCallbackOnClick, which ignores it.
        mCallback1 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0xffffffffL;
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
        if (BR.viewModel == variableId) {
            // If the value has the wrong type, this cast throws ClassCastException instead of the
            // method returning false.
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel) variable);
        }
        else if (BR.mainViewModel == variableId) {
            setMainViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the work view model; the main model uses 0x4, and the user LiveData
            // uses 0x1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setMainViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // BR._all is the field id a LiveData change reports, so any new user value sets
                // bit 0x1, and returning true asks the base class to rebind.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.viewmodel.WorkArchivesViewModel viewModel = mViewModel;
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel mainViewModel = mMainViewModel;
        // If there is no main model, the LiveData is null; registering null drops the old
        // observer, and the name is cleared.
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.HBStaff> mainViewModelUser = mainViewModel != null ? mainViewModel.getUser() : null;
        // Registration runs on every pass, before the dirty check, so replacing the main model
        // moves the observer to the new model's LiveData; updates arrive only once a
        // LifecycleOwner is set on the binding.
        updateLiveDataRegistration(0, mainViewModelUser);
        if (dirtyFlags != 0) {
            // Before the LiveData holds a value, getValue returns null and the name shows empty.
            com.dortano.haoban.base.entitiy.HBStaff user = mainViewModelUser != null ? mainViewModelUser.getValue() : null;
            // The adapter skips setText when the new text equals the text already shown, so
            // repeated passes do not disturb the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staffName, user != null ? user.getStaffName() : null);
            // The listener is set whichever bit is dirty; clicks pass through mCallback1 to
            // _internalCallbackOnClick.
            this.toolbar.setNavigationOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the click happens, so one set after binding is used; if none is
        // set, the click does nothing.
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ArchivesCenterViewModel mainViewModel = mMainViewModel;
        if (mainViewModel != null) {
            mainViewModel.finish();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

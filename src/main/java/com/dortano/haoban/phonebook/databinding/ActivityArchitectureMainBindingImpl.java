/*
 * Binds the architecture main screen. A TextView at index 1 gets its visibility from the view
 * model's isEditMode LiveData, and a click on it calls startToManage. The LiveData is observed
 * through local field slot 0: when it emits, onFieldChange sets a dirty bit, and executeBindings
 * then reads the value again and sets the TextView INVISIBLE in edit mode and VISIBLE otherwise.
 * Dirty bits are shared state guarded by synchronized blocks. LiveData updates reach the view only
 * once a lifecycle owner has been set on the binding.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ActivityArchitectureMainBindingImpl extends ActivityArchitectureMainBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so all six slots map to plain views.
        sIncludes = null;
        // Indices 2 to 5 hold the views with ids. Index 0 is the root and index 1 is the TextView
        // bound by expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.bread_crumb, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityArchitectureMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityArchitectureMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local observable field, used for the isEditMode LiveData.
        super(bindingComponent, root, 1
            , (com.dortano.haoban.common.widget.breadCrumb.BreadCrumbView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (com.dortano.haoban.common.widget.SearchBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.container.setTag(null);
        // The TextView is kept private because only this class binds to it. Its binding tag is
        // cleared once it has been mapped.
        this.mTextView = (android.widget.TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending flags with 0x4. That bit attaches the click listener and,
                // because 0x4 lies inside the mask 0x7, also makes the visibility be recomputed.
                mDirtyFlags = 0x4L;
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
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the mask 0x7, so a new view model makes the next pass register
            // the LiveData again and recompute visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isEditMode LiveData registered in executeBindings. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEditMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEditMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEditMode, int fieldId) {
        // A LiveData emission arrives as BR._all and sets bit 0x1.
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
        int viewModelIsEditModeViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean viewModelIsEditModeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEditMode = null;
        boolean viewModelIsEditModeGetValueJavaLangBooleanFalse = false;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel viewModel = mViewModel;
        // A change to the model, to its LiveData or a full invalidation (bits 0x2, 0x1 and 0x4)
        // sends execution into the edit-mode branch.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null model leaves viewModelIsEditMode null. Slot 0 then observes nothing, and
                // the result is VISIBLE.
                if (viewModel != null) {
                    // read viewModel.isEditMode
                    viewModelIsEditMode = viewModel.isEditMode();
                }
                // Moves observation to the current LiveData, or to none, so a view model that has
                // been replaced stops driving this view.
                updateLiveDataRegistration(0, viewModelIsEditMode);


                // A LiveData holding null unboxes to false, so null and false both give VISIBLE,
                // and only true gives INVISIBLE.
                if (viewModelIsEditMode != null) {
                    // read viewModel.isEditMode.getValue()
                    viewModelIsEditModeGetValue = viewModelIsEditMode.getValue();
                }


                // read safe_unbox(viewModel.isEditMode.getValue())
                viewModelIsEditModeGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditModeGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsEditModeGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safe_unbox(viewModel.isEditMode.getValue()) ? View.INVISIBLE : View.VISIBLE
                viewModelIsEditModeViewINVISIBLEViewVISIBLE = ((viewModelIsEditModeGetValueJavaLangBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // The listener is attached only on a full invalidation, which the constructor triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mTextView.setOnClickListener(mCallback1);
        }
        // Visibility is written only when bit 0x1, 0x2 or 0x4 was dirty. For example, an emission
        // sets 0x1, 0x1 & 0x7 is nonzero, and the view is updated.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mTextView.setVisibility(viewModelIsEditModeViewINVISIBLEViewVISIBLE);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dortano.haoban.phonebook.mvvm.viewModel.architecture.ArchitectureMainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The model is read at click time, so the current model is used even if it was
            // replaced after binding.
            viewModel.startToManage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.isEditMode
        0x2L: viewModel
        0x4L: invalidate all
        0x8L: safeUnbox(viewModel.isEditMode.getValue()) ? View.INVISIBLE : View.VISIBLE (false branch)
        0x10L: safeUnbox(viewModel.isEditMode.getValue()) ? View.INVISIBLE : View.VISIBLE (true branch)
    flag mapping end*/
}

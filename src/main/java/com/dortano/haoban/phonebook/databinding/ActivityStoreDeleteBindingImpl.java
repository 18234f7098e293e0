/*
 * Keeps the selection count label and the delete button's text and enabled state in step with the
 * size of the view model's toDeleteList, and forwards delete-button clicks to viewModel.delete().
 * Each change (setViewModel, an emission from the list LiveData, or invalidateAll) sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and refreshes only the views that the bits cover. The bit meanings are listed in the flag
 * mapping comment at the end of the class.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ActivityStoreDeleteBindingImpl extends ActivityStoreDeleteBinding implements com.dortano.haoban.phonebook.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding tag are found by id; 4 and 5 are their slots in the bindings
        // array, after the tagged views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.bottom, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView selectedCountView;
    @NonNull
    private final android.widget.Button deleteButton;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // State
    private long mDirtyFlags = -1L;
    public ActivityStoreDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: four tagged views plus the two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityStoreDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves a single observed slot, 0, which executeBindings uses for the
        // toDeleteList LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag on each tagged view once it has been resolved into a field.
        this.rootLayout.setTag(null);
        this.selectedCountView = (android.widget.TextView) bindings[2];
        this.selectedCountView.setTag(null);
        this.deleteButton = (android.widget.Button) bindings[3];
        this.deleteButton.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback = new com.dortano.haoban.phonebook.generated.callback.OnClickListener(this, 1);
        // Marks the initial state dirty so the first pass runs both update blocks of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; because 0x4 falls inside the 0x7 mask, a full rebind
                // refreshes the texts and also re-attaches the click listener and item decoration.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a change that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel; the value is cast with no type check.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.StoreDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.StoreDeleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x2, so the next pass recomputes the texts and enabled state but skips the
            // one-time block guarded by 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toDeleteList LiveData registered in executeBindings; any other
                // slot reports no change.
                return onChangeViewModelToDeleteList((androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.HBStore>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelToDeleteList(androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.HBStore>> ViewModelToDeleteList, int fieldId) {
        // A LiveData emission arrives as BR._all; returning true makes the base class schedule a
        // rebind after bit 0x1 is set.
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
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change that arrives during this
            // pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelToDeleteListViewSelectedSizeAndroidStringSelectedStoreSizeContextViewModelToDeleteListInt0 = null;
        boolean viewModelToDeleteListInt0GtInt0 = false;
        androidx.lifecycle.MutableLiveData<java.util.List<com.dortano.haoban.base.entitiy.HBStore>> viewModelToDeleteList = null;
        int viewModelToDeleteListInt0 = 0;
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreDeleteViewModel viewModel = mViewModel;
        java.lang.String viewModelToDeleteListDeleteButtonAndroidStringOkButtonFormatContextViewModelToDeleteListInt0 = null;
        java.util.List<com.dortano.haoban.base.entitiy.HBStore> viewModelToDeleteListValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toDeleteList
                    viewModelToDeleteList = viewModel.getToDeleteList();
                }
                // Points observed slot 0 at the current LiveData on every pass; with a null view
                // model the argument is null and slot 0 observes nothing.
                updateLiveDataRegistration(0, viewModelToDeleteList);


                if (viewModelToDeleteList != null) {
                    // read viewModel.toDeleteList.getValue()
                    viewModelToDeleteListValue = viewModelToDeleteList.getValue();
                }


                // If the view model, the LiveData or its value is null, the count stays 0, the
                // button is disabled and both strings are formatted with 0. For example, a list of
                // 3 stores enables the button and formats both resources with 3.
                if (viewModelToDeleteListValue != null) {
                    // read viewModel.toDeleteList.getValue().size()
                    viewModelToDeleteListInt0 = viewModelToDeleteListValue.size();
                }


                // read viewModel.toDeleteList.getValue().size() > 0
                viewModelToDeleteListInt0GtInt0 = (viewModelToDeleteListInt0) > (0);
                // read viewModel.toDeleteList.getValue().size()
                viewModelToDeleteListDeleteButtonAndroidStringOkButtonFormatContextViewModelToDeleteListInt0 = java.lang.String.format(deleteButton.getResources().getString(R.string.ok_button_format), viewModelToDeleteListInt0);
                // read viewModel.toDeleteList.getValue().size()
                viewModelToDeleteListViewSelectedSizeAndroidStringSelectedStoreSizeContextViewModelToDeleteListInt0 = java.lang.String.format(selectedCountView.getResources().getString(R.string.selected_store_size), viewModelToDeleteListInt0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedCountView, viewModelToDeleteListViewSelectedSizeAndroidStringSelectedStoreSizeContextViewModelToDeleteListInt0);
            this.deleteButton.setEnabled(viewModelToDeleteListInt0GtInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteButton, viewModelToDeleteListDeleteButtonAndroidStringOkButtonFormatContextViewModelToDeleteListInt0);
        }
        // Runs only after invalidateAll, because the listener and the decoration flag never change
        // with the list.
        if ((dirtyFlags & 0x4L) != 0) {

            this.deleteButton.setOnClickListener(mCallback);
            com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.recyclerView, true);
        }
    }
    /**
     * sourceId is ignored because only one callback exists. mViewModel is copied to a local so the
     * null check and the delete() call see the same object. A click made with no view model does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dortano.haoban.phonebook.mvvm.viewModel.StoreDeleteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.delete();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.toDeleteList.all
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

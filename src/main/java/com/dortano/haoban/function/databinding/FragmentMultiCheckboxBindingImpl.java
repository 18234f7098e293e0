/*
 * Shows the view model's title in the included action bar and routes the action bar's left click
 * to the view model's hide. Changes from the viewModel setter, the observed title LiveData and the
 * nested action bar each set bits in mDirtyFlags. executeBindings snapshots those bits to decide
 * which views to update, then ends with the action bar's own pass.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class FragmentMultiCheckboxBindingImpl extends FragmentMultiCheckboxBinding implements com.dortano.haoban.function.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four slots: the root at 0, the AppBarLayout at 1 holding the include, the
        // RecyclerView at 2, and the include's binding at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_main"},
            new int[] {3},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        // There are no id-only views; every view used here is tagged by the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentMultiCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMultiCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is viewModel.title and slot 1 is the action bar binding.
        super(bindingComponent, root, 2
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tags now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dortano.haoban.function.generated.callback.OnClickListener(this, 1);
        // The field's starting value of -1 is replaced by 0x8, so the first pass sets the title,
        // click listener and decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means rebind everything. The other bits are 0x1 for a title change, 0x2 for
                // an action bar change and 0x4 for a new view model.
                mDirtyFlags = 0x8L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and leaves nothing applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xd mask, so the title is reread from the new model on the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so LiveData in the action bar's own expressions is observed too.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeActionBar((com.dortano.haoban.common.databinding.ActionbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only BR._all marks the title dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeActionBar(com.dortano.haoban.common.databinding.ActionbarMainBinding ActionBar, int fieldId) {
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
            // The flags are cleared under the lock, so changes that arrive during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;

        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Observes the current title LiveData in slot 0, so later title values reach
            // onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelTitle);


            if (viewModelTitle != null) {
                // read viewModel.title.getValue()
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no title LiveData the value stays null, and null is passed as
            // the title.
            this.actionBar.setTitle(viewModelTitleGetValue);
        }
        // Runs on a full rebind only, since the click listener and item decoration do not depend
        // on the view model.
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback11 carries id 1, the only callback in this binding.
            this.actionBar.setLeftClick(mCallback11);
            com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.recyclerView, true);
        }
        executeBindingsOn(actionBar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dortano.haoban.function.mvvm.viewModel.MultiCheckboxViewModel viewModel = mViewModel;


        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is ignored because only one callback exists. mViewModel is read at click time,
        // and with no model the click does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.hide();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}

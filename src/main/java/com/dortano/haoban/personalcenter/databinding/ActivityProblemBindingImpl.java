/*
 * Binds the FAQ list layout to a ProblemViewModel, though only the included action bar receives
 * values. The constructor maps the inflated views into slots, links the action bar as a contained
 * binding and marks everything dirty. setViewModel and invalidateAll raise flags and request a
 * rebind. executeBindings later consumes those flags and writes the title and the back listener. A
 * back click returns through mCallback1 to _internalCallbackOnClick, which finishes the view
 * model, and every method here touches mDirtyFlags inside synchronized(this).
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * FAQ list: action bar over the paged list.
 */
public class ActivityProblemBindingImpl extends ActivityProblemBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    /**
     * Root slot 0 holds one include, actionbar_main, whose binding lands in slot 2; the capacity 3
     * matches the view count given to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_main"},
            new int[] {2},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills 3 slots: 0 the root LinearLayout, 1 the
        // recyclerView, 2 the action bar binding; the private constructor casts them by these
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle and never marks this
        // binding dirty.
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the include lets its rebind requests be carried out in this binding's pass
        // through executeBindingsOn.
        setContainedBinding(this.actionBar);
        setRootTag(root);
        mCallback1 = new com.dortano.haoban.personalcenter.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0xffffffffL;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during the pass
        // raises fresh flags for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel viewModel = mViewModel;
        // Any set bit triggers the full write; the title and listener do not depend on the view
        // model, so the constructor's first pass sets them even if no view model is ever set.
        if (dirtyFlags != 0) {
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.common_problem));
            this.actionBar.setLeftClick(mCallback1);
        }
        executeBindingsOn(actionBar);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.finish();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the FAQ detail layout to a ProblemDetailViewModel: the question and answer text come from
 * the view model's faq LiveData, and the action bar gets a fixed title and a back listener. Each
 * executeBindings pass re-reads getFaq() and re-registers it as observed field 0. When any flag is
 * set, it copies the Problem's question and answer into the two text views. A change to that
 * LiveData arrives in onFieldChange, which raises bit 0x1 so the next pass refreshes the text,
 * while replacing the view model raises bit 0x2. A back click reaches _internalCallbackOnClick,
 * which finishes the view model if one is set.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * FAQ detail: the question and its answer.
 */
public class ActivityProblemDetailBindingImpl extends ActivityProblemDetailBinding implements com.dortano.haoban.personalcenter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the root holds an include: actionbar_main lands in slot 3; the other views are
        // found without ids, so sViewsWithIds stays null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"actionbar_main"},
            new int[] {3},
            new int[] {com.dortano.haoban.common.R.layout.actionbar_main});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityProblemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityProblemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, the faq LiveData; slots map 1 to question, 2 to
        // answer, 3 to the action bar.
        super(bindingComponent, root, 1
            , (com.dortano.haoban.common.databinding.ActionbarMainBinding) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.question.setTag(null);
        this.answer.setTag(null);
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
            setViewModel((com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model; since executeBindings tests only for a nonzero
            // value, this forces a full pass that also moves the LiveData registration to the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) counts; any other field id leaves the flags
                // alone and returns false, so no rebind is requested.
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
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel viewModel = mViewModel;
        // A null view model gives a null LiveData, and registering null at slot 0 drops any
        // observer left on a previous view model's faq.
        androidx.lifecycle.MutableLiveData<com.dortano.haoban.base.entitiy.Problem> viewModelFaq = viewModel != null ? viewModel.getFaq() : null;
        updateLiveDataRegistration(0, viewModelFaq);
        if (dirtyFlags != 0) {
            // With no view model, no faq or a null value, both text views are given null, which
            // clears their text.
            com.dortano.haoban.base.entitiy.Problem faq = viewModelFaq != null ? viewModelFaq.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, faq != null ? faq.getQuestion() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answer, faq != null ? faq.getAnswer() : null);
            this.actionBar.setTitle(getRoot().getResources().getString(R.string.problem_detail));
            this.actionBar.setLeftClick(mCallback1);
        }
        // Runs the action bar's pending bindings after its title and listener have been set in
        // this pass.
        executeBindingsOn(actionBar);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dortano.haoban.personalcenter.mvvm.viewmodel.ProblemDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.finish();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

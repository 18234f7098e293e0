/*
 * Shows the question of one Problem in a text view. setProblem stores the value, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings clears the flags under the lock and writes the
 * question, or null when no problem is set. Nothing is observed, so a changed question appears
 * only after setProblem or invalidateAll runs again.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * FAQ row: the question of one Problem.
 */
public class ItemProblemBindingImpl extends ItemProblemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both views are found by binding tags: the root in slot 0, the question in slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionView.setTag(null);
        setRootTag(root);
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
        // A value of the wrong type throws ClassCastException here.
        if (BR.problem == variableId) {
            setProblem((com.dortano.haoban.base.entitiy.Problem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProblem(@Nullable com.dortano.haoban.base.entitiy.Problem Problem) {
        this.mProblem = Problem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.problem);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the same lock as the setter keeps a concurrent setProblem
            // from losing its bit.
            mDirtyFlags = 0;
        }
        com.dortano.haoban.base.entitiy.Problem problem = mProblem;
        if (dirtyFlags != 0) {
            // A null Problem clears the text; the adapter leaves the view alone when the question
            // equals the text already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionView, problem != null ? problem.getQuestion() : null);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Fills a two-line row by putting the icon drawable into the IconView and the two strings into the
 * title and detail text views. Each setter stores its value, sets one dirty bit (icon 0x1,
 * content1 0x2, content2 0x4) and schedules a rebind. executeBindings clears the bits under the
 * lock and, if any were set, writes all three values at once. Nothing is observed, so a new value
 * reaches the views only through a setter call or invalidateAll.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Two-line row: an icon, a title line and a detail line.
 */
public class Item2LineContentBindingImpl extends Item2LineContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all four are located by binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Item2LineContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private Item2LineContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: content1View comes from slot 2,
        // content2View from slot 3 and iconView from slot 1.
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.content1View.setTag(null);
        this.content2View.setTag(null);
        // After this, the root view links back to this binding, so bind on the same view finds it.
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
            // This is true from any setter or invalidateAll until the next executeBindings pass
            // sets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell this layout lacks the variable; a
        // value of the wrong type throws ClassCastException.
        if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.content1 == variableId) {
            setContent1((java.lang.String) variable);
        }
        else if (BR.content2 == variableId) {
            setContent2((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // For example, setIcon followed by setContent2 before the next frame leaves 0x1 | 0x4
            // = 0x5, and one pass then writes all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    public void setContent1(@Nullable java.lang.String Content1) {
        this.mContent1 = Content1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content1);
        super.requestRebind();
    }

    public void setContent2(@Nullable java.lang.String Content2) {
        this.mContent2 = Content2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.content2);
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
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String content1 = mContent1;
        java.lang.String content2 = mContent2;
        // Any set bit rewrites all three views, not just the one that changed; a null value clears
        // the drawable or the text.
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content1View, content1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content2View, content2);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Implements the row binding with dirty bits: title 0x1, content 0x2 and onClick 0x4. Each setter
 * stores its value, sets its bit, notifies observers and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and writes the values into the views. The click
 * listener goes on the root only when its own bit is dirty, while both texts and the watcher are
 * rewritten on any dirty bit.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;
import com.dortano.haoban.personalcenter.R;

/**
 * Profile row: a title and its content, which flows back into content (and to the parent binding) as the user types.
 */
public class ItemUserInformationBindingImpl extends ItemUserInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUserInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views: the root at index 0, textView at 1 and contentText at
        // 2, which the casts below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemUserInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all three variables even while they are
        // still null.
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
        // An unknown id returns false and changes nothing; a known id given a value of the wrong
        // type fails with ClassCastException in the cast.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClick);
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String content = mContent;
        android.view.View.OnClickListener onClick = mOnClick;
        // Example: setOnClick alone leaves 0x4, which passes this test and the one below; setTitle
        // alone leaves 0x1, skips this block and still rewrites both texts.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(onClick);
        }
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            // Only the inverse listener is installed; the three nulls are the before, on and after
            // text-change callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentText, null, null, null, contentTextandroidTextAttrChanged);
        }
    }

    /**
     * Two-way binding: copies the typed text into mContent and tells the parent binding through
     * notifyPropertyChanged(BR.content).
     */
    private androidx.databinding.InverseBindingListener contentTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentText);
            // The equality check stops a loop: setText above fires the watcher, and text equal to
            // mContent ends here. The field is written directly, not through setContent, so no
            // dirty bit or rebind follows.
            if (!java.util.Objects.equals(callbackArg_0, mContent)) {
                mContent = callbackArg_0;
                notifyPropertyChanged(BR.content);
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

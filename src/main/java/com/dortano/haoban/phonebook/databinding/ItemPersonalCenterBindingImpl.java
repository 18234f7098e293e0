/*
 * Binds the personal-center row. Each of the three string variables owns one dirty bit and one
 * target view: content 0x1 to textView, font 0x2 to fontView, title 0x4 to rowHeader. Bit 0x8 asks
 * for all three. Each setter stores its value, sets its bit under the instance lock, notifies
 * observers and requests a rebind; executeBindings then takes and clears the bits and updates only
 * the views whose own bit or the refresh bit is set. The constructor ends with invalidateAll, so
 * the first pass writes every view.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;

public class ItemPersonalCenterBindingImpl extends ItemPersonalCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPersonalCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views come back: 0 is the root layout, 1 rowHeader, 2 textView and 3 fontView. Both
        // static tables are null, so only tagged views are found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.easyTheme.RowHeaderView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fontView = (com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView) bindings[3];
        this.fontView.setTag(null);
        this.rowHeader.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x8. Every mask in executeBindings includes it, so a full refresh
                // updates all three views at once.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by id; an id other than content, font or title returns false and changes
        // nothing.
        if (BR.content == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (BR.font == variableId) {
            setFont((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Only the content bit is set, so the next pass leaves rowHeader and fontView
            // untouched unless their own bits are also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }
    @Override
    public void setFont(@Nullable String Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.font);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three fields are read even when only one view will update; a null value is passed to
        // setText as is.
        java.lang.String content = mContent;
        java.lang.String font = mFont;
        java.lang.String title = mTitle;

        // Each view checks its own bit plus 0x8: 0xa is font or refresh, 0xc is title or refresh,
        // 0x9 is content or refresh. After setTitle alone, dirtyFlags is 0x4. Then 0x4 & 0xa = 0
        // and 0x4 & 0x9 = 0 skip fontView and textView, while 0x4 & 0xc = 0x4 updates only
        // rowHeader.
        if ((dirtyFlags & 0xaL) != 0) {

            // The font string is shown as the text of fontView, not applied as a typeface.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fontView, font);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // rowHeader goes through the TextView adapter, so RowHeaderView has to be a TextView
            // subclass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowHeader, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): font
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * fontView is not exposed by the base class, so callers reach it only through setFont.
     */
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView fontView;
}

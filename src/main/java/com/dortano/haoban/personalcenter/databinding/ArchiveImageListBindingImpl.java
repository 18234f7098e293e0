/*
 * Binds an ArchiveImageList to the archive_image_list layout, copying only the item's title into
 * the title text view. The RecyclerView is mapped but not touched here, and no observable fields
 * are watched. A rebind therefore happens only when setImageList or invalidateAll sets a dirty bit
 * and requests one. executeBindings then clears the flags and writes the title.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;

public class ArchiveImageListBindingImpl extends ArchiveImageListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.dortano.haoban.personalcenter.R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ArchiveImageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArchiveImageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local field slots: nothing observable is registered, so onFieldChange has
        // nothing to report.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 marks a new item; either one passes the 0x3
                // checks.
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, leaving the binding unchanged.
        if (BR.imageList == variableId) {
            setImageList((com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveImageList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageList(@Nullable com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveImageList ImageList) {
        this.mImageList = ImageList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.imageList);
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
        com.dortano.haoban.personalcenter.mvvm.view.fragment.component.impl.ArchiveImageList imageList = mImageList;
        java.lang.String imageListTitle = null;

        // Example: after setImageList(null), dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // title stays null and the text view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (imageList != null) {
                    // read imageList.title
                    imageListTitle = imageList.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, imageListTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

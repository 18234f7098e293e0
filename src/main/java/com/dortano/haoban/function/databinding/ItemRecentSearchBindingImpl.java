/*
 * Binds an Image and a SearchHistory onto a recent search row: the image drives an icon view and
 * its visibility, and the history's name fills a text view. setImage sets flag 0x1, setHistory
 * sets 0x2 and invalidateAll sets 0x4, each under the object lock and before a rebind is
 * requested. executeBindings takes and clears the flags. It evaluates the icon again only when 0x1
 * or 0x4 is set, and the name only when 0x2 or 0x4 is set, so changing one value leaves the other
 * view untouched.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.base.entitiy.SearchHistory;
import com.dortano.haoban.common.lang.Image;
import com.dortano.haoban.function.BR;

public class ItemRecentSearchBindingImpl extends ItemRecentSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.IconView iconView;
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView nameText;

    public ItemRecentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected by binding tag: the container at 0, the icon at 1 and the name
        // text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRecentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.iconView = (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both the image mask 0x5 and the history mask 0x6
                // include it, so one call refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.image == variableId) {
            // The cast expects an Image for this id; an object of another type throws
            // ClassCastException.
            setImage((Image) variable);
        }
        else if (BR.history == variableId) {
            setHistory((SearchHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable Image Image) {
        // The field is assigned before the flag is set, so a bind pass that sees 0x1 also sees the
        // new value.
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    public void setHistory(@Nullable SearchHistory History) {
        this.mHistory = History;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.history);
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
        com.dortano.haoban.common.lang.Image image = mImage;
        com.dortano.haoban.base.entitiy.SearchHistory history = mHistory;
        int imageViewVISIBLEImageViewGONE = 0;
        java.lang.String historyName = null;
        boolean androidTextTextUtilsIsEmptyImageImageUrl = false;
        java.lang.String imageImageUrl = null;

        // 0x5 means the image changed or a full refresh was requested. For example, after
        // setHistory alone the flags are 0x2, and 0x2 & 0x5 is 0, so the icon is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null image gives a null URL and is handled exactly like an empty one.
            imageImageUrl = image != null ? image.getImageUrl() : null;

                // TextUtils.isEmpty is true for both null and empty text. In either case the icon
                // is hidden with GONE; otherwise it is made VISIBLE.
                androidTextTextUtilsIsEmptyImageImageUrl = android.text.TextUtils.isEmpty(imageImageUrl);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidTextTextUtilsIsEmptyImageImageUrl) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(image.imageUrl) ? View.GONE : View.VISIBLE
                imageViewVISIBLEImageViewGONE = ((androidTextTextUtilsIsEmptyImageImageUrl) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // When history is null the name stays null, and setText then clears the text.
                if (history != null) {
                    // read history.name
                    historyName = history.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.iconView.setVisibility(imageViewVISIBLEImageViewGONE);
            // The whole Image object is handed to the image adapter, even when the icon has just
            // been set to GONE.
            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setImage(this.iconView, image, false, 0, 0, 0f);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This runs only when 0x2 or 0x4 is set, so a new image alone does not touch the name
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, historyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): history
        flag 2 (0x4L): null
        flag 3 (0x8L): android.text.TextUtils.isEmpty(image.imageUrl) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): android.text.TextUtils.isEmpty(image.imageUrl) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

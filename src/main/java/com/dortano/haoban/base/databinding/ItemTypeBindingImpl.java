/*
 * Shows a TypeAdapter.Type as one text view whose text is the type's text and whose color shows
 * whether the type is selected. setType stores the value, sets bit 0x1 under this object's lock
 * and requests a rebind. executeBindings reads the text and the selected state and writes both in
 * one step. The constructor sets the one-time bit 0x2 so the first pass runs even before any type
 * is set.
 */
package com.dortano.haoban.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.BR;
import com.dortano.haoban.base.R;

public class ItemTypeBindingImpl extends ItemTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView typeText;

    public ItemTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one tagged view, the root itself, so bindings[0] is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.typeText = (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[0];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to the first-pass bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while either the type bit or the first-pass bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than type.
        if (BR.type == variableId) {
            setType((com.dortano.haoban.base.view.adapter.TypeAdapter.Type) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(@Nullable com.dortano.haoban.base.view.adapter.TypeAdapter.Type Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x1 together with the first-pass bit 0x2 forms mask 0x3, the only mask
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so type changes are seen only through setType, not through
        // observing the object.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a setType call during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int typeTextColor = 0;
        java.lang.String typeText = null;
        com.dortano.haoban.base.view.adapter.TypeAdapter.Type type = null;
        boolean typeIsSelected = false;

            type = this.mType;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null type the text stays null and typeIsSelected stays false, so the view
                // shows no text in the unselected color.
                if (type != null) {
                    // read type.text
                    typeText = type.getText();
                    // read type.isSelected()
                    typeIsSelected = type.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeIsSelected) {
                        // Bits 0x8 and 0x4 record the chosen color branch in the local copy.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read typeIsSelected ? @color/main_color_448cfa : @color/c1_color
                typeTextColor = (typeIsSelected) ? (getColorFromResource(this.typeText, R.color.main_color_448cfa)) : (getColorFromResource(this.typeText, R.color.c1_color));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, typeText);
            // For example, a selected type gives main_color_448cfa and an unselected one gives
            // c1_color, both read from the view's resources.
            this.typeText.setTextColor(typeTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
        flag 2 (0x4L): typeIsSelected ? @color/main_color_448cfa : @color/c1_color
        flag 3 (0x8L): typeIsSelected ? @color/main_color_448cfa : @color/c1_color
    flag mapping end*/
}

/*
 * Concrete binding for the brand row that maps a ConstraintLayout root and one text view. It
 * writes the bound brand as name, then the count in parentheses. A dirty mask under the object's
 * lock records that brand changed (0x1) or a full refresh was asked for (0x2). executeBindings
 * takes and clears the mask and rebuilds the text when either bit is set. No observable fields are
 * watched, so only setBrand or invalidateAll trigger a rebind.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.entitiy.HBBrand;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView;
import com.dortano.haoban.phonebook.BR;

public class ItemHbBrandBindingImpl extends ItemHbBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit is set at first so the binding is pending until invalidateAll narrows the mask to
     * 2.
     */
    private long mDirtyFlags = -1L;

    public ItemHbBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the ConstraintLayout root and 1 is textView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHbBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (HBT6TextView) bindings[1]
            );
        // Tags are cleared once the views are picked out; setRootTag lets bind find this binding
        // on the root later.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 alone is enough for executeBindings to rebuild the text, so earlier bits are
            // dropped.
            mDirtyFlags = 2L;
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
        // Other variable ids return false; a value that is not an HBBrand fails the cast.
        if (BR.brand == variableId) {
            setBrand((HBBrand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrand(@Nullable HBBrand Brand) {
        this.mBrand = Brand;
        // Guarded by the lock that executeBindings uses to read and clear the mask.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brand);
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
        com.dortano.haoban.base.entitiy.HBBrand brand = mBrand;
        java.lang.String brandNameBrandCount = null;
        java.lang.String brandName = null;
        java.lang.String brandCount = null;
        int brandCount1 = 0;

        // Builds the label by plain string concatenation, so a brand named "Shoes" with count 12
        // yields "Shoes(12)"; with a null brand the name stays null and the count 0, so Java
        // concatenation gives "null(0)".
        if ((dirtyFlags & 0x3L) != 0) {
                if (brand != null) {
                    // read brand.name
                    brandName = brand.getName();
                    // read brand.count
                    brandCount1 = brand.getCount();
                }
                // read (brand.name) + ("(")
                brandNameBrandCount = (brandName) + ("(");
                // read ((brand.name) + ("(")) + (brand.count)
                brandCount = (brandNameBrandCount) + (brandCount1);
                // read (((brand.name) + ("(")) + (brand.count)) + (")")
                brandNameBrandCount = (brandCount) + (")");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, brandNameBrandCount);
        }
    }

}

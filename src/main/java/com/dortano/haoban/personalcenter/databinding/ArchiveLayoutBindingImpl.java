/*
 * Binds a ComponentContainer to the archive_layout layout. Its title goes into an HBT6TextView
 * held privately in slot 1, and the HBListItemLayout has its item decoration switched on. With no
 * observed fields, a rebind comes only from setContainer or invalidateAll, and executeBindings
 * applies the parts the dirty bits select.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.personalcenter.BR;

public class ArchiveLayoutBindingImpl extends ArchiveLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView mboundView1;

    public ArchiveLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ArchiveLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view in slot 0 doubles as the public container field, and slot 2 is the list
        // item layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[2]
            );
        this.container.setTag(null);
        this.layout_2.setTag(null);
        this.mboundView1 = (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 marks a new container.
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
        if (BR.container == variableId) {
            setContainer((com.dortano.haoban.personalcenter.mvvm.view.fragment.component.ComponentContainer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContainer(@Nullable com.dortano.haoban.personalcenter.mvvm.view.fragment.component.ComponentContainer Container) {
        this.mContainer = Container;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.container);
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
        com.dortano.haoban.personalcenter.mvvm.view.fragment.component.ComponentContainer container = mContainer;
        java.lang.String containerTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null container leaves the title null, so the text view is given null text.
                if (container != null) {
                    // read container.title
                    containerTitle = container.getTitle();
                }
        }
        // Only the full-refresh bit applies the decoration, because its argument is constant.
        // Example: setContainer alone gives dirtyFlags 0x1, and 0x1 & 0x2 is 0, so the title is
        // rewritten but the decoration is not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dortano.haoban.common.databinding.HBListItemLayoutAdapterKt.setItemDecoration(this.layout_2, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, containerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one shared-enterprise list row. The constructor finds the root ConstraintLayout, an
 * HBAvatarView and an HBT6TextView once. The SharedEnterprise variable feeds both views:
 * setEnterprise or setVariable stores it, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits, reads the enterprise name and logo, and pushes them to the
 * avatar adapter and the text view. Every read and write of the dirty flags is synchronized on the
 * instance.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;

public class ItemHbSharedEnterpriseBindingImpl extends ItemHbSharedEnterpriseBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemHbSharedEnterpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views, found through the layout's binding tags: index 0 is the
        // root layout, 1 the avatar and 2 the name. Both static tables are null, so no included
        // layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHbSharedEnterpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.HBAvatarView) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            );
        // Clears the binding markers that mapBindings used to find these views; setRootTag then
        // lets DataBindingUtil find this binding from root.
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x2 alone marks a full refresh. The 0x3 mask
                // in executeBindings covers it, so both views are written even if no enterprise
                // was ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than enterprise returns false and leaves the argument unused.
        if (BR.enterprise == variableId) {
            setEnterprise((com.dortano.haoban.base.entitiy.shared.SharedEnterprise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnterprise(@Nullable com.dortano.haoban.base.entitiy.shared.SharedEnterprise Enterprise) {
        this.mEnterprise = Enterprise;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once, while the views change only when
        // the requested rebind runs executeBindings.
        notifyPropertyChanged(BR.enterprise);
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
            // The bits are copied and cleared under the same lock the setters use. A bit set after
            // this point triggers a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String enterpriseEnterpriseName = null;
        com.dortano.haoban.base.entitiy.shared.SharedEnterprise enterprise = mEnterprise;
        com.dortano.haoban.common.lang.Image enterpriseLogoUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null enterprise both values stay null and the adapters below still run
                // with them. For example, setEnterprise(null) sets 0x1, and 0x1 & 0x3 is nonzero.
                if (enterprise != null) {
                    // read enterprise.enterpriseName
                    enterpriseEnterpriseName = enterprise.getEnterpriseName();
                    // read enterprise.logoUrl
                    enterpriseLogoUrl = enterprise.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The enterprise name goes both to the avatar adapter, next to the logo, and to the
            // name text view.
            com.dortano.haoban.common.databinding.HBAvatarAdapterKt.setContent(this.avatar, enterpriseLogoUrl, enterpriseEnterpriseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, enterpriseEnterpriseName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enterprise
        flag 1 (0x2L): null
    flag mapping end*/
}

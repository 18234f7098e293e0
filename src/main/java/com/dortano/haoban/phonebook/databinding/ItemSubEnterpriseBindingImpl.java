/*
 * Binds one sub-enterprise list row: an ISubEnterprise comes in through setData or setVariable and
 * is marked dirty in mDirtyFlags. On the next executeBindings its name goes to the name text view,
 * and the avatar icon gets a fixed font and color. Bit 0x1 tracks the data variable and bit 0x2
 * marks a full refresh. The constructor sets 0x2 through invalidateAll, so the first pass applies
 * both the name and the icon styling.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemSubEnterpriseBindingImpl extends ItemSubEnterpriseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemSubEnterpriseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three binding slots: 0 is the root ConstraintLayout, 1 the avatar and 2 the
        // name. With no id table, mapBindings finds these views through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubEnterpriseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[2]
            );
        // The views found by their tags have those tags cleared once they are mapped, so they
        // carry no binding markers afterwards.
        this.avatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false and leaves mData unchanged, telling the caller the variable
        // does not belong to this layout.
        if (BR.data == variableId) {
            setData((com.dortano.haoban.base.entitiy.ISubEnterprise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dortano.haoban.base.entitiy.ISubEnterprise Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a setData before the first bind
            // still gets the avatar styled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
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
            // Flags are read and cleared in one locked step; a setData arriving during this pass
            // sets fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.dortano.haoban.base.entitiy.ISubEnterprise data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, dataName stays null and the name view is given null text.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        // Only a full refresh restyles the avatar; after setData alone the flags are 0x1, so 0x1 &
        // 0x2 is 0 and only the name is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dortano.haoban.common.databinding.ImageViewAdapterKt.setFont(this.avatar, this.avatar.getResources().getString(R.string.font_department), getColorFromResource(this.avatar, R.color.support3_color_gradient_8273f7));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag mapping end*/
}

/*
 * Binds a switch row's checked state, title and icon to its views, with the checked state flowing
 * both ways. Each setter stores its value, sets one bit in mDirtyFlags while holding this object's
 * lock, and asks for a rebind. executeBindings later takes and clears those bits and writes only
 * the views whose bits are set. When the user flips the switch, the inverse listener sends the new
 * state back through setChecked. The constructor's call to invalidateAll makes sure the one-time
 * setup under bit 0x8 runs on the first pass.
 */
package com.dortano.haoban.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.base.BR;

public class ItemSwitchBindingImpl extends ItemSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    // inverse binding
    private androidx.databinding.InverseBindingListener checkableCheckedChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mChecked
            //         is mChecked = isChecked
            boolean checkableIsChecked = checkable.isChecked();
            // localize variables for thread safety
            // mChecked
            boolean mChecked = ItemSwitchBindingImpl.this.mChecked;

            setChecked(checkableIsChecked);
        }
    };

    public ItemSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the layout's four tagged views in a single scan. Index 0 is the root
        // ConstraintLayout, 1 the icon, 2 the title text and 3 the switch, which matches the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Switch) bindings[3]
            , (com.dortano.haoban.common.widget.easyTheme.IconView) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT5TextView) bindings[2]
            );
        // Clears the tags that were used to locate each view now that the view references are
        // held.
        this.checkable.setTag(null);
        this.icon.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with only the one-time bit 0x8. Every mask in
        // executeBindings includes 0x8, so the first pass still writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the one-time 0x8 before the first pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the generated variable ids to the typed setters. Returning false tells the caller
        // that this layout has no variable with that id.
        if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x1 selects the checked-state block, mask 0x9, in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 selects the title block, mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bit 0x4 selects the icon block, mask 0xc, which sets both the drawable and its
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock, so a setter that runs
        // during this pass sets fresh bits for the next pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mChecked = false;
        java.lang.String mTitle = null;
        int iconViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable mIcon = null;
        boolean tmpIconBool = false;

            mChecked = this.mChecked;
            mTitle = this.mTitle;
            mIcon = this.mIcon;
        // Mask 0xc is the icon bit 0x4 or the first-pass bit 0x8. For example, after only
        // setIcon(null) the snapshot is 0x4, so tmpIconBool is true and the icon gets GONE, while
        // the 0x9 and 0xa blocks are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                tmpIconBool = (mIcon) == (null);

            if((dirtyFlags & 0xcL) != 0) {
                if(tmpIconBool) {
                        // Bits 0x10 and 0x20 record the chosen visibility branch, but only in the
                        // local copy.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // hide the icon when no drawable is set
                iconViewGONEViewVISIBLE = ((tmpIconBool) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkable, mChecked);
        }
        // Runs only on the first pass. It styles the switch and attaches the inverse listener with
        // no plain check-change listener.
        if ((dirtyFlags & 0x8L) != 0) {
            com.dortano.haoban.common.databinding.SwitchViewAdapterKt.setIosStyle(this.checkable, true);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkable, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkableCheckedChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, mIcon);
            this.icon.setVisibility(iconViewGONEViewVISIBLE);
        }
        // Mask 0xa is the title bit or the first pass. A null title goes straight to the text
        // adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, mTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mChecked
        flag 1 (0x2L): mTitle
        flag 2 (0x4L): mIcon
        flag 3 (0x8L): null
        flag 4 (0x10L): android.view.View.VISIBLE
        flag 5 (0x20L): android.view.View.GONE
    flag mapping end*/
}

/*
 * Concrete binding for the QR code dialog. It finds seven views, five through the id table and two
 * through binding tags. With no variables, the dirty bits only ever hold the invalidate-all bit
 * 0x1, set by the constructor through invalidateAll. executeBindings clears the bits under the
 * instance lock and, when that bit was set, passes fixed arguments to the qrCode image adapter. No
 * other view is written.
 */
package com.dortano.haoban.personalcenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dortano.haoban.personalcenter.R;

public class FragmentDialogQrcodeBindingImpl extends FragmentDialogQrcodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to binding slots 2 to 6. Slots 0 and 1, the container and qrCode, are
        // not listed and are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frame_layout, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.introduce, 6);
    }

    public FragmentDialogQrcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: the largest index in the id table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogQrcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order; for example, the card is slot 3 while the
        // container root is slot 0.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[6]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT7TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the two tag-found views carry a lookup tag to clear.
        this.container.setTag(null);
        this.qrCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts every id and stores nothing, since this binding has no variables.
        boolean variableSet = true;
            return variableSet;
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
        // Runs only when the invalidate-all bit is set, so the image is redrawn after
        // invalidateAll and never in response to data.
        if ((dirtyFlags & 0x1L) != 0) {

            com.dortano.haoban.common.databinding.ImageViewAdapterKt.qrCode(this.qrCode, "asdas", 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: invalidate all
    */
}

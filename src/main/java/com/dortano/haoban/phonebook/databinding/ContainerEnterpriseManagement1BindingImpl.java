/*
 * Fills in one settings row under a root list-item view: an included switch row that receives a
 * fixed icon and title. The constructor maps the two views, takes ownership of the included
 * binding and queues a full pass through invalidateAll. executeBindings loads the drawable and
 * string only when full-invalidation bit 0x4 is set, pushes them into the switch row, then runs
 * that row's own bindings. The view model is stored for getViewModel, but no step here reads it,
 * and setting it schedules no rebind. Changes reported by the switch row set bit 0x1, which this
 * pass never tests, so they only flow through executeBindingsOn.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.phonebook.BR;

public class ContainerEnterpriseManagement1BindingImpl extends ContainerEnterpriseManagement1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: index 0 for the root and index 1 for the item_switch include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_switch"},
            new int[] {1},
            new int[] {com.dortano.haoban.base.R.layout.item_switch});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.dortano.haoban.common.widget.easyTheme.HBListItemLayout mboundView0;

    public ContainerEnterpriseManagement1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 must match the slot count of sIncludes so that bindings[1] holds the switch
        // row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ContainerEnterpriseManagement1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local observable slot, index 0, holding the switch row, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.dortano.haoban.base.databinding.ItemSwitchBinding) bindings[1]
            );
        this.mboundView0 = (com.dortano.haoban.common.widget.easyTheme.HBListItemLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root, so that setRootTag can attach
        // this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit executeBindings tests. Setting it alone makes the next
                // pass reload the icon and title.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the switch row too, so its own bindings rerun.
        phoneBookWatermark.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (phoneBookWatermark.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.EnterpriseManagementViewModel ViewModel) {
        // Only stores the reference. No dirty bit, property notification or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        phoneBookWatermark.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePhoneBookWatermark((com.dortano.haoban.base.databinding.ItemSwitchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneBookWatermark(com.dortano.haoban.base.databinding.ItemSwitchBinding PhoneBookWatermark, int fieldId) {
        // Returns true only for BR._all. Bit 0x1 is recorded but does not select any setter in
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so changes arriving mid-pass stay pending for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phoneBookWatermarkTitleAndroidStringEnterprisePhoneBookWatermark = null;
        android.graphics.drawable.Drawable phoneBookWatermarkIconDrawableAdminCenterWatermarkIcon = null;

        if ((dirtyFlags & 0x4L) != 0) {



                    // read com.dortano.haoban.phonebook.R.drawable.admin_center_watermark_icon
                    phoneBookWatermarkIconDrawableAdminCenterWatermarkIcon = getDrawableFromResource(getRoot(), com.dortano.haoban.phonebook.R.drawable.admin_center_watermark_icon);
                    // read @string/enterprise_phone_book_watermark
                    phoneBookWatermarkTitleAndroidStringEnterprisePhoneBookWatermark = getRoot().getResources().getString(com.dortano.haoban.phonebook.R.string.enterprise_phone_book_watermark);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Each setter marks the switch row dirty, and that work is carried out by the
            // executeBindingsOn call below.
            this.phoneBookWatermark.setIcon(phoneBookWatermarkIconDrawableAdminCenterWatermarkIcon);
            this.phoneBookWatermark.setTitle(phoneBookWatermarkTitleAndroidStringEnterprisePhoneBookWatermark);
        }
        // Runs the switch row's pending bindings in this same pass, including any triggered by its
        // own changes.
        executeBindingsOn(phoneBookWatermark);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneBookWatermark
        flag 1 (0x2L): null
        flag 2 (0x4L): null
    flag mapping end*/
}

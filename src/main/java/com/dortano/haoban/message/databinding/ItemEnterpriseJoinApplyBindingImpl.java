/*
 * Binds one join-application list row: an application object supplies the name, phone number,
 * formatted reason and handling result to text views, and the agree button gets a fixed string.
 * setApply and setVariable mark dirty bit 0x1 and request a rebind, while invalidateAll marks bit
 * 0x2. executeBindings then takes and clears the bits under the lock. It rewrites only the views
 * whose bits are set, so every view update depends on this bit bookkeeping.
 */
package com.dortano.haoban.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.common.widget.HBMainButton;
import com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView;
import com.dortano.haoban.message.BR;
import com.dortano.haoban.message.R;

public class ItemEnterpriseJoinApplyBindingImpl extends ItemEnterpriseJoinApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound value get slots after the tagged ones: the avatar
        // takes slot 6 and the view switcher slot 7, and the constructor casts both into the base
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.view_switcher, 7);
    }
    @NonNull
    private final HBMainButton agreeButton;
    @NonNull
    private final HBT4TextView handleResultView;

    public ItemEnterpriseJoinApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are requested because the layout fills slots 0 to 7: slot 0 is the
        // container, 1 to 5 are the views that receive values, and 6 to 7 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemEnterpriseJoinApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dortano.haoban.common.widget.HBAvatarView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT6TextView) bindings[1]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT3TextView) bindings[2]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT2TextView) bindings[3]
            , (android.widget.ViewSwitcher) bindings[7]
            );
        this.container.setTag(null);
        this.agreeButton = (com.dortano.haoban.common.widget.HBMainButton) bindings[4];
        this.agreeButton.setTag(null);
        this.handleResultView = (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[5];
        this.handleResultView.setTag(null);
        this.name.setTag(null);
        this.phoneNumber.setTag(null);
        this.reason.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the agree label is written even if no application is ever
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the all-ones start value; 0x2 alone still
                // passes both checks in executeBindings, because 0x2 & 0x3 is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // executeBindings zeroes the bits, so this turns false after each completed bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the apply variable is known; any other id leaves the binding unchanged and returns
        // false so the caller can tell it was not accepted.
        if (BR.apply == variableId) {
            setApply((com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter.IEnterpriseJoinApply) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApply(@Nullable com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter.IEnterpriseJoinApply Apply) {
        // The field is written before the bit is set, so the rebind reads the new object; a null
        // object is accepted, and the four texts are then bound from null values.
        this.mApply = Apply;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.apply);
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
            // Copying and zeroing the bits in one locked step means a setter call during the bind
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reasonJavaLangStringFormatReasonReasonResourcesGetStringRApplyReason = null;
        java.lang.String applyHandleResult = null;
        java.lang.String applyPhoneNumber = null;
        java.lang.String applyReason = null;
        java.lang.String applyName = null;
        com.dortano.haoban.message.mvvm.view.adapter.EnterpriseJoinApplyAdapter.IEnterpriseJoinApply apply = mApply;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no application, the four values stay null, but the reason string below is
                // still built, with null as its format argument.
                if (apply != null) {
                    // read apply.phoneNumber
                    applyPhoneNumber = apply.getPhoneNumber();
                    // read apply.reason
                    applyReason = apply.getReason();
                    // read apply.name
                    applyName = apply.getName();
                    // read apply.handleResult
                    applyHandleResult = apply.getHandleResult();
                }


                // read String.format(reason.getResources().getString(R.string.apply_reason), apply.reason)
                reasonJavaLangStringFormatReasonReasonResourcesGetStringRApplyReason = java.lang.String.format(reason.getResources().getString(R.string.apply_reason), applyReason);
        }
        // The agree label is a constant resource, so it is written only on a full refresh (bit
        // 0x2) and never after a plain setApply.
        if ((dirtyFlags & 0x2L) != 0) {
            // read R.string.agree
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreeButton, this.agreeButton.getResources().getString(R.string.agree));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.handleResultView, applyHandleResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, applyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, applyPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, reasonJavaLangStringFormatReasonReasonResourcesGetStringRApplyReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): apply
        flag 1 (0x2L): null
    flag mapping end*/
}

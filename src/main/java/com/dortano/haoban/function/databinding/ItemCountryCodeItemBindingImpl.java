/*
 * Binds a country code entity onto a row of two text views, showing its name in countryName and
 * its second code in countryCodeText. The setter and invalidateAll record changes as bits in
 * mDirtyFlags under the object lock, then request a rebind. executeBindings later takes and clears
 * those bits, and writes to the views only when bit 0x1 (the entity changed) or 0x2 (full refresh)
 * is set. The constructor captures every view before invalidateAll schedules the first bind.
 */
package com.dortano.haoban.function.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortano.haoban.function.BR;

public class ItemCountryCodeItemBindingImpl extends ItemCountryCodeItemBinding {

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
    private final com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView countryCodeText;

    public ItemCountryCodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 3 views into an array indexed by their binding tag.
        // There are no included layouts and no id-only views, so both static tables stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCountryCodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dortano.haoban.common.widget.easyTheme.textview.HBT4TextView) bindings[1]
            );
        // The tags were needed only to locate the views during mapping, so each one is reset to
        // null once its view is captured.
        this.container.setTag(null);
        this.countryName.setTag(null);
        this.countryCodeText = (com.dortano.haoban.common.widget.easyTheme.textview.HBT1TextView) bindings[2];
        this.countryCodeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x2 already forces every expression to be
                // evaluated again. It also replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        // Any other id falls through and returns false, so the caller can tell the variable was
        // not taken.
        if (BR.countryCode == variableId) {
            setCountryCode((com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountryCode(@Nullable com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity CountryCode) {
        this.mCountryCode = CountryCode;
        synchronized(this) {
            // Bit 0x1 marks the entity as changed. A null entity is stored too, and it makes both
            // texts null on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.countryCode);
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
            // The flags are read and zeroed in one locked step. A setter that runs during the bind
            // therefore marks them again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dortano.haoban.function.mvvm.view.adapter.CountryCodeAdapter.CountryCodeEntity countryCode = mCountryCode;
        java.lang.String countryCodeCountryCode2 = null;
        java.lang.String countryCodeCountryName = null;

        // 0x3 covers both the entity bit and full refresh. For example, a setCountryCode call
        // before the first bind leaves the flags at 0x2 | 0x1 = 0x3, so both texts are read and
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (countryCode != null) {
                    // read countryCode.countryCode_2
                    countryCodeCountryCode2 = countryCode.getCountryCode_2();
                    // read countryCode.countryName
                    countryCodeCountryName = countryCode.getCountryName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryName, countryCodeCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeText, countryCodeCountryCode2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countryCode
        flag 1 (0x2L): null
    flag mapping end*/
}

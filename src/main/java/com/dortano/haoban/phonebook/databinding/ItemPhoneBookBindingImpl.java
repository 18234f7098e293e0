/*
 * Binds a phone-book list item whose root is an HBListItemLayout containing an included enterprise
 * header and a RecyclerView. setEnterprise stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock. It then
 * passes the enterprise to the included binding and, on a full invalidation (bit 0x2), applies the
 * item decoration to the root. The included binding is invalidated, checked for pending work,
 * given the lifecycle owner and executed together with this one, so the two stay in step.
 */
package com.dortano.haoban.phonebook.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dortano.haoban.base.entitiy.vo.EnterpriseVO;
import com.dortano.haoban.common.databinding.HBListItemLayoutAdapterKt;
import com.dortano.haoban.common.widget.easyTheme.HBListItemLayout;
import com.dortano.haoban.phonebook.BR;
import com.dortano.haoban.phonebook.R;

public class ItemPhoneBookBindingImpl extends ItemPhoneBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 is the included item_hb_enterprise layout placed
        // under the root, and 2 is the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_hb_enterprise"},
            new int[] {1},
            new int[] {R.layout.item_hb_enterprise});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by its view id rather than by a binding tag, and it fills
        // slot 2.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final HBListItemLayout mboundView0;

    public ItemPhoneBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the views indexed by slot; the
        // private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPhoneBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ItemHbEnterpriseBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (HBListItemLayout) bindings[0];
        // Clears the binding tag on the root view; setRootTag then ties the root to this binding
        // instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation, so the first executeBindings applies the decoration and
        // pushes the enterprise, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 rather than OR-ing it in; because executeBindings tests the
                // enterprise with mask 0x3, this one bit is enough to refresh everything.
                mDirtyFlags = 0x2L;
        }
        enterprise.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, because executeBindings runs that
        // binding as well.
        if (enterprise.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout does not
        // declare that variable.
        if (BR.enterprise == variableId) {
            setEnterprise((EnterpriseVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnterprise(@Nullable EnterpriseVO Enterprise) {
        this.mEnterprise = Enterprise;
        synchronized(this) {
            // Bit 0x1 matches the 0x3 mask only, so changing the enterprise refreshes the header
            // without reapplying the item decoration.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enterprise);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        enterprise.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter that runs during binding
            // sets a fresh bit for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnterpriseVO enterprise = mEnterprise;
        // Example: after setEnterprise alone, the flags are 0x1. Then 0x1 & 0x3 is nonzero, so the
        // header receives the value, and 0x1 & 0x2 is zero, so the decoration is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.enterprise.setEnterprise(enterprise);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            HBListItemLayoutAdapterKt.setItemDecoration(this.mboundView0, true);
        }
        // Runs the included binding's pending work in this same pass, after it has received the
        // new enterprise.
        executeBindingsOn(this.enterprise);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enterprise
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds fragment_department_radio_main, whose only expression-driven work is adding item
 * decorations to recyclerView. It watches no observable fields, so onFieldChange always returns
 * false and nothing outside invalidateAll sets a dirty bit. The constructor calls invalidateAll,
 * which sets bit 0x2, and the following executeBindings pass applies the decoration once.
 * Dirty-mask reads and writes are synchronized on the instance.
 */
package com.dortano.haoban.phonebook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dortano.haoban.phonebook.BR;

public class FragmentDepartmentRadioMainBindingImpl extends FragmentDepartmentRadioMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentDepartmentRadioMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 2 views by binding tag: index 0 is the root LinearLayout and index 1
        // is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDepartmentRadioMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The binding tags are cleared after mapping, so those views' tags are free for other use.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag the mapping labels null, used for the expression with no
                // variable inputs, so it stands for the fixed item decoration.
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
        // Unknown variable ids return false instead of throwing.
        if (BR.viewModel == variableId) {
            setViewModel((com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dortano.haoban.phonebook.mvvm.viewModel.departmentRadio.RadioMainViewModel ViewModel) {
        // Only stores the view model: it sets no dirty bit and requests no rebind, so
        // executeBindings does not run because of this call.
        this.mViewModel = ViewModel;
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
        // Reached only through invalidateAll; the viewModel bit 0x1 is never set in this class, so
        // changing the view model does not re-run this.
        if ((dirtyFlags & 0x2L) != 0) {

            com.dortano.haoban.common.databinding.RecyclerViewAdapterKt.setItemDecoration(this.recyclerView, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
